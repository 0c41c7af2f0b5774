/*
 * Fragment for the follow-up tab. It inflates fmt_mysuifang and, after binding, sets the list up
 * with a vertical linear layout, a color_bg divider and whatever adapter its adapter field holds.
 * initialize and initData are empty, so no data is loaded here.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.adapters.MyJudgeAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.tools.DividerItemDecoration;

public class SuifangFmt  extends BaseFragment {
    public static SuifangFmt newInstance() {
        return new SuifangFmt();
    }

    @Bind(R.id.recyclerView_myjudge)
    RecyclerView recyclerView;
    private MyJudgeAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.fmt_mysuifang;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Same list setup as AskDoctorFmt, differing only in the inflated layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 20, R.color.color_bg));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void initData() {

    }
}
