package com.android.scjkgj.bean.bloodpressure;

public class Trough {
    /**
     * V : 79
     * I : 85
     */

    private int I;
    private int V;

    public void setI(int i) {
        I = i;
    }

    public void setV(int v) {
        V = v;
    }

    public int getI() {
        return I;
    }

    public int getV() {
        return V;
    }
}
