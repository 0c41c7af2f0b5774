/*
 * Runs two chat-account requests through runPriSlient and reports results to an IMView. The
 * constructor calls IMHelper's init with the context, so it must run before login. getUserIsDoc
 * passes the doctor flag to the view. getMyFamilyDocIM hands both accounts to the view and then
 * logs in with the user's own account.
 */
package com.android.scjkgj.im;

import android.content.Context;

import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.GetIsDoctorResponse;
import com.android.scjkgj.response.IMAccountPairResponse;
import com.android.scjkgj.response.IMAccountResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 聊天账户相关请求：当前用户是否是医生、当前用户与家庭医生的聊天账户，拿到账户后登录云信
 */
public class IMController {

    private Context context;
    private IMView imView;

    public IMController(Context context, IMView imView) {
        this.context = context;
        this.imView = imView;
        IMHelper.getInstance().init(context);
    }

    /**
     * 查询当前用户是否是医生
     */
    public void getUserIsDoc() {
        Request<GetIsDoctorResponse> request = new JavaBeanRequest<>("https://api.service.example/app/Doctor/CurrentUserIsDoctor", RequestMethod.POST, GetIsDoctorResponse.class);
        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<GetIsDoctorResponse>() {
            @Override
            public void onSucceed(int what, Response<GetIsDoctorResponse> response) {
                // Three checks run in order: a non-null response, suc reporting success, and a
                // non-null body; if any fails, the result is only logged and the view gets no
                // callback.
                if (response != null && HTTPCenterJKGJ.getInstance().suc(response) && response.get().getBody() != null) {
                    GetIsDoctorResponse.IsDoctor isDoctor = response.get().getBody();
                    // A missing doctor flag becomes false, so the view gets a definite answer
                    // rather than null.
                    if (isDoctor.getDoctor() == null) {
                        isDoctor.setDoctor(false);
                    }
                    imView.checkIsDoc(isDoctor);
                } else {
                    LogJKGJUtils.i("im getUserIsDoc rejected");
                }
            }

            @Override
            public void onFailed(int what, Response<GetIsDoctorResponse> response) {
                // A transport failure is only logged; the view is not told.
                LogJKGJUtils.i("im getUserIsDoc failed");
            }
        });
    }

    /**
     * 获取当前用户和家庭医生的聊天账户，成功后登录云信
     */
    public void getMyFamilyDocIM(int doctorId) {
        Request<IMAccountPairResponse> request = new JavaBeanRequest<>("https://api.service.example/app/consult/GetAccountPair", RequestMethod.POST, IMAccountPairResponse.class);
        request.add("doctorId", doctorId);
        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<IMAccountPairResponse>() {
            @Override
            public void onSucceed(int what, Response<IMAccountPairResponse> response) {
                // Both the current and the target account must be present; a body with only one of
                // them goes to the failure branch.
                if (response != null && HTTPCenterJKGJ.getInstance().suc(response) && response.get().getBody() != null
                        && response.get().getBody().getCurrent() != null && response.get().getBody().getTarget() != null) {
                    IMAccountResponse.IMAccountEntity current = response.get().getBody().getCurrent();
                    IMAccountResponse.IMAccountEntity target = response.get().getBody().getTarget();
                    // The view gets both accounts before login starts; login success is reported
                    // separately through loginIMSuccess.
                    imView.getUserAndDocAccount(current, target);
                    login(current);
                } else {
                    // Passes the server message when a response object exists, otherwise an empty
                    // string, so the view may get an empty reason.
                    imView.getUserAndDocAccountFail(response != null && response.get() != null ? response.get().getMsg() : "");
                }
            }

            @Override
            public void onFailed(int what, Response<IMAccountPairResponse> response) {
                // A transport failure sends a fixed message instead of any server text.
                imView.getUserAndDocAccountFail("获取家庭医生聊天账户失败");
            }
        });
    }

    /**
     * Only the success callback is overridden, so this class makes no view call when login fails.
     */
    private void login(IMAccountResponse.IMAccountEntity current) {
        IMHelper.getInstance().login(current, new IMHelper.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                imView.loginIMSuccess();
            }
        });
    }
}
