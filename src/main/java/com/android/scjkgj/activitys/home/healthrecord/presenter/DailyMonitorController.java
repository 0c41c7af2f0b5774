/*
 * Posts one daily-monitor request for a remote user id and id card through HTTPCenterJKGJ.runPri.
 * The result goes to the DailyMonitorFragment given at construction: getDailyMonitorSuc gets the
 * parsed body, and getDailyMonitorFailed covers both a failing reply and a transport failure.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import com.android.scjkgj.activitys.home.healthrecord.widget.DailyMonitorFragment;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.DailyMonitorResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 日常监测：最近一次血压、血糖和身高体重
 */
public class DailyMonitorController {

    private DailyMonitorFragment fragment;

    public DailyMonitorController(DailyMonitorFragment fragment) {
        this.fragment = fragment;
    }

    public void getDailyMonitorData(int remoteUserId, String idCard) {
        JavaBeanRequest<DailyMonitorResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.DAILY_MONITOR,
                RequestMethod.POST, DailyMonitorResponse.class);
        request.add("remoteUserId", remoteUserId);
        // A null idCard is sent as an empty string, so the form field is always present.
        request.add("idCard", idCard == null ? "" : idCard);
        HTTPCenterJKGJ.getInstance().runPri(fragment.getActivity(), request, new HttpListener<DailyMonitorResponse>() {
            @Override
            public void onSucceed(int what, Response<DailyMonitorResponse> response) {
                // Logs the parsed response before the success check, so failing replies appear in
                // the log too.
                LogJKGJUtils.i("zzq getDailyMonitorData = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    fragment.getDailyMonitorSuc(response.get().getBody());
                } else {
                    fragment.getDailyMonitorFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<DailyMonitorResponse> response) {
                fragment.getDailyMonitorFailed();
            }
        });
    }
}
