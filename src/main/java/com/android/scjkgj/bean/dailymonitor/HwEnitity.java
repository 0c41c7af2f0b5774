/*
 * Keeps height, weight and entering time as Strings rather than numbers, so any numeric use needs
 * parsing and handling of null or non-numeric text by the caller.
 */
package com.android.scjkgj.bean.dailymonitor;

import com.android.scjkgj.bean.BaseEntity;

public class HwEnitity extends BaseEntity {

    /**
     * The fields start with capitals while the setter parameters are lowercase, which lets each
     * setter assign without this.
     */
    private String Height;
    private String Weight;
    private String EnteringTime;

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getEnteringTime() {
        return EnteringTime;
    }

    public void setEnteringTime(String enteringTime) {
        EnteringTime = enteringTime;
    }
}
