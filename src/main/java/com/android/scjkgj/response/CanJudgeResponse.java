/*
 * Carries a CanJudgeEntity body on a BaseResponse; only a getter exists, so the class never
 * assigns the field itself.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.CanJudgeEntity;

import net.jalvovia.lib.BaseResponse;

public class CanJudgeResponse extends BaseResponse {

    private CanJudgeEntity body;

    public CanJudgeEntity getBody() {
        return body;
    }

}
