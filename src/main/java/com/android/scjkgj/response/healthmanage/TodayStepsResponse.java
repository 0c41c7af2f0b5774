/*
 * Holds a single DaySteps as the body of a BaseResponse, set and read through setBody and getBody.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.HealthManager.DaySteps;

import net.jalvovia.lib.BaseResponse;

public class TodayStepsResponse extends BaseResponse {

    private DaySteps body;

    public DaySteps getBody() {
        return body;
    }

    public void setBody(DaySteps body) {
        this.body = body;
    }
}
