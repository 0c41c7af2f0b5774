/*
 * Builds one row per walking step between the start and end rows. AMapUtil picks the icon from the
 * step's action, and the row text is the step's instruction.
 */
package com.android.scjkgj.adapters.healthmap;

import android.content.Context;

import com.amap.api.services.route.WalkStep;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.List;

/**
 * 步行路线分段列表：出发、每一步的导航说明、到达终点
 */
public class WalkSegmentListAdapter extends SegmentRows {
    public WalkSegmentListAdapter(Context context, List<WalkStep> steps) {
        super(context);
        for (WalkStep step : steps) {
            mRows.add(new Row(AMapUtil.getWalkActionID(step.getAction()), step.getInstruction()));
        }
        addEnd();
    }
}
