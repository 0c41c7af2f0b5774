/*
 * Shows one evaluation read from the launching intent, as FamilyDoctorFmt sends it. The text and
 * time are shown as given. The rating code in "spirit" is turned into a satisfaction label from
 * very satisfied down to not satisfied. The back icon closes the screen.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;

public class JudgeDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tv_content)
    TextView contentTv;
    @Bind(R.id.tv_time)
    TextView timeTv;
    @Bind(R.id.tv_level)
    TextView levelTv;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_judge_detail;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("评论详情");

    }

    @Override
    public void initializeAfter() {
        Intent intent = getIntent();
        String time =intent.getStringExtra("time");
        String spirit =intent.getStringExtra("spirit");
        String content =intent.getStringExtra("content");

        contentTv.setText(content);
        timeTv.setText(time);
        String level= "";
        // String.valueOf turns a missing extra into "null", so the switch does not throw. That
        // value and any unlisted code leave level empty. For example, "High" shows as 满意 and "Low"
        // as 不满意.
        switch (String.valueOf(spirit)) {
            case "Great":
                level= "很满意";
                break;
            case "High":
                level= "满意";
                break;
            case "Normal":
                level = "一般";
                break;
            case "Low":
                level = "不满意";
                break;
        }
        levelTv.setText(level);

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
