package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

public class BloodSugarResultItemValueEntity extends BaseEntity{
    private int I ;
    private float V ;

    public int getI() {
        return I;
    }

    public float getV() {
        return V;
    }

    public void setI(int i) {
        I = i;
    }

    public void setV(float v) {
        V = v;
    }
}
