/*
 * Carries update data: an integer version id, the package path, release notes and a forced flag.
 * Only accessors and a toString are defined; no version comparison is done in this class.
 */
package com.android.scjkgj.bean;

/**
 * 版本更新信息
 */
public class UpdateEntity extends BaseEntity {
    /**
     * id : 版本号，yyyyMMdd 形式，如 20190601
     * fileSource : 安装包地址
     * description : 更新说明
     * forced : 是否强制更新
     */
    private int id;
    private String fileSource;
    private String description;
    /**
     * Defaults to false when absent, so an update reads as optional unless the flag is set.
     */
    private boolean forced;

    /**
     * With the yyyyMMdd form, ids compare as plain integers, e.g. 20190601 is less than 20190715,
     * so a later date gives a larger id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileSource() {
        return fileSource;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    @Override
    public String toString() {
        return "UpdateEntity{" +
                "id=" + id +
                ", fileSource='" + fileSource + '\'' +
                ", description='" + description + '\'' +
                ", forced=" + forced +
                '}';
    }
}
