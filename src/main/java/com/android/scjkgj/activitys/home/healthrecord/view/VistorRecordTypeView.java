package com.android.scjkgj.activitys.home.healthrecord.view;

import com.android.scjkgj.bean.UserFollowEntity;

/**
 * 随访类别列表回调
 */
public interface VistorRecordTypeView {

    /**
     * 获取随访类别成功
     */
    void setListData(UserFollowEntity entity);

    /**
     * 获取随访类别失败
     */
    void getListDateFailed();
}
