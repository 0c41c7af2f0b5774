/*
 * Validates the change-password form and submits it. Each of the three fields gets a focus
 * listener that checks the typed password when the field loses focus. updatePwd repeats the checks
 * in a fixed order and only then posts the old and new passwords to the server. On an accepted
 * reply the new password is stored encrypted in preferences under "pwd" before the view is told of
 * success.
 */
package com.android.scjkgj.activitys.setting.presenter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.setting.view.UpdatePwdView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.UpdatePwdResponse;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 修改密码：校验输入后提交，成功后保存新密码（后续请求用它获取令牌）
 */
public class UpdatePwdPresenterImp implements UpdatePwdPresenter {

    private UpdatePwdView updatePwdView;

    private Context mContext;

    public UpdatePwdPresenterImp(UpdatePwdView updatePwdView, Context context) {
        this.updatePwdView = updatePwdView;
        this.mContext = context;
    }

    @Override
    public void addOldPwdListener(EditText etOldPwd) {
        addPwdListener(etOldPwd);
    }

    @Override
    public void addNewPwdListener(EditText etNewPwd) {
        addPwdListener(etNewPwd);
    }

    @Override
    public void addAgainPwdListener(EditText etAgainPwd) {
        addPwdListener(etAgainPwd);
    }

    /**
     * 失去焦点时检查长度与字母数字组合，不合格时提示并标红
     */
    private void addPwdListener(final EditText pwdEt) {
        pwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus resets the text color, clearing any red mark left by a failed
                // check.
                if (hasFocus) {
                    pwdEt.setTextColor(mContext.getResources().getColor(R.color.text_first));
                    return;
                }
                String error = checkPwd(pwdEt.getText().toString().trim());
                if (error != null) {
                    updatePwdView.showMsg(error);
                    pwdEt.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }
        });
    }

    /**
     * @return 错误提示，合格（或未填写）时为 null
     */
    private String checkPwd(String pwd) {
        // An empty field passes here, so leaving a blank field raises no message; updatePwd
        // catches emptiness instead.
        if (pwd.length() == 0) {
            return null;
        }
        // Valid length is 6 to 12 characters inclusive. For example, "abc12" fails as too short,
        // and a 13-character entry fails as too long.
        if (pwd.length() < 6) {
            return mContext.getResources().getString(R.string.pwd_error_short);
        }
        if (pwd.length() > 12) {
            return mContext.getResources().getString(R.string.pwd_error_long);
        }
        // The letter-and-digit rule is checked only after length, so at most one message shows.
        if (!CommonUtils.isLetterDigit(pwd)) {
            return mContext.getResources().getString(R.string.pwd_error_mix);
        }
        return null;
    }

    @Override
    public void updatePwd(EditText etOldPwd, EditText etNewPwd, EditText etAgainPwd) {
        String oldPwd = etOldPwd.getText().toString().trim();
        final String newPwd = etNewPwd.getText().toString().trim();
        String againPwd = etAgainPwd.getText().toString().trim();
        // Checks run in this order and stop at the first problem: old or new password empty,
        // confirmation empty, new-password rules, then confirmation match. The old password is
        // only required to be non-empty.
        if (oldPwd.length() == 0 || newPwd.length() == 0) {
            updatePwdView.showMsg(mContext.getResources().getString(R.string.fill_pwd));
            return;
        }
        if (againPwd.length() == 0) {
            updatePwdView.showMsg(mContext.getResources().getString(R.string.fill_pwd_again));
            return;
        }
        String error = checkPwd(newPwd);
        if (error != null) {
            updatePwdView.showMsg(error);
            return;
        }
        if (!newPwd.equals(againPwd)) {
            updatePwdView.showMsg(mContext.getResources().getString(R.string.fill_pwd_again_error));
            return;
        }
        String url = "https://hc.service.example/ServiceApi/AccountSecurity/ChangePassword";
        Request<UpdatePwdResponse> request = new JavaBeanRequest<>(url, RequestMethod.POST, UpdatePwdResponse.class);
        // Only the old and new passwords are sent; the confirmation is checked locally.
        request.add("oldPassword", oldPwd).add("newPassword", newPwd);
        HTTPCenterJKGJ.getInstance().runPri(mContext, request, new HttpListener<UpdatePwdResponse>() {
            @Override
            public void onSucceed(int what, Response<UpdatePwdResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    try {
                        // If encryption throws, the stack trace is printed and success is still
                        // reported, leaving the stored value unchanged.
                        PreferencesUtils.saveString(mContext, "pwd", AES.Encrypt(newPwd, "YOUR_AES_KEY_16B"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updatePwdView.updatePwdSuc();
                } else {
                    // A null server message falls back to the default text; an empty one is shown
                    // as is.
                    updatePwdView.updatePwdFailed(response.get().getMsg() != null ? response.get().getMsg() : "修改密码失败");
                }
            }

            @Override
            public void onFailed(int what, Response<UpdatePwdResponse> response) {
                updatePwdView.updatePwdFailed("修改密码失败");
            }
        });
    }
}
