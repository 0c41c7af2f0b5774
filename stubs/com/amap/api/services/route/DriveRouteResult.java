// Stand-in for AMap search SDK (com.amap.api.services.route.DriveRouteResult): the answer of a drive route search
// (start, target, paths), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult implements Parcelable {
    private LatLonPoint startPos;
    private LatLonPoint targetPos;
    private List<DrivePath> paths = new ArrayList<>();

    private float taxiCost;

    public float getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(float taxiCost) {
        this.taxiCost = taxiCost;
    }

    public DriveRouteResult() {
    }

    protected DriveRouteResult(Parcel in) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        paths = in.createTypedArrayList(DrivePath.CREATOR);
        taxiCost = in.readFloat();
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

    public List<DrivePath> getPaths() {
        return paths;
    }

    public void setPaths(List<DrivePath> paths) {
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
        dest.writeFloat(taxiCost);
    }

    public static final Creator<DriveRouteResult> CREATOR = new Creator<DriveRouteResult>() {
        @Override
        public DriveRouteResult createFromParcel(Parcel in) {
            return new DriveRouteResult(in);
        }

        @Override
        public DriveRouteResult[] newArray(int size) {
            return new DriveRouteResult[size];
        }
    };
}
