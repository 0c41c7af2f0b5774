/*
 * Answers whether today's blood pressure or blood sugar measurement is done, as a boolean body
 * read through isBody.
 */
package com.android.scjkgj.response.healthmanage;

import net.jalvovia.lib.BaseResponse;

/**
 * 今天是否已完成血压/血糖测量
 */
public class RemindDayStateResponse extends BaseResponse {
    private boolean body;

    public boolean isBody() {
        return body;
    }

    public void setBody(boolean body) {
        this.body = body;
    }
}
