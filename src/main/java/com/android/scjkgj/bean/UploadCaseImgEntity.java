/*
 * Holds an uploaded image's id and path; path has no setter, so only reflection, such as JSON
 * deserialization, can fill it.
 */
package com.android.scjkgj.bean;

/**
 * 上传图片成功后返回的图片id
 */
public class UploadCaseImgEntity extends BaseEntity {

    private String imageId;

    /**
     * 病例图片上传后的图片地址
     */
    private String path;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getPath() {
        return path;
    }

}
