/*
 * Holds an intervention plan summary as six strings: name, start, end, description, expected
 * effect and notices. Start and end stay unparsed, so any date comparison or formatting must be
 * done by the caller, and nothing here checks that start comes before end.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 干预方案概要：名称、起止日期、说明、预期效果、注意事项
 */
public class InterveneEntryEntity extends BaseEntity {

    private String name;
    private String start;
    private String end;
    private String des;
    private String effect;
    private String notice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

}
