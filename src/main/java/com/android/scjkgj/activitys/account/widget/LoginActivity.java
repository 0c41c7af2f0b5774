/*
 * Signs the user in by requesting an OAuth access token with phone and password through
 * TokenUtils. On success both values are stored AES-encrypted in preferences, and MainActivity
 * opens in place of this screen. The stored values also act as a remembered session: when both are
 * present at start-up, the form is skipped. Links open registration and password reset.
 */
package com.android.scjkgj.activitys.account.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.view.LoginView;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.utils.TokenUtils;

import org.lanlavia.oauth.OAuthListener;
import org.lanlavia.oauth.token.Token;

/**
 * 登录：已保存账号密码时直接进入主界面
 */
public class LoginActivity extends BaseActivity implements LoginView {

    private EditText phoneEt;

    private EditText pwdEt;

    private Button loginBtn;

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initializeBefore() {
        // Only the presence of both stored values is checked and no token is requested here, so a
        // stored password that has since changed still reaches MainActivity.
        if (!TextUtils.isEmpty(PreferencesUtils.getStringValues(this, "name"))
                && !TextUtils.isEmpty(PreferencesUtils.getStringValues(this, "pwd"))) {
            loginSuc(0);
        }
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        phoneEt = (EditText) findViewById(R.id.et_phone);
        pwdEt = (EditText) findViewById(R.id.et_pwd);
        loginBtn = (Button) findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        findViewById(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
            }
        });
    }

    @Override
    public void initializeAfter() {
    }

    private void login() {
        final String phone = phoneEt.getText().toString().trim();
        final String pwd = pwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.fill_phone));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMsg(getString(R.string.fill_pwd));
            return;
        }
        // The button stays disabled while the token request is pending, so repeated taps cannot
        // start parallel logins. Only loginFailed enables it again, since success finishes this
        // activity.
        loginBtn.setEnabled(false);
        showLoading();
        TokenUtils.getAccessToken(new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                // If encryption throws, nothing is saved but login still proceeds, so the next
                // start shows the form again instead of skipping it.
                try {
                    // CreateArchieveActivity decrypts this "name" value with the same key to
                    // recover the phone number.
                    PreferencesUtils.saveString(LoginActivity.this, "name", AES.Encrypt(phone, "YOUR_AES_KEY_16B"));
                    PreferencesUtils.saveString(LoginActivity.this, "pwd", AES.Encrypt(pwd, "YOUR_AES_KEY_16B"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginSuc(0);
            }

            @Override
            public void onError(String e) {
                loginFailed(e);
            }

            @Override
            public void onCancel() {
                // A cancelled token request is reported like any other failure, with the generic
                // login-failed text.
                loginFailed(getString(R.string.login_failed));
            }
        }, phone, pwd);
    }

    @Override
    public void loginSuc(int bindStatus) {
        hideLoading();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void loginFailed(String errorMsg) {
        hideLoading();
        loginBtn.setEnabled(true);
        showMsg(TextUtils.isEmpty(errorMsg) ? getString(R.string.login_failed) : errorMsg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(msg);
    }
}
