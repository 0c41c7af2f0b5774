/*
 * Holds one intervention task for a day: id, name, time, metric, target value, unit and
 * description, plus a completion flag. Every field except complete is a string, so numeric targets
 * need parsing by the caller.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 某天的一项干预任务
 */
public class DaySubPlanEntity extends BaseEntity {

    /**
     * id is a string here, unlike the integer ids in several other beans.
     */
    private String id;
    private String name;
    private String time;
    private String metric;
    private String value;
    private String unit;
    private String desc;
    /**
     * Defaults to false, so a task reads as not done until set; it is read through getComplete
     * rather than an is-prefixed getter.
     */
    private boolean complete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean getComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

}
