/*
 * Holds a visitor record's int type and userId with a list of VistorRecordFeaturesEntity features.
 */
package com.android.scjkgj.bean;

import java.util.ArrayList;

public class VistorRecordEntity extends BaseEntity {

    /**
     * No range is enforced; it is 0 until setType runs.
     */
    private int type;
    private int userId;
    /**
     * Null until setFeatures runs; stored by reference.
     */
    private ArrayList<VistorRecordFeaturesEntity> features;

    public VistorRecordEntity() {

    }

    public ArrayList<VistorRecordFeaturesEntity> getFeatures() {
        return features;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setFeatures(ArrayList<VistorRecordFeaturesEntity> features) {
        this.features = features;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints features first, through ArrayList.toString, then userId and type.
     */
    @Override
    public String toString() {
        return "VistorRecordEntity{" +
                "features=" + features +
                ", userId=" + userId +
                ", type=" + type +
                '}';
    }
}
