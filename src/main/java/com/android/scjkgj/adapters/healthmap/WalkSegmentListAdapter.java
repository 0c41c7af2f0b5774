package com.android.scjkgj.adapters.healthmap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.services.route.WalkStep;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线分段列表：出发、每一步的导航说明、到达终点
 */
public class WalkSegmentListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SegmentRows.Row> mRows = new ArrayList<>();

    public WalkSegmentListAdapter(Context context, List<WalkStep> steps) {
        mContext = context;
        mRows.add(new SegmentRows.Row(R.drawable.ic_route_start, "出发"));
        for (WalkStep step : steps) {
            mRows.add(new SegmentRows.Row(AMapUtil.getWalkActionID(step.getAction()), step.getInstruction()));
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
