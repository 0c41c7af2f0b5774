/*
 * Lists one row per message type, showing its newest stored message and a badge count; tapping a
 * row opens MsgDetailActivity for that type. The rows are rebuilt from MsgDao on each resume, so
 * the counts reflect whatever changed while the detail list was open. MARKERS, NAMES and ICONS are
 * parallel arrays read by the same index.
 */
package com.android.scjkgj.activitys.me.widget.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.MsgEntity;
import com.android.scjkgj.dao.MsgDao;

/**
 * 我的消息：按类型（系统、体检、产检、随访）列出最新一条消息和未读数，点击进入该类消息列表
 */
public class MyMsgActivity extends BaseActivity {

    /**
     * 消息类型，与推送消息的 marker 对应
     */
    public static final String[] MARKERS = {"System", "HealthCheck", "AntenatalCare", "FollowUp"};
    /**
     * Display names and, below, icons line up by index with MARKERS; the loop runs over MARKERS,
     * so these arrays must be at least as long.
     */
    public static final String[] NAMES = {"系统消息", "体检通知", "产检提醒", "随访通知"};
    private static final int[] ICONS = {R.mipmap.ic_msg_system, R.mipmap.ic_msg_check, R.mipmap.ic_msg_atenatal, R.mipmap.ic_msg_vistor};

    private LinearLayout typeLayout;

    @Override
    public int setLayout() {
        return R.layout.activity_my_msg;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的消息");
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        typeLayout = (LinearLayout) findViewById(R.id.layout_msg_types);
    }

    @Override
    public void initializeAfter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从消息列表返回时刷新未读数
        refreshTypes();
    }

    private void refreshTypes() {
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        typeLayout.removeAllViews();
        MsgDao msgDao = MsgDao.getInstance(this);
        for (int i = 0; i < MARKERS.length; i++) {
            final String marker = MARKERS[i];
            final String name = NAMES[i];
            View item = LayoutInflater.from(this).inflate(R.layout.item_msg_type, typeLayout, false);
            ((ImageView) item.findViewById(R.id.iv_msg_icon)).setImageResource(ICONS[i]);
            ((TextView) item.findViewById(R.id.tv_msg_title)).setText(name);
            // The row's text uses the newest message's title when it has one, otherwise its
            // content.
            MsgEntity newest = msgDao.queryNewestMsg(marker);
            String content = newest.getContent();
            if (!TextUtils.isEmpty(newest.getTitle())) {
                content = newest.getTitle();
            }
            ((TextView) item.findViewById(R.id.tv_msg_content)).setText(content);
            ((TextView) item.findViewById(R.id.tv_msg_date)).setText(newest.getDate() == null ? "" : newest.getDate());
            TextView numTv = (TextView) item.findViewById(R.id.msg_num);
            int count = msgDao.queryCount(marker);
            if (count > 0) {
                numTv.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the badge, so 150 shows "99+"; a zero count hides
                // the badge.
                numTv.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                numTv.setVisibility(View.GONE);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyMsgActivity.this, MsgDetailActivity.class);
                    // MsgDetailActivity reads these extras back: "marker" selects which messages
                    // load and "title" sets its header.
                    intent.putExtra("marker", marker);
                    intent.putExtra("title", name);
                    startActivity(intent);
                }
            });
            typeLayout.addView(item);
        }
    }
}
