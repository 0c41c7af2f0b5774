/*
 * Supplies the three tabs of the evaluation screen. titles gives both the tab labels and the page
 * count, and getItem builds the matching fragment for each position.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;

public class JudgePagerAdapter extends LazyFragmentPagerAdapter {
    public JudgePagerAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * The order must line up with getItem: physical exam, follow-up and family doctor map to
     * positions 0, 1 and 2. Adding a title without a matching case gives a page with no fragment.
     */
    public String[] titles = {"体检", "随访", "家庭医生"};
    @Override
    public int getCount() {
        return titles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    protected BaseFragment getItem(ViewGroup contrainer, int position) {
        // Each call builds a new fragment through its newInstance factory.
        BaseFragment fragment = null;
        switch (position){
            case 0:
                fragment = AskDoctorFmt.newInstance();
                break;
            case 1:
                fragment = SuifangFmt.newInstance();
                break;
            case 2:
                fragment = FamilyDoctorFmt.newInstance();
                break;
        }
        return fragment;
    }
}
