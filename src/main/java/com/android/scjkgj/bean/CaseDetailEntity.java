/*
 * Case detail bean holding whether the doctor may view the case, and the case's image list.
 */
package com.android.scjkgj.bean;

import java.util.ArrayList;

/**
 * 病例详情：医生是否可见及病例图片
 */
public class CaseDetailEntity extends BaseEntity {

    private boolean doctorVisible;
    /**
     * Null until it is set, so callers should check it before iterating.
     */
    private ArrayList<CaseImgEntity> images;

    public boolean isDoctorVisible() {
        return doctorVisible;
    }

    public void setDoctorVisible(boolean doctorVisible) {
        this.doctorVisible = doctorVisible;
    }

    public ArrayList<CaseImgEntity> getImages() {
        return images;
    }

    public void setImages(ArrayList<CaseImgEntity> images) {
        this.images = images;
    }
}
