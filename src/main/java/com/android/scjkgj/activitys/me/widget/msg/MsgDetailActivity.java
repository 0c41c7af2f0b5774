/*
 * Shows the stored messages of one type, chosen by the "marker" extra, in a paged list. The first
 * page loads in initializeAfter and each further page loads on the adapter's load-more request;
 * both pass the count of messages already shown. Pages arrive in addData, which advances that
 * count and ends paging once a page comes back short. Tapping a row goes to the presenter.
 * jumpToWeb asks the presenter for a token, and getTockenSuc uses it to open the message link in a
 * web view with a bearer header.
 */
package com.android.scjkgj.activitys.me.widget.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.presenter.MsgDetailPresenter;
import com.android.scjkgj.activitys.me.presenter.MsgDetailPresenterImp;
import com.android.scjkgj.activitys.me.view.MsgDetailView;
import com.android.scjkgj.adapters.MsgDetailAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.MsgEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.lanlavia.oauth.token.Token;

import java.util.List;

/**
 * 某一类消息的列表，每页10条，点击标为已读，带链接的消息打开网页
 */
public class MsgDetailActivity extends BaseActivity implements MsgDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A page of fewer than this many items is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private MsgDetailPresenter presenter;
    private MsgDetailAdapter adapter;
    /**
     * Message type passed by MyMsgActivity; the same value is sent with every page request.
     */
    private String marker;
    /**
     * Number of messages added so far, used as the start of the next page; it only grows within
     * one screen.
     */
    private int offset = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initializeBefore() {
        marker = getIntent().getStringExtra("marker");
        presenter = new MsgDetailPresenterImp(this, this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "我的消息" : title);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int dividerSize = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, dividerSize, R.color.splite_line));
        adapter = new MsgDetailAdapter(R.layout.item_msg_detail, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // Enables load-more with the same page size that addData uses to detect the last page.
        adapter.openLoadMore(PAGE_SIZE);
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                presenter.setItemChecked(adapter, position);
            }
        });
    }

    @Override
    public void initializeAfter() {
        presenter.loadData(offset, marker);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadData(offset, marker);
    }

    @Override
    public void addData(List<MsgEntity> dataList) {
        // An empty or null page ends loading without moving the offset.
        if (dataList == null || dataList.size() == 0) {
            adapter.loadComplete();
            return;
        }
        offset += dataList.size();
        adapter.addData(dataList);
        // For example, pages of 10 then 4: the offset goes to 10 then 14, and the short second
        // page stops further load-more requests.
        if (dataList.size() < PAGE_SIZE) {
            adapter.loadComplete();
        }
    }

    @Override
    public void jumpToWeb(MsgEntity entity) {
        presenter.getTocken(entity);
    }

    @Override
    public void getTockenSuc(Token token, MsgEntity item) {
        // A missing token and a message without a URL both end with the same toast and no
        // navigation.
        if (token == null || TextUtils.isEmpty(item.getUrl())) {
            ToastUtil.showMessage("获取数据失败，请稍后重试");
            return;
        }
        WebViewActivity.jumpToMeWithTitleUrl(this, new WebCongigEntity.Builder()
                .title(item.getTitle())
                .url(item.getUrl())
                .header("Bearer " + token.getAccessToken())
                .hodeTitle(true)
                .build());
    }
}
