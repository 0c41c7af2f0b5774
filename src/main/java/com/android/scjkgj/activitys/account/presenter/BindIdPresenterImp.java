/*
 * Binds an ID card number and name to the current user on the app server, then checks whether the
 * current user's archive is linked, and reports each outcome to a BindIdView. bindId validates the
 * ID field before posting. bindIdAuto posts the given values without validation and, on success,
 * chains into getUserArchive; it reports through toasts rather than view callbacks. The cellphone
 * sent with each bind request is the stored preference "name" after AES decryption.
 * getUserBindProof delegates to BindIdUtils with the listener given at construction.
 */
package com.android.scjkgj.activitys.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.scjkgj.BuildConfig;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.view.BindIdView;
import com.android.scjkgj.callback.BindIdListener;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.UserArchiveResponse;
import com.android.scjkgj.response.UserBindResponse;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.BindIdUtils;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.CustomClearableEditText;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 类描述：控制层，实现具体业务逻辑
 * 用户绑定身份证
 */
public class BindIdPresenterImp implements BindIdPresenter {

    /**
     * Used for string resources, preferences and as the context of every request.
     */
    private Context mContext;
    private BindIdView bindIdView;
    /**
     * Only getUserBindProof uses this listener; it is passed straight to BindIdUtils.
     */
    private BindIdListener listener;

    public BindIdPresenterImp(BindIdView bindIdView, Context ctx, BindIdListener listener) {
        this.bindIdView = bindIdView;
        this.mContext = ctx;
        this.listener = listener;
    }

    @Override
    public void bindId(CustomClearableEditText idCardEdit, CustomClearableEditText nameEdit) {
        String idCard = idCardEdit.getText().toString();
        String message;
        // The checks run in order: empty input first, then the format check in
        // CommonUtils.matchId. The first failure shows its message and no request is sent.
        if (TextUtils.isEmpty(idCard)) {
            message = mContext.getResources().getString(R.string.fill_id);
            bindIdView.showMsg(message);
            return;
        }
        if (!CommonUtils.matchId(idCard)) {
            message = mContext.getResources().getString(R.string.id_error);
            bindIdView.showMsg(message);
            return;
        }
        Request<UserBindResponse> userBindProofRequest = new JavaBeanRequest<>(BuildConfig.APP_ROOT + "/app/PHService/SetCurrentUserBindingProof", RequestMethod.POST, UserBindResponse.class);
        // The phone number is stored encrypted under the preference key "name". If decryption
        // throws, the stack trace is printed and the stored value is sent unchanged.
        String phone = PreferencesUtils.getStringValues(mContext, "name");
        try {
            phone = AES.Decrypt(phone, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        userBindProofRequest
                .add("name", nameEdit.getText().toString())
                .add("cellphone", phone)
                .add("idCard", idCard);

        HTTPCenterJKGJ.getInstance().runPri(mContext, userBindProofRequest, new HttpListener<UserBindResponse>() {
            @Override
            public void onSucceed(int what, Response<UserBindResponse> response) {

                // suc decides success from the response. On a non-success reply the server's msg
                // reaches the view only when both the body and msg are non-null; otherwise no view
                // method is called.
                if (HTTPCenter.getInstance().suc(response)) {
                    LogJKGJUtils.d("dev1 bind id successful");
                    bindIdView.bindIdSuc();
                } else {
                    UserBindResponse userBindResponse = response.get();
                    if (userBindResponse != null && userBindResponse.getMsg() != null) {
                        bindIdView.bindIdFailed(userBindResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<UserBindResponse> response) {
                LogJKGJUtils.d("dev1 bind id failed");
                // Transport failures report a fixed message and read nothing from the response.
                bindIdView.bindIdFailed("绑定失败");
            }

        });
    }

    /**
     * Unlike bindId, this does not check idCard or name and reports through toasts, whose text
     * assumes an archive was just created. On success it goes on to getUserArchive, so the view
     * later gets confirmBindSuc or confirmBindFailed.
     */
    public void bindIdAuto(String idCard, String name) {
        Request<UserBindResponse> userBindProofRequest = new JavaBeanRequest<>(BuildConfig.APP_ROOT + "/app/PHService/SetCurrentUserBindingProof", RequestMethod.POST, UserBindResponse.class);
        String phone = PreferencesUtils.getStringValues(mContext, "name");
        try {
            phone = AES.Decrypt(phone, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        userBindProofRequest
                .add("name", name)
                .add("cellphone", phone)
                .add("idCard", idCard);

        HTTPCenterJKGJ.getInstance().runPri(mContext, userBindProofRequest, new HttpListener<UserBindResponse>() {
            @Override
            public void onSucceed(int what, Response<UserBindResponse> response) {

                if (HTTPCenter.getInstance().suc(response)) {
                    LogJKGJUtils.d("dev2 bind id successful");
                    getUserArchive();
                    ToastUtil.showMessage("建档成功，绑定档案拉取数据中...");
                } else {
                    ToastUtil.showMessage("建档成功，绑定档案失败");
                }
            }

            @Override
            public void onFailed(int i, Response<UserBindResponse> response) {
                LogJKGJUtils.d("dev2 bind id failed");
                ToastUtil.showMessage("建档成功，绑定档案失败");
            }
        });
    }

    @Override
    public void getUserBindProof() {
        BindIdUtils.getInstance().getBindIdInfo(mContext, listener);
    }

    @Override
    public void getUserArchive() {
        // The archive request carries no form parameters of its own.
        final Request<UserArchiveResponse> userArchiveRequest = new JavaBeanRequest<>(BuildConfig.APP_ROOT + "/app/PHService/CurrentUserArchive", RequestMethod.POST, UserArchiveResponse.class);

        HTTPCenterJKGJ.getInstance().runPri(mContext, userArchiveRequest, new HttpListener<UserArchiveResponse>() {
            @Override
            public void onSucceed(int what, Response<UserArchiveResponse> response) {

                if (HTTPCenter.getInstance().suc(response)) {
                    bindIdView.confirmBindSuc();
                } else {
                    UserArchiveResponse userBindConfirmResponse = response.get();
                    // On a non-success reply the body's status string goes to the view. On
                    // transport failure null is passed instead, so confirmBindFailed must accept
                    // null.
                    String status = userBindConfirmResponse.getStatus();
                    bindIdView.confirmBindFailed(status);
                }
            }

            @Override
            public void onFailed(int i, Response<UserArchiveResponse> response) {
                LogJKGJUtils.d("dev1 bind id failed");
                bindIdView.confirmBindFailed(null);
            }

        });
    }
}
