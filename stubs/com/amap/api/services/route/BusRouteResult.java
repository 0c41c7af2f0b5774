// Stand-in for AMap search SDK (com.amap.api.services.route.BusRouteResult): the answer of a bus route search
// (start, target, paths as RouteResult), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub has no getBusQuery(), while the SDK class also returns the query that was searched.
 */
public class BusRouteResult extends RouteResult<BusPath> implements Parcelable {
    private float taxiCost;

    public float getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(float taxiCost) {
        this.taxiCost = taxiCost;
    }

    public BusRouteResult() {
    }

    protected BusRouteResult(Parcel in) {
        super(in, BusPath.CREATOR);
        taxiCost = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeRouteResult(dest, flags);
        dest.writeFloat(taxiCost);
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel in) {
            return new BusRouteResult(in);
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
        }
    };
}
