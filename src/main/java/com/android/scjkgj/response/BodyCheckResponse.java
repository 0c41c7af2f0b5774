/*
 * Carries a BodyCheckEntity as the body of a BaseResponse, through a getter and setter; the body
 * is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BodyCheckEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 体检返回模型
 *
 */

public class BodyCheckResponse extends BaseResponse{
	
	private BodyCheckEntity body;

	public BodyCheckEntity getBody() {
		return body;
	}

	public void setBody(BodyCheckEntity body) {
		this.body = body;
	}

	

}
