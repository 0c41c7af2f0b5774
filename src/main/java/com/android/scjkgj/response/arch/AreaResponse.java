/*
 * Holds a status code, a message and a list of Area entries, in the shape of the sample in the
 * class comment. The public fields keep the capitalized names of that sample's keys, and the
 * getters and setters only read and write them.
 */
package com.android.scjkgj.response.arch;

import com.android.scjkgj.bean.arch.Area;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取区域信息
 */

public class AreaResponse implements Serializable {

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
