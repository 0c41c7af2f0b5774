/*
 * Carries a list of HistoryRecord entries as the body of a BaseResponse, through a plain getter
 * and setter.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.HistoryRecord;

import java.util.List;

import net.jalvovia.lib.BaseResponse;

public class BloodSugarHistoryResponse extends BaseResponse{

    /**
     * Typed as List, so any List implementation may be set; it is null, not empty, until assigned.
     */
    private List<HistoryRecord> body;


    public List<HistoryRecord> getBody() {
        return body;
    }

    public void setBody(List<HistoryRecord> body) {
        this.body = body;
    }
}
