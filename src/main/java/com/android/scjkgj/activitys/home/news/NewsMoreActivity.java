/*
 * Lists health news articles page by page and opens a tapped article in a web view. createViews
 * sets the title, back action, list layout, divider and adapter, and then initializeAfter creates
 * a NewsController and loads page 1. The controller returns each page through onGetNews, and the
 * adapter's load-more callback requests the next page with a higher number.
 */
package com.android.scjkgj.activitys.home.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.NewsListEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 ************************************************
 *                                          
 * @desc:健康资讯列表菜单                        
 *                                          
 ************************************************
 */

public class NewsMoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;

    private NewsController mController;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mQuickAdapter;

    /**
     * Last requested page: it starts at 1 and is incremented before each load-more request.
     */
    private int mPage = 1;


    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("健康资讯");
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list is looked up directly instead of bound, and it must be assigned before
        // initAdapter attaches the adapter.
        mRecyclerView = (RecyclerView) findViewById(R.id.msg_list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //第三个参数为线条的宽度
        int decoration = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, decoration, R.color.splite_line));
        initAdapter();
    }

    @Override
    public void initializeAfter() {
        // The controller keeps this activity so it can hand each page back through onGetNews.
        mController = new NewsController(this);
        mController.loadNews(mPage);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_msg_more;
    }

    private void initAdapter() {
        mQuickAdapter = new NewsAdapter(R.layout.common_home_news_item, null);

        mQuickAdapter.openLoadAnimation();
        // Completion here is signalled only when an empty or null page arrives, so a short last
        // page still triggers one more request.
        mQuickAdapter.openLoadMore(10);
        mRecyclerView.setAdapter(mQuickAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListEntity item = (NewsListEntity) adapter.getItem(position);
                // The item's path is appended to the app's base address, and the page opens with a
                // fixed article-details title.
                WebViewActivity.jumpToMeWithTitleUrl(NewsMoreActivity.this, new WebCongigEntity.Builder().title("文章详情").url("https://app.example"+item.getUrl()).hodeTitle(true).build());

            }
        });
        mQuickAdapter.setOnLoadMoreListener(this);
    }

    /**
     * The controller passes null for a failed or rejected response. A null or empty list ends
     * load-more; any other list is appended.
     */
    public void onGetNews(ArrayList<NewsListEntity> mList) {
        if (mList != null && mList.size() > 0) {
            mQuickAdapter.addData(mList);
        } else {
            mQuickAdapter.loadComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment means the first load-more asks for page 2.
        mController.loadNews(++mPage);
    }
}
