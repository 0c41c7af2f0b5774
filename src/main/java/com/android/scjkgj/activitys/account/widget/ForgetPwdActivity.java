/*
 * Reuses the registration layout for password reset, with its agreement row hidden, and hands
 * every input to ForgetPwdPresenterImp. The code button calls getCode and the submit button calls
 * updatePwd. The presenter reports back through the ForgetPwdView methods, which show toasts and
 * close the screen after a successful reset.
 */
package com.android.scjkgj.activitys.account.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.presenter.ForgetPwdPresenter;
import com.android.scjkgj.activitys.account.presenter.ForgetPwdPresenterImp;
import com.android.scjkgj.activitys.account.view.ForgetPwdView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.TimeButton;

/**
 * 忘记密码：短信验证码重设密码，成功后回到登录
 */
public class ForgetPwdActivity extends BaseActivity implements ForgetPwdView {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText pwdEt;
    private EditText pwdAgainEt;
    private TimeButton timeBtn;
    private ForgetPwdPresenter forgetPwdPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        // The agreement row belongs to the shared register layout and has no role in a reset.
        findViewById(R.id.llyt_protocal).setVisibility(View.GONE);
        phoneEt = (EditText) findViewById(R.id.et_reg_phone);
        codeEt = (EditText) findViewById(R.id.et_reg_code);
        pwdEt = (EditText) findViewById(R.id.et_reg_pwd);
        pwdAgainEt = (EditText) findViewById(R.id.et_reg_pwd_again);
        timeBtn = (TimeButton) findViewById(R.id.btn_get_code);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPwdPresenter.getCode(phoneEt, timeBtn);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPwdPresenter.updatePwd(phoneEt, codeEt, pwdEt, pwdAgainEt);
            }
        });
    }

    @Override
    public void initializeAfter() {
        // The presenter must be built after createViews has filled the edit-text fields, because
        // each listener call below attaches to one of them. The click handlers also use this
        // field, so clicks work only once it is set.
        forgetPwdPresenter = new ForgetPwdPresenterImp(this, this);
        forgetPwdPresenter.userNameListener(phoneEt);
        forgetPwdPresenter.codeListener(codeEt);
        forgetPwdPresenter.passwordListener(pwdEt);
        forgetPwdPresenter.passwordAgainListener(pwdAgainEt);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showMessage("验证码已发送");
    }

    /**
     * Left empty because the presenter already shows its own toast when the code request fails.
     */
    @Override
    public void getCodeFailed() {
    }

    @Override
    public void updatePwdSuc() {
        ToastUtil.showMessage("密码已重置，请重新登录");
        // Closing returns the user to the screen that opened this one, so they can sign in with
        // the new password.
        finish();
    }

    @Override
    public void updatePwdFailed(String errorMsg) {
        ToastUtil.showMessage(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }
}
