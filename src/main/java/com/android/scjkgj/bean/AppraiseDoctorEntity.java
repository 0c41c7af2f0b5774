/*
 * Holds only the id of the evaluation returned after rating a doctor.
 */
package com.android.scjkgj.bean;

/**
 * 评价医生成功后返回的评价
 */
public class AppraiseDoctorEntity extends BaseEntity {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
