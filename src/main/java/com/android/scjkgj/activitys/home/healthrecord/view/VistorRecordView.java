package com.android.scjkgj.activitys.home.healthrecord.view;

import com.android.scjkgj.bean.VistorRecordEntity;

import org.lanlavia.oauth.token.Token;

/**
 * 随访记录列表回调
 */
public interface VistorRecordView {

    /**
     * 一页随访记录，失败时为null
     */
    void addData(VistorRecordEntity entity);

    /**
     * 当前登录用户的token，获取失败时为null
     */
    void getCurrentToken(Token token);
}
