/*
 * Base for the route overlays. It converts the start and end points once and gives subclasses
 * helpers that add markers and polylines to the map while recording them. It also supplies the
 * icons, colours and width they draw with. A subclass's addToMap adds its steps and then calls
 * addStartAndEndMarker. removeFromMap later removes every recorded object, and zoomToSpan frames
 * the start, the end and every recorded line point.
 */
package com.android.scjkgj.activitys.healthmap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层基类：起点终点标记、各段标记和线，记下添加的覆盖物以便移除
 */
public class RouteOverlay {
    /**
     * Node markers whose visibility setNodeIconVisibility controls; the start and end markers are
     * held apart and are not affected.
     */
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap mAMap;
    protected Context mContext;
    /**
     * Subclasses read this when they create node markers, so it also sets the visibility of
     * markers added later.
     */
    protected boolean nodeIconVisible = true;

    public RouteOverlay(Context context, AMap amap, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = amap;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
    }

    /**
     * 去掉路线上所有的Marker和线
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // Emptying the lists lets addToMap run again on a clean record.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start);
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end);
    }

    protected BitmapDescriptor getBusBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_bus);
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_man);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_car);
    }

    protected void addStartAndEndMarker() {
        // Requires a non-null mAMap; each addToMap checks it before reaching this.
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(getStartBitmapDescriptor()).title("起点"));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(getEndBitmapDescriptor()).title("终点"));
    }

    /**
     * 移动镜头到当前的视角，包含整条路线
     */
    public void zoomToSpan() {
        if (startPoint != null) {
            if (mAMap == null) {
                return;
            }
            // Padding is 50 px; before addToMap has run, the bounds hold only the start and end
            // points.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        }
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(startPoint);
        b.include(endPoint);
        // Line points widen the bounds, so a route that swings outside the start-to-end box stays
        // in view.
        for (Polyline line : allPolyLines) {
            for (LatLng point : line.getPoints()) {
                b.include(point);
            }
        }
        return b.build();
    }

    /**
     * 路段节点图标是否显示
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        // Markers the map returns as null are not recorded, so removal and visibility changes skip
        // them.
        Marker marker = mAMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    /**
     * 一段路：这段起点处的节点标记，和这段的线
     */
    protected void addStep(List<LatLonPoint> polyline, String title, String snippet,
                           BitmapDescriptor icon, int color) {
        // The node marker sits on the step's first point, so the polyline must hold at least one
        // point.
        addStationMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(polyline.get(0)))
                .title(title).snippet(snippet).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f).icon(icon));
        addPolyLine(new PolylineOptions().addAll(toLatLngs(polyline))
                .color(color).width(getRouteWidth()));
    }

    /**
     * A null list gives an empty result instead of an exception.
     */
    protected List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<LatLng>();
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(AMapUtil.convertToLatLng(point));
            }
        }
        return list;
    }

    /**
     * Line width in pixels shared by all route types; subclasses may override it and the colour
     * getters.
     */
    protected float getRouteWidth() {
        return 18f;
    }

    protected int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getBusColor() {
        return Color.parseColor("#537edc");
    }

    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }
}
