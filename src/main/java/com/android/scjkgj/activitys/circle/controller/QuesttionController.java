/*
 * Fetches the question list for one doctor and hands the parsed reply, or an error message, to a
 * QuestListView. getQuestionList posts the doctor id through the HTTPCenterJKGJ singleton's
 * runPriSlient using the stored Context. The listener sends an accepted reply to onGetQuestListSuc
 * and a rejected or failed one to onGetQuestListFail.
 */
package com.android.scjkgj.activitys.circle.controller;

import android.content.Context;

import com.android.scjkgj.activitys.circle.view.QuestListView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.circle.QuestionListResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class QuesttionController {
    /**
     * Unlike CircleController, requests run with this constructor-supplied Context rather than
     * with a cast of the view.
     */
    private Context context;
    QuestListView questListView;
    public QuesttionController(QuestListView questListView,Context context){
        this.questListView = questListView;
        this.context = context;
    }
    /**
     * Returns immediately; the view learns the result later from the listener.
     */
    public void getQuestionList(long doctorId){
        String url = "https://service.example/app/Community/GetQuestionList";

        Request<QuestionListResponse> request = new JavaBeanRequest<QuestionListResponse>(url, RequestMethod.POST,QuestionListResponse.class);
        request.add("doctorid",doctorId);
        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<QuestionListResponse>() {
            @Override
            public void onSucceed(int what, Response<QuestionListResponse> response) {
                LogJKGJUtils.i("zzq onSucceed get ArticleResponse = "+response.get());
                boolean isSuc = HTTPCenterJKGJ.getInstance().suc(response);
                if (isSuc) {
                    if (null != questListView) {
                        // The whole response object is passed on, not just its body, so the view
                        // unpacks the list itself.
                        questListView.onGetQuestListSuc(response.get());
                    }
                } else {
                    // A rejection gets the fixed message, whereas onFailed below prefers the
                    // server's message when one was parsed.
                    questListView.onGetQuestListFail("请求失败！");
                }
            }
            @Override
            public void onFailed(int what, Response<QuestionListResponse> response) {
                LogJKGJUtils.i("zzq onFailed get ArticleResponse failed = "+response.get());
                // When the failed response carries no parsed body, a fixed message is used.
                if (null != questListView){
                    questListView.onGetQuestListFail(response.get()!=null ? response.get().getMsg() : "请求失败！");
                }
            }
        });
    }
}
