/*
 * Shows a titled question screen whose RecyclerView is bound from the layout. createViews sets
 * only the title text, and the left icon closes the activity.
 */
package com.android.scjkgj.activitys.me.widget.quesiton;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.adapters.MyQuestionAdapter;
import com.android.scjkgj.base.BaseActivity;

public class MyQuestionActivity2 extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.question)
    RecyclerView questionView;
    private MyQuestionAdapter adapter;
    @Override
    public int setLayout() {
        return R.layout.activity_my_que;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("我的提问");
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view){
        // Only R.id.iv_left is bound to onClick, so that case is the one reached. Any other id
        // would do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
