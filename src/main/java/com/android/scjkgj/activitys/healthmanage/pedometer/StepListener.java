/*
 * Callback that StepDetector invokes once for each detected step.
 */
package com.android.scjkgj.activitys.healthmanage.pedometer;

public interface StepListener {
	/**
	 * 每检测到一步时回调
	 */
	public void onStep();

}
