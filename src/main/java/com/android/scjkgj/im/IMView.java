package com.android.scjkgj.im;

import com.android.scjkgj.response.GetIsDoctorResponse;
import com.android.scjkgj.response.IMAccountResponse;

/**
 * IM回调，默认什么都不做，使用方按需覆盖
 */
public class IMView {

    //返回登录用户是否是医生
    public void checkIsDoc(GetIsDoctorResponse.IsDoctor isDocEntity) {
    }

    //获取到当前用户和家庭医生的聊天账户
    public void getUserAndDocAccount(IMAccountResponse.IMAccountEntity imAccountEntity, IMAccountResponse.IMAccountEntity doctorImEntity) {
    }

    //获取聊天账户失败
    public void getUserAndDocAccountFail(String message) {
    }

    //登录云信成功
    public void loginIMSuccess() {
    }
}
