// Stand-in for AMap search SDK (com.amap.api.services.route.Path): length (m) and time (s) of a route.
package com.amap.api.services.route;

import android.os.Parcel;

public class Path {
    private float distance;
    private long duration;

    public Path() {
    }

    Path(Parcel in) {
        distance = in.readFloat();
        duration = in.readLong();
    }

    void writePath(Parcel dest) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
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
}
