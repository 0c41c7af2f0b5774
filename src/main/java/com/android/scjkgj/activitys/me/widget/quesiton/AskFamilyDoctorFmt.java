/*
 * Lists the questions the user has asked the doctor of their signed team. initData posts to the
 * signed-team endpoint. Only when that reply passes its checks does QuesttionController fetch that
 * doctor's questions. onGetQuestListSuc keeps the raw entities and turns each title into a
 * CYProListResponse row for MyQuestionAdapter. A tap takes the kept entity at the same position
 * and opens its page in WebViewActivity.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.circle.controller.QuesttionController;
import com.android.scjkgj.activitys.circle.view.QuestListView;
import com.android.scjkgj.adapters.MyQuestionAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.circle.QuestionEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.CYProListResponse;
import com.android.scjkgj.response.TeamInfoResponse;
import com.android.scjkgj.response.circle.QuestionListResponse;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.tools.OnItemClickLitener;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.google.gson.Gson;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

import java.util.ArrayList;

/**
 * 问家庭医生列表fragment
 */
public class AskFamilyDoctorFmt extends BaseFragment implements QuestListView, OnItemClickLitener {
    @Bind(R.id.recyclerView_myjudge)
    RecyclerView recyclerView;
    private MyQuestionAdapter adapter;
    private QuesttionController questtionController;//获取向签约医生的提问
    /**
     * Replaced wholesale on each successful load, and indexed by adapter position in onItemClick.
     */
    private ArrayList<QuestionEntity> questions = new ArrayList<>();
    public static AskFamilyDoctorFmt newInstance() {
        AskFamilyDoctorFmt fmt = new AskFamilyDoctorFmt();
        return fmt;
    }

    @Override
    public void createView(View mainView, ViewGroup container, Bundle savedInstanceState) {
        // Starts with an empty list, so rows appear only after onGetQuestListSuc calls setList.
        adapter = new MyQuestionAdapter(new ArrayList<CYProListResponse>(), this);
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
        // This fragment is passed as the QuestListView that receives onGetQuestListSuc and
        // onGetQuestListFail.
        questtionController = new QuesttionController(this, getActivity());
    }

    @Override
    public void initData() {
        // 先取签约团队的医生，再查向该医生的提问；没有签约团队则列表为空
        Request<TeamInfoResponse> request = new JavaBeanRequest<>("https://api.service.example/app/PHService/GetSignedTeamAndDoctor", RequestMethod.POST, TeamInfoResponse.class);
        HTTPCenterJKGJ.getInstance().runPriSlient(getActivity(), request, new HttpListener<TeamInfoResponse>() {
            @Override
            public void onSucceed(int what, Response<TeamInfoResponse> response) {
                // Needs a successful response, a non-null body and a team id greater than zero. If
                // any check fails, no question request is made.
                if (HTTPCenterJKGJ.getInstance().suc(response) && response.get().getBody() != null && response.get().getBody().getId() > 0) {
                    questtionController.getQuestionList(response.get().getBody().getDoctorId());
                }
            }

            // A failed team lookup does nothing, so the list stays empty and no message is shown.
            @Override
            public void onFailed(int what, Response<TeamInfoResponse> response) {
            }
        });
    }

    @Override
    public void onGetQuestListSuc(QuestionListResponse response) {
        // The entities are stored before the rows are built, so the Nth row and questions.get(N)
        // describe the same question.
        questions = response.getBody();
        ArrayList<CYProListResponse> list = new ArrayList<>();
        for (QuestionEntity question : questions) {
            // Builds a small JSON document with only problem.ask set and parses it into the
            // adapter's row type. Gson.toJson quotes and escapes the title, so Say "hi" becomes
            // "Say \"hi\"" and the document stays valid. A null title becomes the literal null.
            list.add((CYProListResponse) GsonUtils.fromJsonString("{\"problem\":{\"ask\":" + new Gson().toJson(question.getTitle()) + "}}", CYProListResponse.class));
        }
        adapter.setList(list);
    }

    @Override
    public void onGetQuestListFail(String error) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The entity's url is appended to a fixed host, so it is used as a path. The position
        // indexes questions, which onGetQuestListSuc keeps in row order.
        WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                .title("提问详情").url("https://portal.example" + questions.get(position).getUrl())
                .build());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
