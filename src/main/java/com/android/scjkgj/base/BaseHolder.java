/*
 * Adds view binding to the AreaSelect holder: both constructors bind fields to itemView after the
 * superclass constructor has set it up.
 */
package com.android.scjkgj.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * viewholder基类：widget.AreaSelect.BaseHolder 加上控件绑定
 */
public class BaseHolder<T> extends com.android.scjkgj.widget.AreaSelect.BaseHolder<T> {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public BaseHolder(int layoutId, ViewGroup parent, int viewType) {
        super(layoutId, parent, viewType);
        ButterKnife.bind(this, itemView);
    }
}
