/*
 * Holds an image path, a name and a selection flag. The flag starts false, so a new entry is
 * unselected until setSelect(true) is called.
 */
package com.android.scjkgj.bean;

/**
 * 相册中的一张图片及其选中状态
 */
public class SelectImageEntity extends BaseEntity {

    private String imageUrl;
    private String name;
    private boolean select;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
