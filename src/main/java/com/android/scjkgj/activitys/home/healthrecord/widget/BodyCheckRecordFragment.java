/*
 * Shows the current member's body-check list in a RecyclerView wrapped by a MultipleStatusView.
 * initialize creates the BodyCheckController, and createView wires the list and the retry button.
 * initData reads the member from the "data" argument and starts the first load, and retry repeats
 * that load with the same userId. Results arrive through setListData or getListFailed, which
 * switch the status view between content, empty and error.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.presenter.BodyCheckController;
import com.android.scjkgj.adapters.BodyCheckAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.BodyCheckEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;

/**
 * 体检记录：当前成员的体检列表（日期 + 名称）
 */
public class BodyCheckRecordFragment extends BaseFragment {

    private RecyclerView checkList;
    private MultipleStatusView multipleStatusView;
    private BodyCheckAdapter checkAdapter;
    private BodyCheckController controller;
    /**
     * Set in initData and reused by the retry button, so a retry asks for the same member.
     */
    private int userId;

    public BodyCheckRecordFragment() {
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_body_check;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        controller = new BodyCheckController(this);
    }

    @Override
    public void createView(View view, ViewGroup viewGroup, Bundle savedInstanceState) {
        multipleStatusView = (MultipleStatusView) view.findViewById(R.id.multiple_status_view);
        checkList = (RecyclerView) view.findViewById(R.id.body_check_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        checkList.setLayoutManager(layoutManager);
        // Divider height comes from a 0.5dp dimension resource, converted to pixels and truncated
        // to int.
        int dividerHeight = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP);
        checkList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, dividerHeight, R.color.splite_line));
        // Starts with no data; rows arrive later through setNewData.
        checkAdapter = new BodyCheckAdapter(R.layout.fragment_body_check_item, null);
        checkList.setAdapter(checkAdapter);
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getBodyCheckList(userId);
            }
        });
    }

    @Override
    public void initData() {
        // Requires a CurrentUserArchiveEntity under the "data" argument; without it this line
        // throws.
        CurrentUserArchiveEntity currentUserArchiveEntity = (CurrentUserArchiveEntity) getArguments().getSerializable("data");
        userId = currentUserArchiveEntity.getUserId();
        controller.getBodyCheckList(userId);
    }

    public void setListData(BodyCheckEntity entity) {
        // A null entity, a null feature list or an empty list all show the empty state, and the
        // adapter keeps whatever rows it had before.
        if (entity == null || entity.getFeatures() == null || entity.getFeatures().size() <= 0) {
            multipleStatusView.showEmpty();
            return;
        }
        multipleStatusView.showContent();
        checkAdapter.setNewData(entity.getFeatures());
    }

    public void getListFailed() {
        multipleStatusView.showError();
    }
}
