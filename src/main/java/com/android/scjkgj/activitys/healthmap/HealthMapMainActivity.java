/*
 * Shows a map of places near the user that match one of four keywords, searched within a fixed
 * radius around the last location fix. Location starts before the views exist, and each location
 * event (type 5001) sets the centre point lp and reruns the search. Changing the radio choice also
 * reruns the search. doSearchQuery needs lp; without it, it restarts location and the next event
 * repeats the search. onPoiSearched redraws the POI overlay, the user marker and the radius
 * circle. Tapping a POI marker highlights it and opens PoiInfoActivity. The MapView needs the
 * activity's lifecycle calls passed on to it.
 */
package com.android.scjkgj.activitys.healthmap;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmap.overlay.MyPoiOverlay;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.utils.AMapUtil;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LocationUtil;
import com.android.scjkgj.utils.ToastUtil;

import java.util.List;

/**
 * 地图主页
 * 附近的医院，门诊
 */
public class HealthMapMainActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.map_keyword_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.llayout_search)
    LinearLayout searchLlayout;
    @Bind(R.id.tv_title)
    TextView titleTv;

    /**
     * Indexed by the radio switch in initializeAfter: rb_hospital 0, rb_pharmacy 1, rb_square 2,
     * rb_gym 3. Index 0 is also the starting keyword.
     */
    private final String[] KEYWORDS = {"医院", "门诊", "健康广场","健身房"};
    private PoiResult poiResult;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private MyPoiOverlay poiOverlay;
    private List<PoiItem> poiItems;// poi数据
    /**
     * Centre of the search and position of the user marker. It is null until the first location
     * event, and doSearchQuery will not search while it is null.
     */
    private LatLonPoint lp;
    private int currentPage = 0;
    /**
     * Radius in km. Both the search bound and the drawn circle use MILES * 1000 = 10000, so the
     * circle matches the searched area.
     */
    private final int MILES = 10;
    private final int MAXNUM_PERPAGE = 20;
    /**
     * The marker now showing the pressed icon, or null. resetlastmarker restores its normal icon
     * and clears this field.
     */
    private Marker mlastMarker;
    private LocationUtil locationUtil;//定位
    private Marker detailMarker;
    /**
     * Null until initializeAfter sets KEYWORDS[0]. After that it holds the keyword last chosen,
     * which the location event reuses.
     */
    private String keyWord = null;

    @Override
    public void initializeBefore() {
        // Location starts early so a fix can arrive while the views are being built. The result
        // comes back through onEventMainThread.
        locationUtil = new LocationUtil(this);
        locationUtil.startLoc();
    }

    /**
     * 配置视图
     */
    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("健康地图");
        // 必须要写
        mapView.onCreate(savedInstanceState);
        // init runs after mapView.onCreate so that the map it fetches has already been created.
        init();
    }

    /**
     * 页面状态恢复 & 事件监听
     */
    @Override
    public void initializeAfter() {
        // The button is checked before the listener below is attached, so this does not start a
        // search. The first search comes from the location event, using this keyword.
        keyWord = KEYWORDS[0];
        ((RadioButton) (radioGroup.getChildAt(0))).setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_hospital:
                        keyWord = KEYWORDS[0];
                        break;
                    case R.id.rb_pharmacy:
                        keyWord = KEYWORDS[1];
                        break;
                    case R.id.rb_square:
                        keyWord = KEYWORDS[2];
                        break;
                    case R.id.rb_gym:
                        keyWord = KEYWORDS[3];
                        break;
                    default:
                        break;
                }
                // An unknown id leaves keyWord unchanged, so the search reruns with the previous
                // keyword.
                if (!TextUtils.isEmpty(keyWord))
                    doSearchQuery(keyWord);
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Before super: the base class unbinds the views there.
        mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check keeps setUpMap to a single run per AMap instance. The marker listener is
        // set on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomPosition(1);//设置缩放按钮位置
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏高德地图自带定位按钮
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keyWord) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keyWord, "", "");
        // Each call builds a new query object, and onPoiSearched compares against it. So once the
        // keyword changes, late answers to the older query are ignored.
        currentPage = 0;
        query.setPageSize(MAXNUM_PERPAGE);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, MILES * 1000, true));// 设置搜索区域为以lp点为圆心，其周围MILES*1km范围
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {
            ToastUtil.showMessage("还没有定位成功，正在重新定位...");
            // The next location event sets lp and calls doSearchQuery again with the current
            // keyWord.
            locationUtil.startLoc();
        }
    }

    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof EventBusEntity) {
            // 5001: 定位成功
            if (((EventBusEntity) object).getType() == 5001) {
                // Each location event rebuilds lp and repeats the search, so a new fix redraws the
                // results around the new point.
                lp = new LatLonPoint(Global.getMyLat(), Global.getMyLon());
                doSearchQuery(keyWord);
            }
        }

    }

    /**
     * 重置上次选中的marker图标
     */
    private void resetlastmarker() {
        // Requires mlastMarker to be non-null; every caller checks this first.
        mlastMarker.setIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.ic_poi)));
        mlastMarker = null;

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // For example, if the user taps 医院 and then 门诊 before the first answer arrives,
                // the 医院 result fails this check and is dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                    // An empty page that still has city suggestions shows nothing and leaves the
                    // previous markers on the map. The toast appears only when there are no
                    // suggestions either.
                    if (poiItems != null && poiItems.size() > 0) {
                        //清理上一次选中的标记
                        if (mlastMarker != null) {
                            resetlastmarker();
                        }
                        if (poiOverlay != null) {//清理之前的覆盖物
                            poiOverlay.removeFromMap();
                        }
                        // clear removes everything, including the earlier user marker and circle,
                        // so both are added again below on every successful search.
                        aMap.clear();
                        poiOverlay = new MyPoiOverlay(this, aMap, poiItems);
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                        // This marker is added with no object attached, so tapping it takes the
                        // else branch in onMarkerClick and only clears the highlight.
                        aMap.addMarker(new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory
                                        .fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.drawable.gps_point))).position(new LatLng(lp.getLatitude(), lp.getLongitude())));
                        // The circle uses the same 10000 radius as the search bound. The fill is
                        // near-black with alpha 50 of 255, so it is mostly transparent.
                        aMap.addCircle(new CircleOptions()
                                .center(new LatLng(lp.getLatitude(),
                                        lp.getLongitude())).radius(MILES * 1000)
                                .strokeColor(Color.BLUE)
                                .fillColor(Color.argb(50, 1, 1, 1))
                                .strokeWidth(2));

                    } else if (suggestionCities == null
                            || suggestionCities.size() <= 0) {
                        ToastUtil.showMessage(R.string.no_result);
                    }
                }
            } else {
                ToastUtil.showMessage(R.string.no_result);
            }
        } else {
            ToastUtil.showMessage(R.string.no_result);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers with an object attached are treated as POIs. The cast below assumes that
        // object is a PoiItem.
        if (marker.getObject() != null) {
            try {
                PoiItem mCurrentPoi = (PoiItem) marker.getObject();
                // At most one marker is highlighted at a time: the earlier one is reset before the
                // tapped marker takes its place.
                if (mlastMarker == null) {
                    mlastMarker = marker;
                } else {
                    // 将之前被点击的marker置为原来的状态
                    resetlastmarker();
                    mlastMarker = marker;
                }
                detailMarker = marker;
                detailMarker.setIcon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(
                                getResources(),
                                R.drawable.ic_poi_pressed)));
                // The POI and the current centre lp go to PoiInfoActivity under the keys "Poi" and
                // "Latlon".
                startActivity(new Intent(HealthMapMainActivity.this, PoiInfoActivity.class).putExtra("Latlon", lp).putExtra("Poi", mCurrentPoi));
            } catch (Exception e) {
            }
        } else if (mlastMarker != null) {
            resetlastmarker();
        }

        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run.
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_healthmap_main;
    }

    @OnClick(R.id.iv_left)
    public void killSelf() {
        this.finish();
    }

    /**
     * 回到我的位置
     */
    @OnClick(R.id.btn_mylocation)
    public void toMylocation() {
        // changeLatLng moves only the centre to lp and keeps the current zoom level.
        LatLng cenpoint = AMapUtil.convertToLatLng(lp);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(cenpoint));
    }

    @OnClick(R.id.llayout_search)
    public void toSerach() {
        Intent intentSearch = new Intent(this, MapSerachActivity.class);
        // MapSerachActivity reads this "lp" extra as its starting point. It is null if no fix has
        // arrived yet.
        intentSearch.putExtra("lp", lp);
        startActivity(intentSearch);
    }
}
