/*
 * Serves the follow-up record screen with two independent calls. getAppointFeaturesList posts
 * type, userId and page, then passes one page to VistorRecordView.addData. getOnLineToken rebuilds
 * the stored login and asks TokenUtils for an access token, delivered through getCurrentToken.
 * Both calls report failure by passing null. They share only the context and view given at
 * construction.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.healthrecord.view.VistorRecordView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.VistorRecordResponse;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.TokenUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

import org.lanlavia.oauth.OAuthListener;
import org.lanlavia.oauth.token.Token;

/**
 * 随访记录：POST FollowupFeatures，分页
 */
public class VistorRecordPresenterImp implements VistorRecordPresenter {

    private Context context;
    private VistorRecordView vistorRecordView;

    public VistorRecordPresenterImp(Context context, VistorRecordView vistorRecordView) {
        this.context = context;
        this.vistorRecordView = vistorRecordView;
    }

    @Override
    public void getAppointFeaturesList(int type, int userId, int page) {
        JavaBeanRequest<VistorRecordResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.USER_FOLLOW_FEATURES,
                RequestMethod.POST, VistorRecordResponse.class);
        request.add("type", type);
        request.add("userId", userId);
        // page is sent unchanged. This class keeps no paging state, so the caller supplies each
        // page number.
        request.add("page", page);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<VistorRecordResponse>() {
            @Override
            public void onSucceed(int what, Response<VistorRecordResponse> response) {
                LogJKGJUtils.i("zh getAppointFeaturesList = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    vistorRecordView.addData(response.get().getBody());
                } else {
                    // A failing reply and a transport failure both become addData(null), matching
                    // the view's contract.
                    vistorRecordView.addData(null);
                }
            }

            @Override
            public void onFailed(int what, Response<VistorRecordResponse> response) {
                vistorRecordView.addData(null);
            }
        });
    }

    @Override
    public void getOnLineToken() {
        // The saved name and pwd preferences hold encrypted values, which are decrypted before
        // use.
        String userName = PreferencesUtils.getStringValues(context, "name");
        String userPwd = PreferencesUtils.getStringValues(context, "pwd");
        String username = "";
        String userPassword = "";
        // If decryption throws, the exception is only printed and username and userPassword stay
        // empty, but the token request below still runs.
        try {
            username = AES.Decrypt(userName, "YOUR_AES_KEY_16B");
            userPassword = AES.Decrypt(userPwd, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancel and error both map to getCurrentToken(null), and the error text is dropped.
        TokenUtils.getAccessToken(new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                vistorRecordView.getCurrentToken(token);
            }

            @Override
            public void onCancel() {
                vistorRecordView.getCurrentToken(null);
            }

            @Override
            public void onError(String error) {
                vistorRecordView.getCurrentToken(null);
            }
        }, username, userPassword);
    }
}
