/*
 * Carries an integer status with message and info strings, read and replaced through plain getters
 * and setters.
 */
package com.android.scjkgj.bean.setting;

import com.android.scjkgj.bean.BaseEntity;

public class TQKeyEntity extends BaseEntity{

    /**
     * Defaults to 0 when never set, so a missing status reads as 0.
     */
    private int Status;
    private String Message;
    private String Info;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }
}
