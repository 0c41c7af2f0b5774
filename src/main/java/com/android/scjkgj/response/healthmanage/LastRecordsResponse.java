/*
 * Carries the list of DaySteps entries that the class comment ties to the last seven days, as the
 * body of a BaseResponse.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.HealthManager.DaySteps;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 * 获取最近 7 天 健康情况
 */
public class LastRecordsResponse extends BaseResponse{
    private ArrayList<DaySteps> body;

    public ArrayList<DaySteps> getBody() {
        return body;
    }

    public void setBody(ArrayList<DaySteps> body) {
        this.body = body;
    }
}
