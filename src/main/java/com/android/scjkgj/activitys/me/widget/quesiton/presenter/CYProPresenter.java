/*
 * Builds GET requests for a paged problem list and for one problem's detail, sends them through
 * the shared OkHttpUtils wrapper, and reports the outcome to a view callback. The list reply is
 * parsed into an ArrayList and stored in the model before the view is told it succeeded. The
 * detail reply is parsed with Gson and handed straight to the view. Loading is shown when a
 * request starts and dismissed after success or failure. Parse exceptions are routed into the same
 * onError path as request failures.
 */
package com.android.scjkgj.activitys.me.widget.quesiton.presenter;

import com.android.scjkgj.activitys.me.widget.quesiton.model.CYProModel;
import com.android.scjkgj.activitys.me.widget.quesiton.view.CYProDetailView;
import com.android.scjkgj.activitys.me.widget.quesiton.view.CYProListView;
import com.android.scjkgj.response.CYProDetailRes;
import com.android.scjkgj.response.CYProListResponse;
import com.android.scjkgj.tools.DataFactory;
import com.android.scjkgj.tools.HttpCallBack;
import com.android.scjkgj.utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CYProPresenter {

    /**
     * One Gson instance, used only by the detail callback to parse replies.
     */
    Gson gson = new Gson();

    /**
     * start and number are concatenated as-is into the start_num and count query parameters,
     * together with the caller's sign and atime.
     */
    public void getProList(String accountId, int start, int number, String sign, long atime, CYProModel model,CYProListView mView) {
        String url = "http://test.chunyu.mobi/cooperation/wap/get_partner_problem_list/?user_id=" +
                accountId + "&partner=YOUR_PARTNER_ID&start_num=" + start + "&count=" + number + "&sign=" +
                sign + "&atime=" + atime + "";
        OkHttpUtils.getInstance().ChunyuGet(url, new HttpCallBack<String>() {
            @Override
            public void onstart() {
                mView.showLoading();
            }

            @Override
            public void onSusscess(String s) {
                try {
                    System.out.println(s);
                    // The model is filled before getSuccess(), so the view can read the new list
                    // from the model as soon as it is notified.
                    ArrayList<CYProListResponse> response = (ArrayList<CYProListResponse>) DataFactory.jsonToArrayList(s, CYProListResponse.class);
                    model.setList(response);
                    mView.getSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure reaches the view as getFailed with the exception's message,
                    // the same way a request failure does.
                    onError(e.getMessage());
                } finally {
                    mView.dismissLoading();
                }
            }

            @Override
            public void onError(String msg) {
                mView.getFailed(msg);
                mView.dismissLoading();
            }
        });
    }

    /**
     * Sends the same account, sign and atime parameters as the list request, with problem_id in
     * place of paging.
     */
    public void getProDetail(String accountId, String quesId, String sign, Long atime,CYProDetailView mView) {
        String url = "http://test.chunyu.mobi/cooperation/wap/get_partner_problem_detail/?user_id=" +
                accountId + "&partner=YOUR_PARTNER_ID&problem_id=" + quesId + "&sign=" +
                sign + "&atime=" + atime;
        OkHttpUtils.getInstance().ChunyuGet(url, new HttpCallBack<String>() {
            @Override
            public void onstart() {
                mView.showLoading();
            }

            @Override
            public void onSusscess(String s) {
                try {
                    System.out.println(s);
                    CYProDetailRes response = gson.fromJson(s,CYProDetailRes.class);
                    // The parsed object is passed directly to the view; the list call stores its
                    // result in the model instead.
                    mView.getSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }finally {
                    mView.dismissLoading();
                }
            }

            @Override
            public void onError(String msg) {
                mView.getFailed(msg);
                mView.dismissLoading();
            }
        });
    }

}
