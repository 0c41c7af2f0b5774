/*
 * Holds one row of a diet plan. Every field is a string except canTitle, which marks the row as a
 * meal heading; it starts false, so a row is a normal row until setCanTitle(true) is called.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 饮食方案的一行：类别、份数、示例说明；canTitle 为 true 时该行作为餐次标题
 */
public class DayPlanEntity extends BaseEntity {

    private boolean canTitle;
    private String type;
    private String unit;
    private String desc;
    /**
     * repast and time stay raw strings; no format or allowed values are enforced here.
     */
    private String repast;
    private String time;
    /**
     * value is a string, so portion counts need parsing before any arithmetic.
     */
    private String value;

    public boolean isCanTitle() {
        return canTitle;
    }

    public void setCanTitle(boolean canTitle) {
        this.canTitle = canTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getRepast() {
        return repast;
    }

    public void setRepast(String repast) {
        this.repast = repast;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
