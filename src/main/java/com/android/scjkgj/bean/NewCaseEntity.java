/*
 * Carries the int caseId of a case; it is 0 until setCaseId runs.
 */
package com.android.scjkgj.bean;

public class NewCaseEntity extends BaseEntity {
    private int caseId;
    public NewCaseEntity(){}
    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public int getCaseId() {
        return caseId;
    }
}
