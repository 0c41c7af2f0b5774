// Stand-in for AMap search SDK (com.amap.api.services.route.WalkStep): one walk step, Parcelable; its fields
// (instruction, action at its end, road, length, time, line) and their parcel form are RouteStep's.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class WalkStep extends RouteStep implements Parcelable {
    public WalkStep() {
    }

    protected WalkStep(Parcel in) {
        super(in);
    }

    public static final Creator<WalkStep> CREATOR = new Creator<WalkStep>() {
        @Override
        public WalkStep createFromParcel(Parcel in) {
            return new WalkStep(in);
        }

        @Override
        public WalkStep[] newArray(int size) {
            return new WalkStep[size];
        }
    };
}
