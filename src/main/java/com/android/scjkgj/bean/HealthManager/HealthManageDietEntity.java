/*
 * Parcelable record of one diet item (an id, a name, a quantity and a unit) that is passed between
 * Android components through a Parcel. The Parcel constructor and writeToParcel must handle the
 * four fields in the same order and with matching types: int, String, int, String. Changing one
 * side without the other corrupts every field read after the change. CREATOR lets the framework
 * rebuild single instances and arrays from a Parcel.
 */
package com.android.scjkgj.bean.HealthManager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 饮食红包：实体类
 */

public class HealthManageDietEntity implements Parcelable {

    /**
     * The read order here mirrors writeToParcel exactly.
     */
    protected HealthManageDietEntity(Parcel in) {
        dietId = in.readInt();
        dietName = in.readString();
        dietQuantity = in.readInt();
        unit = in.readString();
    }

    public static final Creator<HealthManageDietEntity> CREATOR = new Creator<HealthManageDietEntity>() {
        @Override
        public HealthManageDietEntity createFromParcel(Parcel in) {
            return new HealthManageDietEntity(in);
        }

        @Override
        public HealthManageDietEntity[] newArray(int size) {
            return new HealthManageDietEntity[size];
        }
    };

    private int dietId;
    private String dietName;
    /**
     * The no-arg constructor leaves this at -1 rather than 0; a value read from a Parcel
     * overwrites it.
     */
    private int dietQuantity = -1;
    private String unit;

    public HealthManageDietEntity() {
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public int getDietId() {
        return dietId;
    }

    public void setDietId(int dietId) {
        this.dietId = dietId;
    }

    public String getDietName() {
        return dietName;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public int getDietQuantity() {
        return dietQuantity;
    }

    public void setDietQuantity(int dietQuantity) {
        this.dietQuantity = dietQuantity;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dietId);
        dest.writeString(dietName);
        dest.writeInt(dietQuantity);
        dest.writeString(unit);
    }
}
