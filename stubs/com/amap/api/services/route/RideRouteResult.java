// Stand-in for AMap search SDK (com.amap.api.services.route.RideRouteResult): the answer of a ride route search
// (start, target, paths), Parcelable. Ride routes are not computed here.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult implements Parcelable {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<WalkPath> paths = new ArrayList<>();

    public RideRouteResult() {
    }

    protected RideRouteResult(Parcel in) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        paths = in.createTypedArrayList(WalkPath.CREATOR);

    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(LatLonPoint startPos) {
        this.startPos = startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(LatLonPoint targetPos) {
        this.targetPos = targetPos;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public void setPaths(List<WalkPath> paths) {
        this.paths = paths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPos, flags);
        dest.writeParcelable(targetPos, flags);
        dest.writeTypedList(paths);

    }

    public static final Creator<RideRouteResult> CREATOR = new Creator<RideRouteResult>() {
        @Override
        public RideRouteResult createFromParcel(Parcel in) {
            return new RideRouteResult(in);
        }

        @Override
        public RideRouteResult[] newArray(int size) {
            return new RideRouteResult[size];
        }
    };
}
