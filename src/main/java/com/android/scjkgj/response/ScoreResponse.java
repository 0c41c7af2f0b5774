/*
 * Carries a list of ScoreEntity items as the body of a BaseResponse, through a plain getter and
 * setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.HealthManager.ScoreEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class ScoreResponse extends BaseResponse {
    /**
     * 正文体
     */
    private ArrayList<ScoreEntity> body;

    public ArrayList<ScoreEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<ScoreEntity> body) {
        this.body = body;
    }
}
