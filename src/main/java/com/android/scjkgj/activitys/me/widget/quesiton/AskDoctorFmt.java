/*
 * Shows the user's questions in two steps. initData asks CYYSPresenter for a signature, and
 * getSignSuccess passes its user id, sign and time to CYProPresenter together with the shared
 * CYProModel. getSuccess then gives the model's list to the adapter. A tap reads the same list by
 * position to open QuestionDetailActivity. initialize must create both presenters and the model
 * before createView and initData use them.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.cyys.presenter.CYYSPresenter;
import com.android.scjkgj.activitys.cyys.view.CYYSView;
import com.android.scjkgj.activitys.me.widget.quesiton.model.CYProModel;
import com.android.scjkgj.activitys.me.widget.quesiton.presenter.CYProPresenter;
import com.android.scjkgj.activitys.me.widget.quesiton.view.CYProListView;
import com.android.scjkgj.adapters.MyQuestionAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.response.CYProListResponse;
import com.android.scjkgj.response.ChunyuSignResponse;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.tools.OnItemClickLitener;

/**
 * 问医生列表fragment
 */
public class AskDoctorFmt extends BaseFragment implements CYProListView, CYYSView, OnItemClickLitener {
    private CYYSPresenter cyysPre;//获取sign
    private CYProPresenter cyProPre;//获取问题列表
    @Bind(R.id.recyclerView_myjudge)
    RecyclerView recyclerView;
    private MyQuestionAdapter adapter;
    /**
     * Passed into getProList, and read again by getSuccess and onItemClick, so all three see the
     * same list.
     */
    private CYProModel model;
    public static AskDoctorFmt newInstance() {
        AskDoctorFmt fmt = new AskDoctorFmt();
        return fmt;
    }

    @Override
    public void createView(View mainView, ViewGroup container, Bundle savedInstanceState) {
        // Reads model.getList(), so model must already have been created by initialize.
        adapter = new MyQuestionAdapter(model.getList(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 20, R.color.color_bg));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int initLayout() {
        return R.layout.fmt_myquestion;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        cyysPre = new CYYSPresenter();
        cyProPre = new CYProPresenter();
        model = new CYProModel();
    }

    @Override
    public void initData() {
        cyysPre.getSign("C000002",this);//sucess回调getSignSuccess
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getSuccess() {
        // Hands the model's current list to the adapter again, so the rows show whatever
        // getProList left in the model.
        adapter.setList(model.getList());
    }

    @Override
    public void getFailed(String message) {

    }

    /**
     * atime arrives as a string and is parsed to long before the request is sent. A non-numeric
     * value throws NumberFormatException, and no list request is made.
     */
    @Override
    public void getSignSuccess(ChunyuSignResponse response) {
        //得到sign 值 查询问题列表
        cyProPre.getProList(response.getBody().getUserId(), 0, 10, response.getBody().getSign(), Long.parseLong(response.getBody().getAtime()), model,this);
    }

    @Override
    public void getSignFailed(String message) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Casts the model entry at the adapter position, so the model's list order must match the
        // rows. The id travels as the proid extra that QuestionDetailActivity reads.
        startActivity(new Intent(getActivity(),QuestionDetailActivity.class).putExtra("proid",((CYProListResponse) model.getList().get(position)).getProblem().getId()));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
