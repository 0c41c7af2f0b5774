/*
 * Viewer that loads one image, given by the "imgUrl" extra, into a zoomable PhotoView.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.os.Bundle;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivity extends BaseActivity {
    @Bind(R.id.iv_img)
    PhotoView photoView;
    private String imageUrl;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_show_img;
    }

    @Override
    public void createViews(Bundle bundle) {

    }

    @Override
    public void initializeAfter() {
        // The URL is read only after the views exist. A missing extra gives null, which is passed
        // straight to ImageLoader along with ic_data_no as the fallback resource.
        imageUrl = getIntent().getStringExtra("imgUrl");
        ImageLoader.load(this,imageUrl,photoView, R.mipmap.ic_data_no);
    }
}
