package com.android.scjkgj.activitys.home.healthrecord.view;

import com.android.scjkgj.bean.AssUsersArchiveEntity;

/**
 * 健康档案首页：家庭成员加载结果回调
 */
public interface HealthRecordView {

    /**
     * 获取到关联成员
     */
    void setMembers(AssUsersArchiveEntity data);

    /**
     * 网络请求失败
     */
    void getMembersFailed();

    /**
     * 需要绑定身份证（Bond_* 状态）
     */
    void needToBindId(String bindStatus);

    /**
     * 家庭成员信息错误
     */
    void getFamilyError(String err_code);
}
