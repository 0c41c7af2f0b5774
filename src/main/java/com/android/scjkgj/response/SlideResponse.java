/*
 * Carries a list of SlideEntity items as the body of a BaseResponse, with a getter, a setter and a
 * debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.SlideEntity;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

public class SlideResponse extends BaseResponse {

    private ArrayList<SlideEntity> body;

    public ArrayList<SlideEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<SlideEntity> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Concatenation turns a null body into the word null and a filled list into its elements
        // in brackets, so this never throws.
        return "AuthCodeResponse{" +
                "body=" + body +
                '}';
    }
}
