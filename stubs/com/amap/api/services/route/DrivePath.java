// Stand-in for AMap search SDK (com.amap.api.services.route.DrivePath): one driving route, its steps, Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DrivePath extends Path implements Parcelable {
    private String strategy;
    private float tolls;
    private List<DriveStep> steps = new ArrayList<>();

    public DrivePath() {
    }

    protected DrivePath(Parcel in) {
        super(in);
        strategy = in.readString();
        tolls = in.readFloat();
        steps = in.createTypedArrayList(DriveStep.CREATOR);
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public float getTolls() {
        return tolls;
    }

    public void setTolls(float tolls) {
        this.tolls = tolls;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePath(dest);
        dest.writeString(strategy);
        dest.writeFloat(tolls);
        dest.writeTypedList(steps);
    }

    public static final Creator<DrivePath> CREATOR = new Creator<DrivePath>() {
        @Override
        public DrivePath createFromParcel(Parcel in) {
            return new DrivePath(in);
        }

        @Override
        public DrivePath[] newArray(int size) {
            return new DrivePath[size];
        }
    };
}
