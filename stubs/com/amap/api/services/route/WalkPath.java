// Stand-in for AMap search SDK (com.amap.api.services.route.WalkPath): one walking route, its steps, Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class WalkPath extends Path<WalkStep> implements Parcelable {
    public WalkPath() {
    }

    protected WalkPath(Parcel in) {
        super(in, WalkStep.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePath(dest);
    }

    public static final Creator<WalkPath> CREATOR = new Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(Parcel in) {
            return new WalkPath(in);
        }

        @Override
        public WalkPath[] newArray(int size) {
            return new WalkPath[size];
        }
    };
}
