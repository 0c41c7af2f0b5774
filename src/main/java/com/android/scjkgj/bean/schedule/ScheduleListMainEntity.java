/*
 * Holds one schedule entry's integer order and weeks, its tips and reminding text, and a list of
 * ScheduleListInnerEntity programs; ScheduleListEntity wraps one of these as its data.
 */
package com.android.scjkgj.bean.schedule;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class ScheduleListMainEntity extends BaseEntity {

    /**
     * Both ints default to 0 when absent, which the getters cannot tell apart from a real 0.
     */
    private int Order;
    private int Weeks;
    private String Tips;
    private String Reminding;
    private ArrayList<ScheduleListInnerEntity> Programs;

    public int getOrder() {
        return Order;
    }

    public int getWeeks() {
        return Weeks;
    }

    public String getTips() {
        return Tips;
    }

    public String getReminding() {
        return Reminding;
    }

    /**
     * Returns the stored list itself, possibly null, so edits made through it change this entity.
     */
    public ArrayList<ScheduleListInnerEntity> getPrograms() {
        return Programs;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setWeeks(int weeks) {
        Weeks = weeks;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public void setReminding(String reminding) {
        Reminding = reminding;
    }

    public void setPrograms(ArrayList<ScheduleListInnerEntity> programs) {
        Programs = programs;
    }
}
