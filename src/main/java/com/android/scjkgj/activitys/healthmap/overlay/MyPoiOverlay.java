/*
 * Shows a list of POIs as map markers and keeps the markers it added so they can be removed
 * together. Each marker stores its PoiItem as its object, so a marker click handler can get the
 * POI back with getObject. zoomToSpan fits the camera to all POIs with 100 px padding.
 */
package com.android.scjkgj.activitys.healthmap.overlay;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * POI图层：每个POI一个标记，标记带上PoiItem（点击时取出）
 */
public class MyPoiOverlay {
    private Context mContext;
    private AMap mamap;
    private List<PoiItem> mPois;
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

    public MyPoiOverlay(Context context, AMap amap, List<PoiItem> pois) {
        mContext = context;
        mamap = amap;
        mPois = pois;
    }

    /**
     * 添加Marker到地图中
     */
    public void addToMap() {
        for (int i = 0; i < mPois.size(); i++) {
            PoiItem item = mPois.get(i);
            // The icon bitmap is decoded anew for every POI.
            Marker marker = mamap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(item.getLatLonPoint()))
                    .title(item.getTitle()).snippet(item.getSnippet())
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                            mContext.getResources(), R.drawable.ic_poi))));
            marker.setObject(item);
            // Calling addToMap twice adds a second set of markers; all are recorded, so one
            // removeFromMap clears both.
            mPoiMarks.add(marker);
        }
    }

    /**
     * 去掉所有的Marker
     */
    public void removeFromMap() {
        for (Marker mark : mPoiMarks) {
            mark.remove();
        }
        // Clearing the list makes a second call do nothing.
        mPoiMarks.clear();
    }

    /**
     * 移动镜头到当前的视角，包含所有POI
     */
    public void zoomToSpan() {
        // Does nothing for a null or empty list, since there are no points to bound.
        if (mPois != null && mPois.size() > 0) {
            if (mamap == null) {
                return;
            }
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (PoiItem item : mPois) {
                b.include(AMapUtil.convertToLatLng(item.getLatLonPoint()));
            }
            mamap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
        }
    }
}
