/*
 * Builds one row per driving step between the start and end rows. AMapUtil picks the icon from the
 * step's action, and the row text is the step's instruction.
 */
package com.android.scjkgj.adapters.healthmap;

import android.content.Context;

import com.amap.api.services.route.DriveStep;
import com.android.scjkgj.utils.AMapUtil;
import com.jalvano.amap.R;

import java.util.List;

/**
 * 驾车路线分段列表：出发、每一步的导航说明、到达终点
 */
public class DriveSegmentListAdapter extends SegmentRows {
    public DriveSegmentListAdapter(Context context, List<DriveStep> steps) {
        super(context);
        for (DriveStep step : steps) {
            mRows.add(new Row(AMapUtil.getDriveActionID(step.getAction()), step.getInstruction()));
        }
        addEnd();
    }
}
