/*
 * Hosts the two question tabs. createViews sets the title, gives the lazy view pager a
 * QuestionPagerAdapter, and links the tab layout to the pager, so the tab labels come from the
 * adapter's page titles.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.widget.lazy.LazyViewPager;

/**
 * 我的提问
 */
public class MyQuestionActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;

    @Override
    public int setLayout() {
        return R.layout.activity_my_question;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("我的提问");
        QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because setupWithViewPager builds its tabs from the pager's
        // current adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    public void finishThis() {
        this.finish();
    }
}
