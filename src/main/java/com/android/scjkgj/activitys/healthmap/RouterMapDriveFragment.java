/*
 * Shows a driving route between two points on an AMap map. newInstance packs the start and end
 * into the arguments, and createView reads them back, starts the map, places start and end markers
 * and fires an asynchronous drive query. onDriveRouteSearched later draws the first returned path,
 * fills the bottom panel with time, length and taxi fare, and makes the panel open
 * DriveRouteDetailActivity. The fragment's lifecycle calls are forwarded to the map view.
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
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmap.overlay.DrivingRouteOverlay;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.utils.AMapUtil;
import com.android.scjkgj.utils.ToastUtil;

/**
 * 驾车路线规划
 */

public class RouterMapDriveFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener {
    @Bind(R.id.map_drive)
    MapView mapView;
    @Bind(R.id.llyt_bottom)
    LinearLayout bottomLayout;
    @Bind(R.id.tv_routetime)
    TextView routeTimeTv;
    @Bind(R.id.tv_routedetail)
    TextView routeDetailTv;

    private AMap aMap;
    private RouteSearch mRouteSearch;
    /**
     * Last successful drive result; the panel's click handler reads this field at tap time and
     * sends it to the detail screen.
     */
    private DriveRouteResult mDriveRouteResult;
    private WalkRouteResult mWalkRouteResult;

    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private int type;

    //创建实例
    public static RouterMapDriveFragment newInstance(LatLonPoint startPoint, LatLonPoint endPoint) {
        Bundle args = new Bundle();
        RouterMapDriveFragment fragment = new RouterMapDriveFragment();
        // The keys "start" and "end" must match the ones createView reads back.
        args.putParcelable("start", startPoint);
        args.putParcelable("end", endPoint);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        startPoint = bundle.getParcelable("start");
        endPoint = bundle.getParcelable("end");
        type=bundle.getInt("type");
        // The map view must get onCreate before init calls getMap, and init must run before the
        // marker and search calls because both use aMap and mRouteSearch.
        mapView.onCreate(savedInstanceState);
        // The loader is hidden either by an early return in searchRouteResult or at the top of
        // onDriveRouteSearched.
        showLoading();
        init();
        setfromandtoMarker();
        searchRouteResult(type,0);
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_healthmap_routermap;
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
        // The search object reports back through this fragment's listener methods, and only the
        // drive callback acts on its result.
        mRouteSearch = new RouteSearch(getActivity());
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
        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Returns at once; the result arrives later in onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        hideLoading();
        // clear removes everything on the map, including the two markers placed in createView,
        // before the route overlay is drawn.
        aMap.clear();
        if (errorCode == 1000) {// 查询成功
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path in the result is displayed and passed on.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(getActivity(),
                            aMap, drivePath, mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    bottomLayout.setVisibility(View.VISIBLE);
                    // Distance and duration are truncated to whole numbers before formatting, e.g.
                    // a distance of 1234.7 becomes 1234.
                    int dis = (int) drivePath.getDistance();
                    String des = AMapUtil.getFriendlyTime((int) drivePath
                            .getDuration()) + "     " + AMapUtil.getFriendlyLength(dis);

                    routeTimeTv.setText(des);

                    routeDetailTv.setVisibility(View.VISIBLE);
                    // The fare is truncated the same way, so a cost of 23.8 is shown as 打车约23元.
                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                    routeDetailTv.setText("打车约" + taxiCost + "元");
                    // The handler captures this drivePath; each successful search installs a new
                    // handler, replacing the previous one.
                    bottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(
                                    mActivity,
                                    DriveRouteDetailActivity.class);
                            intent.putExtra("drive_path", drivePath);
                            intent.putExtra("drive_result",
                                    mDriveRouteResult);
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
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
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
