/*
 * Shows one time range of blood pressure records in a vertical list, as one page of the record
 * pager. newInstance packs the user and range position into the arguments, and createView reads
 * them back before building the list adapter. Records arrive later from outside through setData,
 * which forwards them to the adapter. A pull-up at the end of the list starts a refresh, and a
 * delayed message ends it three seconds later.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.adapters.BloodPressureRecordAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.swiperefresh.SwipeRefresh;
import com.android.scjkgj.widget.swiperefresh.SwipeRefreshLayout;

public class PressureRecordFragment extends BaseFragment {
    @Bind(R.id.recyclerView_bp_record)
    RecyclerView recyclerView;
    @Bind(R.id.springview_bp_record)
    SwipeRefreshLayout swipeRefreshLayout;

    private BloodPressureRecordAdapter adapter;
    private CurrentUserArchiveEntity user;
    private BloodPressureEntity tempEntity;
    private int tag;
    /**
     * Fragment arguments survive re-creation by the system, so the user and range travel here
     * instead of in fields.
     */
    public static  PressureRecordFragment newInstance(CurrentUserArchiveEntity user , int type){
          Bundle bundle = new Bundle();
          PressureRecordFragment fragment = new PressureRecordFragment();
          bundle.putSerializable("USER",user);
          bundle.putInt("TAG",type);
          fragment.setArguments(bundle);
          return fragment;
      }
    @Override
    public int initLayout() {
        return R.layout.fragment_bloodpressure_record;
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        user = (CurrentUserArchiveEntity) bundle.getSerializable("USER");
        tag = bundle.getInt("TAG");
        swipeRefreshLayout.setMode(SwipeRefresh.Mode.PULL_FROM_END);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The host must be a PressureRecordActivity or this cast throws; records show once setData
        // is called.
        adapter = new BloodPressureRecordAdapter((PressureRecordActivity)getActivity(),tempEntity,user,tag);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                // Sends message 1 after 3000 ms; handleMessage ignores the message code, so any
                // message ends the refresh.
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        });
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    // Ends the pull-up refresh and tells the user there is no more data
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeRefreshLayout.setPullUpRefreshing(false);
            ToastUtil.showMessage("没有数据了");
        }
    };

    /**
     * Needs createView to have run first, since adapter is null before then.
     */
    public void setData(BloodPressureEntity entity){
        adapter.updateData(entity);
    }
    /**
     * Delegates straight to setData with the given entity.
     */
    public void clearData(BloodPressureEntity entity){
        setData(entity);
    }
}
