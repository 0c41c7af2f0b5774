/*
 * Plain data holder for fifteen URL strings, each with a matching getter and setter that store and
 * return the value unchanged. It has only the default constructor and does not extend BaseEntity,
 * so every field is null until it is set.
 */
package com.android.scjkgj.bean;

/**
 * 对接各种URL的实体
 */
public class ZhijiUrlEntity {

    /**
     * The fields are independent, so setting one never affects another, and nothing here checks
     * that a value is a well-formed URL.
     */
    private String archiveIdUrl;
    private String sportTargetUrl;
    private String uploadSportUrl;
    private String healthcareUrl;
    private String zjjkReportUrl;
    private String zjjkYinshiUrl;
    private String yongyaoUrl;
    private String bingliUrl;
    private String shenheUrl;
    private String yinsiUrl;
    /**
     * This field is kept apart from bingliUrl, just as jkdanganUrl is kept apart from danganUrl;
     * fields with similar names do not share a value.
     */
    private String binglikeyUrl;
    private String pjYonghuUrl;
    private String pjYishengUrl;
    private String jkdanganUrl;
    private String danganUrl;

    /**
     * Getters return the stored reference directly, so a null result means the value was never
     * set.
     */
    public String getArchiveIdUrl() {
        return archiveIdUrl;
    }

    public void setArchiveIdUrl(String archiveIdUrl) {
        this.archiveIdUrl = archiveIdUrl;
    }

    public String getSportTargetUrl() {
        return sportTargetUrl;
    }

    public void setSportTargetUrl(String sportTargetUrl) {
        this.sportTargetUrl = sportTargetUrl;
    }

    public String getUploadSportUrl() {
        return uploadSportUrl;
    }

    public void setUploadSportUrl(String uploadSportUrl) {
        this.uploadSportUrl = uploadSportUrl;
    }

    public String getHealthcareUrl() {
        return healthcareUrl;
    }

    public void setHealthcareUrl(String healthcareUrl) {
        this.healthcareUrl = healthcareUrl;
    }

    public String getZjjkReportUrl() {
        return zjjkReportUrl;
    }

    public void setZjjkReportUrl(String zjjkReportUrl) {
        this.zjjkReportUrl = zjjkReportUrl;
    }

    public String getZjjkYinshiUrl() {
        return zjjkYinshiUrl;
    }

    public void setZjjkYinshiUrl(String zjjkYinshiUrl) {
        this.zjjkYinshiUrl = zjjkYinshiUrl;
    }

    public String getYongyaoUrl() {
        return yongyaoUrl;
    }

    public void setYongyaoUrl(String yongyaoUrl) {
        this.yongyaoUrl = yongyaoUrl;
    }

    public String getBingliUrl() {
        return bingliUrl;
    }

    public void setBingliUrl(String bingliUrl) {
        this.bingliUrl = bingliUrl;
    }

    public String getShenheUrl() {
        return shenheUrl;
    }

    public void setShenheUrl(String shenheUrl) {
        this.shenheUrl = shenheUrl;
    }

    public String getYinsiUrl() {
        return yinsiUrl;
    }

    public void setYinsiUrl(String yinsiUrl) {
        this.yinsiUrl = yinsiUrl;
    }

    public String getBinglikeyUrl() {
        return binglikeyUrl;
    }

    public void setBinglikeyUrl(String binglikeyUrl) {
        this.binglikeyUrl = binglikeyUrl;
    }

    public String getPjYonghuUrl() {
        return pjYonghuUrl;
    }

    public void setPjYonghuUrl(String pjYonghuUrl) {
        this.pjYonghuUrl = pjYonghuUrl;
    }

    public String getPjYishengUrl() {
        return pjYishengUrl;
    }

    public void setPjYishengUrl(String pjYishengUrl) {
        this.pjYishengUrl = pjYishengUrl;
    }

    public String getJkdanganUrl() {
        return jkdanganUrl;
    }

    public void setJkdanganUrl(String jkdanganUrl) {
        this.jkdanganUrl = jkdanganUrl;
    }

    public String getDanganUrl() {
        return danganUrl;
    }

    public void setDanganUrl(String danganUrl) {
        this.danganUrl = danganUrl;
    }
}
