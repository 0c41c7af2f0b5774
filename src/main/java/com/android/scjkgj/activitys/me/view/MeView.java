/*
 * Callbacks for the profile screen, covering archive flow data, the score total, service web
 * entries with their type, an ID binding prompt and an evaluation report URL.
 */
package com.android.scjkgj.activitys.me.view;

import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.WebEntryEntity;

public interface MeView {

    //流程图数据
    void setFlowData(AssUsersArchiveEntity body);

    //获取积分成功
    void getScoreSuc(int totalScore);

    //获取积分失败
    void getScoreFailed();

    //获取web服务入口成功
    void getServiceWebUrlSuc(WebEntryEntity entity, int currentType);

    //获取服务web失败
    void getServiceWebUrlFailed();

    void needToBindId(String status);

    void getMyEvaluateReportSuc(String url);
}
