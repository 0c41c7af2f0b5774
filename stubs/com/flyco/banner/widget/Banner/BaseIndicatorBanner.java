// Stand-in for FlycoBanner 2.0.x (com.flyco.banner): a banner whose indicator is a row of dots, the selected one animated.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.banner.anim.BaseAnimator;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private final List<ImageView> mIndicatorViews = new ArrayList<>();
    private LinearLayout mIndicatorLayout;
    private Class<? extends BaseAnimator> mSelectAnimClass;
    private int mLastPosition = -1;

    public BaseIndicatorBanner(Context context) {
        this(context, null, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public T setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        this.mSelectAnimClass = selectAnimClass;
        return (T) this;
    }

    @Override
    public View onCreateIndicator() {
        mIndicatorLayout = new LinearLayout(mContext);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorViews.clear();
        mLastPosition = -1;
        // Dot size, gap and both colours are fixed in this stub, while FlycoBanner's class reads
        // them from layout attributes and setters.
        int size = dp2px(6);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(mContext);
            dot.setImageDrawable(dot(Color.parseColor("#88ffffff"), size));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : dp2px(8);
            mIndicatorLayout.addView(dot, lp);
            mIndicatorViews.add(dot);
        }
        return mIndicatorLayout;
    }

    @Override
    public void setCurrentIndicator(int position) {
        int size = dp2px(6);
        for (int i = 0; i < mIndicatorViews.size(); i++) {
            mIndicatorViews.get(i).setImageDrawable(dot(i == position ? Color.WHITE : Color.parseColor("#88ffffff"), size));
        }
        // Only a select animation is played here; FlycoBanner's class also takes an unselect
        // animation for the dot that loses the mark.
        if (mSelectAnimClass != null && position < mIndicatorViews.size() && position != mLastPosition) {
            try {
                mSelectAnimClass.newInstance().playOn(mIndicatorViews.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mLastPosition = position;
    }

    private static GradientDrawable dot(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }
}
