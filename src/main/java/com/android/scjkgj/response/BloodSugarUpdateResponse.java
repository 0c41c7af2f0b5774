package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.HistoryRecord;

import net.jalvovia.lib.BaseResponse;

/**
 * The answer to an update of a record: the record as the server now holds it.
 */
public class BloodSugarUpdateResponse extends BaseResponse {

    private HistoryRecord body;

    public HistoryRecord getBody() {
        return body;
    }

    public void setBody(HistoryRecord body) {
        this.body = body;
    }
}
