/*
 * Sends a new blood sugar reading to the server and reports the outcome to BloodSugarAddActivity.
 * onSave builds a POST with the user, period, value, record time and drug flag, and runs it
 * through HTTPCenterJKGJ. If suc accepts the response, its body goes to addBloodSugarSuc. A
 * rejected response passes the server's message to addBloodSugarFailed, and a transport failure
 * passes an empty message.
 */
package com.android.scjkgj.activitys.home.bloodsugar.presenter;

import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarAddActivity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarAddEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodSugarAddResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodSugarAddController {

    private BloodSugarAddActivity activity;

    public BloodSugarAddController(BloodSugarAddActivity activity) {
        this.activity = activity;
    }

    /**
     * recordTime is sent unchanged as a string, and value as a float.
     */
    public void onSave(int remoteUserId, int period, float value, String recordTime, boolean drugUsed) {
        String url = "https://health-api.example/app/BloodGlucoseRecord/CreateBloodGlucoseRecord";
        Request<BloodSugarAddResponse> request = new JavaBeanRequest<BloodSugarAddResponse>(url, RequestMethod.POST, BloodSugarAddResponse.class);
        request.add("remoteUserId", remoteUserId);
        request.add("period", period);
        request.add("value", value);
        request.add("recordTime", recordTime);
        request.add("drugUsed", drugUsed);

        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BloodSugarAddResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarAddResponse> response) {
                // suc decides success from the parsed response; getBody is read only after it
                // accepts.
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    LogJKGJUtils.d("devlog", "add blood sugar successfully");
                    BloodSugarAddEntity entity = response.get().getBody();
                    activity.addBloodSugarSuc(entity);
                } else {
                    LogJKGJUtils.d("devlog", "add blood sugar failed");
                    // On a refusal the server's own message is handed on so the activity can show
                    // why.
                    activity.addBloodSugarFailed(response.get().getMsg());
                }
            }

            @Override
            public void onFailed(int what, Response<BloodSugarAddResponse> response) {
                LogJKGJUtils.d("devlog", "add blood sugar failed");
                // No parsed message is read on a transport failure, so an empty string is passed
                // instead.
                activity.addBloodSugarFailed("");
            }
        });
    }
}
