/*
 * Shows a walking route between two points on an AMap map. newInstance packs the start and end
 * into the arguments, and createView reads them back, starts the map, places start and end markers
 * and fires an asynchronous walk query. onWalkRouteSearched draws the first returned path, writes
 * its time and length into the bottom panel, hides the fare line and makes the panel open
 * WalkRouteDetailActivity. The fragment's lifecycle calls are forwarded to the map view.
 */
package com.android.scjkgj.activitys.healthmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmap.overlay.WalkRouteOverlay;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.utils.AMapUtil;
import com.android.scjkgj.utils.ToastUtil;

/**
 * 步行路线规划
 */
public class RouterMapWalkFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener {

    @Bind(R.id.map_walk)
    MapView mapView;
    @Bind(R.id.llyt_bottom)
    LinearLayout bottomLayout;
    @Bind(R.id.tv_routetime)
    TextView routeTimeTv;
    @Bind(R.id.tv_routedetail)
    TextView routeDetailTv;

    private AMap aMap;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Last successful walk result; the panel's click handler reads it at tap time.
     */
    private WalkRouteResult mWalkRouteResult;

    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private int type;

    //创建实例
    public static RouterMapWalkFragment newInstance(LatLonPoint startPoint, LatLonPoint endPoint) {
        Bundle args = new Bundle();
        RouterMapWalkFragment fragment = new RouterMapWalkFragment();
        // The keys "start" and "end" must match the ones createView reads back.
        args.putParcelable("start", startPoint);
        args.putParcelable("end", endPoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        startPoint = bundle.getParcelable("start");
        endPoint = bundle.getParcelable("end");
        type = bundle.getInt("type");
        // The map view must get onCreate before init calls getMap, and init must run before the
        // marker and search calls because both use aMap and mRouteSearch.
        mapView.onCreate(savedInstanceState);
        // The loader is hidden either by an early return in searchRouteResult or at the top of
        // onWalkRouteSearched.
        showLoading();
        init();
        setfromandtoMarker();
        searchRouteResult(type, 0);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_healthmap_routerwalk;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Before super: the base class unbinds the views there.
        mapView.onDestroy();
        super.onDestroyView();
    }

    private void init() {
        // The null check keeps the first AMap obtained, so a repeated init reuses it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //写入路线规划
        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.getUiSettings().setZoomPosition(1);// 缩放按钮位置
        mRouteSearch = new RouteSearch(getActivity());
        // Only the walk callback of this listener acts on its result.
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * 设置起始点 终点Marker
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end)));

    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // The query needs both points, so each missing point ends the request with a toast and
        // hides the loader that createView showed.
        if (startPoint == null) {
            ToastUtil.showMessage("定位中，稍后再试...");
            hideLoading();
            return;
        }
        if (endPoint == null) {
            ToastUtil.showMessage("终点未设置");
            hideLoading();
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
        // Returns at once; the result arrives later in onWalkRouteSearched.
        mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        hideLoading();
        // clear removes everything on the map, including the start and end markers from
        // createView, before the overlay is drawn.
        aMap.clear();
        // The same zoom control settings as in init are applied again after the clear.
        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.getUiSettings().setZoomPosition(1);
        if (errorCode == 1000) {// 查询成功
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    // Only the first path in the result is displayed and passed on.
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(mActivity,
                            aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    bottomLayout.setVisibility(View.VISIBLE);
                    // Distance and duration are truncated to whole numbers before formatting, e.g.
                    // 850.6 becomes 850.
                    int dis = (int) walkPath.getDistance();
                    String des = AMapUtil.getFriendlyTime((int) walkPath
                            .getDuration()) + "   " + AMapUtil.getFriendlyLength(dis);
                    routeTimeTv.setText(des);
                    // INVISIBLE hides the fare line but keeps its space in the panel, unlike GONE.
                    routeDetailTv.setVisibility(View.INVISIBLE);

                    // The handler captures this walkPath; WalkRouteDetailActivity reads only the
                    // walk_path extra.
                    bottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(
                                    mActivity,
                                    WalkRouteDetailActivity.class);
                            intent.putExtra("walk_path", walkPath);
                            intent.putExtra("walk_result",
                                    mWalkRouteResult);
                            startActivity(intent);
                        }
                    });
                } else {
                    // An empty path list gets the same no-result message as a missing result.
                    ToastUtil.showMessage(R.string.no_result);
                }
            } else {
                ToastUtil.showMessage(R.string.no_result);
            }
        } else {
            // Any code other than 1000 is shown as its bare number.
            ToastUtil.showMessage("" + errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    @OnClick(R.id.btn_mylocation)
    public void toMylocation(){
        // changeLatLng moves only the centre to the start point and keeps the current zoom level.
        LatLng latLng=AMapUtil.convertToLatLng(startPoint);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }
}
