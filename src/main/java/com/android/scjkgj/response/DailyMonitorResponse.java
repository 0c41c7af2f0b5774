/*
 * Carries a DailyMonitorBodyEntity as the body of a BaseResponse, through a plain getter and
 * setter; the body is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.dailymonitor.DailyMonitorBodyEntity;

import net.jalvovia.lib.BaseResponse;

public class DailyMonitorResponse extends BaseResponse {

    private DailyMonitorBodyEntity body;

    public DailyMonitorBodyEntity getBody() {
        return body;
    }

    public void setBody(DailyMonitorBodyEntity body) {
        this.body = body;
    }
}
