/*
 * Renders pages of a rotating indicator banner where each page pairs two health-evaluation tiles.
 * The base banner calls onCreateItemView for a page position, which reads that page's
 * EvaluteBannerItem from the inherited data list. Each of the item's two entries supplies an image
 * URL and a target URL. Images load through Glide, and tapping a tile opens the in-app web view at
 * that tile's target.
 */
package com.android.scjkgj.widget.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.HealthEvaluateEntity;
import com.android.scjkgj.utils.ViewFindUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 健康评估滚动条
 */

public class EvaluteBanner extends BaseIndicatorBanner<EvaluteBannerItem, EvaluteBanner> {

    public EvaluteBanner(Context context) {
        this(context, null, 0);
    }

    public EvaluteBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluteBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // A new view is inflated on every call, and its images and click listeners are bound to
        // the item at the given position.
        View inflate = View.inflate(mContext, R.layout.adapter_evalute_item, null);
        ImageView iv_1 = (ImageView) ViewFindUtils.find(inflate, R.id.iv_1);
        ImageView iv_2 = (ImageView) ViewFindUtils.find(inflate, R.id.iv_2);
        iv_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        EvaluteBannerItem evaluteBannerItem = mDatas.get(position);
        // With a null item or a null array, the inflated layout is returned with nothing bound.
        // Otherwise indexes 0 and 1 must both hold non-null entries, because both are read without
        // further checks.
        if (evaluteBannerItem != null && evaluteBannerItem.getListArray() != null) {
            HealthEvaluateEntity[] arrays = evaluteBannerItem.getListArray();
            String url_1 = arrays[0].getPic();
            String url_2 = arrays[1].getPic();
            // The targets are captured as final locals so the click listeners below can read them
            // after this method returns.
            final String targetUrl1 = arrays[0].getUrl();
            final String targetUrl2 = arrays[1].getUrl();
            // A null or empty picture URL skips Glide and shows the error image directly.
            // Otherwise Glide center-crops the image and shows the same error image as a
            // placeholder while it loads.
            if (!TextUtils.isEmpty(url_1)) {
                Glide.with(mContext).load(url_1)
                        .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_load_error))
                        .into(iv_1);
            } else {
                iv_1.setImageResource(R.mipmap.ic_load_error);
            }
            if (!TextUtils.isEmpty(url_2)) {
                Glide.with(mContext).load(url_2)
                        .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_load_error))
                        .into(iv_2);
            } else {
                iv_2.setImageResource(R.mipmap.ic_load_error);
            }

            iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tile with no target URL does nothing. Otherwise the web view opens
                    // with a fixed title and with hideAlways set.
                    if (!TextUtils.isEmpty(targetUrl1)) {

                        WebViewActivity.jumpToMeWithTitleUrl(mContext, new WebCongigEntity.Builder().title("健康评估").url(targetUrl1).hideAlways(true).build());
                    }
                }
            });
            iv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(targetUrl2)) {
                        WebViewActivity.jumpToMeWithTitleUrl(mContext, new WebCongigEntity.Builder().title("健康评估").url(targetUrl2).hideAlways(true).build());
                    }
                }
            });
        }

        return inflate;
    }

    /**
     * This banner sets no per-page title, so the title view is left unchanged for every position.
     */
    @Override
    public void onTitleSlect(TextView tv, int position) {
    }
}
