// Stand-in for AMap search SDK (com.amap.api.services.route.DriveStep): one drive step, Parcelable; its fields
// (instruction, action at its end, road, length, time, line) and their parcel form are RouteStep's.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveStep extends RouteStep implements Parcelable {
    public DriveStep() {
    }

    protected DriveStep(Parcel in) {
        super(in);
    }

    public static final Creator<DriveStep> CREATOR = new Creator<DriveStep>() {
        @Override
        public DriveStep createFromParcel(Parcel in) {
            return new DriveStep(in);
        }

        @Override
        public DriveStep[] newArray(int size) {
            return new DriveStep[size];
        }
    };
}
