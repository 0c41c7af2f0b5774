/*
 * Lists the follow-up record types for one person and opens the record screen for a tapped type.
 * The person comes from the serializable "data" argument; onMemberChanged stores the userId and
 * asks the presenter for that user's list. The presenter answers through setListData or
 * getListDateFailed, which switch the MultipleStatusView between its content, empty and error
 * states. The retry button repeats the request for the stored userId, and row taps arrive through
 * OnItemListener and read the type from the last non-empty response.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.presenter.VisitTypeRecordPresenter;
import com.android.scjkgj.activitys.home.healthrecord.presenter.VisitTypeRecordPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.view.VistorRecordTypeView;
import com.android.scjkgj.adapters.HealthRecordAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.UserFollowEntity;
import com.android.scjkgj.bean.UserFollowTypesEntity;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;

/**
 * 描述：随访登记类别
 */

public class VisitRecordTypeFragment extends BaseFragment implements OnItemListener, VistorRecordTypeView {


    @Bind(R.id.visit_record_list)
    RecyclerView recordView;
    private CurrentUserArchiveEntity currentUserArchiveEntity;
    /**
     * Last requested user; retry reuses it, so a retry after a member change asks for the new
     * user.
     */
    private int userId;
    private HealthRecordAdapter recordAdapter;
    private VisitTypeRecordPresenter presenter;
    /**
     * Set only by a non-empty response; onItemClick reads names and types from it.
     */
    private UserFollowEntity userFollowEntity;
    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    @Override
    public void createView(View mainView, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Passes this fragment as the item listener, so row taps come back to onItemClick.
        // setListData uses this adapter, so the list must not be delivered before createView has
        // run.
        recordAdapter = new HealthRecordAdapter(getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordView.setLayoutManager(linearLayoutManager);
        // Converts 0.5dp to whole pixels. At density 2 that gives 1px. At density
        // 1.5, 0.75 still gives at least 1px, so the divider stays visible.
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_0_5DP);
        recordView.addItemDecoration(new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL, dividerHeight, R.color.splite_line));
        recordView.setAdapter(recordAdapter);

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_visit_record;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The presenter is created before onMemberChanged, which uses it at once to start the
        // first request.
        presenter = new VisitTypeRecordPresenterImp(getActivity(), this);
        // The "data" argument must hold a record, since getUserId is called on it next. Its idCard
        // is passed along, but onMemberChanged does not use it.
        currentUserArchiveEntity = (CurrentUserArchiveEntity) getArguments().getSerializable("data");
        onMemberChanged(currentUserArchiveEntity.getUserId(),currentUserArchiveEntity.getIdCard());
    }

    @Override
    public void initData() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the stored userId rather than the argument's, so after a member
                // change it retries for the newer user.
                presenter.getAppointedUserList(userId);
            }
        });
    }

    public void onMemberChanged(int userId, String idCard) {
        this.userId = userId;
        presenter.getAppointedUserList(userId);
    }

    @Override
    public void setListData(UserFollowEntity entity) {
        // A null entity, null types and an empty types list all count as empty. The status view
        // shows its empty state, and the adapter is cleared and redrawn so no old rows remain on
        // screen.
        if (entity == null || entity.getTypes() == null || entity.getTypes().size() <= 0) {
            multipleStatusView.showEmpty();
            recordAdapter.clear();
            recordAdapter.notifyDataSetChanged();
            return;
        }else{
            multipleStatusView.showContent();
            // Stored so that onItemClick resolves positions against the same types list the
            // adapter receives.
            userFollowEntity = entity;
            recordAdapter.setList(entity.getTypes());
        }
    }

    @Override
    public void getListDateFailed() {
        // Only the status view changes here; the adapter and the stored response are left as they
        // were.
        multipleStatusView.showError();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), VistorRecordActivity.class);
        // Returns without starting anything when no response has arrived or the row's type is
        // null. The position indexes the same types list the adapter was given, so position 2
        // reads the third type.
        if (userFollowEntity == null || userFollowEntity.getTypes().get(position) == null) {
            return;
        }
        intent.putExtra("name", ((UserFollowTypesEntity) userFollowEntity.getTypes().get(position)).getName());
        intent.putExtra("type", ((UserFollowTypesEntity) userFollowEntity.getTypes().get(position)).getType());
        // The userId extra comes from the stored response, not from this fragment's userId field.
        intent.putExtra("userId", userFollowEntity.getUserId());
        startActivity(intent);
    }
}
