// Stand-in for AMap search SDK (com.amap.api.services.route.Path): length (m), time (s) and steps of a route. The
// stand-in keeps the steps here (typed by the subclass) and reads and writes the shared part of the parcel.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Path<S extends Parcelable> {
    private float distance;
    private long duration;
    private List<S> steps = new ArrayList<>();

    public Path() {
    }

    Path(Parcel in, Parcelable.Creator<S> stepCreator) {
        distance = in.readFloat();
        duration = in.readLong();
        steps = in.createTypedArrayList(stepCreator);
    }

    void writePath(Parcel dest) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeTypedList(steps);
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<S> getSteps() {
        return steps;
    }

    public void setSteps(List<S> steps) {
        this.steps = steps;
    }

    public int describeContents() {
        return 0;
    }
}
