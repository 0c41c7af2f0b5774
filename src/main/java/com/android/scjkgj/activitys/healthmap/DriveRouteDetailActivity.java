/*
 * Shows one driving route. initializeBefore reads a DrivePath and a DriveRouteResult from the
 * launching intent, and initializeAfter fills the title, the time and distance line, and the taxi
 * fare from them. It also gives the path's steps to a DriveSegmentListAdapter for the bound list.
 * onCreate binds the views with ButterKnife, and the back icon finishes the activity.
 */
package com.android.scjkgj.activitys.healthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.android.scjkgj.R;
import com.android.scjkgj.adapters.healthmap.DriveSegmentListAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.AMapUtil;

public class DriveRouteDetailActivity extends BaseActivity {
    private DriveRouteResult mDriveRouteResult;// 驾车结果
    private DrivePath mDrivePath;
    private DriveSegmentListAdapter mDriveSegmentListAdapter;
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
    @Bind(R.id.drive_segment_list)
    ListView driveSegmentList;

    /**
     * The extra keys are "drive_path" and "drive_result".
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // With no intent, both fields stay null, and initializeAfter dereferences them.
        if (intent == null) {
            return;
        }
        mDrivePath = intent.getParcelableExtra("drive_path");
        mDriveRouteResult = intent.getParcelableExtra("drive_result");
    }

    @Override
    public void initializeBefore() {
        getIntentData();
    }

    @Override
    public void initializeAfter() {
        // Relies on initializeBefore having stored both extras.
        tvTitle.setText(getString(R.string.drive_route_detail));
        // The int casts truncate, so 1234.6 m becomes 1234. Time and length are joined by a single
        // space.
        String time = AMapUtil.getFriendlyTime((int) mDrivePath.getDuration());
        String length = AMapUtil.getFriendlyLength((int) mDrivePath.getDistance());
        tvRoutetime.setText(time + " " + length);

        // The fare is truncated to whole yuan: 23.8 is shown as 打车 23元.
        int taxiCost = (int) mDriveRouteResult.getTaxiCost();
        tvRoutedetail.setText("打车 " + taxiCost + "元");
        this.configureListView();
    }

    private void configureListView() {
        mDriveSegmentListAdapter = new DriveSegmentListAdapter(
                this.getApplicationContext(), mDrivePath.getSteps());
        driveSegmentList.setAdapter(mDriveSegmentListAdapter);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_healthmap_drive_route_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call fills them.
        ButterKnife.bind(this);
    }
    /**
     * Only the back icon is handled; it closes the screen.
     */
    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
