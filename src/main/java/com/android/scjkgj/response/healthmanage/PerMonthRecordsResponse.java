/*
 * Holds a list of DaySteps as the body of a BaseResponse; the class has a getter for it but no
 * setter.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.HealthManager.DaySteps;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 *  获取每个月
 * 健康情况（详情）
 *
 */
public class PerMonthRecordsResponse extends BaseResponse{

    private ArrayList<DaySteps> body;

    public ArrayList<DaySteps> getBody() {
        return body;
    }

}
