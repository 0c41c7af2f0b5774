package com.android.scjkgj.activitys.healthmap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.android.scjkgj.utils.AMapUtil;

/**
 * 步行路线图层
 */
public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint start, LatLonPoint end) {
        super(context);
        mAMap = amap;
        this.walkPath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
    }

    /**
     * 添加步行路线到地图中
     */
    public void addToMap() {
        if (mAMap == null || walkPath == null) {
            return;
        }
        for (WalkStep step : walkPath.getSteps()) {
            addStationMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(step.getPolyline().get(0)))
                    .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                    .snippet(step.getInstruction()).visible(nodeIconVisible)
                    .anchor(0.5f, 0.5f).icon(getWalkBitmapDescriptor()));
            addPolyLine(new PolylineOptions().addAll(toLatLngs(step.getPolyline()))
                    .color(getWalkColor()).width(getRouteWidth()));
        }
        addStartAndEndMarker();
    }
}
