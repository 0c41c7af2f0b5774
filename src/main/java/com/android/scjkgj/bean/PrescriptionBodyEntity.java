/*
 * Groups one prescription's issue time, kept as an unparsed string, with its list of drug entries;
 * the list stays null until set.
 */
package com.android.scjkgj.bean;

import java.util.List;

/**
 * 处方：开方时间（yyyy-MM-dd HH:mm:ss）和药品列表
 */
public class PrescriptionBodyEntity extends BaseEntity {
    private String time;
    private List<PrescriptionEntity> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<PrescriptionEntity> getList() {
        return list;
    }

    public void setList(List<PrescriptionEntity> list) {
        this.list = list;
    }
}
