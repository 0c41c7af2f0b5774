/*
 * Pager with four tabs, one per meal in the order of titles, each page a DietFmt over its own list
 * of DayPlanEntity. getItem builds the fragment for a position from whatever list is stored at
 * that moment and keeps a reference to it. Each setter stores its list and, when that fragment
 * already exists, pushes the list into it. Data set before a page is created reaches it through
 * the arguments. Data set after reaches it through DietFmt.setListPlan, which needs the fragment's
 * view already created.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.healthintervene.DayPlanEntity;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;

public class DietPagerAdapter extends LazyFragmentPagerAdapter {
    public String[] titles = new String[]{"早餐", "午餐", "晚餐", "加餐"};
    ArrayList<DayPlanEntity> listPlanBreakFast = new ArrayList<>();
    ArrayList<DayPlanEntity> listPlanLunch = new ArrayList<>();
    ArrayList<DayPlanEntity> listPlanDinner = new ArrayList<>();
    ArrayList<DayPlanEntity> listPlanSnack = new ArrayList<>();
    /**
     * Latest fragment built for each position, reassigned whenever getItem runs for that position;
     * null until then.
     */
    DietFmt brakFmt;
    DietFmt lunchFmt;
    DietFmt dinnerFmt;
    DietFmt snackFmt;

    public DietPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    protected BaseFragment getItem(ViewGroup container, int position) {
        switch (position) {
            case 0:
                brakFmt = DietFmt.newInstance(listPlanBreakFast);
                return brakFmt;
            case 1:
                lunchFmt = DietFmt.newInstance(listPlanLunch);
                return lunchFmt;
            case 2:
                dinnerFmt = DietFmt.newInstance(listPlanDinner);
                return dinnerFmt;
            case 3:
                snackFmt = DietFmt.newInstance(listPlanSnack);
                return snackFmt;
            default:
                return null;
        }
    }

    public void setBreakFast(ArrayList<DayPlanEntity> listPlanBreakFast) {
        this.listPlanBreakFast = listPlanBreakFast;
        if (null != brakFmt) {
            brakFmt.setListPlan(listPlanBreakFast);
        }
    }

    public void setLunch(ArrayList<DayPlanEntity> listPlanLunch) {
        this.listPlanLunch = listPlanLunch;
        if (null != lunchFmt) {
            lunchFmt.setListPlan(listPlanLunch);
        }
    }

    public void setDinner(ArrayList<DayPlanEntity> listPlanDinner) {
        this.listPlanDinner = listPlanDinner;
        if (null != dinnerFmt) {
            dinnerFmt.setListPlan(listPlanDinner);
        }
    }

    public void setSnack(ArrayList<DayPlanEntity> listPlanSnack) {
        this.listPlanSnack = listPlanSnack;
        if (null != snackFmt) {
            snackFmt.setListPlan(listPlanSnack);
        }
    }
}
