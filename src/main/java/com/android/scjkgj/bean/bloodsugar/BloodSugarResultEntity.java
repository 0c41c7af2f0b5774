/*
 * Pairs an explanation text and a url with one BloodSugarResultItemEntity record; all three are
 * references that start null and are set and read without checks.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

public class BloodSugarResultEntity extends BaseEntity {
    private  String explanation ;
    /**
     * The record holds a further nested value object, so reaching the value from here takes two
     * null checks.
     */
    private BloodSugarResultItemEntity record ;
    private String url ;
    public String getExplanation() {
        return explanation;
    }

    public BloodSugarResultItemEntity getRecord() {
        return record;
    }

    public String getUrl() {
        return url;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setRecord(BloodSugarResultItemEntity record) {
        this.record = record;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
