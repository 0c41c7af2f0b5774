/*
 * Sends an edit of one stored blood-glucose record (its period and whether medication was taken)
 * and reports the outcome to a BloodSugarUpdateView. The request goes through the HTTPCenterJKGJ
 * singleton. On success the response body, a HistoryRecord, is passed to the view, so the view can
 * refresh its copy of the record.
 */
package com.android.scjkgj.activitys.home.bloodsugar.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarUpdateView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodSugarUpdateResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodSugarUpdateController {

    private Context context;
    private BloodSugarUpdateView bloodSugarUpdateView;
    public BloodSugarUpdateController(Context context, BloodSugarUpdateView bloodSugarUpdateView){
        this.bloodSugarUpdateView=bloodSugarUpdateView;
        this.context=context;
    }

    /**
     * recordId picks the record to change; period and drugUsed are sent exactly as given, with no
     * range checks here.
     */
    public void updateBSRecord(int recordId, int period, boolean drugUsed){
        String method = "/app/BloodGlucoseRecord/UpdateBloodGlucoseRecord";

        Request<BloodSugarUpdateResponse> requestSet = new JavaBeanRequest<BloodSugarUpdateResponse>(
                "https://api.example" + method, RequestMethod.POST,
                BloodSugarUpdateResponse.class);

        requestSet.add("recordId",recordId);
        requestSet.add("period",period);
        requestSet.add("drugUsed",drugUsed);


        HTTPCenterJKGJ.getInstance().runPri(context, requestSet, new HttpListener<BloodSugarUpdateResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarUpdateResponse> response) {

                // This log line runs on every onSucceed, before the response is checked, so it
                // also appears when the server rejects the update.
                LogJKGJUtils.d("zzq","update blood sugar info successfully");
                // A null response produces neither updateSuc nor updateFail.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        bloodSugarUpdateView.updateSuc(response.get().getBody());
                    } else {
                        bloodSugarUpdateView.updateFail();
                    }
                }
            }

            // Network failures and server rejections both end in the same argument-less
            // updateFail, so the view cannot tell them apart.
            @Override
            public void onFailed(int what, Response<BloodSugarUpdateResponse> response) {

                bloodSugarUpdateView.updateFail();
            }
        });
    }
}
