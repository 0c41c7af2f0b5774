/*
 * Has the same fields and accessors as AreaResponse: a status code, a message and an Area list
 * named after the sample's keys. It implements Serializable and does not extend BaseResponse, and
 * its getters and setters only read and write the public fields.
 */
package com.android.scjkgj.response.arch;

import com.android.scjkgj.bean.arch.Area;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 1.  新建档：区域信息录入
 */

public class CreateArchResponse  implements Serializable {
    /**
     * Status : 2
     * Message : 查询成功
     * AreaInfo : [{"Id":"7","AreaName":"人民街道   ","AreaParentId":"5","Code":"00009"}]
     */

    public String Message;
    public int Status;
    public ArrayList<Area> AreaInfo;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ArrayList<Area> getAreaInfo() {
        return AreaInfo;
    }

    public void setAreaInfo(ArrayList<Area> AreaInfo) {
        this.AreaInfo = AreaInfo;
    }
}
