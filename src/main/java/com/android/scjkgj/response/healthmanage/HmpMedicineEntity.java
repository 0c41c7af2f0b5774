/*
 * Holds one medication guidance entry: the drug name, how often to take it, how to take it and a
 * picture. It is a plain get/set bean, and HmpMedicineResponse carries a list of these.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 一条用药指导：药名、服用频次、服用方式、图片
 */
public class HmpMedicineEntity extends BaseEntity {
    private String medicationName;
    /**
     * All four fields are Strings, frequency included, so any numeric frequency arrives as text.
     */
    private String medicationFrequencyValue;
    private String useage;
    private String picture;

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public String getMedicationFrequencyValue() {
        return medicationFrequencyValue;
    }

    public void setMedicationFrequencyValue(String medicationFrequencyValue) {
        this.medicationFrequencyValue = medicationFrequencyValue;
    }

    public String getUseage() {
        return useage;
    }

    public void setUseage(String useage) {
        this.useage = useage;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
