// Stand-in for AMap search SDK (com.amap.api.services.route.RouteResult): start and target of a route search; the
// stand-in also keeps the paths here (typed by the subclass) and reads and writes the shared part of the parcel.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteResult<P extends Parcelable> {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<P> paths = new ArrayList<>();

    public RouteResult() {
    }

    RouteResult(Parcel in, Parcelable.Creator<P> pathCreator) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        paths = in.createTypedArrayList(pathCreator);
    }

    void writeRouteResult(Parcel dest, int flags) {
        dest.writeParcelable(startPos, flags);
        dest.writeParcelable(targetPos, flags);
        dest.writeTypedList(paths);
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

    public List<P> getPaths() {
        return paths;
    }

    public void setPaths(List<P> paths) {
        this.paths = paths;
    }

    public int describeContents() {
        return 0;
    }
}
