/*
 * Carries a list of TeamMemberEntity items as the body of a BaseResponse, through a plain getter
 * and setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.TeamMemberEntity;

import java.util.List;

import net.jalvovia.lib.BaseResponse;

public class TeamMemberResponse extends BaseResponse {

    /**
     * Typed as List and null until assigned, so callers must null-check it before iterating.
     */
    private List<TeamMemberEntity> body;

    public List<TeamMemberEntity> getBody() {
        return body;
    }

    public void setBody(List<TeamMemberEntity> body) {
        this.body = body;
    }
}
