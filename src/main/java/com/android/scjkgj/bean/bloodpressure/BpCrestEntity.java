package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 心缩压
 */

public class BpCrestEntity extends BaseEntity
{

    /**
     * I : 120
     * V : 102
     */
    private int I;
    private int V;

    public int getI()
    {
        return I;
    }

    public int getV()
    {
        return V;
    }

    public void setI(int i)
    {
        I = i;
    }

    public void setV(int v)
    {
        V = v;
    }

    @Override
    public String toString()
    {
        return "BpCrestEntity{" +
                "I=" + I +
                ", V=" + V +
                '}';
    }
}
