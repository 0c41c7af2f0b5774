/*
 * Carries a ChunYunSignEntity as the body of a BaseResponse, through a plain getter and setter;
 * the body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.ChunYunSignEntity;

import net.jalvovia.lib.BaseResponse;

public class ChunyuSignResponse extends BaseResponse {

	private ChunYunSignEntity body;

	public ChunYunSignEntity getBody() {
		return body;
	}

	public void setBody(ChunYunSignEntity body) {
		this.body = body;
	}

}
