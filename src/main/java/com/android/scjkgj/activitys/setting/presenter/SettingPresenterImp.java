/*
 * Checks the server for a newer app release and reports it to the SettingView. getUpdateInfo posts
 * to the latest-release endpoint with runPri. When HTTPCenterJKGJ.suc accepts the reply and the
 * release id is above a fixed threshold, the view gets the download URL, the description, a title
 * and the forced flag; otherwise a toast says the app is current. Rejected or failed requests go
 * to getUpdateInfoFailed.
 */
package com.android.scjkgj.activitys.setting.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.setting.view.SettingView;
import com.android.scjkgj.bean.UpdateEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.UpdateResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class SettingPresenterImp implements SettingPresenter {

    private SettingView settingView;//带回结果的View接口
    private Context context;

    public SettingPresenterImp(SettingView settingView, Context context) {
        this.settingView = settingView;
        this.context = context;
    }

    @Override
    public void getUpdateInfo() {

        JavaBeanRequest<UpdateResponse> javaBeanRequest = new JavaBeanRequest<>(
                "https://api.app.example/app/ClientIssueApi/GetNew",
                RequestMethod.POST,
                UpdateResponse.class);

        HTTPCenterJKGJ.getInstance().runPri(context, javaBeanRequest, new HttpListener<UpdateResponse>() {
            @Override
            public void onSucceed(int what, Response<UpdateResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    UpdateEntity update = response.get().getBody();
                    // The release id is compared only against the fixed number 20190523: for
                    // example, 20190524 offers the update, while 20190523 or lower shows the
                    // up-to-date toast without calling the view.
                    if (update.getId() > 20190523) {
                        String info = update.getDescription();
                        String url = response.get().getBody().getFileSource();
                        boolean force = response.get().getBody().isForced();
                        // force is passed through as is, so the view decides how a forced update
                        // behaves.
                        settingView.getUpdateInfoSuc(url, info, "发现新版本", force);
                    } else {
                        ToastUtil.showMessage("您当前使用的是最新版本");
                    }
                } else {
                    settingView.getUpdateInfoFailed("获取更新信息失败");
                }
            }

            @Override
            public void onFailed(int what, Response<UpdateResponse> response) {
                LogJKGJUtils.i("xyz onFailed loadSlides ");
                settingView.getUpdateInfoFailed("获取更新信息失败");
            }
        });
    }
}
