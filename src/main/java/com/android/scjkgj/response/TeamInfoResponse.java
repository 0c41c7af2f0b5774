/*
 * Carries a TeamInfoEntity as the body of a BaseResponse, through a plain getter and setter; the
 * body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.TeamInfoEntity;

import net.jalvovia.lib.BaseResponse;

public class TeamInfoResponse extends BaseResponse {

    private TeamInfoEntity body;

    public TeamInfoEntity getBody() {
        return body;
    }

    public void setBody(TeamInfoEntity body) {
        this.body = body;
    }
}
