/*
 * Carries a list of StepEntity items as the body of a BaseResponse, through a plain getter and
 * setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.HealthManager.StepEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 * 获取运动列表response
 */
public class StepResponse extends BaseResponse {
    /**
     * Uninitialised, so a caller must check getBody for null before iterating.
     */
    private ArrayList<StepEntity> body;

    public ArrayList<StepEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<StepEntity> body) {
        this.body = body;
    }
}
