/*
 * Requests a page of score income records over POST and reports the list or a failure directly to
 * MyScoreActivity, which also serves as the Context for the request.
 */
package com.android.scjkgj.activitys.me.presenter;

import com.android.scjkgj.activitys.me.widget.MyScoreActivity;
import com.android.scjkgj.bean.HealthManager.ScoreEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.ScoreResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class ScoreControler {

    private MyScoreActivity activity;

    public ScoreControler(MyScoreActivity activity) {
        this.activity = activity;
    }


    public void loadData(int lastId, int type) {

        Request request = new JavaBeanRequest<ScoreResponse>("https://api.health.example/app/" + "UserScore/IncomeList", RequestMethod.POST, ScoreResponse.class);
        // lastId is sent as the pageSize field and type as the page field, so callers must pass
        // values that match those server fields.
        request.add("pageSize", lastId);
        request.add("page", type);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<ScoreResponse>() {
            @Override
            public void onSucceed(int what, Response<ScoreResponse> response) {
                if (null != response) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        // The body is read only from a response that HTTPCenterJKGJ.suc accepts; a
                        // null response triggers neither activity callback.
                        ArrayList<ScoreEntity> dataList = response.get().getBody();
                        activity.loadDataSuc(dataList);
                        LogJKGJUtils.d("scoretag", "score get suc");
                    } else {
                        LogJKGJUtils.d("scoretag", "score get failed");
                        activity.loadDateFailed();
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<ScoreResponse> response) {
                LogJKGJUtils.d("scoretag", "score get failed");
                // Transport failures and rejected responses both end in loadDateFailed, so the
                // activity sees a single failure path.
                activity.loadDateFailed();
            }
        });
    }
}
