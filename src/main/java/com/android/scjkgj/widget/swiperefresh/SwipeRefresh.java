/*
 * Holds the Mode enum that SwipeRefreshLayout reads to decide whether pull-up loading is active.
 */
package com.android.scjkgj.widget.swiperefresh;

/**
 * SwipeRefreshLayout 的刷新方向
 */
public class SwipeRefresh {

    public enum Mode {
        /**
         * 列表到底后继续上拉，触发 OnPullUpRefreshListener
         */
        PULL_FROM_END
    }
}
