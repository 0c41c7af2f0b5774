// Stand-in for AMap search SDK (com.amap.api.services.route.BusPath): one transit route (fare, walking length, steps),
// Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class BusPath extends Path<BusStep> implements Parcelable {
    private float cost;
    private boolean nightBus;
    private float walkDistance;
    private float busDistance;

    public BusPath() {
    }

    protected BusPath(Parcel in) {
        super(in, BusStep.CREATOR);
        cost = in.readFloat();
        nightBus = in.readInt() != 0;
        walkDistance = in.readFloat();
        busDistance = in.readFloat();
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public boolean isNightBus() {
        return nightBus;
    }

    public void setNightBus(boolean nightBus) {
        this.nightBus = nightBus;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    public float getBusDistance() {
        return busDistance;
    }

    public void setBusDistance(float busDistance) {
        this.busDistance = busDistance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writePath(dest);
        dest.writeFloat(cost);
        dest.writeInt(nightBus ? 1 : 0);
        dest.writeFloat(walkDistance);
        dest.writeFloat(busDistance);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
