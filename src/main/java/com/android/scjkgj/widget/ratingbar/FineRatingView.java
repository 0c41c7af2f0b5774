/*
 * An AppCompatRatingBar with no behaviour of its own; each of the three constructors only passes
 * its arguments to the matching superclass constructor.
 */
package com.android.scjkgj.widget.ratingbar;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * 评分星级控件
 */
public class FineRatingView extends AppCompatRatingBar {

    public FineRatingView(Context context) {
        super(context);
    }

    public FineRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FineRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
