/*
 * Wraps one EvaluateRes under data, as in the sample above; it has no base class and no fields for
 * ret, msg or error_code.
 */
package com.android.scjkgj.response.healthmanage;

public class EvaluateResponse {

    /**
     * ret : 0
     * msg : 请求处理成功
     * error_code : 0
     * data : {"id":18526,"photoUri":"","gxy":"11","dxzhz":"22","tnb":"33","qxxxxgb":"xxx","fa":"xxxxx","commitTime":"2017/08/23 11:58:00","personName":"","evaluationId":"xxxx"}
     */


    EvaluateRes data;

    public EvaluateRes getData() {
        return data;
    }

    public void setData(EvaluateRes data) {
        this.data = data;
    }
}
