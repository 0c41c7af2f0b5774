/*
 * Screen callbacks for loading state and for the outcome of a sign request.
 */
package com.android.scjkgj.activitys.cyys.view;

import com.android.scjkgj.response.ChunyuSignResponse;

public interface CYYSView {

    //显示进度条
    void showLoading();

    //关闭进度条
    void dismissLoading();


    void getSignSuccess(ChunyuSignResponse sign);

    void getSignFailed(String msg);


}
