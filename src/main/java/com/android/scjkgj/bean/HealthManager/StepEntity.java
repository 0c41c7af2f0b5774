/*
 * Data holder extending BaseEntity that pairs a step count with a prize value, both ints that
 * default to 0.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

public class StepEntity extends BaseEntity {
    private int steps;
    private int prize;

    public int getSteps() {
        return steps;
    }

    public int getPrize() {
        return prize;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }
}
