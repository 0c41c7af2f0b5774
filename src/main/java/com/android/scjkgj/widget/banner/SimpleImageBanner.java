/*
 * Builds full-width image pages for a carousel from BannerItem data held in the inherited list,
 * with an optional title for each page. Each image is sized to the screen width at a 640:360
 * aspect and loaded through ImageLoader. A default banner image is shown when no URL is given.
 * Tapping a page opens the web view at a fixed host prefixed to the item's target path.
 */
package com.android.scjkgj.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.ViewFindUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 简单的图片轮播
 */

public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {

    public void setData() {
    }

    private ColorDrawable colorDrawable;

    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // Checks for a null or empty list before reading the title at the given position.
        if (mDatas != null && mDatas.size() > 0) {
            tv.setText(mDatas.get(position).title);
        }
    }


    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = (ImageView) ViewFindUtils.find(inflate, R.id.iv);
        final BannerItem item = mDatas.get(position);
        int width = mDisplayMetrics.widthPixels;
        // The height keeps a 640:360 ratio: a 1080-pixel-wide screen gives 360*1080/640 = 607.5,
        // which the int cast truncates to 607.
        int height = (int) (360 * width * 1.0f / 640);

        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width,
                height
        );
        iv.setLayoutParams(params);

        String imgUrl =item.imgUrl;

        if (!TextUtils.isEmpty(imgUrl)) {
            // Passes the computed width and height to the loader, with the default banner image as
            // its fallback.
            ImageLoader.load(mContext, imgUrl,iv,width,height,R.mipmap.bg_home_banner_default);
        } else {
            iv.setImageResource(R.mipmap.bg_home_banner_default);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // targetUrl is appended as a path to the fixed host. An item with a null or empty
                // target ignores taps.
                if (!TextUtils.isEmpty(item.targetUrl)) {
                    WebViewActivity.jumpToMeWithTitleUrl(mContext, new WebCongigEntity.Builder().title("详情").url("https://app.example"+item.targetUrl).hodeTitle
                            (true).build());
                }
            }
        });

        return inflate;
    }

}
