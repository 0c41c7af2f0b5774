package com.android.scjkgj.bean.bloodsugar;

public class HistoryValue {
    private int I;
    /**
     * Kept as a String here, while Value holds V as a float.
     */
    private String V;

    public int getI() {
        return I;
    }

    public void setI(int i) {
        I = i;
    }

    public String getV() {
        return V;
    }

    public void setV(String v) {
        V = v;
    }
}
