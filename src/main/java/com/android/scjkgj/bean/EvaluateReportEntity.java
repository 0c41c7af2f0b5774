/*
 * Holds one report url, readable through a getter; there is no setter.
 */
package com.android.scjkgj.bean;

public class EvaluateReportEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
