/*
 * Carries a list of CaseListEntity items as the body of a BaseResponse, with a getter, a setter
 * and a debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.CaseListEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class CaseListResponse extends BaseResponse {

    /**
     * Starts as an empty list, so getBody returns [] rather than null until setBody replaces it,
     * which may also set it to null.
     */
    private ArrayList<CaseListEntity> body = new ArrayList<CaseListEntity>();

    public ArrayList<CaseListEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<CaseListEntity> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // With the default body this prints CaseListResponse{body=[]}, and it prints body=null
        // only after setBody(null).
        return "CaseListResponse{" +
                "body=" + body +
                '}';
    }
}
