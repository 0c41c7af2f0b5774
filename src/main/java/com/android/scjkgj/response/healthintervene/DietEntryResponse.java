/*
 * Wraps a DietEntity in a BaseResponse.
 */
package com.android.scjkgj.response.healthintervene;

import com.android.scjkgj.bean.healthintervene.DietEntity;

import net.jalvovia.lib.BaseResponse;

public class DietEntryResponse extends BaseResponse {
    /**
     * ret : 0
     * msg : 请求处理成功
     * error_code : 0
     * data : {}
     */


    private DietEntity data;



    /**
     * getBody and setBody read and write the field named data, which matches the data key in the
     * sample above.
     */
    public DietEntity getBody() {
        return data;
    }

    public void setBody(DietEntity data) {
        this.data = data;
    }
}
