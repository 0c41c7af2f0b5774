// Stand-in for AMap search SDK (com.amap.api.services.route.DrivePath): one driving route, its steps, Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub stores no toll distance, while the SDK class also reports it through
 * getTollDistance().
 */
public class DrivePath extends Path<DriveStep> implements Parcelable {
    private String strategy;
    private float tolls;

    public DrivePath() {
    }

    protected DrivePath(Parcel in) {
        super(in, DriveStep.CREATOR);
        strategy = in.readString();
        tolls = in.readFloat();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePath(dest);
        dest.writeString(strategy);
        dest.writeFloat(tolls);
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
