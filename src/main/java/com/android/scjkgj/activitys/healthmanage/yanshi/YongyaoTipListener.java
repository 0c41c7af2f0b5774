/*
 * Callback pair for a dialog's confirm and cancel actions.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

public interface YongyaoTipListener {
    public void positiveListener();
    public void negativeListener();
}
