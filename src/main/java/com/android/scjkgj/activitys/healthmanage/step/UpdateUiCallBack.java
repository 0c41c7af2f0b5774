/*
 * Callback that receives the latest step count to show on the screen.
 */
package com.android.scjkgj.activitys.healthmanage.step;

/**
 *接口回调函数，功能：更新主界面的步数统计
 *
 */
public interface UpdateUiCallBack {
	
	public void updateUi(int stepNumber);

}
