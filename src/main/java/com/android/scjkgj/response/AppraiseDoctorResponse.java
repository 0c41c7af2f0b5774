/*
 * Carries an AppraiseDoctorEntity body on a BaseResponse; the class only reads it through getBody
 * and never assigns it.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.AppraiseDoctorEntity;

import net.jalvovia.lib.BaseResponse;

public class AppraiseDoctorResponse extends BaseResponse {

	private AppraiseDoctorEntity body;

	public AppraiseDoctorEntity getBody() {
		return body;
	}

}
