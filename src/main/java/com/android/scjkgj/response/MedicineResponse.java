/*
 * Carries a list of MedicineEntity items as the body of a BaseResponse, through a plain getter and
 * setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.medicine.MedicineEntity;

import java.util.List;

import net.jalvovia.lib.BaseResponse;

public class MedicineResponse extends BaseResponse {

    /**
     * 正文体
     */
    private List<MedicineEntity> body;

    public List<MedicineEntity> getBody() {
        return body;
    }

    public void setBody(List<MedicineEntity> body) {
        this.body = body;
    }
}
