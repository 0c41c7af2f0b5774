/*
 * Shows the user's health plan as three paged tabs: diet, medication and monitoring. The
 * controller is built in initializeBefore, and createViews uses it to request the plan. Both plan
 * callbacks create the diet fragment before calling initViewPaper, which pages over it with the
 * other two fragments. The title-bar buttons close the screen or open the plan details.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.familydoctor.widget.PlanDetailsActivity;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManagerController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManagerView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.HealthManager.HealthManageDietEntity;
import com.android.scjkgj.bean.HealthManager.HealthManageEntity;
import com.android.scjkgj.bean.HealthManager.HealthManageWalkEntity;
import com.android.scjkgj.response.healthmanage.HealthManageResponse;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;
import com.android.scjkgj.widget.lazy.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：健康管理
 */

public class HealthManageActivity extends BaseActivity implements HealthManagerView {

    public final static String TAG_DRUG = "1";// 用药
    public final static String TAG_BLOOD_PRESSURE = "2";// 血压
    public final static String TAG_BLOOD_SUGAR = "3";// 血糖
    /**
     * Built with this activity as both context and HealthManagerView, the interface through which
     * the plan result comes back.
     */
    private HealthManagerController controller;

    @Bind(R.id.tab)
    TabLayout tabLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Stays null until a plan callback assigns it, and initViewPaper adds whatever it holds at
     * that moment.
     */
    private BaseFragment dietFragment;
    private BaseFragment medicationFragment;
    private BaseFragment remindFragment;
    private TabAdapter adapter;


    @Override
    public void initializeBefore() {
        controller = new HealthManagerController(this, this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        tvTitle.setText("健康管理");
        // The pager stays empty until this request answers and a callback runs initViewPaper.
        controller.GetUserPlan();
    }

    @Override
    public void initializeAfter() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Moves the pager when a tab is tapped; setupWithViewPager in initViewPaper
                // handles the other direction.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Must run after dietFragment is assigned. The add order fixes positions 0 diet, 1 medication,
     * 2 remind, which getPageTitle's titles rely on.
     */
    private void initViewPaper() {


        remindFragment = RemindFragment.newInstance();
        medicationFragment = MedicationFragment.newInstance();
        fragmentList.add(dietFragment);

        fragmentList.add(medicationFragment);


        fragmentList.add(remindFragment);
        adapter = new TabAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_left:
                finish();

                break;
            case R.id.tvRight:
                // 方案详情
                startActivity(new Intent(this, PlanDetailsActivity.class));
                break;
        }

    }


    /**
     * Pages over the activity's own list reference and returns the same prebuilt fragment for a
     * position each time.
     */
    class TabAdapter extends LazyFragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public TabAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;

        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {

            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "饮食";
                case 1:
                    return "用药";
                case 2:
                    return "监测";
            }
            // Any position past 2 gets an empty title.
            return "";
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_health_manage;
    }

    @Override
    public void getUserPlanSuc(HealthManageResponse response) {
        HealthManageEntity healthManageEntity = response.getBody();
        if (healthManageEntity != null) {
            HealthManageWalkEntity healthManageWalkEntity = healthManageEntity.getWalkTask();
            ArrayList<HealthManageDietEntity> list = healthManageEntity.getDiets();
            dietFragment = DietFragment.newInstance(list);
            // 根据计划中包含的内容（运动/饮食）选择提示语
            int tipRes = 0;
            // For example, no walk task with two diet items gives tip_diet. A walk task with diet
            // items gives tip_sport_diet. A walk task with a null or empty diet list gives
            // tip_sport.
            if (healthManageWalkEntity == null && list != null && !list.isEmpty()) {
                tipRes = R.string.tip_diet;
            }else if(list != null && !list.isEmpty() && healthManageWalkEntity != null){
                tipRes = R.string.tip_sport_diet;
            }else if((list == null || list.isEmpty()) && healthManageWalkEntity != null){
                tipRes = R.string.tip_sport;
            }
            if (tipRes != 0) {
                // Both button callbacks are empty, so tapping the button runs no further code
                // here.
                new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn(getString(tipRes), "确定", new PromptDialogInterface() {
                    @Override
                    public void cancelClickInterface() {

                    }

                    @Override
                    public void determineClickInterface() {

                    }
                }, false);
            }
        } else {
            // A response without a body still gets a diet fragment, built from null, so the pager
            // keeps three pages.
            dietFragment = DietFragment.newInstance(null);

        }

        initViewPaper();

    }

    @Override
    public void getUserPlanFail() {
        // A failed request builds the same three tabs, with the diet fragment built from null.
        dietFragment = DietFragment.newInstance(null);
        initViewPaper();
    }
}
