package com.android.scjkgj.adapters.healthmap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线分段列表：出发、步行段、乘车段（点开看途经站）、到达终点
 */
public class BusSegmentListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SegmentRows.Row> mRows = new ArrayList<>();

    public BusSegmentListAdapter(Context context, List<BusStep> steps) {
        mContext = context;
        mRows.add(new SegmentRows.Row(R.drawable.ic_route_start, "出发"));
        for (BusStep step : steps) {
            RouteBusWalkItem walk = step.getWalk();
            if (walk != null && walk.getDistance() > 0) {
                mRows.add(new SegmentRows.Row(R.drawable.dir13,
                        "步行" + AMapUtil.getFriendlyLength((int) walk.getDistance())));
            }
            RouteBusLineItem busLine = step.getBusLine();
            if (busLine != null) {
                SegmentRows.Row row = new SegmentRows.Row(R.drawable.dir14,
                        busLine.getDepartureBusStation().getBusStationName() + "上车 "
                                + AMapUtil.getSimpleBusLineName(busLine.getBusLineName()));
                row.sub = "乘" + (busLine.getPassStationNum() + 1) + "站，"
                        + busLine.getArrivalBusStation().getBusStationName() + "下车";
                for (BusStationItem station : busLine.getPassStations()) {
                    row.stations.add(station.getBusStationName());
                }
                mRows.add(row);
            }
        }
        mRows.add(new SegmentRows.Row(R.drawable.ic_route_end, "到达终点"));
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return SegmentRows.bind(mContext, mRows.get(position), convertView, parent);
    }
}
