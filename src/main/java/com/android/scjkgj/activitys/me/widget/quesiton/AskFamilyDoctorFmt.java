package com.android.scjkgj.activitys.me.widget.quesiton;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.adapters.MyQuestionAdapter;
import com.android.scjkgj.base.BaseFragment;

/**
 * 问家庭医生列表fragment
 */
public class AskFamilyDoctorFmt extends BaseFragment {
    /**
     * Uses the same layout id as AskDoctorFmt, so fmt_myquestion must keep recyclerView_myjudge
     * for binding to succeed.
     */
    @Bind(R.id.recyclerView_myjudge)
    RecyclerView recyclerView;
    private MyQuestionAdapter adapter;
    /**
     * This is the page at position 1 in QuestionPagerAdapter.
     */
    public static AskFamilyDoctorFmt newInstance() {
        AskFamilyDoctorFmt fmt = new AskFamilyDoctorFmt();
        return fmt;
    }

    @Override
    public void createView(View mainView, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int initLayout() {
        return R.layout.fmt_myquestion;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
