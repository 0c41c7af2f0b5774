/*
 * Hosts the tabs in one container. createViews builds the tab views and fragments, reuses any
 * fragment restored under its tag, and shows tab 0. onClick maps the clicked view to an index for
 * switchTab, which hides the current fragment and shows the chosen one, adding it the first time.
 * Hiding rather than replacing keeps each tab's fragment alive. initializeAfter then starts the
 * health-platform token request.
 */
package com.android.scjkgj.activitys.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.familydoctor.widget.DoctorTeamFragment;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageController;
import com.android.scjkgj.activitys.home.HomeFragment;
import com.android.scjkgj.activitys.me.widget.MeFragment;
import com.android.scjkgj.base.BaseActivity;

/**
 * 主界面：首页、家庭医生、我的 三个标签，切换时隐藏/显示
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the value is shared by every MainActivity instance and readable through
     * getCurrIndex. createViews resets it to 0.
     */
    private static int currIndex = 0;

    private Fragment[] fragments;

    private TextView[] tabs;

    public static int getCurrIndex() {
        return currIndex;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_doctor), (TextView) findViewById(R.id.tv_tab_me)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Fresh fragments are made first and then replaced by any the fragment manager already
        // restored, so a recreated activity does not add a second copy.
        fragments = new Fragment[]{new HomeFragment(), new DoctorTeamFragment(), new MeFragment()};
        currIndex = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each tag is "tab" plus the index, the same scheme switchTab uses when it adds a
            // fragment; for example, the doctor tab is "tab1".
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                transaction.hide(restored);
            }
        }
        // Only the first tab is added up front; the others are added on first selection in
        // switchTab.
        if (fragments[0].isAdded()) {
            transaction.show(fragments[0]);
        } else {
            transaction.add(R.id.fl_content, fragments[0], "tab0");
        }
        transaction.commit();
        tabs[0].setSelected(true);
    }

    @Override
    public void initializeAfter() {
        // 健康平台(HMP)接口的token
        new HealthManageController(this, null).getHealthManageToken();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchTab(i);
            }
        }
    }

    private void switchTab(int index) {
        // Clicking the selected tab does nothing, so its fragment is never hidden and shown again.
        if (index == currIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currIndex]);
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        tabs[currIndex].setSelected(false);
        tabs[index].setSelected(true);
        // currIndex is updated here so the next switch hides the fragment just shown and deselects
        // its tab.
        currIndex = index;
        transaction.commit();
    }
}
