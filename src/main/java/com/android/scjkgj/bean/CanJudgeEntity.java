/*
 * Holds one lastPostedTime string, which has a getter but no setter.
 */
package com.android.scjkgj.bean;

public class CanJudgeEntity extends BaseEntity {
	private String lastPostedTime;

	public String getLastPostedTime() {
		return lastPostedTime;
	}
}
