/*
 * Declares a presenter that attaches input listeners to the three password fields and performs the
 * password change from their contents.
 */
package com.android.scjkgj.activitys.setting.presenter;

import android.widget.EditText;

public interface UpdatePwdPresenter {
    //老密码监听
    void addOldPwdListener(EditText etOldPwd);

    //新密码监听
    void addNewPwdListener(EditText etNewPwd);

    //确认密码监听
    void addAgainPwdListener(EditText etAgainPwd);

    //修改密码
    void updatePwd(EditText etOldPwd, EditText etNewPwd, EditText etAgainPwd);
}
