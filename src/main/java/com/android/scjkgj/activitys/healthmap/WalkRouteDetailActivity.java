/*
 * Shows the steps of one walking path. getIntentData pulls the WalkPath from the walk_path extra,
 * then createViews sets the title, writes duration and length into the summary line and hands the
 * path's steps to a list adapter. Tapping the back icon closes the screen.
 */
package com.android.scjkgj.activitys.healthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.route.WalkPath;
import com.android.scjkgj.R;
import com.android.scjkgj.adapters.healthmap.WalkSegmentListAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.AMapUtil;

/**
 * 步行路线详情页面
 *
 */

public class WalkRouteDetailActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tvRight)
    TextView tvRight;

    @Bind(R.id.tv_routetime)
    TextView tvRoutetime;
    @Bind(R.id.tv_routedetail)
    TextView tvRoutedetail;
    @Bind(R.id.walk_segment_list)
    ListView mWalkSegmentList;

    private WalkSegmentListAdapter mWalkSegmentListAdapter;
    private WalkPath mWalkPath;


    @Override
    public int setLayout() {
        return R.layout.activity_healthmap_walk_route_detail;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        // Must run first, because the following lines read mWalkPath.
        getIntentData();
        tvTitle.setText("步行路线详情");

        // Duration and distance are truncated to whole numbers before formatting.
        String dur = AMapUtil.getFriendlyTime((int) mWalkPath.getDuration());
        String dis = AMapUtil.getFriendlyLength((int) mWalkPath.getDistance());
        // The summary reads as duration followed by the length in brackets.
        tvRoutetime.setText(dur + "(" + dis + ")");
        // The adapter builds its rows from the step list of this single path.
        mWalkSegmentListAdapter = new WalkSegmentListAdapter(getApplicationContext(),
                mWalkPath.getSteps());
        mWalkSegmentList.setAdapter(mWalkSegmentListAdapter);
    }


    /**
     * 获取intent传值
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mWalkPath = intent.getParcelableExtra("walk_path");
    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        // Only iv_left has a case here; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void initializeAfter() {

    }
}
