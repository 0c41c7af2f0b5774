/*
 * Holds a follow-up record's integer id, integer feature code and name, with accessors and a
 * toString that prints all three.
 */
package com.android.scjkgj.bean;

/**
 * 一条随访记录
 */
public class VistorRecordFeaturesEntity extends BaseEntity {

    private int id;
    /**
     * Raw int code that defaults to 0 when absent.
     */
    private int feature;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFeature() {
        return feature;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Numbers print unquoted and the name quoted, e.g. id=3, feature=1, name='x'.
        return "VistorRecordFeaturesEntity{" +
                "id=" + id +
                ", feature=" + feature +
                ", name='" + name + '\'' +
                '}';
    }
}
