/*
 * Receives results from HealthManageController. Every callback has an empty default body, so a
 * subclass overrides only the ones it needs and ignores the rest.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.response.healthintervene.IntervenePlanListResponse;
import com.android.scjkgj.response.healthmanage.DayShedules;
import com.android.scjkgj.response.healthmanage.EvaluateResponse;

import java.util.ArrayList;

public abstract class HealthManageView {

    public void onGetPersonScheduleSuc(ArrayList<DayShedules> mObj){}

    public void onGetPersonScheduleFail(String msg){}

    public void onGetDietSuc(IntervenePlanListResponse obj){}

    /**
     * error holds either a fixed message or the raw response body that failed to parse.
     */
    public void onGetDietFail(String error){}

    public void onGetDietStrSuc(String response){}

    public void onGetDietStrFail(String response){}

    public void onGetEvaluateFail(String response){}

    public void onGetEvaluateSuc(EvaluateResponse evaluateResponse){}
}
