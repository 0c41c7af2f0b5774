/*
 * Carries a list of DietTaskEntity items as the body of a BaseResponse, through a plain getter and
 * setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.HealthManager.DietTaskEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 * 获取饮食列表response
 */
public class DietTaskResponse extends BaseResponse {
    /**
     * Null, not empty, until set, so callers must null-check before iterating.
     */
    private ArrayList<DietTaskEntity> body;

    public ArrayList<DietTaskEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<DietTaskEntity> body) {
        this.body = body;
    }
}
