/*
 * Drives the forgotten-password screen in two steps. First it checks the phone field, asks the
 * server for an SMS code and starts the button countdown. Then it checks all four fields and posts
 * the phone, code and new password to reset the password. Results go back to the ForgetPwdView,
 * and the HTTPCenterJKGJ singleton's suc() decides whether a response counts as success. Live
 * checks on each field are handed to an internal RegisterPresenterImp, so the four listener
 * methods must be called once the edit texts exist.
 */
package com.android.scjkgj.activitys.account.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.view.ForgetPwdView;
import com.android.scjkgj.activitys.account.view.RegisterView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AuthCodeResponse;
import com.android.scjkgj.response.ForgetPwdResponse;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.TimeButton;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 找回密码：短信验证码 + 新密码；输入框的校验与注册相同
 */
public class ForgetPwdPresenterImp implements ForgetPwdPresenter {

    private ForgetPwdView forgetPwdView;

    private Context mContext;

    /**
     * 输入框校验沿用注册的规则，提示交给本界面显示
     */
    private RegisterPresenterImp checks;

    /**
     * The view parameter is final because the anonymous RegisterView below captures it to forward
     * showMessage.
     */
    public ForgetPwdPresenterImp(final ForgetPwdView forgetPwdView, Context context) {
        this.forgetPwdView = forgetPwdView;
        this.mContext = context;
        // Only the listener methods of this RegisterPresenterImp are called from this class, so
        // the view adapter forwards showMessage and leaves every other callback empty.
        checks = new RegisterPresenterImp(new RegisterView() {
            @Override
            public void getCodeSuccess() {
            }

            @Override
            public void getCodeFailed() {
            }

            @Override
            public void registerSuccess(String mobile, String pwd) {
            }

            @Override
            public void registerFailed(String errorMsg) {
            }

            @Override
            public void showMessage(String msg) {
                forgetPwdView.showMessage(msg);
            }
        }, context);
    }

    @Override
    public void getCode(EditText phoneEdit, final TimeButton getCodeBt) {
        String phone = phoneEdit.getText().toString().trim();
        String error = checkPhone(phone);
        if (error != null) {
            forgetPwdView.showMessage(error);
            return;
        }
        Request<AuthCodeResponse> request = new JavaBeanRequest<>("https://hc.service.example/ServiceApi/PhoneCode/SendChangePasswordCode/", RequestMethod.POST, AuthCodeResponse.class);
        request.add("cellphone", phone);
        request.add("signature", "【示例应用】");
        HTTPCenterJKGJ.getInstance().run(mContext, request, new HttpListener<AuthCodeResponse>() {
            @Override
            public void onSucceed(int what, Response<AuthCodeResponse> response) {
                // The countdown is set only when suc() accepts the response. Otherwise the server
                // message is shown as a toast and the view gets no callback.
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    String leftTime = response.get().getBody().getTimeLeft();
                    if (!TextUtils.isEmpty(leftTime)) {
                        // timeLeft arrives as text and may carry a fraction: "59.6" parses to 59.6
                        // and is cast to 59, the countdown length used by startTimer. An empty
                        // value skips the countdown, but success is still reported.
                        getCodeBt.setLenght((long) Double.parseDouble(leftTime));
                        getCodeBt.startTimer();
                    }
                    forgetPwdView.getCodeSuccess();
                } else {
                    ToastUtil.showMessage(response.get().getMsg());
                }
            }

            // Transport failures notify the view and also show a fixed toast, so getCodeFailed
            // needs no text of its own.
            @Override
            public void onFailed(int what, Response<AuthCodeResponse> response) {
                forgetPwdView.getCodeFailed();
                ToastUtil.showMessage("获取验证码失败");
            }
        });
    }

    /**
     * Returns the message to show, or null when the phone passes. Only the trimmed length is
     * checked: "" gives fill_phone, "12345" gives phone_error, and any 11 characters pass.
     */
    private String checkPhone(String phone) {
        if (phone.length() == 0) {
            return mContext.getResources().getString(R.string.fill_phone);
        }
        if (phone.length() != 11) {
            return mContext.getResources().getString(R.string.phone_error);
        }
        return null;
    }

    @Override
    public void userNameListener(EditText userNameEdit) {
        checks.userNameListener(userNameEdit);
    }

    @Override
    public void codeListener(EditText edit) {
        checks.codeListener(edit);
    }

    @Override
    public void passwordListener(EditText passwordEdit) {
        checks.passwordListener(passwordEdit);
    }

    @Override
    public void passwordAgainListener(EditText passwordAgainEdit) {
        checks.passwordAgainListener(passwordAgainEdit);
    }

    @Override
    public void updatePwd(EditText userNameEdit, EditText edit, EditText passwordEdit, EditText passwordAgainEdit) {
        String phone = userNameEdit.getText().toString().trim();
        String code = edit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String passwordAgain = passwordAgainEdit.getText().toString().trim();
        String error = checkPhone(phone);
        // Each branch requires error to still be null, so the first failing rule wins, in this
        // order: phone, code, password, repeated password, match. With a valid phone, an empty
        // code and empty passwords, only fill_code is shown.
        if (error == null && code.length() == 0) {
            error = mContext.getResources().getString(R.string.fill_code);
        } else if (error == null && password.length() == 0) {
            error = mContext.getResources().getString(R.string.fill_pwd);
        } else if (error == null && passwordAgain.length() == 0) {
            error = mContext.getResources().getString(R.string.fill_pwd_again);
        } else if (error == null && !password.equals(passwordAgain)) {
            error = mContext.getResources().getString(R.string.fill_pwd_again_error);
        }
        if (error != null) {
            forgetPwdView.showMessage(error);
            return;
        }
        Request<ForgetPwdResponse> request = new JavaBeanRequest<>("https://hc.service.example/ServiceApi/AccountSecurity/ChangePasswordUsePhoneCode", RequestMethod.POST, ForgetPwdResponse.class);
        // Passwords are compared and sent after trimming, so leading or trailing spaces never
        // become part of the new password.
        request.add("cellphone", phone).add("phoneCode", code).add("password", password);
        HTTPCenterJKGJ.getInstance().run(mContext, request, new HttpListener<ForgetPwdResponse>() {
            @Override
            public void onSucceed(int what, Response<ForgetPwdResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    forgetPwdView.updatePwdSuc();
                } else {
                    // A rejected reset reports the server's message, or a fixed text when that
                    // message is null.
                    forgetPwdView.updatePwdFailed(response.get().getMsg() != null ? response.get().getMsg() : "修改密码失败");
                }
            }

            @Override
            public void onFailed(int what, Response<ForgetPwdResponse> response) {
                // Every transport failure is reported with the same timeout text, whatever the
                // real cause.
                forgetPwdView.updatePwdFailed("请求超时");
            }
        });
    }
}
