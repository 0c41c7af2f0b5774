/*
 * Shows a user's blood pressure records in three swipeable tabs covering the last 7, 30 and 90
 * days. The user archive comes from the launching intent and is handed to each tab's fragment.
 * Every fetch goes through the presenter with a day count. The success callback uses that count to
 * send the entity to the matching fragment. Selecting a tab, an event of type 5000, and a result
 * of 1002 for request 1001 each re-request the range of the tab stored in currentTag.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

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
import com.android.scjkgj.activitys.home.bloodpressure.presenter.BloodPressureRecordPresenterImp;
import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureStatisticView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.widget.lazy.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PressureRecordActivity extends BaseActivity implements BloodPressureStatisticView{
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.vp_pressure_record)
    LazyViewPager viewPager;
    @Bind(R.id.tabs_pressure_record)
    TabLayout tabLayout;

    private TabAdapter adapter;

    private BloodPressureRecordPresenterImp presenterImp;
    /**
     * Null when the intent has no USER extra; userId then keeps its default 0, and that 0 is still
     * sent to the presenter.
     */
    private CurrentUserArchiveEntity user;
    private BloodPressureEntity weekEntity;
    private BloodPressureEntity oneMonthEntity;
    private BloodPressureEntity threeMonthEntity;
    /**
     * One fragment per tab, also held here so getRecordSuc can push results straight into them.
     */
    private PressureRecordFragment weekFragment;
    private PressureRecordFragment oneMonthFragment;
    private PressureRecordFragment threeMonthFragment;

    private int userId;
    /**
     * Tab positions; they serve both as the pager page index and as the fragment's TAG argument.
     */
    private final int TAG_WEEK = 0;
    private final int TAG_ONEMONTH = 1;
    private final int TAG_THREEMONTH =2;
    /**
     * Titles in tab order; TabAdapter.getPageTitle indexes this by pager position, so it needs one
     * entry per fragment (three).
     */
    public  final String[] tabTitle = new String[]{"近一周","近一月","近三月"};
    /**
     * Position of the selected tab, starting on the first; it decides which range a refresh
     * re-requests.
     */
    private int currentTag = 0 ;
    @Override
    public int setLayout() {
        return R.layout.activity_bloodpressure_record;
    }

    @Override
    public void initializeBefore() {
        user = (CurrentUserArchiveEntity) getIntent().getSerializableExtra("USER");
        if (user != null){
            userId = user.getUserId();
        }

        // The activity is passed for both arguments; the presenter reports back through the
        // BloodPressureStatisticView callbacks below.
        presenterImp = new BloodPressureRecordPresenterImp(this,this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText(getResources().getString(R.string.title_pressure_record));
        leftIv.setVisibility(View.VISIBLE);
        // Uses viewPager and tabLayout, so the views must already be bound.
        initTagFragment();
    }

    @Override
    public void initializeAfter() {
        // Loads only the first tab's 7-day range; other ranges are fetched when their tab is
        // selected.
        presenterImp.getRecordByLastDays(userId,7);
    }

    @Override
    public void event(Object event) {
        super.event(event);
        // Assumes every delivered event is an EventBusEntity; any other type makes this cast throw
        // ClassCastException.
        EventBusEntity eventBusEntity = (EventBusEntity)event;
        if ( eventBusEntity.getType() == 5000 ){
            // Re-fetches the range on screen; for example, currentTag 2 asks for 90 days.
            switch (currentTag){
                case 0:
                    presenterImp.getRecordByLastDays(userId,7);
                    break;
                case TAG_ONEMONTH:
                    presenterImp.getRecordByLastDays(userId,30);
                    break;
                case TAG_THREEMONTH:
                    presenterImp.getRecordByLastDays(userId,90);
                    break;
            }
            LogJKGJUtils.d("zzq"," zzq receivd del msg to refesh list");
        }
    }

    private void initTagFragment(){
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Each fragment gets the user and its tab position as TAG; the order of the list sets the
        // page order.
        weekFragment = PressureRecordFragment.newInstance(user,TAG_WEEK);
        oneMonthFragment = PressureRecordFragment.newInstance(user,TAG_ONEMONTH);
        threeMonthFragment = PressureRecordFragment.newInstance(user,TAG_THREEMONTH);
        fragmentList.add(weekFragment);
        fragmentList.add(oneMonthFragment);
        fragmentList.add(threeMonthFragment);
        adapter = new TabAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Every selection moves the pager and sends a new request, so switching to a tab always
        // reloads its range, even one fetched before.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTag = tab.getPosition();
                // Keeps the pager on the selected tab's page.
                viewPager.setCurrentItem(currentTag);
                switch (currentTag){
                    case TAG_WEEK:
                        presenterImp.getRecordByLastDays(userId,7);
                        break;
                    case TAG_ONEMONTH:
                        presenterImp.getRecordByLastDays(userId,30);
                        break;
                    case TAG_THREEMONTH:
                        presenterImp.getRecordByLastDays(userId,90);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab already selected does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The view binder calls this through a debouncing listener; the back arrow just closes the
     * activity.
     */
    @OnClick({R.id.iv_left})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Success callback from the presenter. A lastDays other than 7, 30 or 90 matches no case and
     * is dropped. The target fragment's createView must already have run, because setData goes to
     * its adapter.
     */
    @Override
    public void getRecordSuc(BloodPressureEntity entity, int lastDays) {
        // The result goes to the tab of the range it was requested for.
        switch (lastDays){
            case 7:
                weekEntity = entity;
                weekFragment.setData(entity);
                break;
            case 30:
                oneMonthEntity = entity;
                oneMonthFragment.setData(entity);

                break;
            case 90:
                threeMonthEntity = entity;
                threeMonthFragment.setData(entity);
                break;
        }
    }

    @Override
    public void getRecordFail(String errMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for request code 1001 answered with 1002 and a non-null intent. It
        // reloads the current tab's range, for example 30 days while the second tab is showing.
        if ( requestCode == 1001 && resultCode == 1002 && data != null){
            data.getIntExtra("BPRECORDID",-1);
            switch (currentTag){
                case TAG_WEEK:
                    presenterImp.getRecordByLastDays(userId,7);
                    break;
                case TAG_ONEMONTH:
                    presenterImp.getRecordByLastDays(userId,30);
                    break;
                case TAG_THREEMONTH:
                    presenterImp.getRecordByLastDays(userId,90);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, the fragments and the cached results once the activity is gone.
        super.onDestroy();
        weekEntity = null ;
        oneMonthEntity = null ;
        threeMonthEntity = null;
        presenterImp = null ;
        weekFragment= null;
        oneMonthFragment= null;
        threeMonthFragment = null;

    }


    /**
     * Serves the fixed fragment list by position. It is an inner class because page titles come
     * from the outer activity's tabTitle.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        public TabAdapter(FragmentManager fm, List<BaseFragment> fragements) {
            super(fm);
            this.fragments = fragements;
        }
        @Override
        public BaseFragment getItem(int position) {
            // The pager only asks for positions 0 to getCount()-1, so the index stays inside the
            // list.
            return (BaseFragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }
}
