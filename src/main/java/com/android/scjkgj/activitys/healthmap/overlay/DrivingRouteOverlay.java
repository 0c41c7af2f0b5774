/*
 * Draws a driving route from a DrivePath: each step becomes a node marker and a line, optional via
 * points get their own markers, and the start and end markers come last, all recorded by the base
 * class for removal.
 */
package com.android.scjkgj.activitys.healthmap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.List;

/**
 * 驾车路线图层
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private DrivePath drivePath;
    private List<LatLonPoint> throughPointList;
    private boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context, amap, start, end);
        this.drivePath = path;
        this.throughPointList = throughPointList;
    }

    /**
     * 是否用彩色线（按路段交替上色）
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        // Only affects lines added by a later addToMap; lines already on the map keep their
        // colour.
        this.isColorfulline = iscolorfulline;
    }

    /**
     * 添加驾车路线到地图上
     */
    public void addToMap() {
        if (mAMap == null || drivePath == null) {
            return;
        }
        List<DriveStep> steps = drivePath.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            DriveStep step = steps.get(i);
            // With colourful lines on, odd-indexed steps take the fixed alternate colour and even
            // ones the drive colour, so steps 0, 1 and 2 come out drive, alternate, drive.
            addStep(step.getPolyline(), "方向:" + step.getAction() + "\n道路:" + step.getRoad(),
                    step.getInstruction(), getDriveBitmapDescriptor(),
                    isColorfulline && i % 2 == 1 ? Color.parseColor("#4dae52") : getDriveColor());
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                // Via-point markers are recorded as station markers, so node visibility settings
                // apply to them too.
                addStationMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point))
                        .visible(nodeIconVisible).title("途经点")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_through)));
            }
        }
        addStartAndEndMarker();
    }
}
