// Stand-in for AMap search SDK (com.amap.api.services.route.DriveRouteResult): the answer of a drive route search
// (start, target, paths as RouteResult), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub has no getDriveQuery(), while the SDK class also returns the query that was searched.
 */
public class DriveRouteResult extends RouteResult<DrivePath> implements Parcelable {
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
        super(in, DrivePath.CREATOR);
        taxiCost = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeRouteResult(dest, flags);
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
