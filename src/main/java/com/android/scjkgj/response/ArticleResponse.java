/*
 * Carries a list of NewsListEntity items as the body of a BaseResponse, with a plain getter and
 * setter and a debug string built from the list.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.NewsListEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class ArticleResponse extends BaseResponse {

    private ArrayList<NewsListEntity> body;

    public ArrayList<NewsListEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<NewsListEntity> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // String concatenation prints a null body as the word null, giving
        // ArticleResponse{body=null}, and a filled list as its elements in brackets.
        return "ArticleResponse{" +
                "body=" + body +
                '}';
    }
}
