/*
 * Fragment for the first tab of the evaluation pager. It inflates fmt_myjudge and, once its views
 * are bound, gives the list a vertical linear layout, a divider in color_bg and the adapter held
 * in its adapter field. initialize and initData do nothing, so no data is requested here.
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

public class AskDoctorFmt  extends BaseFragment {
    /**
     * Takes no arguments. JudgePagerAdapter creates the instance for position 0.
     */
    public static AskDoctorFmt newInstance() {
        return new AskDoctorFmt();
    }

    @Bind(R.id.recyclerView_myjudge)
    RecyclerView recyclerView;
    private MyJudgeAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.fmt_myjudge;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 20, R.color.color_bg));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }
}
