/*
 * Screen with a fixed title and a back icon that closes it. The activity_image layout supplies the
 * views, and nothing else is loaded here.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;

public class PictureActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_image;
    }

    @Override
    public void createViews(Bundle bundle) {
        // The title is a fixed string, not read from the intent, so every caller gets the same
        // heading.
        titleTv.setText("饮食");
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only closes this screen; nothing is returned to the caller.
                finish();
            }
        });
    }

    @Override
    public void initializeAfter() {

    }
}
