/*
 * Shows one bus route: it reads a BusPath and a BusRouteResult from the launching intent and fills
 * the header with duration, distance and taxi fare. It lists the path's steps through
 * BusSegmentListAdapter. Tapping the right-hand text hides the step list, shows the map and builds
 * a BusRouteOverlay for the path. onMapLoaded draws that overlay and zooms to it only once it
 * exists. MapView lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.android.scjkgj.activitys.healthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmap.overlay.BusRouteOverlay;
import com.android.scjkgj.adapters.healthmap.BusSegmentListAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.AMapUtil;

public class BusRouteDetailActivity extends BaseActivity implements
        AMap.OnMapLoadedListener, AMap.OnMapClickListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener {
    private BusRouteResult mBusRouteResult;// 公交路径规划结果
    private ListView mBusSegmentList;
    private BusSegmentListAdapter mBusSegmentListAdapter;
    /**
     * The path being shown, set only by getIntentData from the "bus_path" extra.
     */
    private BusPath mBuspath;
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
    private TextView mTitleBusRoute, mDesBusRoute;
    /**
     * Null until onMapClick(View) builds it, which is why onMapLoaded checks it first.
     */
    private BusRouteOverlay mBusrouteOverlay;
    @Bind(R.id.bus_segment_list)
    ListView driveSegmentList;
    @Bind(R.id.bus_path)
    LinearLayout lLayoutPath;
    /**
     * Fetched from mapView in init the first time only.
     */
    private AMap aMap;
    private MapView mapView;
    private TextView mTitle;
    private MapView mBusMap;

    @Override
    public void createViews(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.bus_route_detail));
        tvRight.setText(getString(R.string.map));
        tvRight.setVisibility(View.VISIBLE);
        mapView = (MapView) findViewById(R.id.route_map);
        // The MapView must receive onCreate with the saved state before getMap is called in init
        // and before the lifecycle forwards run.
        mapView.onCreate(savedInstanceState);
        // Intent data must be read before init, because init dereferences mBuspath and
        // mBusRouteResult with no null check.
        getIntentData();
        this.init();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Both extras are required: if the intent or an extra is absent, the fields stay null and
        // init reads them anyway.
        if (intent != null) {
            mBuspath = intent.getParcelableExtra("bus_path");
            mBusRouteResult = intent.getParcelableExtra("bus_result");
        }
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        this.registerListener();

        // The int casts drop the fraction, so a distance of 1234.6 m is passed as 1234. The header
        // then reads time(length).
        String time = AMapUtil.getFriendlyTime((int) mBuspath.getDuration());
        String length = AMapUtil.getFriendlyLength((int) mBuspath.getDistance());
        tvRoutetime.setText(time + "(" + length + ")");

        // The fare is truncated to whole yuan: a cost of 23.8 is shown as 打车约23元.
        int taxiCost = (int) mBusRouteResult.getTaxiCost();
        tvRoutedetail.setText("打车约" + taxiCost + "元");
        this.configureListView();
    }

    private void registerListener() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    private void configureListView() {
        // The id is looked up again here, and it resolves to the same view the binder assigned to
        // driveSegmentList.
        mBusSegmentList = (ListView) findViewById(R.id.bus_segment_list);
        mBusSegmentListAdapter = new BusSegmentListAdapter(
                this.getApplicationContext(), mBuspath.getSteps());
        mBusSegmentList.setAdapter(mBusSegmentListAdapter);
    }

    /**
     * 监听amap地图加载成功事件回调
     */
    @Override
    public void onMapLoaded() {
        // If the map finishes loading before the map button is tapped, the overlay is still null
        // and nothing is drawn.
        if (mBusrouteOverlay != null) {
            mBusrouteOverlay.addToMap();
            mBusrouteOverlay.zoomToSpan();

        }
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker arg0) {
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker arg0) {
        return null;

    }

    /**
     * 监听amap地图点击事件回调
     */
    @Override
    public void onMapClick(LatLng arg0) {

    }

    /**
     * 监听点击marker事件回调
     */
    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Returns false, so the marker click is not reported as consumed.
        return false;
    }

    /**
     * An overload taking a View, not the AMap callback; it is reached only through onClick.
     */
    public void onMapClick(View view) {
        lLayoutPath.setVisibility(View.GONE);
        mapView.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated taps from stacking overlays on the map.
        aMap.clear();// 清理地图上的所有覆盖物
        mBusrouteOverlay = new BusRouteOverlay(this, aMap,
                mBuspath, mBusRouteResult.getStartPos(),
                mBusRouteResult.getTargetPos());
        mBusrouteOverlay.removeFromMap();
        // INVISIBLE hides the button while keeping its space in the title bar.
        tvRight.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        // Handles the two ids the view binder attached listeners to.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:
                onMapClick(view);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to follow the activity lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Both base-class hooks are left empty; all setup happens in createViews.
     */
    @Override
    public void initializeBefore() {

    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_healthmap_bus_route_detail;
    }
}
