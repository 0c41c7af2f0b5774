/*
 * Carries a list of QuestionEntity items as the body of a BaseResponse; getBody returns the same
 * list object that setBody stored.
 */
package com.android.scjkgj.response.circle;

import com.android.scjkgj.bean.circle.QuestionEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class QuestionListResponse extends BaseResponse {
    private ArrayList<QuestionEntity> body;

    public ArrayList<QuestionEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<QuestionEntity> body) {
        this.body = body;
    }
}
