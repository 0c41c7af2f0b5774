/*
 * Turns bus steps into rows between the start and end rows. Each step gives a walking row when its
 * walk distance is positive. It then gives a riding row for its bus line, whose sub text states
 * the stop count and the exit station and whose passing stations can be expanded.
 */
package com.android.scjkgj.adapters.healthmap;

import android.content.Context;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.List;

/**
 * 公交路线分段列表：出发、步行段、乘车段（点开看途经站）、到达终点
 */
public class BusSegmentListAdapter extends SegmentRows {
    public BusSegmentListAdapter(Context context, List<BusStep> steps) {
        super(context);
        for (BusStep step : steps) {
            RouteBusWalkItem walk = step.getWalk();
            if (walk != null && walk.getDistance() > 0) {
                mRows.add(new Row(R.drawable.dir13,
                        "步行" + AMapUtil.getFriendlyLength((int) walk.getDistance())));
            }
            RouteBusLineItem busLine = step.getBusLine();
            if (busLine != null) {
                Row row = new Row(R.drawable.dir14,
                        busLine.getDepartureBusStation().getBusStationName() + "上车 "
                                + AMapUtil.getSimpleBusLineName(busLine.getBusLineName()));
                // The stop count shown is one more than getPassStationNum; for example, 3 becomes
                // "乘4站".
                row.sub = "乘" + (busLine.getPassStationNum() + 1) + "站，"
                        + busLine.getArrivalBusStation().getBusStationName() + "下车";
                for (BusStationItem station : busLine.getPassStations()) {
                    row.stations.add(station.getBusStationName());
                }
                mRows.add(row);
            }
        }
        // The end row has to come after every segment, so it is added once the loop is done.
        addEnd();
    }
}
