/*
 * Holds a blood pressure summary: counts of normal and abnormal readings, a normal rate, and
 * readings grouped under a date as Group objects, each holding Record objects with Crest and
 * Trough values. It parallels BpBodyEntity but uses the plain Group, Record, Crest and Trough
 * classes rather than the Bp-prefixed ones.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

import java.util.List;

public class BloodPressureEntity extends BaseEntity
{

    /**
     * normals : 2
     * abnormals : 2
     * normalRate : 46
     * groups : [{"date":1477152000,"records":[{"id":319,"time":1477437300,"crest":{"V":120,"I":90},"rate":72,"trough":{"V":79,"I":85},"drugUsed":false},{"id":317,"time":1477393500,"crest":{"V":110,"I":85},"rate":63,"trough":{"V":98,"I":99},"drugUsed":false}]},{"date":1477065600,"records":[{"id":318,"time":1477134000,"crest":{"V":102,"I":120},"rate":66,"trough":{"V":117,"I":118},"drugUsed":false}]}]
     */

    private int normals;
    private int abnormals;
    /**
     * normalRate is an int, so any fractional rate has to be rounded before it is stored here.
     */
    private int normalRate;
    /**
     * date : 1477152000
     * records : [{"id":319,"time":1477437300,"crest":{"V":120,"I":90},"rate":72,"trough":{"V":79,"I":85},"drugUsed":false},{"id":317,"time":1477393500,"crest":{"V":110,"I":85},"rate":63,"trough":{"V":98,"I":99},"drugUsed":false}]
     */

    private List<Group> groups;

    public void setNormals(int normals) {
        this.normals = normals;
    }

    public void setAbnormals(int abnormals) {
        this.abnormals = abnormals;
    }

    public void setNormalRate(int normalRate) {
        this.normalRate = normalRate;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public int getNormals() {
        return normals;
    }

    public int getAbnormals() {
        return abnormals;
    }

    public int getNormalRate() {
        return normalRate;
    }

    /**
     * Returns the stored list itself, or null before setGroups is called.
     */
    public List<Group> getGroups() {
        return groups;
    }

}
