/*
 * Receives the access key on success, or a failure message to show.
 */
package com.android.scjkgj.activitys.home.healthrecord.view;

/**
 * 住院病例/医学影像访问Key回调
 */
public interface YingxiangBingliKeyView {

    void getYingxiangBingliKeySuc(String successMsg);

    void getYingxiangBingliKeyFail(String failMsg);
}
