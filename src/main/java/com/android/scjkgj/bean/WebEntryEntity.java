/*
 * Data holder extending BaseEntity for two third-party entry strings; both are null until set, and
 * the getters return them without any check.
 */
package com.android.scjkgj.bean;

/**
 * 对接第三方网站实体
 */

public class WebEntryEntity extends BaseEntity{

    //第三方接口互联接口入口
    private String transferTreatment;
    //服务包缴费接口
    private String servicePackage;

    public String getServicePackage() {
        return servicePackage;
    }

    public String getTransferTreatment() {
        return transferTreatment;
    }

    public void setServicePackage(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public void setTransferTreatment(String transferTreatment) {
        this.transferTreatment = transferTreatment;
    }
}
