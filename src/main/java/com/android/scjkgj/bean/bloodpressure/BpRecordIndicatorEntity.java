/*
 * Holds two ints, bloodPresureId and prize, shown in the sample as 111 and 100, with get/set pairs
 * and a toString.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

public class BpRecordIndicatorEntity extends BaseEntity
{

    /**
     * prize : 100
     * bloodPresureId : 111
     */

    private int bloodPresureId;
    private int prize;

    /**
     * Both values are int, so an unset one reads 0.
     */
    public int getBloodPresureId() {
        return bloodPresureId;
    }

    public int getPrize() {
        return prize;
    }

    public void setBloodPresureId(int bloodPresureId) {
        this.bloodPresureId = bloodPresureId;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    @Override
    public String toString()
    {
        return "BpRecordIndicatorEntity{" +
                "bloodPresureId=" + bloodPresureId +
                ", prize=" + prize +
                '}';
    }
}
