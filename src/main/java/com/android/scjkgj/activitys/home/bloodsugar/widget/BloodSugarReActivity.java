/*
 * Hosts three tabs of one user's blood sugar data. Two SugarH5Fragment pages, told apart by
 * TAG_STATISTIC and TAG_CURVE, sit beside a SugarRecordFragment history list. initializeBefore
 * reads the user archive from the "USER" extra, and createViews builds the fragments from it,
 * hands them to TabAdapter and links the TabLayout to the LazyViewPager. onActivityResult removes
 * a deleted record from the history tab when a detail screen returns result 101 for request 100.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.widget.lazy.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：血糖统计、血糖曲线、历史记录
 */
public class BloodSugarReActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.vp_sugar_record)
    LazyViewPager viewPager;
    @Bind(R.id.tabs_sugar_record)
    TabLayout tabLayout;

    private SugarH5Fragment statisticFragment, curveFragment;
    private SugarRecordFragment recordFragment;
    private TabAdapter adapter;
    public static final int TAG_STATISTIC = 0;
    public static final int TAG_CURVE = 1;
    public static final int TAG_RECORD = 2;
    private int currentTag;
    /**
     * Stays 0 when no user extra is present, and that 0 is then what both H5 fragments receive.
     */
    private int userId;
    private CurrentUserArchiveEntity user;

    /**
     * The order must match the fragment list in initTagFragment, because getPageTitle indexes this
     * array by page position.
     */
    public final String[] tabTitle = {"统计", "曲线", "历史记录"};

    @Override
    public void initializeBefore() {
        user = (CurrentUserArchiveEntity) getIntent().getSerializableExtra("USER");
        if (user != null) {
            userId = user.getUserId();
        }
    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_bloodsugar_record;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText(getResources().getString(R.string.title_sugar_record));
        leftIv.setVisibility(View.VISIBLE);

        initTagFragment();
    }

    private void initTagFragment() {
        List<BaseFragment> list = new ArrayList<>();
        statisticFragment = SugarH5Fragment.newInstance(userId, TAG_STATISTIC);
        curveFragment = SugarH5Fragment.newInstance(userId, TAG_CURVE);
        // The history fragment gets the whole archive, which may be null, while the H5 pages get
        // only the id.
        recordFragment = SugarRecordFragment.newInstance(user);
        list.add(statisticFragment);
        list.add(curveFragment);
        list.add(recordFragment);
        adapter = new TabAdapter(getSupportFragmentManager(), list);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                int recordId = data.getIntExtra("recordId", -1);
                // When the extra is missing, -1 is passed to deleteRecord.
                recordFragment.deleteRecord(recordId);
            }
        }
    }

    @OnClick(R.id.iv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    public class TabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public BaseFragment getItem(int position) {
            // The fragments are built in advance, so each position returns the same instance from
            // the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 2 would go past the three titles, so the list and the titles
            // must stay the same length.
            return tabTitle[position];
        }
    }
}
