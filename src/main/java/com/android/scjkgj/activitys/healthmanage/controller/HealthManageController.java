/*
 * Fetches a health management token with NoHttp and stores it in preferences, rather than
 * reporting it to the view. It also runs four OkHttpUtils GET queries (schedule, evaluation, diet
 * plan and a raw diet string), whose results go to a HealthManageView. Each query shows a loading
 * indicator in onBefore and hides it in onAfter by casting the held context to BaseActivity, so
 * that context must be a BaseActivity. Parsed results go to the matching success callback, and
 * Gson parse failures go to JsonErrParseUtils.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.bean.hmpToken.HmpToken;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.http.errparse.JsonErrParseUtils;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthintervene.IntervenePlanListResponse;
import com.android.scjkgj.response.healthmanage.DayShedules;
import com.android.scjkgj.response.healthmanage.EvaluateResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.QDzy;
import com.google.gson.reflect.TypeToken;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;

import okhttp3.Call;

public class HealthManageController {
    private Context context;
    private HealthManageView workRemindView;

    public HealthManageController(Context context, HealthManageView workRemindView) {
        this.context = context;
        this.workRemindView = workRemindView;
    }
    public void getHealthManageToken() {
        // A plain string request is used, so the body is parsed by hand with Gson below instead of
        // by a JavaBeanRequest.
        Request<String> mRequest = NoHttp.createStringRequest("https://api.healthservice.example/app/Hmp/GetUserToken", RequestMethod.GET);
        HTTPCenterJKGJ.getInstance().runPri(context, mRequest, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    LogJKGJUtils.e("getHealthManageToken suc");
                    // No HTTPCenterJKGJ.suc check is made: any body Gson turns into an HmpToken is
                    // stored. Both values are saved through the application instance, not the held
                    // context.
                    HmpToken hmpToken = (HmpToken) GsonUtils.fromJsonString(response.get(), HmpToken.class);
                    if (hmpToken != null) {
                        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", hmpToken.getAccess_token());
                        PreferencesUtils.saveLongValues(BaseClientApplication.getInstance(), "expire_time_health", hmpToken.getmExpiresTime());
                    } else {
                        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", "");
                        PreferencesUtils.saveLongValues(BaseClientApplication.getInstance(), "expire_time_health", 0L);
                    }
                } else {
                    PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", "");
                    PreferencesUtils.saveLongValues(BaseClientApplication.getInstance(), "expire_time_health", 0L);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request leaves both stored values as they were.
                LogJKGJUtils.d("getHealthManageToken failed====" + response.get());
            }
        });
    }



    /**
     * 个人日程
     */
    public void QueryAxis() {
        // Personal schedule query against HmpGlobal.I_QUERY_AXIS with no parameters.
        OkHttpUtils
                .get()
                .url(HmpGlobal.I_QUERY_AXIS)
                .build()
                .execute(new StringCallback() {
                    // The cast here and in onAfter throws ClassCastException if the held context
                    // is not a BaseActivity.
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        ((BaseActivity) context).showLoading();
                    }

                    // Paired with onBefore so the loading indicator set there is hidden again.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ((BaseActivity) context).hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view gets a fixed message, not the exception.
                        workRemindView.onGetPersonScheduleFail("请求失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogJKGJUtils.i("xyz get 运动报告 suc-------------" + response);
                        // A TypeToken is needed because ArrayList's element type is erased at
                        // runtime. Without it, Gson could not build DayShedules elements.
                        ArrayList<DayShedules> mDayShedules = (ArrayList<DayShedules>) GsonUtils.fromJsonString(response, new TypeToken<ArrayList<DayShedules>>(){}.getType());
                        if (mDayShedules != null) {
                            workRemindView.onGetPersonScheduleSuc(mDayShedules);
                        }else {
                            // On a null parse the body only goes to JsonErrParseUtils, and the
                            // view receives neither success nor failure.
                            JsonErrParseUtils.builder().build().parse(response);
                        }
                    }
                });

    }


    /**
     * 测评结果
     */
    public void QueryEvaluate() {
        OkHttpUtils
                .get()
                .url(HmpGlobal.I_QUERY_EvaluateRES)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        ((BaseActivity) context).showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ((BaseActivity) context).hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        workRemindView.onGetEvaluateFail("请求失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogJKGJUtils.i("xyz get 运动报告 suc-------------" + response);
                        // The whole body is parsed as one EvaluateResponse.
                        EvaluateResponse mEvaluateResponse = (EvaluateResponse) GsonUtils.fromJsonString(response, EvaluateResponse.class);
                        if (mEvaluateResponse != null) {
                            workRemindView.onGetEvaluateSuc(mEvaluateResponse);
                        }else {
                            // As with the schedule, a parse failure gives the view no callback.
                            JsonErrParseUtils.builder().build().parse(response);
                        }
                    }
                });

    }


    /**
     * 膳食模块
     */
    public void getYinShiData() {
        OkHttpUtils
                .get()
                .url(HmpGlobal.I_QUERY_YINSHI)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        ((BaseActivity) context).showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ((BaseActivity) context).hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        workRemindView.onGetDietFail("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogJKGJUtils.i("xyz get 运动报告 suc-------------" + response);
                        // The diet plan response is parsed into an IntervenePlanListResponse.
                        IntervenePlanListResponse mObj = (IntervenePlanListResponse) GsonUtils.fromJsonString(response, IntervenePlanListResponse.class);
                        if (mObj != null) {
                            workRemindView.onGetDietSuc(mObj);
                        }else {
                            JsonErrParseUtils.builder().build().parse(response);
                            // Unlike the schedule and evaluation queries, a parse failure also
                            // calls onGetDietFail. The error argument can therefore be a fixed
                            // message or the entire raw body.
                            workRemindView.onGetDietFail(response);
                        }
                    }
                });

    }

    /**
     * 膳食模块
     */
    public void getYinShiData2() {
        // The stored idCard preference is converted by QDzy.getGUID and sent as the personId query
        // parameter.
        String idCard = PreferencesUtils.getStringValues(context, "idCard");
        String guid = QDzy.getGUID(idCard);
        OkHttpUtils
                .get()
                .url(HmpGlobal.I_QUERY_YINSHI2)
                .addParams("personId", guid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        ((BaseActivity) context).showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ((BaseActivity) context).hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        workRemindView.onGetDietStrFail("请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body goes to the view unparsed, with no status or format check.
                        workRemindView.onGetDietStrSuc(response);
                        LogJKGJUtils.e("xyz用药数据获取成功");
                    }
                });
    }


}
