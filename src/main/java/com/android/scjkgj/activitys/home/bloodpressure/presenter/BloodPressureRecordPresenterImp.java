/*
 * Fetches a user's blood-pressure records for a recent number of days and hands them to a
 * statistic view. The request goes through a shared HTTP helper. On success the whole response is
 * turned into JSON and cached in preferences under a key chosen by the period, and the body goes
 * to the view if it holds groups. Every other outcome, including a null response or a call the
 * helper judges unsuccessful, ends in the view's failure callback with one fixed message.
 */
package com.android.scjkgj.activitys.home.bloodpressure.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureStatisticView;
import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodPressureRecordResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodPressureRecordPresenterImp implements BloodPressureRecordPresenter {

    private Context context;
    /**
     * This view receives the result callbacks and is also cast to a Context for caching, so it
     * must be a Context.
     */
    private BloodPressureStatisticView bpRecordView;

    public BloodPressureRecordPresenterImp(Context context, BloodPressureStatisticView bpRecordView){
        this.context = context;
        this.bpRecordView = bpRecordView;
    }

    @Override
    public void getRecordByLastDays(int remoteUserId, final int lastDays) {
        String url = "https://health-api.example/app/BloodPressureRecord/GetRecordByLastDays";
        // Both arguments are sent as POST parameters, and the reply is parsed into
        // BloodPressureRecordResponse.
        final Request<BloodPressureRecordResponse> requestU = new JavaBeanRequest<>(url, RequestMethod.POST, BloodPressureRecordResponse.class);
        requestU.add("remoteUserId", remoteUserId);
        requestU.add("lastDays", lastDays);
        HTTPCenterJKGJ.getInstance().runPri(context,requestU ,new HttpListener<BloodPressureRecordResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodPressureRecordResponse> response) {
                if(response != null){
                    // The helper's suc check decides whether the call counts as successful, and
                    // only then is data cached or delivered.
                    if(HTTPCenterJKGJ.getInstance().suc(response)){
                        // Caching happens before the body is checked, so a reply without groups is
                        // still stored. Periods other than 7, 30 or 90 are delivered but never
                        // cached.
                        String data = GsonUtils.toJsonString(response.get());
                        LogJKGJUtils.d("zzq BPRecordData = lastDays" + lastDays+ " data: " + data);
                        // Cache the response JSON for each supported period
                        if(lastDays == 7){
                            PreferencesUtils.saveString((Context) bpRecordView,"BPRecordData7", data);
                        }else if(lastDays == 30){
                            PreferencesUtils.saveString((Context) bpRecordView,"BPRecordData30", data);
                        }else if(lastDays == 90){
                            PreferencesUtils.saveString((Context) bpRecordView,"BPRecordData90", data);
                        }
                        BloodPressureEntity bpResp = response.get().getBody();
                        // A body without groups is reported as a failure.
                        if(bpResp != null && bpResp.getGroups() != null ){
                            // lastDays is passed back so the view can tell which period the
                            // records cover.
                            bpRecordView.getRecordSuc(bpResp, lastDays);
                        }else {
                            bpRecordView.getRecordFail("获取数据失败");
                        }
                    }else {
                        bpRecordView.getRecordFail("获取数据失败");
                    }
                }else {
                    bpRecordView.getRecordFail("获取数据失败");
                }
            }

            @Override
            public void onFailed(int what, Response<BloodPressureRecordResponse> response) {
                // Transport failures get the same message as empty or unsuccessful replies.
                bpRecordView.getRecordFail("获取数据失败");
            }
        } );
    }
}
