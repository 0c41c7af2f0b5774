/*
 * Has the same two int fields as BodyPresCrestEntity; DailyMonitorBodyPreEnitity stores this one
 * as its trough next to the crest.
 */
package com.android.scjkgj.bean.dailymonitor;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 血压波谷
 */
public class BodyPresTroughEntity extends BaseEntity{
    private int I;
    private int  V;

    public int getI() {
        return I;
    }

    public int getV() {
        return V;
    }

    public void setI(int i) {
        I = i;
    }

    public void setV(int v) {
        V = v;
    }
}
