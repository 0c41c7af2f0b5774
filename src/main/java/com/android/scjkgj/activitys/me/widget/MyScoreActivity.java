/*
 * Shows the user's score history as a paged list that grows as the user scrolls. createViews
 * builds the adapter with an empty view and registers this activity as its load-more listener.
 * initializeAfter creates the ScoreControler and requests the first page, and onLoadMoreRequested
 * requests each later page with the current pageIndex. loadDataSuc appends a non-empty page and
 * advances pageIndex, while an empty page or a failure ends the current load-more round.
 */
package com.android.scjkgj.activitys.me.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.presenter.ScoreControler;
import com.android.scjkgj.adapters.MyScoreAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.ScoreEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class MyScoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent with every request. It does not decide when paging stops; only an empty page does.
     */
    private static final int pageSize = 10;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.list_score)
    RecyclerView scoreList;
    private MyScoreAdapter scoreAdapter;
    private ScoreControler scoreControler;
    /**
     * The 1-based index of the next page to request. It advances only after a non-empty page.
     */
    private int pageIndex = 1;

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("积分记录");
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scoreAdapter = new MyScoreAdapter(R.layout.item_score, null);
        scoreAdapter.openLoadAnimation();
        scoreList.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        scoreAdapter.setEmptyView(emptyView);
        scoreList.setAdapter(scoreAdapter);
        scoreAdapter.setOnLoadMoreListener(this);
        // 添加分割线
        int spaceId = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP);
        scoreList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, spaceId, R.color.splite_line));
    }

    @Override
    public void initializeAfter() {
        scoreControler = new ScoreControler(this);
        scoreControler.loadData(pageSize, pageIndex);
    }

    public void loadDataSuc(ArrayList<ScoreEntity> scoreList) {
        // For example, if pages 1 and 2 return 10 items each, pageIndex goes 1, 2, 3. If page 3
        // returns empty, loadComplete is called and pageIndex stays 3. A null list takes the same
        // path. Appending needs the adapter built in createViews.
        if (null != scoreList && scoreList.size() > 0) {
            scoreAdapter.addData(scoreList);
            pageIndex++;
        } else {
            scoreAdapter.loadComplete();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_score;
    }

    /**
     * pageIndex does not advance, so the next load-more request asks for the same page again.
     */
    public void loadDateFailed() {
        ToastUtil.showMessage("加载数据失败");
        scoreAdapter.loadComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // Relies on the scoreControler created in initializeAfter.
        scoreControler.loadData(pageSize, pageIndex);
    }
}
