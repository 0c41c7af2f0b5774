/*
 * Shows a paged list of one member's medical cases and opens a case's details or the new-case
 * screen. createView sets up the list and adapter, creates the controller and requests case types,
 * then loads the member from the "data" argument through onMemberChanged. The controller returns
 * each page to setData, and the adapter's load-more callback asks for the next page. Member
 * changes and event type 3000 clear the list and restart from page 1.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.presenter.CaseListController;
import com.android.scjkgj.adapters.CaseListAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CaseListEntity;
import com.android.scjkgj.bean.CaseTypeEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class CaseListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.caseList)
    RecyclerView caseList;
    private CaseListAdapter caseAdapter;
    private CaseListController controller;
    private CurrentUserArchiveEntity currentUserArchiveEntity;
    /**
     * Stays -1 until a member is set; onMemberChanged compares new ids against it.
     */
    private int remoteUserId = -1;
    private int pageSize = 10;
    /**
     * One-based page number sent with pageSize to the controller.
     */
    private int page = 1;

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_case;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    public static CaseListFragment newInstance() {
        CaseListFragment caseListFragment = new CaseListFragment();
        return caseListFragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        caseList.setLayoutManager(layoutManager);
        int spaceHeight = (int) (getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1, spaceHeight, R.color.splite_line);
        caseList.addItemDecoration(dividerItemDecoration);
    }

    private void initAdapter() {
        caseAdapter = new CaseListAdapter(R.layout.fragment_case_list_item, null);
        caseAdapter.openLoadAnimation();
        // The threshold of 10 matches pageSize and the size check in setData.
        caseAdapter.openLoadMore(10);
        caseList.setAdapter(caseAdapter);
        caseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogJKGJUtils.i("zh case click position = " + position);
                CaseListEntity entity = (CaseListEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), CaseDetailActivity.class);
                // CASEID is the extra that CaseDetailActivity reads in initializeBefore.
                intent.putExtra("CASEID", entity.getId());
                getActivity().startActivity(intent);
            }
        });
        caseAdapter.setOnLoadMoreListener(this);
    }


    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        initRecyclerView();
        initAdapter();
        controller = new CaseListController(this);
        controller.getCaseType();
        // The arguments must hold a CurrentUserArchiveEntity under "data"; the next line
        // dereferences it.
        currentUserArchiveEntity = (CurrentUserArchiveEntity) getArguments().getSerializable("data");
        // On the first call remoteUserId is still -1, so a real user id takes the reset-and-load
        // branch.
        onMemberChanged(currentUserArchiveEntity.getUserId(), currentUserArchiveEntity.getIdCard());
    }


    @OnClick(R.id.new_case)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_case:
                Intent intent = new Intent(getActivity(), NewCaseActivity.class);
                // Passes -1 if no member has been set yet.
                intent.putExtra("userId", remoteUserId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void getCaseTypeSuc(ArrayList<CaseTypeEntity> data) {
        if (data != null && data.size() > 0) {
            // Stored globally and followed by a full rebind, so rows already drawn pick up the
            // type names.
            Global.caseTypeEntityArrayList = data;
            // Rows drawn before the types arrived show no type name until they are rebound.
            caseAdapter.notifyDataSetChanged();
        }
    }

    public void getCaseTypeFailed() {

    }

    public void onMemberChanged(int userId, String idCard) {
        // For example, switching from user 5 to user 7 clears the list and loads page 1. The same
        // user with an empty list reloads page 1, and the same user with rows does nothing.
        if (this.remoteUserId != userId) {
            this.remoteUserId = userId;
            page = 1;
            clearData();
            controller.getCaseList(remoteUserId, pageSize, page);
        } else {
            if (caseAdapter.getData() == null || caseAdapter.getData().size() <= 0) {
                page = 1;
                controller.getCaseList(remoteUserId, pageSize, page);
            }
        }
    }

    public void setData(ArrayList<CaseListEntity> response) {
        if (response != null && response.size() > 0) {

            // A page shorter than 10 rows is treated as the last one and ends loading. For
            // example, 7 rows are added and loading stops, while 10 rows are added and load-more
            // stays open. An empty or null page only ends loading.
            if (response != null && response.size() < 10) {
                caseAdapter.addData(response);
                caseAdapter.loadComplete();
            } else {
                caseAdapter.addData(response);
            }

        } else {
            caseAdapter.loadComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter is raised before the request, and setData appends the reply.
        page++;
        controller.getCaseList(remoteUserId, pageSize, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void event(Object object) {
        super.event(object);
        //收到类型3000的事件后重新加载病例列表
        EventBusEntity entity = (EventBusEntity) object;
        if (entity.getType() == 3000) {
            clearData();
            page = 1;
            controller.getCaseList(remoteUserId, pageSize, page);
        }
    }

    /**
     * Swaps in an empty list so the following setData calls append to nothing.
     */
    private void clearData() {
        ArrayList<CaseListEntity> caseLIst = new ArrayList<>();
        caseAdapter.setNewData(caseLIst);
        LogJKGJUtils.d("zh ", "case list size = " + caseAdapter.getData().size());
    }

}
