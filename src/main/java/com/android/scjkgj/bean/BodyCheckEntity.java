/*
 * Pairs a user id with a list of BodyCheckItemEntity features.
 */
package com.android.scjkgj.bean;

import java.util.ArrayList;

public class BodyCheckEntity extends BaseEntity {

    private int userId;
    /**
     * Null until setFeatures is called; the list passed in is stored, not copied.
     */
    private ArrayList<BodyCheckItemEntity> features;

    public ArrayList<BodyCheckItemEntity> getFeatures() {
        return features;
    }

    public int getUserId() {
        return userId;
    }

    public void setFeatures(ArrayList<BodyCheckItemEntity> features) {
        this.features = features;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
