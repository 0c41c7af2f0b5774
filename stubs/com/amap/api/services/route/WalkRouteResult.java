// Stand-in for AMap search SDK (com.amap.api.services.route.WalkRouteResult): the answer of a walk route search
// (start, target, paths), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult implements Parcelable {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<WalkPath> paths = new ArrayList<>();

    public WalkRouteResult() {
    }

    protected WalkRouteResult(Parcel in) {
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

    public static final Creator<WalkRouteResult> CREATOR = new Creator<WalkRouteResult>() {
        @Override
        public WalkRouteResult createFromParcel(Parcel in) {
            return new WalkRouteResult(in);
        }

        @Override
        public WalkRouteResult[] newArray(int size) {
            return new WalkRouteResult[size];
        }
    };
}
