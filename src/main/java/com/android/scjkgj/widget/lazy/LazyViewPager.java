/*
 * A ViewPager that adds nothing of its own: both constructors only pass their arguments to the
 * ViewPager constructors.
 */
package com.android.scjkgj.widget.lazy;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 配合 LazyFragmentPagerAdapter 使用的 ViewPager
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
