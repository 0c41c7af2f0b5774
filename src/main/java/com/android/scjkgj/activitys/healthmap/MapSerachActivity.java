/*
 * Runs keyword POI searches and lists the results page by page in a RecyclerView. A search button
 * click validates the text and calls doSearchQuery for page 0. onPoiSearched replaces the list on
 * page 0 and appends on later pages. The adapter's load-more callback calls nextSearch, which asks
 * for the next page until the result's page count runs out. Each location event (type 5001) sets
 * the city code used by later queries and the start point lp. The row callbacks pass lp and the
 * chosen POI on to the route or detail screens.
 */
package com.android.scjkgj.activitys.healthmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.scjkgj.R;
import com.android.scjkgj.adapters.SearchResultAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.callback.MapSearchDetailClickListener;
import com.android.scjkgj.callback.MapSearchRouteClickListener;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.AMapUtil;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LocationUtil;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.CustomClearableEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MapSerachActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,BaseQuickAdapter.RequestLoadMoreListener,MapSearchRouteClickListener,MapSearchDetailClickListener {
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private LatLonPoint lp;
    private SearchResultAdapter adapter;
    /**
     * cityCode stays null until the first location event. It becomes the city argument of every
     * later query.
     */
    private String keyWord = "", cityCode;
    @Bind(R.id.llayout_back)
    LinearLayout backLlayout;
    @Bind(R.id.btn_search)
    TextView searchBtn;
    @Bind(R.id.input_edittext)
    CustomClearableEditText inputEdittext;
    @Bind(R.id.result_search_list)
    RecyclerView resultSearchList;

    // 当前页面，从0开始计数
    private int currentPage = 0;
    /**
     * Page size for the query. It is also the row count below which onPoiSearched treats a page as
     * the last one.
     */
    private static final int MAX_MUM_SEARCH = 20;

    @Override
    public void initializeBefore() {
        // Starting point handed in by the caller; may be null until the location event below.
        lp = getIntent().getParcelableExtra("lp");
        // The instance is not kept; the fix comes back only through onEventMainThread.
        LocationUtil locationUtil = new LocationUtil(this);
        locationUtil.startLoc();

    }

    @Override
    public int setLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultSearchList.setLayoutManager(layoutManager);
        // The activity is passed twice, as the route-click and the detail-click listener, and
        // receives routeOnItemClick and detailOnItemClick.
        adapter = new SearchResultAdapter(R.layout.item_search_result, null, this, this);
        adapter.openLoadAnimation();
        resultSearchList.setAdapter(adapter);
        // Uses the same page size as the query.
        adapter.openLoadMore(MAX_MUM_SEARCH);
        // getDimension returns pixels, and the cast truncates them. 0.5dp is 1px at density 2, but
        // 0.75 becomes 0 at density 1.5.
        int size = (int) (getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP));
        resultSearchList.addItemDecoration(new DividerItemDecoration(this, 1, size, R.color.splite_line));
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void initializeAfter() {
        backLlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapSerachActivity.this.finish();
            }
        });

    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        keyWord = AMapUtil.checkEditText(inputEdittext);
        if ("".equals(keyWord)) {
            ToastUtil.showMessage("请输入搜索关键字");
        } else {
            // The matching hideLoading runs at the start of onPoiSearched for every result code.
            showLoading();
            doSearchQuery();
        }
    }

    /**
     * POI信息查询
     */
    protected void doSearchQuery() {
        // Each new search restarts at page 0, which makes onPoiSearched replace the list instead
        // of appending to it.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", cityCode);// 第一个参数表示查询关键字，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市编码
        query.setPageSize(MAX_MUM_SEARCH);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 查询下一页
     */
    public void nextSearch() {
        // Before the first successful result, poiResult is null and this does nothing.
        if (query != null && poiSearch != null && poiResult != null) {
            // Page numbers start at 0. With 3 pages and currentPage 1, 2 > 1 and page 2 is
            // fetched; at currentPage 2, 2 > 2 fails and loading stops.
            if (poiResult.getPageCount() - 1 > currentPage) {
                currentPage++;
                // The page number is changed on the same query object that onPoiSearched compares
                // results against.
                query.setPageNum(currentPage);// 设置查后一页
                poiSearch.searchPOIAsyn();
            } else {
                adapter.loadComplete();
                ToastUtil.showMessage(getResources().getString(R.string.no_result));
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // This runs before any check, so the spinner from onViewClicked is hidden even on failure
        // or when a result is ignored.
        hideLoading();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result whose query does not match is dropped without a message.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据，页数从数字0开始
                    // Page 0 clears the rows from the earlier keyword; later pages only append.
                    if (currentPage == 0) {
                        List<PoiItem> lData = adapter.getData();
                        lData.clear();
                        adapter.setNewData(lData);
                    }
                    adapter.addData(poiItems);
                    // For example, a page of 13 (fewer than 20) ends load-more here. A last page
                    // of exactly 20 instead ends through the else branch of nextSearch on the next
                    // request.
                    if (poiItems == null || poiItems.size() < MAX_MUM_SEARCH) {
                        adapter.loadComplete();
                    }
                }
            } else {
                ToastUtil.showMessage(getResources().getString(R.string.no_result));
            }
        } else {
            ToastUtil.showMessage(getResources().getString(R.string.no_result));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onLoadMoreRequested() {
        nextSearch();

    }

    @Override
    public void routeOnItemClick(PoiItem mCurrentPoi) {
        // The start is lp as it stands now: the intent value or the latest fix.
        Intent intent = new Intent(this, RouteMainActivity.class);
        //得到我的位置
        intent.putExtra("startPoint", lp);
        intent.putExtra("endPoint", mCurrentPoi.getLatLonPoint());
        startActivity(intent);
    }

    @Override
    public void detailOnItemClick(PoiItem mCurrentPoi) {
        Intent intentInfo = new Intent(this, PoiInfoActivity.class);
        intentInfo.putExtra("Latlon", lp);
        intentInfo.putExtra("Poi", mCurrentPoi);
        startActivity(intentInfo);
    }

    @Override
    public void onEventMainThread(Object object) {
        if (object instanceof EventBusEntity) {
            // 5001: 定位成功
            if (((EventBusEntity) object).getType() == 5001) {
                // The fix also gives the start point, which may have been null in the intent.
                cityCode = Global.getCityCode();
                // Each later fix replaces lp again, so the route and detail screens get the newest
                // position.
                lp = new LatLonPoint(Global.getMyLat(), Global.getMyLon());

            }
        }

    }
}
