package com.android.scjkgj.activitys.account.presenter;

import android.widget.EditText;

import com.android.scjkgj.widget.TimeButton;

public interface ForgetPwdPresenter {

    /**
     * 获取短信验证码
     *
     * @param phoneEdit
     * @param getCodeBt
     */
    void getCode(EditText phoneEdit, TimeButton getCodeBt);

    /**
     * 监听用户名
     *
     * @param userNameEdit
     */
    void userNameListener(EditText userNameEdit);


    /**
     * 监听验证码
     *
     * @param edit
     */
    void codeListener(EditText edit);

    /**
     * 监听密码
     *
     * @param passwordEdit
     */
    void passwordListener(EditText passwordEdit);

    /**
     * 监听再次输入的密码
     *
     * @param passwordAgainEdit
     */
    void passwordAgainListener(EditText passwordAgainEdit);

    /**
     * 修改密码
     *
     * @param userNameEdit
     * @param edit
     * @param passwordEdit
     * @param passwordAgainEdit
     */
    void updatePwd(EditText userNameEdit, EditText edit, EditText passwordEdit, EditText passwordAgainEdit);

}
