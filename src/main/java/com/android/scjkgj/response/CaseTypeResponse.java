/*
 * Carries a list of CaseTypeEntity items as the body of a BaseResponse, with a getter, a setter
 * and a debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.CaseTypeEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class CaseTypeResponse extends BaseResponse {

    /**
     * Initialised empty, so callers can iterate getBody safely until setBody swaps in another
     * list, or null.
     */
    private ArrayList<CaseTypeEntity> body = new ArrayList<CaseTypeEntity>();

    public ArrayList<CaseTypeEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<CaseTypeEntity> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The default empty body prints as CaseTypeResponse{body=[]}; a null body prints as
        // body=null.
        return "CaseTypeResponse{" +
                "body=" + body +
                '}';
    }
}
