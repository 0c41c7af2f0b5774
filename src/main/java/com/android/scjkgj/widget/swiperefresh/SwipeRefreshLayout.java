/*
 * A FrameLayout that lets an upward drag past the end of its first child start a load. It
 * intercepts such a drag, and on release it shows a bottom-centred progress bar and calls the
 * listener. It acts only when the mode is PULL_FROM_END. After one trigger it ignores further
 * drags until setPullUpRefreshing(false) hides the bar. downY is shared between the intercept and
 * touch handlers.
 */
package com.android.scjkgj.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 上拉加载容器：内容（布局中的子控件）滚到底后继续上拉，底部显示进度并回调
 * OnPullUpRefreshListener，直到调用 setPullUpRefreshing(false)
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnPullUpRefreshListener {
        void onPullUpRefresh();
    }

    private SwipeRefresh.Mode mode;
    private OnPullUpRefreshListener onPullUpRefreshListener;
    private boolean pullUpRefreshing;
    private ProgressBar progressBar;
    private float downY;
    private final int touchSlop;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(SwipeRefresh.Mode mode) {
        this.mode = mode;
    }

    public void setOnPullUpRefreshListener(OnPullUpRefreshListener onPullUpRefreshListener) {
        this.onPullUpRefreshListener = onPullUpRefreshListener;
    }

    /**
     * On the first true, the bar is added as an extra child, 36 dp square (for example 108 px at
     * density 3.0). Later calls only toggle its visibility.
     */
    public void setPullUpRefreshing(boolean refreshing) {
        this.pullUpRefreshing = refreshing;
        if (refreshing) {
            if (progressBar == null) {
                progressBar = new ProgressBar(getContext());
                int size = (int) (36 * getResources().getDisplayMetrics().density);
                LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                addView(progressBar, params);
            }
            progressBar.setVisibility(View.VISIBLE);
        } else if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private boolean contentAtEnd() {
        // Child 0 is taken as the content. With no child at all, the end counts as reached.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode != SwipeRefresh.Mode.PULL_FROM_END || pullUpRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // In an upward drag, downY is above the current y. For example, from 800 to 780
                // with a slop of 16 the gap is 20, which exceeds the slop, so the gesture is taken
                // from the child.
                if (downY - ev.getY() > touchSlop && contentAtEnd()) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode != SwipeRefresh.Mode.PULL_FROM_END) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Returning true on down keeps the later events, including the up, coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                // The same distance test runs again on release, so a drag that comes back within
                // the slop before lifting does nothing.
                if (!pullUpRefreshing && downY - ev.getY() > touchSlop && contentAtEnd()) {
                    setPullUpRefreshing(true);
                    if (onPullUpRefreshListener != null) {
                        onPullUpRefreshListener.onPullUpRefresh();
                    }
                }
                return true;
        }
        return true;
    }
}
