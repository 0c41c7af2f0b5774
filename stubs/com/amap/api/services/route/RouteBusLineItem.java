// Stand-in for AMap search SDK (com.amap.api.services.route.RouteBusLineItem): the bus ride of a transit step (line,
// boarding and alighting stops, stops passed, line, length, time), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, which extends BusLineItem and inherits its line name and line data from
 * it, this stub extends nothing, so a RouteBusLineItem here is not a BusLineItem.
 */
public class RouteBusLineItem implements Parcelable {
    private String busLineName;
    private BusStationItem departureBusStation;
    private BusStationItem arrivalBusStation;
    private List<BusStationItem> passStations = new ArrayList<>();
    private List<LatLonPoint> polyline = new ArrayList<>();
    private float distance;
    private float duration;

    public RouteBusLineItem() {
    }

    protected RouteBusLineItem(Parcel in) {
        busLineName = in.readString();
        departureBusStation = in.readParcelable(BusStationItem.class.getClassLoader());
        arrivalBusStation = in.readParcelable(BusStationItem.class.getClassLoader());
        passStations = in.createTypedArrayList(BusStationItem.CREATOR);
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
        distance = in.readFloat();
        duration = in.readFloat();
    }

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public void setDepartureBusStation(BusStationItem station) {
        this.departureBusStation = station;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public void setArrivalBusStation(BusStationItem station) {
        this.arrivalBusStation = station;
    }

    /** the stops between boarding and alighting */
    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public void setPassStations(List<BusStationItem> passStations) {
        this.passStations = passStations;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineName);
        dest.writeParcelable(departureBusStation, flags);
        dest.writeParcelable(arrivalBusStation, flags);
        dest.writeTypedList(passStations);
        dest.writeTypedList(polyline);
        dest.writeFloat(distance);
        dest.writeFloat(duration);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(Parcel in) {
            return new RouteBusLineItem(in);
        }

        @Override
        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
}
