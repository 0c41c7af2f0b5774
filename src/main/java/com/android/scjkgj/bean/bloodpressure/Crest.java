package com.android.scjkgj.bean.bloodpressure;

public class Crest {
    /**
     * V : 120
     * I : 90
     */

    private int I;
    private int V;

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
