/*
 * Holds the answer to an archive status query: a status code, a message and one ArchInfoNew record
 * under FileInfoNew. The public fields keep the sample's key names and the accessors only read and
 * write them. It does not extend BaseResponse and implements Serializable instead.
 */
package com.android.scjkgj.response.arch;

import com.android.scjkgj.bean.arch.ArchInfoNew;

import java.io.Serializable;

/**
 * 老建档：建档状态查询
 */

public class CheckArchResponse implements Serializable {

    /**
     * Status : 2
     * Message : 查询成功
     * FileInfoNew : {"archstatus":"1","AreaID":"汾西县","archfailreason":"成功了哦","PersonName":"","archID":"","MobilePhone":"","AccountMobilephone":""}
     */

    public String Message;
    public int Status;
    public ArchInfoNew FileInfoNew;

    public ArchInfoNew getFileInfoNew() {
        return FileInfoNew;
    }

    public void setFileInfoNew(ArchInfoNew fileInfoNew) {
        this.FileInfoNew = fileInfoNew;
    }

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
}
