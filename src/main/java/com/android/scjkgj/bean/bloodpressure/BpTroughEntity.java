package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 心舒压
 */

public class BpTroughEntity extends BaseEntity
{

    /**
     * I : 85
     * V : 79
     */
    private int I;
    private int V;

    public void setI(int i)
    {
        I = i;
    }

    public void setV(int v)
    {
        V = v;
    }

    public int getI()
    {
        return I;
    }

    public int getV()
    {
        return V;
    }

    @Override
    public String toString()
    {
        return "BpTroughEntity{" +
                "I=" + I +
                ", V=" + V +
                '}';
    }
}
