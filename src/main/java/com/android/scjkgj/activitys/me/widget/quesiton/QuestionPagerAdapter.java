/*
 * Supplies MyQuestionActivity's two tabs. titles sets both the page count and each tab label, and
 * getItem creates AskDoctorFmt for position 0 and AskFamilyDoctorFmt for position 1.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;

/**
 * 提问adapter
 */
public class QuestionPagerAdapter extends LazyFragmentPagerAdapter {
    public String[] titles ={"问医生","问家庭医生"};
    public QuestionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override//设置标题
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    protected BaseFragment getItem(ViewGroup container, int position) {
        switch (position){
            case 0:
                return AskDoctorFmt.newInstance();
            case 1:
                return AskFamilyDoctorFmt.newInstance();
        }
        // Reached only for positions other than 0 and 1, which getCount keeps out of range while
        // titles holds two entries.
        return null;
    }
}
