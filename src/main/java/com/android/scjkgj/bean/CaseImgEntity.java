/*
 * Plain bean pairing an image's numeric id with its path string.
 */
package com.android.scjkgj.bean;

/**
 * 病例图片：id 用于删除，path 为图片地址
 */
public class CaseImgEntity extends BaseEntity {

    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
