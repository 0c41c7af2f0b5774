package com.android.scjkgj.response.healthmanage;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 * 日历每月数据：本月有记录（已完成）的日期，格式 yyyy-MM-dd
 */
public class PerMonthForCalendarResponse extends BaseResponse {
    private ArrayList<String> body;

    public ArrayList<String> getBody() {
        return body;
    }

    public void setBody(ArrayList<String> body) {
        this.body = body;
    }
}
