package com.android.scjkgj.bean.bloodsugar;

public class Value {
    private int I;
    private float V;




    public int getI() {
        return I;
    }

    /**
     * The parameter case must differ from the field, or this assigns the field to itself.
     */
    public void setI(int i) {
        I = i;
    }


    public float getV() {
        return V;
    }

    public void setV(float v) {
        V = v;
    }
}
