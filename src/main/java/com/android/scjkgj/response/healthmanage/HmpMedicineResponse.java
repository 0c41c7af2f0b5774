/*
 * Holds a medication guidance list in its own envelope instead of BaseResponse. ret, msg and
 * error_code have getters only, and list is the one field with a setter.
 */
package com.android.scjkgj.response.healthmanage;

import java.util.ArrayList;

/**
 * 健康平台：个人用药指导列表
 */
public class HmpMedicineResponse {

    /**
     * ret : 0
     * msg : 请求处理成功
     * error_code : 0
     * list : [{"medicationName":"","medicationFrequencyValue":"","useage":"","picture":""}]
     */

    private int ret;
    private String msg;
    private int error_code;
    private ArrayList<HmpMedicineEntity> list;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public int getError_code() {
        return error_code;
    }

    /**
     * Returns the stored list itself, which is null until assigned.
     */
    public ArrayList<HmpMedicineEntity> getList() {
        return list;
    }

    public void setList(ArrayList<HmpMedicineEntity> list) {
        this.list = list;
    }
}
