/*
 * Holds three integer bounds, shown in the sample as 70, 100 and 140, with getters and a toString
 * only.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

public class BpBoundsEntity extends BaseEntity
{

    /**
     * lower : 70
     * middle : 100
     * upper : 140
     */

    private int lower;
    /**
     * With no setters or constructor here, a fresh instance reports 0 for all three until it is
     * filled by other means.
     */
    private int middle;
    private int upper;

    public int getLower() {
        return lower;
    }

    public int getMiddle() {
        return middle;
    }

    public int getUpper() {
        return upper;
    }

    @Override
    public String toString() {
        return "BpBoundsEntity{" +
                "lower=" + lower +
                ", middle=" + middle +
                ", upper=" + upper +
                '}';
    }
}
