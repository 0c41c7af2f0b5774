/*
 * Shows a paged list of sport reports for the current user and opens a report's details when its
 * row is tapped. Through the base activity's hooks, the screen sets the title, the back button and
 * the list, then loads the first page. getSportReport fetches page currentIndex for a person id
 * derived from the stored id card and appends the results to the adapter. It advances currentIndex
 * only after a response parses, then ends whichever spinner started the request. Every outcome,
 * including errors, also shows the empty layout when the adapter has no items and hides it
 * otherwise.
 */
package com.android.scjkgj.activitys.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.sport.SportReport;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.http.errparse.JsonErrParseUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.QDzy;
import com.android.scjkgj.widget.pullmore.OnRecyclerItemClickListener;
import com.android.scjkgj.widget.pullmore.PullLoadRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

import okhttp3.Call;

public class SportReportActivity extends BaseActivity implements OnRecyclerItemClickListener{

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.recycler_sportreport)
    PullLoadRecyclerView recyclerView;
    private SportReportAdapter adapter;
    @Bind(R.id.ryt_empty)
    RelativeLayout relativeLayoutEmpty;
    private String archiveId;
    /**
     * Page number sent as the "Index" parameter. It starts at 1, pull-to-refresh resets it to 1,
     * and each parsed response adds one.
     */
    private int currentIndex = 1;


    @Override
    public int setLayout() {
        return R.layout.activity_sport_report;
    }

    public void beforeInit(){
        Intent intent = getIntent();
        archiveId = intent.getStringExtra("ID");
    }

    @Override
    public void initializeBefore() {
        beforeInit();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void initializeAfter() {
        initData();
    }

    public void initViews(){
        titleTv.setText("运动报告");
        initRecyclerView();
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initData(){
        getSportReport(false);
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        // The adapter starts empty and grows only through adapter.addList in getSportReport.
        List<SportReport.Result> list = new ArrayList<>();
        adapter = new SportReportAdapter(list,R.layout.layout_sport_report);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        recyclerView.setOnPullLoadMoreListener(new PullLoadRecyclerView.OnPullLoadMoreListener() {
            @Override
            public void reRresh() {
                // A refresh resets the page to 1 and clears the list before fetching, so page 1
                // replaces the old rows instead of being appended after them. Passing true makes
                // the callbacks end the refresh spinner rather than the load-more one.
                currentIndex = 1;
                adapter.removeList();
                getSportReport(true);
            }

            @Override
            public void loadMore() {
                // currentIndex already points past the last loaded page, so this asks for the next
                // one. For example, after pages 1 and 2 have loaded, currentIndex is 3.
                getSportReport(false);
            }
        });
    }



    @Override
    public void onItemClickListener(View v, int position) {
        // The tapped report's id travels as the "ID" extra, which SportReportDetailActivity reads
        // in initializeBefore.
        startActivity(new Intent(SportReportActivity.this,SportReportDetailActivity.class).putExtra("ID",adapter.getItem(position).getId()));
    }

    /**
     * 分页获取运动报告
     *
     * @param isup true 为下拉刷新，false 为加载更多
     */
    private void getSportReport(final boolean isup) {
        // personId is computed by QDzy.getGUID from the "idCard" value stored in preferences.
        String personId = QDzy.getGUID(PreferencesUtils.getStringValues(this, "idCard"));
        OkHttpUtils.get().url(HmpGlobal.URL_SPORTREPORT).
                addParams("personId",personId).
                addParams("Index",currentIndex+"").
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure currentIndex is left unchanged, so the next load-more asks for the
                // same page again. isup picks which spinner to stop.
                LogJKGJUtils.e("dev 目标卡里路获取失败");
                if (!isup){
                    recyclerView.setLoadMoreCompleted();
                }else {
                    recyclerView.setRefreshCompleted();
                }
                if(adapter.getItemCount() > 0){
                    relativeLayoutEmpty.setVisibility(View.GONE);
                }else {
                    relativeLayoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogJKGJUtils.i("dev get 运动报告 suc-------------" + response);
                // Three outcomes follow: a non-empty body that parses into a SportReport, a
                // non-empty body that parses to null, and an empty body. Only the first adds rows
                // and advances the page.
                if (!TextUtils.isEmpty(response)) {
                    SportReport sportReport = GsonUtils.parseJsonWithGson(response, SportReport.class);
                    if (sportReport != null){
                        adapter.addList(sportReport.getResults());
                        // Both branches advance the page the same way; they differ only in which
                        // spinner they end. For example, a refresh that loads page 1 leaves
                        // currentIndex at 2.
                        if (!isup){
                            currentIndex++;
                            recyclerView.setLoadMoreCompleted();
                        }else {
                            currentIndex++;
                            recyclerView.setRefreshCompleted();
                        }
                        if(adapter.getItemCount() > 0){
                            relativeLayoutEmpty.setVisibility(View.GONE);
                        }else {
                            relativeLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A body that does not parse as a SportReport goes to JsonErrParseUtils.
                        // The page is not advanced, so the request can be retried.
                        JsonErrParseUtils.builder().build().parse(response);
                        LogJKGJUtils.e("dev 运动报告 获取失败");
                        if (!isup){
                            recyclerView.setLoadMoreCompleted();
                        }else {
                            recyclerView.setRefreshCompleted();
                        }
                        if(adapter.getItemCount() > 0){
                            relativeLayoutEmpty.setVisibility(View.GONE);
                        }else {
                            relativeLayoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // An empty body adds nothing and keeps currentIndex, but the empty layout and
                    // spinner are still updated.
                    if(adapter.getItemCount() > 0){
                        relativeLayoutEmpty.setVisibility(View.GONE);
                    }else {
                        relativeLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                    if (!isup){
                        recyclerView.setLoadMoreCompleted();
                    }else {
                        recyclerView.setRefreshCompleted();
                    }
                }
            }
        });
    }
}
