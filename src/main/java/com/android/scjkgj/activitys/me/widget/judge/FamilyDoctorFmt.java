/*
 * Loads the family-doctor evaluations page by page and shows them in a list, or shows a no-data
 * image when there are none. initialize creates the presenter, createView builds the adapter with
 * load-more enabled, and initData asks the presenter for page 1. The presenter answers through
 * setData or setNoData. Each load-more request increments page and fetches the next page, which
 * setData appends. Tapping an item opens JudgeDetailActivity with that entry's time, rating and
 * text.
 */
package com.android.scjkgj.activitys.me.widget.judge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.presenter.FamilyDoctorPresenter;
import com.android.scjkgj.activitys.me.presenter.FamilyDoctorPresenterImp;
import com.android.scjkgj.activitys.me.view.FamilyDoctorView;
import com.android.scjkgj.adapters.MyJudgeAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.DoctorListEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class FamilyDoctorFmt extends BaseFragment implements FamilyDoctorView, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.no_data)
    ImageView IvNoData;

    public static FamilyDoctorFmt newInstance() {
        return new FamilyDoctorFmt();
    }

    private FamilyDoctorPresenter presenter;
    @Bind(R.id.recyclerView_myjudge)
    RecyclerView recyclerView;
    private MyJudgeAdapter adapter;

    /**
     * Number of items requested per page. page counts from 1 and only ever increases.
     */
    private int pageSize = 10;
    private int page = 1;

    @Override
    public int initLayout() {
        return R.layout.fmt_myjudge;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        presenter = new FamilyDoctorPresenterImp(getActivity(), this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 20, R.color.color_bg));
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        initRecyclerView();
        // Starts with no data. Entries arrive only through setData.
        adapter = new MyJudgeAdapter(R.layout.item_myjudge, null);
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        // Load-more is opened with the same value as pageSize. Keep the two equal when changing
        // the page size.
        adapter.openLoadMore(10);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extras "time", "spirit" and "content" are the keys JudgeDetailActivity
                // reads.
                DoctorListEntity entity = (DoctorListEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), JudgeDetailActivity.class);
                intent.putExtra("time", entity.getPostedTime());
                intent.putExtra("spirit", entity.getSpirit());
                intent.putExtra("content", entity.getContent());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(this);

    }

    @Override
    public void initData() {
        presenter.getDoctorList(pageSize, page);
    }

    @Override
    public void setData(ArrayList<DoctorListEntity> arrayList) {
        LogJKGJUtils.d("zh ", "family doctor list size = " + arrayList.size());
        // An empty first page means there is nothing at all, so the list is swapped for the
        // no-data image. An empty later page ends load-more. For example, pages of 10 and then 3
        // rows are appended in turn, and a third request that returns 0 calls loadComplete.
        if (page == 1 && arrayList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            IvNoData.setVisibility(View.VISIBLE);

        } else {
            if (arrayList.size() == 0) {
                adapter.loadComplete();
            } else {
                adapter.addData(arrayList);
            }
        }

    }

    @Override
    public void setNoData() {
        recyclerView.setVisibility(View.GONE);
        IvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so the first load-more asks for page 2.
        page++;
        presenter.getDoctorList(pageSize, page);
    }
}
