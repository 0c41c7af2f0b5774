/*
 * Lets a new user register with a phone, an SMS code, the password entered twice and the agreement
 * checkbox. All checks and requests are handed to RegisterPresenterImp, which replies through the
 * RegisterView callbacks. After a successful registration every activity is finished through
 * ActivityManager and MainActivity is started.
 */
package com.android.scjkgj.activitys.account.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.presenter.RegisterPresenter;
import com.android.scjkgj.activitys.account.presenter.RegisterPresenterImp;
import com.android.scjkgj.activitys.account.view.RegisterView;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.base.ActivityManager;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.TimeButton;

/**
 * 手机号注册，注册成功后直接登录
 */
public class RegisterActivity extends BaseActivity implements RegisterView {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText pwdEt;
    private EditText pwdAgainEt;
    private CheckBox protocalCb;
    private TimeButton timeBtn;
    private RegisterPresenter registerPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        phoneEt = (EditText) findViewById(R.id.et_reg_phone);
        codeEt = (EditText) findViewById(R.id.et_reg_code);
        pwdEt = (EditText) findViewById(R.id.et_reg_pwd);
        pwdAgainEt = (EditText) findViewById(R.id.et_reg_pwd_again);
        // Its checked state is read at submit time and passed to register, so the presenter
        // decides what an unchecked box means.
        protocalCb = (CheckBox) findViewById(R.id.cb_protocal);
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
                registerPresenter.getCode(phoneEt, timeBtn);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerPresenter.register(phoneEt, codeEt, pwdEt, pwdAgainEt, protocalCb.isChecked());
            }
        });
    }

    @Override
    public void initializeAfter() {
        // Must run after createViews, because the four listener calls attach to edit texts found
        // there and the click handlers call this presenter.
        registerPresenter = new RegisterPresenterImp(this, this);
        registerPresenter.userNameListener(phoneEt);
        registerPresenter.codeListener(codeEt);
        registerPresenter.passwordListener(pwdEt);
        registerPresenter.passwordAgainListener(pwdAgainEt);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtil.showMessage("验证码已发送");
    }

    /**
     * Left empty, so no extra feedback appears here when the code request fails.
     */
    @Override
    public void getCodeFailed() {
    }

    @Override
    public void registerSuccess(String mobile, String pwd) {
        ToastUtil.showMessage("注册成功");
        ActivityManager.getInstance().finishAllActivity();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void registerFailed(String errorMsg) {
        ToastUtil.showMessage(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }
}
