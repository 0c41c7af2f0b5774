/*
 * Carries a StatisticRecord as the body of a BaseResponse, through a plain getter and setter; the
 * body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.StatisticRecord;

import net.jalvovia.lib.BaseResponse;

/**
 * 血糖检测统计
 */
public class BloodSugarStatisticResponse extends BaseResponse {
    private StatisticRecord body;

    public StatisticRecord getBody() {
        return body;
    }

    public void setBody(StatisticRecord body) {
        this.body = body;
    }
}
