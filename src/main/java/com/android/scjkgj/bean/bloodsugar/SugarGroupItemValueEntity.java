package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

public class SugarGroupItemValueEntity extends BaseEntity {
    private int I;
    private float V;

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

    @Override
    public String toString() {
        // The float follows Java's float-to-text rules, so 5.6f shows as 5.6 and 6f as 6.0.
        return "SugarGroupItemValueEntity{" +
                "I=" + I +
                ", V=" + V +
                '}';
    }
}
