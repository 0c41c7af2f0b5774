/*
 * Shows a paged list of follow-up records for one user and opens a tapped record's details in a
 * web view. createViews reads the name, type and userId extras, and then initializeAfter builds
 * the adapter and presenter and asks for page 1. The presenter returns each page through addData,
 * and reaching the end of the list requests the next page through onLoadMoreRequested. A tap
 * stores the row position and asks the presenter for a login token. getCurrentToken then builds
 * the detail address from type and that row's feature and id.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.presenter.VistorRecordPresenter;
import com.android.scjkgj.activitys.home.healthrecord.presenter.VistorRecordPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.view.VistorRecordView;
import com.android.scjkgj.adapters.VistorRecordAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.VistorRecordEntity;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import org.lanlavia.oauth.token.Token;

/**
 ************************************************
 *                                          
 * @desc: 随访记录界面 ，点击每一条可进入随访详情界面                         
 *                                          
 ************************************************
 */

public class VistorRecordActivity extends BaseActivity implements VistorRecordView,BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.vistor_list)
            RecyclerView vistorView;

    private VistorRecordPresenter vistorRecordPresenter;
    /**
     * Last requested page: it starts at 1 and is incremented before each load-more request.
     */
    private int page = 1;

    private String name;
    private int type;
    private int userId;

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        // Missing type or userId extras fall back to 0, and that 0 is still sent to the presenter.
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getIntExtra("userId", 0);

        tvTitle.setText(name);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vistorView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initializeAfter() {
        // The adapter must exist before the first request, because addData writes into
        // quickAdapter.
        initAdapter();
        vistorRecordPresenter = new VistorRecordPresenterImp(this, this);
        vistorRecordPresenter.getAppointFeaturesList(type, userId, page);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_vistor_record;
    }

    private VistorRecordAdapter quickAdapter;

    private void initAdapter() {
        // The adapter starts with no rows; rows come only from addData.
        quickAdapter = new VistorRecordAdapter(R.layout.activity_vistor_record_item, null);
        quickAdapter.openLoadAnimation();
        // A page size of 10 matches the threshold that addData uses to decide whether more pages
        // follow.
        quickAdapter.openLoadMore(10);
        vistorView.setAdapter(quickAdapter);
        vistorView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is kept because the token arrives later, and getCurrentToken reads
                // the row at this index.
                clickPosition = position;
                vistorRecordPresenter.getOnLineToken();
            }
        });

        quickAdapter.setOnLoadMoreListener(this);
    }

    /**
     * Row index of the last tap; a second tap before the token arrives changes which row
     * getCurrentToken opens.
     */
    private int clickPosition;

    /**
     * 拼接URL地址
     * @param nmType 场景
     * @param feature feature字段
     * @param id 实体ID
     */
    private String initUrl(int nmType, int feature, int id) {
        String typeString = "type=" + nmType;
        String featureString = "&feature=" + feature;
        String idString = "&id=" + id;
        String urlString="https://app.example/app/PHService/Followup?";
        // For example, nmType 2, feature 5 and id 30 give the base address followed by
        // type=2&feature=5&id=30.
        return urlString + typeString + featureString + idString;
    }

    @OnClick({ R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 获取VistorRecordEntity实体类
     * @param entity
     */
    @Override
    public void addData(VistorRecordEntity entity) {
        // An empty or missing page marks loading complete, so the list stops asking for more.
        if (entity != null && entity.getFeatures() != null && entity.getFeatures().size() > 0)
        {

            // A page of fewer than 10 items is taken as the last one: its items are added and
            // loading is marked complete. A page of 10 or more leaves load-more open, so reaching
            // the end requests the next page.
            if (entity != null && entity.getFeatures() != null && entity.getFeatures().size() < 10) {
                quickAdapter.addData(entity.getFeatures());
                quickAdapter.loadComplete();
            } else {
                quickAdapter.addData(entity.getFeatures());
                LogJKGJUtils.i("zh  load date ");
            }

        } else {
            quickAdapter.loadComplete();
            LogJKGJUtils.i("zh  load date complete");
        }
    }

    /** 1 检测登录状态
     * 2 初始化网页的URL
     * 3 携带URL和网页的title信息 跳转到webview中
     * @param token
     */
    @Override
    public void getCurrentToken(Token token) {
        // A null token means there is no login, so nothing opens.
        if (token != null) {
            int feature = quickAdapter.getItem(clickPosition).getFeature();
            int id = quickAdapter.getItem(clickPosition).getId();
            String url =initUrl(type, feature, id);
            // The access token goes to the detail page as a Bearer authorization header, and the
            // page is titled with the row's name.
            WebViewActivity.jumpToMeWithTitleUrl(this, new WebCongigEntity.Builder()
                    .title(quickAdapter.getItem(clickPosition).getName())
                    .url(url).header("Bearer " + token.getAccessToken())
                    .hodeTitle(true)
                    .build());
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // The pre-increment means the first load-more after page 1 asks for page 2.
        vistorRecordPresenter.getAppointFeaturesList(type, userId, ++page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are reported to the Umeng analytics agent, and onPause reports the
        // matching end and pause.
        MobclickAgent.onPageStart("VistorRecordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VistorRecordActivity");
        MobclickAgent.onPause(this);
    }
}
