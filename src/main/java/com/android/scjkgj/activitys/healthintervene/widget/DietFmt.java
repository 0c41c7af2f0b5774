/*
 * Fragment that lists one meal's DayPlanEntity items in a RecyclerView using DietAdapter. The
 * initial list travels in the arguments Bundle under listPlan and is read back in createView, the
 * only place the adapter is created. setListPlan later swaps data into that adapter, so it may
 * only be called after createView has run; before that, adapter is still null.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.healthintervene.DayPlanEntity;
import com.android.scjkgj.tools.DividerItemDecoration;

import java.util.ArrayList;

public class DietFmt extends BaseFragment {

    @Bind(R.id.recyclerView_diet)
    RecyclerView recyclerView;
    ArrayList<DayPlanEntity> listPlan = new ArrayList<>();
    private DietAdapter adapter;

    public ArrayList<DayPlanEntity> getListPlan() {
        return listPlan;
    }

    public void setListPlan(ArrayList<DayPlanEntity> listPlan) {
        this.listPlan = listPlan;
        adapter.setNewData(this.listPlan);
        adapter.notifyDataSetChanged();
    }

    public DietFmt() {

    }

    /**
     * ArrayList is Serializable, so the list is stored with putSerializable under the same key
     * that createView reads.
     */
    public static DietFmt newInstance(ArrayList<DayPlanEntity> listPlan) {
        DietFmt fmt = new DietFmt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("listPlan", listPlan);
        fmt.setArguments(bundle);
        return fmt;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public int initLayout() {
        return R.layout.fmt_diet;
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are set only when the fragment came from newInstance; a fragment built with
        // the bare constructor has none here.
        listPlan = (ArrayList<DayPlanEntity>) getArguments().getSerializable("listPlan");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 1, R.color.color_bg));
        adapter = new DietAdapter(R.layout.item_dieteat, listPlan);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

}
