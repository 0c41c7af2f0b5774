package com.android.scjkgj.bean.dailymonitor;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 血压波峰
 */
public class BodyPresCrestEntity extends BaseEntity{
    private int I;
    /**
     * Both fields are int, so fractional values cannot be held here.
     */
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
