/*
 * Carries a list of DoctorListEntity items as the body of a BaseResponse, through a plain getter
 * and setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.DoctorListEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class DoctorListResponse extends BaseResponse {

    /**
     * No initialiser, so getBody returns null rather than an empty list until the field is
     * assigned.
     */
    private ArrayList<DoctorListEntity> body;

    public ArrayList<DoctorListEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<DoctorListEntity> body) {
        this.body = body;
    }
}
