/*
 * Shows one point of interest on an AMap map, next to the user's own position. It reads both
 * positions from the intent and places a marker at the point of interest. It prints the
 * straight-line distance in kilometres and asks PoiController for an intro text. The intro text
 * returns through onGetPoiIntroSuc into poiIntro, and the intro link opens it in a web view. Other
 * clicks dial the first listed phone number, open RouteMainActivity with both points, or close the
 * screen. The MapView gets each activity lifecycle call so the map keeps the same state as the
 * screen.
 */
package com.android.scjkgj.activitys.healthmap;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmap.controller.PoiController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.AMapUtil;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;

import java.text.DecimalFormat;

public class PoiInfoActivity extends BaseActivity {
    private PoiItem poiItem;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private LatLng poilng, myLatlng;
    private LatLonPoint lp;
    private String poiIntro;

    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.tv_poititle)
    TextView titleView;
    @Bind(R.id.tv_poidis)
    TextView disView;

    @Bind(R.id.tv_title)
    TextView titleTv;

    @Bind(R.id.llayout_intro)
    LinearLayout introLlayout;

    @Override
    public int setLayout() {
        return R.layout.activity_healthmap_poiinfo;
    }

    /**
     * If there is no "Latlon" extra, myLatlng stays null, so the distance is never shown and go()
     * passes a null start point on to the route screen.
     */
    @Override
    public void initializeBefore() {
        //获取自己的位置信息
        lp = getIntent().getParcelableExtra("Latlon");
        poiItem = getIntent().getParcelableExtra("Poi");
        if (lp != null) {
            myLatlng = AMapUtil.convertToLatLng(lp);
        }
    }

    @Override
    public void createViews(Bundle savedInstanceState) {

        titleTv.setText("健康地图");
        //设置地图
        mapView.onCreate(savedInstanceState);
        init();
        // Without a "Poi" extra, the title, marker, distance and intro request are all skipped,
        // and only the map and header text appear.
        if (poiItem != null) {
            //poi名字
            titleView.setText(poiItem.getTitle());

            poilng = AMapUtil.convertToLatLng(poiItem.getLatLonPoint());
            aMap.addMarker(new MarkerOptions().position(poilng).icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_poi))));
            // Two separate camera updates: first the map centres on the marker, then it zooms to
            // level 12.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(poilng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));

            //距离
            if (myLatlng != null) {
                // The distance comes back in metres and is shown in kilometres with two decimals.
                // For example, 2345.6 m divided by 1000 gives 2.3456, and "##0.00" formats that as
                // "2.35", so the text reads 距您2.35公里.
                float dis = AMapUtils.calculateLineDistance(myLatlng, poilng);
                DecimalFormat df = new DecimalFormat("##0.00");
                disView.setText("距您" + df.format(dis / 1000) + "公里");
            }
            //获取poi介绍
            new PoiController(this).getPoiIntro(poiItem.getPoiId(), poiItem.getTitle());
        }

    }

    @Override
    public void initializeAfter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The map is destroyed before super.onDestroy, and aMap is cleared so no later code reaches
     * the destroyed map.
     */
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        super.onDestroy();
        aMap = null;
    }

    /**
     * The null check means the map is fetched and styled only once, however often init() runs.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));// 设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomPosition(1);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示

    }

    @OnClick(R.id.llyt_tel)
    public void callPhone() {
        // When the POI has several numbers separated by commas or semicolons, only the first one
        // is dialed. For example, "a;b" dials "a".
        String telString = poiItem.getTel();
        // If the number is null or empty, a toast appears instead of a call. ACTION_CALL places
        // the call straight away rather than opening the dialer.
        if (!TextUtils.isEmpty(telString)) {
            final String[] tels = telString.split("[,;]");
            Intent phoneIntent = null;
            // On API 23 and above, the call starts only if CALL_PHONE is already granted; if it is
            // not, the click has no visible effect.
            if (Build.VERSION.SDK_INT >= 23) {
                int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
                if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                    //拨号：激活系统的拨号组件
                    phoneIntent = new Intent(
                            "android.intent.action.CALL", Uri.parse("tel:" + tels[0]));
                    startActivity(phoneIntent);
                }
            } else {
                //拨号：激活系统的拨号组件
                phoneIntent = new Intent(
                        "android.intent.action.CALL", Uri.parse("tel:" + tels[0]));
                startActivity(phoneIntent);
            }
        } else {
            ToastUtil.showMessage("暂无电话");
        }
    }

    @OnClick(R.id.iv_go)
    public void go() {
        // lp may be null if this screen was opened without "Latlon". RouterBusFragment then
        // reports that no start point is set.
        startActivity(new Intent(this, RouteMainActivity.class)
                .putExtra("startPoint", lp)
                .putExtra("endPoint", poiItem.getLatLonPoint()));
    }

    @OnClick(R.id.iv_left)
    public void killSelf() {
        finish();
    }

    private void getPoiDetail() {
    }

    @OnClick(R.id.llayout_intro)
    public void poiIntro() {
        // The intro opens in WebViewActivity as inline content with its title hidden, and only
        // once a non-empty intro has arrived.
        if (!TextUtils.isEmpty(poiIntro)) {
            WebViewActivity.jumpToMeWithTitleUrl(this,new WebCongigEntity.Builder()
                    .title("简介")
                    .content(poiIntro)
            .hodeTitle(true)
                    .build());
        }
    }

    /**
     * 成功获取简介返回
     */
    public void onGetPoiIntroSuc(String data) {
        // Keeps the text for poiIntro(); a later success overwrites an earlier one.
        poiIntro = data;
    }

    /**
     * 获取简介失败回调
     */
    public void onGetPoiIntroFail() {
    }
}
