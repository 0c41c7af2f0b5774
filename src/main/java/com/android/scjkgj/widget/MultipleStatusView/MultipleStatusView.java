/*
 * Switches one RelativeLayout between its inflated content and two full-size text overlays, one
 * for the empty state and one for the error state, each created on first use. Children present
 * when inflation finishes count as content. showEmpty and showError hide all content and reveal
 * one overlay, and showContent does the reverse. The error overlay reads the retry listener at
 * click time, so the listener may be set before or after the first showError.
 */
package com.android.scjkgj.widget.MultipleStatusView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：布局中写入的子控件为内容；showEmpty / showError 用提示文字盖住内容，
 * 错误页点击后回调 setOnRetryClickListener 设置的监听
 */
public class MultipleStatusView extends RelativeLayout {

    private TextView emptyView;
    private TextView errorView;
    private OnClickListener onRetryClickListener;
    /**
     * Filled once in onFinishInflate. Views added afterwards, including the two status views, are
     * not treated as content.
     */
    private final List<View> contentViews = new ArrayList<>();

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        hideStatusViews();
        // Makes every recorded child VISIBLE, so a content child that was GONE or INVISIBLE in the
        // layout becomes visible here too.
        for (View view : contentViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = createStatusView("暂无数据");
        }
        showStatusView(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = createStatusView("加载失败，点击重试");
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
        }
        showStatusView(errorView);
    }

    private TextView createStatusView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        // Starts GONE and is added as a MATCH_PARENT child, so it covers the layout only after
        // showStatusView makes it visible.
        textView.setVisibility(View.GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    private void showStatusView(View statusView) {
        for (View view : contentViews) {
            view.setVisibility(View.GONE);
        }
        // Both status views are hidden before one is shown, so switching from empty to error, or
        // back, leaves only the requested one visible.
        hideStatusViews();
        statusView.setVisibility(View.VISIBLE);
    }

    private void hideStatusViews() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
