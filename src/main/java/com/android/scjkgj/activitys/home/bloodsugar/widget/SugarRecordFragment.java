/*
 * Lists a user's blood sugar history in a RecyclerView, one page at a time, and loads the next
 * page when the user pulls up at the end of the list. createView reads the serialized user from
 * the arguments and builds the adapter over the records list. initData then requests the first
 * page and installs the pull-up listener, so it depends on userId already being set. The
 * presenter's success callback appends each page and advances pageIndex, while an empty reply ends
 * with a toast. deleteRecord removes an entry from the same list and refreshes the adapter.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodsugar.presenter.BloodSugarRecordPresenter;
import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarHistoryView;
import com.android.scjkgj.adapters.BloodSugarRecordAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodsugar.HistoryRecord;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.swiperefresh.SwipeRefresh;
import com.android.scjkgj.widget.swiperefresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SugarRecordFragment extends BaseFragment implements BloodSugarHistoryView {

    @Bind(R.id.recyclerView_bs_record)
    RecyclerView recyclerView;

    @Bind(R.id.springview_bs_record)
    SwipeRefreshLayout swipeRefreshLayout;

    private BloodSugarRecordPresenter presenter;

    private BloodSugarRecordAdapter adapter;

    /**
     * The adapter receives this same list and is refreshed with it after every change.
     */
    private List<HistoryRecord> records = new ArrayList<>();

    private CurrentUserArchiveEntity user;

    /**
     * pageIndex advances only after a non-empty reply, so a failed or empty request is retried
     * with the same page on the next pull-up.
     */
    private int pageIndex = 1;

    private int userId;

    public static final int BS_REQUEST = 100;

    public static final int BS_ReSULT = 101;

    private static final String USER = "user";

    public static SugarRecordFragment newInstance(CurrentUserArchiveEntity user) {
        SugarRecordFragment fragment = new SugarRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER, user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        presenter = new BloodSugarRecordPresenter(getActivity(), this);
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must come from newInstance with a non-null user, or the next line throws.
        user = (CurrentUserArchiveEntity) getArguments().getSerializable(USER);
        userId = user.getUserId();
        swipeRefreshLayout.setMode(SwipeRefresh.Mode.PULL_FROM_END);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The hosting activity must be a BloodSugarReActivity, or this cast throws
        // ClassCastException.
        adapter = new BloodSugarRecordAdapter((BloodSugarReActivity) getActivity(), records, user);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_bloodsugar_record;
    }

    @Override
    public void initData() {
        presenter.getRecordHistory(userId, pageIndex);
        swipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                // Each pull-up asks for the next unloaded page. For example, after pages 1 and 2
                // have loaded, pageIndex is 3.
                presenter.getRecordHistory(userId, pageIndex);
            }
        });
    }

    @Override
    public void getHistoryRecordSuc(List<HistoryRecord> result) {
        // A null or empty reply is treated as the end of the data; records and pageIndex stay
        // unchanged.
        if (result != null && result.size() > 0) {
            for (HistoryRecord record : result) {
                records.add(record);
            }
            // Any reply may come from a pull-up, even one for page 1 after an empty first load,
            // so the spinner is always stopped.
            swipeRefreshLayout.setPullUpRefreshing(false);
            // 更新adapter
            adapter.updateData(records);
            // The index moves forward only after the page has been appended, so page 1 leads to a
            // request for page 2 next.
            pageIndex++;
        } else {
            ToastUtil.showMessage("没有数据了");
            swipeRefreshLayout.setPullUpRefreshing(false);
        }

    }

    @Override
    public void getHistoryRecordFail(String message) {
        // A failure only stops the spinner, keeping pageIndex so the same page is requested again.
        swipeRefreshLayout.setPullUpRefreshing(false);
        ToastUtil.showMessage(message);
    }

    /**
     * Only the first record with a matching id is removed. The break matters because removing
     * inside a for-each loop would throw ConcurrentModificationException on the next step. If no
     * id matches, the adapter is still refreshed with the unchanged list.
     */
    public void deleteRecord(int id) {
        if (records != null) {
            for (HistoryRecord record : records) {
                if (record.getId() == id) {
                    records.remove(record);
                    break;
                }
            }
            adapter.updateData(records);
        }

    }

}
