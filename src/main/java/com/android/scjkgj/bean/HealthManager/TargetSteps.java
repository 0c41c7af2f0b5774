/*
 * Holds one target step count as an int, in a field that shares the class name.
 */
package com.android.scjkgj.bean.HealthManager;

public class TargetSteps {

    private int TargetSteps;

    public int getTargetSteps() {
        return TargetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        TargetSteps = targetSteps;
    }
}
