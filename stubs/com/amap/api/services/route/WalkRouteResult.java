// Stand-in for AMap search SDK (com.amap.api.services.route.WalkRouteResult): the answer of a walk route search
// (start, target, paths as RouteResult), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class WalkRouteResult extends RouteResult<WalkPath> implements Parcelable {
    public WalkRouteResult() {
    }

    protected WalkRouteResult(Parcel in) {
        super(in, WalkPath.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeRouteResult(dest, flags);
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
