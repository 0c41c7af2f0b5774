/*
 * Fetches blood-glucose statistics, curve points and paged history from the server and hands each
 * result to a matching view callback. Each public method builds a POST JavaBeanRequest with the
 * user id and either a day window or a page number. It runs the request through the HTTPCenterJKGJ
 * singleton and routes the response to a success or failure method on the view. The two
 * constructors fill different views, so statistic and curve requests need the three-argument
 * constructor and history requests need the two-argument one. Statistic and curve successes are
 * also cached as JSON in preferences, and failures overwrite that cache with an empty string.
 */
package com.android.scjkgj.activitys.home.bloodsugar.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarCurveView;
import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarHistoryView;
import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarStatisticView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodSugarCurveResponse;
import com.android.scjkgj.response.BloodSugarHistoryResponse;
import com.android.scjkgj.response.BloodSugarStatisticResponse;
import com.android.scjkgj.utils.PreferencesUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodSugarRecordPresenter {

    /**
     * Passed to every request run and used to reach preferences when caching results.
     */
    private Context context;
    private BloodSugarHistoryView historyView;
    private BloodSugarStatisticView bsStatisticView;
    private BloodSugarCurveView bsCurveView;

    private String type="";
    /**
     * Sets only the history view; the statistic and curve views stay null, so getRecordHistory is
     * the only request with a target on this instance.
     */
    public BloodSugarRecordPresenter(Context context,BloodSugarHistoryView historyView){
        this.context=context;
        this.historyView=historyView;
    }

    /**
     * Sets the statistic and curve views and leaves the history view null, for screens that call
     * getRecordStatistic and getRecordCurve.
     */
    public BloodSugarRecordPresenter(Context context,BloodSugarStatisticView bsStatisticView,BloodSugarCurveView bsCurveView){
        this.context=context;
        this.bsStatisticView=bsStatisticView;
        this.bsCurveView=bsCurveView;
    }

    /**
     * Asks the server for aggregated readings of remoteUserId over the last lastDays days; for
     * example, lastDays 7 requests a one-week summary.
     */
    public void getRecordStatistic(int remoteUserId,int lastDays){
        String method = "/app/BloodGlucoseRecord/GetStatisticRecordByLastDays";
        Request<BloodSugarStatisticResponse> requestSet = new JavaBeanRequest<BloodSugarStatisticResponse>(
                "https://api.example" + method, RequestMethod.POST,
                BloodSugarStatisticResponse.class);
        requestSet.add("remoteUserId",remoteUserId);
        requestSet.add("lastDays",lastDays);

        HTTPCenterJKGJ.getInstance().runPri(context, requestSet, new HttpListener<BloodSugarStatisticResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarStatisticResponse> response) {

                // A null response leads to no view callback and no change to the cache.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        // The whole response is serialized, not just the body, so readers of
                        // BSRecordData get the full envelope.
                        String s= GsonUtils.toJsonString(response.get());
                        PreferencesUtils.saveString(context,"BSRecordData",s);
                        bsStatisticView.getStatisticRecordSuc(response.get().getBody());
                    } else {
                        // Clearing the key stops statistics cached by an earlier call from being
                        // read after this one is rejected.
                        PreferencesUtils.saveString(context,"BSRecordData","");
                        bsStatisticView.getStatisticRecordFail("获取统计数据失败");
                    }
                }
            }

            // Transport failures are handled like a rejected response: the cache is cleared and
            // the same message goes to the view.
            @Override
            public void onFailed(int what, Response<BloodSugarStatisticResponse> response) {
                PreferencesUtils.saveString(context,"BSRecordData","");
                bsStatisticView.getStatisticRecordFail("获取统计数据失败");

            }
        });
    }

    /**
     * Same flow as getRecordStatistic against a different endpoint, cached under BSRecordCurveData
     * instead.
     */
    public void getRecordCurve(int remoteUserId,int lastDays){
        String method = "/app/BloodGlucoseRecord/GetRecordByLastDays";
        Request<BloodSugarCurveResponse> requestSet = new JavaBeanRequest<BloodSugarCurveResponse>(
                "https://api.example" + method, RequestMethod.POST,
                BloodSugarCurveResponse.class);
        requestSet.add("remoteUserId",remoteUserId);
        requestSet.add("lastDays",lastDays);

        HTTPCenterJKGJ.getInstance().runPri(context, requestSet, new HttpListener<BloodSugarCurveResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarCurveResponse> response) {

                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        String s= GsonUtils.toJsonString(response.get());
                        PreferencesUtils.saveString(context,"BSRecordCurveData",s);
                        // lastDays is handed back with the body so the view knows which day window
                        // the points cover.
                        bsCurveView.getCurveRecordSuc(response.get().getBody(),lastDays);
                    } else {
                        // Here the view is told before the cache is cleared, the reverse of the
                        // order in the statistic path.
                        bsCurveView.getCurveRecordFail("获取曲线数据失败");
                        PreferencesUtils.saveString(context,"BSRecordCurveData","");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodSugarCurveResponse> response) {
                bsCurveView.getCurveRecordFail("获取曲线数据失败");
                PreferencesUtils.saveString(context,"BSRecordCurveData","");
            }
        });
    }

    /**
     * Loads one page of past readings; unlike the other two requests, the result is not written to
     * preferences.
     */
    public void getRecordHistory(int remoteUserId, int page){
        String method = "/app/BloodGlucoseRecord/GetRecordList";
        Request<BloodSugarHistoryResponse> requestSet = new JavaBeanRequest<BloodSugarHistoryResponse>(
                "https://api.example" + method, RequestMethod.POST,
                BloodSugarHistoryResponse.class);
        requestSet.add("remoteUserId",remoteUserId);
        requestSet.add("pageSize",20);//每页显示20条数据
        // page selects which block of 20 records the server returns.
        requestSet.add("page",page);

        HTTPCenterJKGJ.getInstance().runPri(context, requestSet, new HttpListener<BloodSugarHistoryResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarHistoryResponse> response) {

                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        historyView.getHistoryRecordSuc(response.get().getBody());
                    } else {
                        historyView.getHistoryRecordFail("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodSugarHistoryResponse> response) {
                historyView.getHistoryRecordFail("获取数据失败");

            }
        });
    }

}
