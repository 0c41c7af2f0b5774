/*
 * Fetches the introduction for a map POI and hands the outcome back to its PoiInfoActivity.
 * getPoiIntro sends a GET with the POI id and name. The listener calls onGetPoiIntroSuc with the
 * response body when the server reports success; otherwise it calls onGetPoiIntroFail, which also
 * covers request failure.
 */
package com.android.scjkgj.activitys.healthmap.controller;

import com.android.scjkgj.activitys.healthmap.PoiInfoActivity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.PoiIntroResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 健康地图：POI简介
 */
public class PoiController {

    private PoiInfoActivity activity;

    public PoiController(PoiInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取POI的简介
     *
     * @param poiId 高德POI编号
     * @param name  POI名称
     */
    public void getPoiIntro(String poiId, String name) {
        String url = HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_POI_INTRO;
        Request<PoiIntroResponse> request = new JavaBeanRequest<>(url, RequestMethod.GET, PoiIntroResponse.class);
        request.add("poiId", poiId);
        request.add("name", name);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<PoiIntroResponse>() {
            @Override
            public void onSucceed(int requestCode, Response<PoiIntroResponse> response) {
                // A delivered response can still carry a server-side failure, which suc checks
                // before the body is read.
                if (HTTPCenter.getInstance().suc(response)) {
                    activity.onGetPoiIntroSuc(response.get().getBody());
                } else {
                    activity.onGetPoiIntroFail();
                }
            }

            @Override
            public void onFailed(int requestCode, Response<PoiIntroResponse> response) {
                activity.onGetPoiIntroFail();
            }
        });
    }
}
