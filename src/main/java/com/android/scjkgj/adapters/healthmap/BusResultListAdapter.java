/*
 * Lists each bus plan from a route search result, with its title and description text built by
 * AMapUtil. Tapping a row opens the route detail screen and passes that plan and the whole search
 * result as intent extras.
 */
package com.android.scjkgj.adapters.healthmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmap.BusRouteDetailActivity;
import com.android.scjkgj.utils.AMapUtil;

import java.util.List;

/**
 * 公交方案列表：每行一个方案（线路、用时、距离、步行距离），点击进入方案详情
 */
public class BusResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<BusPath> mBusPathList;
    /**
     * Kept whole, alongside its path list, so the detail screen gets the full search result and
     * not just one plan.
     */
    private BusRouteResult mBusRouteResult;

    public BusResultListAdapter(Context context, BusRouteResult busrouteresult) {
        mContext = context;
        mBusRouteResult = busrouteresult;
        mBusPathList = busrouteresult.getPaths();
    }

    @Override
    public int getCount() {
        // The row count is the number of plans in the result given to the constructor.
        return mBusPathList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBusPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated once and their two text views are cached in a tag holder, so recycled
        // rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bus_result, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.bus_path_title);
            holder.des = (TextView) convertView.findViewById(R.id.bus_path_des);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The plan is held in a final local, so the click listener opens the plan this row was
        // bound with.
        final BusPath item = mBusPathList.get(position);
        holder.title.setText(AMapUtil.getBusPathTitle(item));
        holder.des.setText(AMapUtil.getBusPathDes(item));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BusRouteDetailActivity.class);
                intent.putExtra("bus_path", item);
                intent.putExtra("bus_result", mBusRouteResult);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (!(mContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView title;
        TextView des;
    }
}
