// Stand-in for FlycoBanner 2.0.x (com.flyco.banner): a banner that pages the subclass's item views in a ViewPager, with a title/indicator bar and auto scroll.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected List<E> mDatas = new ArrayList<>();

    protected ViewPager mViewPager;
    protected LinearLayout mBarLayout;
    protected TextView mTitle;
    protected int mCurrentPositon;
    /**
     * The period is in milliseconds in this stub, whereas FlycoBanner's setPeriod takes seconds.
     */
    protected long mPeriod = 5000;
    protected boolean mAutoScrollEnable = true;
    protected boolean mIsScrolling;
    private Class<? extends ViewPager.PageTransformer> mTransformerClass;
    private OnItemClickL mOnItemClickL;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mIsScrolling || mDatas.size() <= 1) {
                return;
            }
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            mHandler.postDelayed(this, mPeriod);
        }
    };

    public BaseBanner(Context context) {
        this(context, null, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();

        // Here the pager takes the height of its tallest page, while FlycoBanner sizes it from the
        // width and a height-to-width scale attribute.
        mViewPager = new WrapViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBarLayout = new LinearLayout(context);
        mBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        mBarLayout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp2px(6);
        mBarLayout.setPadding(pad * 2, pad, pad * 2, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setSingleLine(true);
        mBarLayout.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_BOTTOM, mViewPager.getId());
        addView(mBarLayout, barParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPositon = position;
                setCurrentIndicator(position);
                onTitleSlect(mTitle, position);
            }
        });
    }

    /** the page view of item position */
    public abstract View onCreateItemView(int position);

    /** the indicator view put at the right of the bar (null for none) */
    public abstract View onCreateIndicator();

    /** marks position on the indicator */
    public abstract void setCurrentIndicator(int position);

    /** shows the title of item position */
    public void onTitleSlect(TextView tv, int position) {
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        // A null source becomes an empty list here, so startScroll never fails for want of data,
        // unlike FlycoBanner, which throws when the source is null.
        this.mDatas = list == null ? new ArrayList<E>() : list;
        return (T) this;
    }

    public List<E> getSource() {
        return mDatas;
    }

    @SuppressWarnings("unchecked")
    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        this.mTransformerClass = transformerClass;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPeriod(long period) {
        this.mPeriod = period;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAutoScrollEnable(boolean enable) {
        this.mAutoScrollEnable = enable;
        return (T) this;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.mOnItemClickL = onItemClickL;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getCurrentPosition() {
        return mCurrentPositon;
    }

    /** Builds the pages and the indicator from the source, then scrolls on its own when there is more than one page. */
    public void startScroll() {
        pauseScroll();
        mViewPager.setAdapter(new InnerAdapter());
        if (mTransformerClass != null) {
            try {
                mViewPager.setPageTransformer(true, mTransformerClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        while (mBarLayout.getChildCount() > 1) {
            mBarLayout.removeViewAt(1);
        }
        View indicator = onCreateIndicator();
        if (indicator != null) {
            mBarLayout.addView(indicator);
        }
        mCurrentPositon = 0;
        if (mDatas.size() > 0) {
            setCurrentIndicator(0);
            onTitleSlect(mTitle, 0);
        }
        if (mAutoScrollEnable && mDatas.size() > 1) {
            mIsScrolling = true;
            mHandler.postDelayed(mScrollTask, mPeriod);
        }
    }

    /**
     * Scrolling pauses only through this call or on detach; FlycoBanner's banner also pauses while
     * a finger is down and resumes on release.
     */
    public void pauseScroll() {
        mIsScrolling = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseScroll();
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class InnerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager that, when its height is not fixed by the layout, takes the height of its tallest page. */
    private static class WrapViewPager extends ViewPager {
        WrapViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
