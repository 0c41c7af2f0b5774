/*
 * Draws a walking route from a WalkPath. Each step becomes a node marker at its first point,
 * titled with its direction and road and described by its instruction, plus a line in the walk
 * colour. The start and end markers are added last.
 */
package com.android.scjkgj.activitys.healthmap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

/**
 * 步行路线图层
 */
public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        this.walkPath = path;
    }

    /**
     * 添加步行路线到地图中
     */
    public void addToMap() {
        if (mAMap == null || walkPath == null) {
            return;
        }
        for (WalkStep step : walkPath.getSteps()) {
            addStep(step.getPolyline(), "方向:" + step.getAction() + "\n道路:" + step.getRoad(),
                    step.getInstruction(), getWalkBitmapDescriptor(), getWalkColor());
        }
        addStartAndEndMarker();
    }
}
