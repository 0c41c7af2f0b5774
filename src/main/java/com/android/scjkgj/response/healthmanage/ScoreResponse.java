/*
 * Carries a list of ScoreEntity items as the body of a BaseResponse; getBody returns the same list
 * object that setBody stored.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.HealthManager.ScoreEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 * 获取积分详情
 */
public class ScoreResponse extends BaseResponse {

    private ArrayList<ScoreEntity> body;

    public ArrayList<ScoreEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<ScoreEntity> body) {
        this.body = body;
    }
}
