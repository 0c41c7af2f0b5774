/*
 * Stores one evaluation record with every value as a String, including the fields gxy, dxzhz, tnb,
 * qxxxxgb and fa, which are known here only through their sample values. It has no base class and
 * no logic, and each getter or setter reads or writes exactly one field. EvaluateResponse holds
 * one instance under data.
 */
package com.android.scjkgj.response.healthmanage;

public class EvaluateRes {

    /**
     * id : 18526
     * photoUri :
     * gxy : 11
     * dxzhz : 22
     * tnb : 33
     * qxxxxgb : xxx
     * fa : xxxxx
     * commitTime : 2017/08/23 11:58:00
     * personName :
     * evaluationId : xxxx
     */

    private String id;
    private String photoUri;
    private String gxy;
    private String dxzhz;
    private String tnb;
    private String qxxxxgb;
    private String fa;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getGxy() {
        return gxy;
    }

    public void setGxy(String gxy) {
        this.gxy = gxy;
    }

    public String getDxzhz() {
        return dxzhz;
    }

    public void setDxzhz(String dxzhz) {
        this.dxzhz = dxzhz;
    }

    public String getTnb() {
        return tnb;
    }

    public void setTnb(String tnb) {
        this.tnb = tnb;
    }

    public String getQxxxxgb() {
        return qxxxxgb;
    }

    public void setQxxxxgb(String qxxxxgb) {
        this.qxxxxgb = qxxxxgb;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    /**
     * commitTime is kept as the text shown in the sample, a slash-separated date and a
     * colon-separated time, and is never parsed here.
     */
    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because field
     * order in a class body does not limit access from methods.
     */
    private String commitTime;
    private String personName;
    private String evaluationId;
    /**
     * commitTimeApp has no key in the sample above and stays null unless it is set.
     */
    private String commitTimeApp;


    public String getCommitTimeApp() {
        return commitTimeApp;
    }

    public void setCommitTimeApp(String commitTimeApp) {
        this.commitTimeApp = commitTimeApp;
    }

}
