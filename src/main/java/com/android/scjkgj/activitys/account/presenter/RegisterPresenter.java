/*
 * Declares the registration presenter: it fetches an SMS code with a countdown button, submits the
 * four fields plus the agreement checkbox state, and attaches live checks to each edit text.
 */
package com.android.scjkgj.activitys.account.presenter;

import android.widget.EditText;

import com.android.scjkgj.widget.TimeButton;

/**
 * 注册：获取验证码、注册以及各输入框的校验
 */
public interface RegisterPresenter {
    void getCode(EditText phoneEt, TimeButton timeBtn);

    void register(EditText phoneEt, EditText codeEt, EditText pwdEt, EditText pwdAgainEt, boolean checked);

    void userNameListener(EditText phoneEt);

    void codeListener(EditText codeEt);

    void passwordListener(EditText pwdEt);

    void passwordAgainListener(EditText pwdAgainEt);
}
