/*
 * Draws a public-transport route on the map from a BusPath. For each step it adds the walking legs
 * with the walk colour and icon, then the bus leg as a line plus a marker at the boarding station
 * titled with the line name. The start and end markers come last. Everything goes through the
 * base-class helpers, so removeFromMap can take it all off again.
 */
package com.android.scjkgj.activitys.healthmap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;
import com.android.scjkgj.utils.AMapUtil;

/**
 * 公交路线图层：步行段 + 公交段，上车站标记
 */
public class BusRouteOverlay extends RouteOverlay {
    private BusPath busPath;

    public BusRouteOverlay(Context context, AMap amap, BusPath path,
                           LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        this.busPath = path;
    }

    /**
     * 添加公交路线到地图上
     */
    public void addToMap() {
        if (mAMap == null || busPath == null) {
            return;
        }
        for (BusStep busStep : busPath.getSteps()) {
            RouteBusWalkItem walk = busStep.getWalk();
            if (walk != null) {
                for (WalkStep step : walk.getSteps()) {
                    addStep(step.getPolyline(), "步行", step.getInstruction(),
                            getWalkBitmapDescriptor(), getWalkColor());
                }
            }
            RouteBusLineItem busLine = busStep.getBusLine();
            if (busLine != null) {
                BusStationItem departure = busLine.getDepartureBusStation();
                // The boarding marker is created with the current nodeIconVisible value and is
                // tracked as a station marker, so setNodeIconVisibility can toggle it later.
                addStationMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(departure.getLatLonPoint()))
                        .title(busLine.getBusLineName())
                        .snippet(departure.getBusStationName() + "上车").visible(nodeIconVisible)
                        .anchor(0.5f, 0.5f).icon(getBusBitmapDescriptor()));
                // Unlike walking legs, the bus leg gets no node marker at its first point; only
                // the boarding marker above marks it.
                addPolyLine(new PolylineOptions().addAll(toLatLngs(busLine.getPolyline()))
                        .color(getBusColor()).width(getRouteWidth()));
            }
        }
        addStartAndEndMarker();
    }
}
