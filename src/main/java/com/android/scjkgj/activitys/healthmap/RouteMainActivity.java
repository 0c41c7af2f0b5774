/*
 * Shows route planning between a start point and an end point, using three tabs: drive, bus and
 * walk. The points come from the intent, usually from PoiInfoActivity.go(). Each tab selection
 * builds a new fragment for that mode with the same two points and swaps it into
 * fragment_container. The drive fragment is committed once in initializeAfter before the tab
 * listener can fire. Tab positions must match the order of cases in changeTab.
 */
package com.android.scjkgj.activitys.healthmap;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;

/**
 * 路线规划
 */
public class RouteMainActivity extends BaseActivity {

    //公交导航
    public static final int ROUTE_TYPE_BUS = 1;
    //驾车导航
    public static final int ROUTE_TYPE_DRIVE = 2;
    //步行导航
    public static final int ROUTE_TYPE_WALK = 3;

    @Bind(R.id.iv_left)
    ImageView ivLeft;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tab)
    TabLayout tabLayout;

    private FragmentManager fm;
    private Fragment currentFragment;
    //起点终点
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private Fragment walkFragment;
    private Fragment driveFragment;
    private Fragment busFragment;

    @Override
    public int setLayout() {
        return R.layout.activity_healthmap_routemain;
    }

    @Override
    public void initializeBefore() {
        // These extras may be null. The fragments receive them unchanged; RouterBusFragment, for
        // example, then shows a missing start or end point message.
        startPoint = getIntent().getParcelableExtra("startPoint");
        endPoint = getIntent().getParcelableExtra("endPoint");
        fm = getSupportFragmentManager();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        tvTitle.setText("健康地图");
        // The order tabs are added fixes their positions: 0 drive, 1 bus, 2 walk. changeTab
        // switches on exactly these positions.
        tabLayout.addTab(tabLayout.newTab().setText("驾车"));
        tabLayout.addTab(tabLayout.newTab().setText("公交"));
        tabLayout.addTab(tabLayout.newTab().setText("步行"));
    }

    @Override
    public void initializeAfter() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The drive fragment is shown directly rather than through changeTab. That way the screen
        // has content even if selecting tab 0 below does not fire onTabSelected.
        driveFragment = RouterMapDriveFragment.newInstance(
                startPoint,endPoint);
        fm.beginTransaction()
                .replace(R.id.fragment_container, driveFragment)
                .commitAllowingStateLoss();
        currentFragment = driveFragment;
        // TabLayout selects the first tab added on its own, so this select() normally reports a
        // reselect. That callback is empty, so no second drive fragment is built.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Each selection builds a fresh fragment instead of reusing the stored one. Switching back to
     * a tab therefore starts that mode's route search again, and the fields hold only the latest
     * instance.
     */
    private void changeTab(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                driveFragment = RouterMapDriveFragment.newInstance(
                        startPoint,endPoint);
                fragment = driveFragment;
                break;
            case 1:
                // The literal 1 matches ROUTE_TYPE_BUS and is stored under the fragment's "type"
                // argument.
                busFragment = RouterBusFragment.newInstance(1, startPoint, endPoint);
                fragment = busFragment;
                break;
            case 2:
                walkFragment = RouterMapWalkFragment.newInstance(
                        startPoint,endPoint);
                fragment = walkFragment;
                break;
        }

        addOrShowFragment(fragment);
    }

    /**
     * 用给定的Fragment替换当前显示的Fragment
     */
    private void addOrShowFragment(Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        try {
            // commitAllowingStateLoss lets the swap go through even after the state has been
            // saved. Any exception is printed and swallowed, which leaves the previous fragment on
            // screen.
            transaction.replace(R.id.fragment_container,fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:
                break;
        }
    }
}
