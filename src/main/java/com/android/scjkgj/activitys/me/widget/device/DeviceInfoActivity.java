/*
 * Shows a device received in the intent extra "DeviceEntity" as the single row of a DeviceAdapter
 * list. Tapping the right-hand "next" text passes the device's SN to SelMemberActivity and closes
 * this screen. createViews and nextStep read deviceEntity and sn, so they rely on initializeBefore
 * having filled them first.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.presenter.GetDeviceController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.mydevice.DeviceEntity;
import com.android.scjkgj.tools.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;

    private RecyclerView mRecyclerView;
    private DeviceAdapter mQuickAdapter;
    private DeviceEntity deviceEntity;
    private GetDeviceController getDeviceController;

    /**
     * Stays "" until initializeBefore replaces it with the device's serial, which nextStep then
     * forwards.
     */
    private String sn = "";
    public static final int REQUEST_CODE = 1000;

    @Override
    public int setLayout() {
        return R.layout.activity_my_device;
    }

    @Override
    public void initializeBefore() {
        deviceEntity = (DeviceEntity) getIntent().getSerializableExtra("DeviceEntity");
        // The extra must be present; if it is absent, getSN is called on null and the screen
        // crashes on launch.
        sn = deviceEntity.getSN();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("绑定设备");

        // Back is handled directly here instead of through a binder click binding.
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightTv.setText("下一步");
        rightTv.setVisibility(View.VISIBLE);

        mRecyclerView = (RecyclerView) findViewById(R.id.device_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels and the cast truncates them. For example, 2dp at density 3.0
        // gives 6.0, which becomes 6.
        int width = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_2DP);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, width, R.color.splite_line));
        initAdapter();
        List<DeviceEntity> list = new ArrayList<>();
        list.add(deviceEntity);
        // The list always holds exactly this one entity, so the empty view set in initAdapter does
        // not show while it is non-null.
        mQuickAdapter.setNewData(list);
    }

    private void initAdapter() {
        // The adapter starts with no data; createViews supplies the one-item list through
        // setNewData after this call.
        mQuickAdapter = new DeviceAdapter(R.layout.common_my_device_item, null);
        mQuickAdapter.openLoadAnimation();
        View mEmptyView = getLayoutInflater().inflate(
                R.layout.empty_device_layout, null);
        // Match-parent params make the empty view fill the list area; inflating with a null parent
        // gives it no layout params of its own.
        mEmptyView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mQuickAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mQuickAdapter);
    }

    @Override
    public void initializeAfter() {


    }

    @OnClick(R.id.tvRight)
    public void nextStep() {
        Intent intent = new Intent(this, SelMemberActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
        // Finishing after starting the next screen removes this one from the back stack, so
        // pressing back in SelMemberActivity does not return here.
        finish();
    }

}
