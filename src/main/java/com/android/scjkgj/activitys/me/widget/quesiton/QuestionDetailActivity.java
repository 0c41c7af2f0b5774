/*
 * Shows one question's title and full content. initializeBefore reads the proid extra and creates
 * both presenters. initializeAfter requests a signature, getSignSuccess uses it to request the
 * detail, and getSuccess turns the returned content messages into one block of text. The
 * presenters and problemid must exist before initializeAfter starts this chain.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.cyys.presenter.CYYSPresenter;
import com.android.scjkgj.activitys.cyys.view.CYYSView;
import com.android.scjkgj.activitys.me.widget.quesiton.presenter.CYProPresenter;
import com.android.scjkgj.activitys.me.widget.quesiton.view.CYProDetailView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.response.CYProDetailRes;
import com.android.scjkgj.response.ChunyuSignResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题详情
 */
public class QuestionDetailActivity extends BaseActivity implements CYYSView, CYProDetailView{
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.textView)
    TextView textView;

    private CYYSPresenter cyysPre;//获取sign
    private CYProPresenter cyProPre;//获取问题详情
    /**
     * Comes from the proid extra that AskDoctorFmt sets. It is null if the activity starts without
     * that extra.
     */
    private String problemid;

    @Override
    public int setLayout() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initializeBefore() {
        cyysPre = new CYYSPresenter();
        cyProPre = new CYProPresenter();
        problemid = getIntent().getStringExtra("proid");
    }

    @Override
    public void initializeAfter() {
        cyysPre.getSign("C000002",this);//sucess回调getSignSuccess
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("问题详情");
    }

    @Override
    public void getSuccess(CYProDetailRes bean) {
        JSONObject jsobject;
        StringBuffer buffer = new StringBuffer();
        try {
            List<CYProDetailRes.Content> contents = bean.getContent();
            if(contents!=null){
                for (int i = 0;i<contents.size();i++){
                    String content = contents.get(i).getContent();
                    // Each content string is itself a JSON array. A string that is not valid JSON
                    // throws and stops all further parsing.
                    JSONArray jsonArray = new JSONArray(content);
                    for (int j=0;j<jsonArray.length();j++){
                        jsobject = jsonArray.getJSONObject(j);
                        // Unknown types add nothing but still get the blank-line separator below.
                        // For
                        // [{"type":"text","text":"头疼"},{"type":"patient_meta","age":"30","sex":"男"}]
                        // the buffer becomes 头疼, a blank line, 30,男, and another blank line.
                        switch (jsobject.getString("type")){
                            case "text":
                                buffer.append(jsobject.getString("text"));
                                break;
                            case "patient_meta":
                                buffer.append(jsobject.getString("age") + ","+jsobject.getString("sex"));
                                break;
                            case "image":
                                buffer.append(jsobject.getString("file"));
                                break;
                            case "audio":
                                buffer.append(jsobject.getString("file"));
                                break;
                        }
                        buffer.append("\n\n");
                    }
                }
            }
        } catch (JSONException e) {
            // After a JSONException the text parsed so far is kept and still shown, because
            // setText runs after the catch.
            e.printStackTrace();
        }
        // Runs even when contents is null, which leaves the content section empty.
        // bean.getProblem() must not be null here.
        textView.setText("标题\n"+ bean.getProblem().getAsk()+"\n\n"+"内容\n"+buffer.toString());
    }

    @Override
    public void getFailed(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * atime is parsed as long before the detail request. A non-numeric value throws
     * NumberFormatException, and no detail is requested.
     */
    @Override
    public void getSignSuccess(ChunyuSignResponse sucData) {
        //获取问题详情
        cyProPre.getProDetail(sucData.getBody().getUserId(), problemid, sucData.getBody().getSign(), Long.parseLong(sucData.getBody().getAtime()), this);
    }

    @Override
    public void getSignFailed(String message) {

    }
    @OnClick(R.id.iv_back)
    public void finishThis() {
        this.finish();
    }
}
