// Stand-in for AMap search SDK (com.amap.api.services.route.WalkPath): one walking route, its steps, Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WalkPath extends Path implements Parcelable {
    private List<WalkStep> steps = new ArrayList<>();

    public WalkPath() {
    }

    protected WalkPath(Parcel in) {
        super(in);
        steps = in.createTypedArrayList(WalkStep.CREATOR);
    }

    public List<WalkStep> getSteps() {
        return steps;
    }

    public void setSteps(List<WalkStep> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePath(dest);
        dest.writeTypedList(steps);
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
