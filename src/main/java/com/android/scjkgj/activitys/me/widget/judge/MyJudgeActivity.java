/*
 * Hosts the evaluation tabs. createViews sets the screen title, gives the pager a
 * JudgePagerAdapter backed by the support fragment manager, and links the tab layout to the pager.
 * The back icon finishes the activity.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.widget.lazy.LazyViewPager;

public class MyJudgeActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_judge;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("我的评价");
        JudgePagerAdapter judgeAdapter = new JudgePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(judgeAdapter);
        // Called after setAdapter so the tab layout can build its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @OnClick(R.id.iv_back)
    public void finishThis() {
        this.finish();
    }

    @Override
    public void initializeAfter() {
    }
}
