// Stand-in for AMap search SDK (com.amap.api.services.route.RideRouteResult): the answer of a ride route search
// (start, target, paths as RouteResult), Parcelable. Ride routes are not computed here.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RideRouteResult extends RouteResult<WalkPath> implements Parcelable {
    public RideRouteResult() {
    }

    protected RideRouteResult(Parcel in) {
        super(in, WalkPath.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeRouteResult(dest, flags);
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
