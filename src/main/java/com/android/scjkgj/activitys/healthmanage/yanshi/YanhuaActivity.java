/*
 * Plays a reward celebration. The sound clip starts at once, then the handler staggers the
 * visuals: a fireworks view is added to the container after 500 ms and the snow view starts after
 * 2000 ms. Back presses do nothing, so the close icon is the way out. Both closing and onDestroy
 * release the player, drop pending handler messages and stop the fireworks.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.yanshi.yanhua.FireWorkView;
import com.android.scjkgj.activitys.healthmanage.yanshi.yanhua.SnowView;
import com.android.scjkgj.base.BaseActivity;

/**
 * 激励礼物，烟花
 */
public class YanhuaActivity extends BaseActivity {

    @Bind(R.id.sanhua)
    SnowView snowView;
    @Bind(R.id.cotnainer)
    FrameLayout conlayout;

    private FireWorkView fireWorkView;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.a_yanshi_activity_yanhua;
    }

    private MediaPlayer mp;


    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    dddd();
                    break;
                // Posted at 800 ms but handled as a no-op.
                case 1:

                    break;
                case 2:
                    snowView.viewStart();
                    break;
            }
        }
    };

    @Override
    public void createViews(Bundle savedInstanceState) {

    }

    @Override
    public void initializeAfter() {
        initRing();
        if (mp != null) {
            mp.start();
        }

        handler.sendEmptyMessageDelayed(0,500);
        handler.sendEmptyMessageDelayed(1,800);
        handler.sendEmptyMessageDelayed(2,2000);

    }

    /**
     * 初始化礼炮声音
     *
     */
    private void initRing() {
        try {
            if (mp == null) {
                // MediaPlayer.create returns null when it fails, and the null check before start
                // covers that case.
                mp = MediaPlayer.create(this, R.raw.lipao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        releaseRing();
        finish();
    }

    private void dddd(){
        // A new FireWorkView is created and added each time message 0 arrives.
        fireWorkView = new FireWorkView(this,R.mipmap.a_yanshi_lipao);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        conlayout.addView(fireWorkView,lp);
        fireWorkView.playAnim();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseRing();
    }


    private void releaseRing() {
        // Clearing the queued messages first keeps a delayed message from touching views after
        // closing. This method can run twice, once on close and again in onDestroy, and resetting
        // mp to null makes the second run skip the player.
        handler.removeCallbacksAndMessages(null);
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }

        if (fireWorkView != null) {
            fireWorkView.stopAnim();
        }
    }

}
