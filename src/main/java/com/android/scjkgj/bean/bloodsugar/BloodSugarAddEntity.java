/*
 * Holds two int values, bloodGlucoseId and prize, behind plain getters and setters; neither setter
 * checks its argument, and both fields stay 0 until set.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

public class BloodSugarAddEntity extends BaseEntity{
    private int bloodGlucoseId;
    private int  prize;

    public int getBloodGlucoseId() {
        return bloodGlucoseId;
    }

    public int getPrize() {
        return prize;
    }

    public void setBloodGlucoseId(int bloodGlucoseId) {
        this.bloodGlucoseId = bloodGlucoseId;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    @Override
    public String toString() {
        // For an id of 5 with no prize set, this produces BloodSugarAddEntity{bloodGlucoseId=5,
        // prize=0}.
        return "BloodSugarAddEntity{" +
                "bloodGlucoseId=" + bloodGlucoseId +
                ", prize=" + prize +
                '}';
    }
}
