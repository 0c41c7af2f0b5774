/*
 * Wraps a RecyclerView in a pull-to-refresh layout, built in code inside a vertical LinearLayout,
 * and turns two gestures into listener calls: pulling down calls reRresh, and scrolling down to
 * the bottom calls loadMore. Each call sets a busy flag that blocks repeats until the caller
 * reports completion through setRefreshCompleted or setLoadMoreCompleted. A layout manager has to
 * be set through setLayoutManager before the list can lay out any items.
 */
package com.android.scjkgj.widget.pullmore;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新、滑到底部加载更多的列表：SwipeRefreshLayout包着RecyclerView
 */
public class PullLoadRecyclerView extends LinearLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private OnPullLoadMoreListener mOnPullLoadMoreListener;
    /**
     * True from a pull gesture until setRefreshCompleted. While true, it also stops load-more from
     * firing.
     */
    private boolean isRefresh = false;
    /**
     * True from a loadMore call until setLoadMoreCompleted.
     */
    private boolean isLoadMore = false;

    public PullLoadRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setHasFixedSize(true);
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set even when no listener is present, so refreshing stays blocked
                // until setRefreshCompleted is called. The layout shows its spinner on its own,
                // and setRefreshCompleted hides it.
                if (!isRefresh) {
                    isRefresh = true;
                    if (mOnPullLoadMoreListener != null) {
                        mOnPullLoadMoreListener.reRresh();
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolling (dy above zero) counts. Nothing fires while either
                // request is pending or while no listener is set.
                if (dy <= 0 || isRefresh || isLoadMore || mOnPullLoadMoreListener == null) {
                    return;
                }
                // 最后一项露出来时加载更多
                if (!recyclerView.canScrollVertically(1)) {
                    isLoadMore = true;
                    mOnPullLoadMoreListener.loadMore();
                }
            }
        });
    }

    /**
     * 瀑布流布局：列数、方向
     */
    public void setLayoutManager(int spanCount, int orientation) {
        // The manager is always a staggered grid. For example, (2,
        // StaggeredGridLayoutManager.VERTICAL) gives two vertical columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, orientation));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnPullLoadMoreListener(OnPullLoadMoreListener listener) {
        mOnPullLoadMoreListener = listener;
    }

    /**
     * 刷新结束
     */
    public void setRefreshCompleted() {
        isRefresh = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 加载更多结束
     */
    public void setLoadMoreCompleted() {
        isLoadMore = false;
    }

    public interface OnPullLoadMoreListener {
        /**
         * 下拉刷新
         */
        void reRresh();

        /**
         * 加载更多
         */
        void loadMore();
    }
}
