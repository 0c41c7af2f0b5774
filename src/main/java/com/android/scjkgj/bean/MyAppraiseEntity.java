/*
 * Holds one evaluationUrl string with a getter and setter, and no other state.
 */
package com.android.scjkgj.bean;

public class MyAppraiseEntity extends BaseEntity {

    private String evaluationUrl;

    public String getEvaluationUrl() {
        return evaluationUrl;
    }

    public void setEvaluationUrl(String evaluationUrl) {
        this.evaluationUrl = evaluationUrl;
    }
}
