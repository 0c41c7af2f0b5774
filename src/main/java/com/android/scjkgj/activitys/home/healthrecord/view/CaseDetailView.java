/*
 * Callbacks for CaseDetailPresenterImp: a success and a failure method for each operation, each
 * failure carrying a message to show.
 */
package com.android.scjkgj.activitys.home.healthrecord.view;

import com.android.scjkgj.bean.CaseDetailEntity;

/**
 * 病例详情回调
 */
public interface CaseDetailView {

    void getCaseSuc(CaseDetailEntity response);

    void getCaseFail(String msg);

    void delImgSuc();

    void delImgFail(String msg);

    void delCaseSuc();

    void delCaseFail(String msg);

    void setStatusSuc();

    void setStatusFail(String msg);
}
