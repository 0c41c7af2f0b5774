/*
 * Plans a bus route between two points and lists the results. The points come from the fragment
 * arguments, and the search uses the AMap route search service. onActivityCreated reads the
 * points, creates the RouteSearch with this fragment as listener, and starts initBus. initBus
 * needs a city code from Global. If there is none, it starts a location request, and the location
 * event later calls initBus again. The isComputing flag blocks overlapping searches: every early
 * exit in initBus clears it, and so does onBusRouteSearched.
 */
package com.android.scjkgj.activitys.healthmap;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.scjkgj.R;
import com.android.scjkgj.adapters.healthmap.BusResultListAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LocationUtil;
import com.android.scjkgj.utils.ToastUtil;
import com.orhanobut.logger.Logger;

public class RouterBusFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener {
    @Bind(R.id.bus_result_list)
    ListView mBusResultList;

    /**
     * isComputing is true from the start of an initBus call until that call returns early or the
     * search result arrives, and a second initBus in that window is ignored.
     */
    private boolean isComputing = false;
    private RouteSearch mRouteSearch;
    private BusRouteResult mBusRouteResult;
    private DriveRouteResult mDriveRouteResult;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private String cityCode;

    /**
     * The argument keys "start" and "end" must match the ones onActivityCreated reads.
     */
    public static RouterBusFragment newInstance(int type, LatLonPoint start, LatLonPoint end) {
        Bundle args = new Bundle();
        RouterBusFragment fragment = new RouterBusFragment();
        args.putInt("type", type);
        args.putParcelable("start", start);
        args.putParcelable("end", end);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_healthmap_routerbus;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(Object event) {
        // Event type 5001 is the retry path. initBus asks for a location when the city code is
        // missing, and this event runs initBus again.
        if (event instanceof EventBusEntity) {
            EventBusEntity entity = (EventBusEntity) event;
            switch (entity.getType()) {
                case 5001://成功获取定位城市
                    initBus();
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        startPoint = args.getParcelable("start");
        endPoint = args.getParcelable("end");
        // The RouteSearch and its listener must exist before initBus, because initBus sends its
        // query through them.
        mRouteSearch = new RouteSearch(getActivity());
        mRouteSearch.setRouteSearchListener(this);
        initBus();
    }

    private void initBus() {
        if (isComputing) {
            Logger.d("dev initBus isComputing = " + isComputing);
            return;
        }
        isComputing = true;
        cityCode = Global.getCityCode();
        // In the city-code branch below, the loading indicator is left showing; the retried search
        // hides it when it ends.
        showLoading();
        Logger.d("dev initBus start cityCode = " + cityCode);
        if (cityCode == null) {
            ToastUtil.showMessage("定位中...");
            new LocationUtil(mActivity).startLoc();
            // 定位完成后会再次调用initBus
            isComputing = false;
            return;
        }
        if (startPoint == null) {
            ToastUtil.showMessage("起点未设置");
            hideLoading();
            isComputing = false;
            return;
        }
        if (endPoint == null) {
            ToastUtil.showMessage("终点未设置");
            hideLoading();
            isComputing = false;
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, cityCode, 0);
        // The result arrives in onBusRouteSearched, which hides the loading indicator and clears
        // isComputing.
        mRouteSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
    }

    @Override
    public void initData() {

    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        hideLoading();
        Logger.d("dev onBusRouteSearched errorCode= " + errorCode);
        // 1000 is AMap's success code. A different code, a null result, null paths and an empty
        // path list all end in the same no_result toast.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mBusRouteResult = result;
                    BusResultListAdapter mBusResultListAdapter = new BusResultListAdapter(mActivity,
                            mBusRouteResult);
                    // A new adapter is set for each successful search, replacing whatever list was
                    // showing before.
                    mBusResultList.setAdapter(mBusResultListAdapter);
                } else {
                    ToastUtil.showMessage(R.string.no_result);
                }
            } else {
                ToastUtil.showMessage(R.string.no_result);
            }
        } else {
            ToastUtil.showMessage(R.string.no_result);
        }
        // isComputing is cleared after every outcome, so a later location event can start another
        // search.
        isComputing = false;
    }

    /**
     * Only bus queries are sent from this fragment, so the drive, walk and ride callbacks are left
     * empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
