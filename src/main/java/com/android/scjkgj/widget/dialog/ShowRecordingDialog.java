/*
 * Shows a hold-to-talk recording dialog. Pressing the start button begins recording through
 * RecorderAndPlayUtil and starts a once-per-second timer; releasing it reports the recorder's file
 * path and the elapsed whole seconds to the listener, then stops and closes. The timer task counts
 * mSecond up and a 60-second budget down, and posts the countdown text and a volume icon to the
 * main handler on each tick. A handler given to the recorder resets the counter on code 1 and
 * stops everything on any negative code. initRecording is the shared stop path; the cancel button
 * also deletes the recorded file.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.callback.ShowRecordingClickListener;
import com.android.scjkgj.recorder.RecorderAndPlayUtil;
import com.android.scjkgj.utils.DensityUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  语音弹框
 */

public class ShowRecordingDialog extends Dialog {

    /**
     * Found in initView. btnStart drives recording through its touch listener, and ivVolume shows
     * the level picked on each timer tick.
     */
    TextView btnCancel;
    Button btnStart;
    private TextView tvTimeLeng;
    private Context mContext;
    /**
     * Created in init; its recorder reports status codes to the handler installed there, and its
     * path is what gets reported or deleted.
     */
    private RecorderAndPlayUtil mRecorderUtil;
    private ShowRecordingClickListener showRecordingClickListener;
    ImageView ivVolume;

    public ShowRecordingDialog(Context context) {
        super(context);
        mContext=context;
        initView();
        // init follows initView so that the views updated by the recorder handler already exist
        // when it is installed.
        init();
    }



    /**
     * 分贝监听
     */
    private TimerTask mTimerTask = null;
    /**
     * Replaced on each start and cancelled in initRecording; mSecond counts elapsed whole seconds
     * and is written only by start, the timer task and the recorder handler.
     */
    private Timer mTimer = null;
    private int mSecond = 0;// s
    private final static int MSG_TIME_SHORT = 0x123;
    /**
     * Bound to the constructing thread's looper; the timer task, which runs on a background Timer
     * thread, posts its view updates through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_TIME_SHORT:
                    break;
            }
        }
    };

    /**  设置录音点击监听 **/
    public  void setShowRecordingClickListener(ShowRecordingClickListener showRecordingClickListener){
        this.showRecordingClickListener=showRecordingClickListener;
    }

    /**
     * 按住说话实现语音输入的界面
     */
    public void showRecording() {
        // Returning false passes each event on to the button's own handling; because a Button
        // consumes the down event, the later up event still reaches this listener.
        btnStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvTimeLeng.setText("录音初始化...");
                    // mDelayedThread works as a one-second guard: while an earlier press's thread
                    // is still sleeping, a new press returns early and starts no new recording,
                    // although the label above has already changed.
                    if (mDelayedThread != null) {
                        return true;
                    } else {
                        mDelayedThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } finally {
                                    // Clearing in finally reopens the guard even if the sleep is
                                    // interrupted.
                                    mDelayedThread = null;
                                }
                            }
                        });
                        mDelayedThread.start();
                    }
                    btnStart.setText("松开结束");
                    // start begins the recorder and the timer; mSecond stays 0 until the first
                    // tick one second later.
                    start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release before the first tick leaves mSecond at 0, so nothing is reported.
                    // For example, holding for 2.5 seconds gives two ticks and reports 2 seconds.
                    if(showRecordingClickListener!=null&&mSecond>0){
                        showRecordingClickListener.recordingComplete(mRecorderUtil.getRecorderPath(),mSecond);
                    }
                   // Stops the timer and the recorder whether or not a result was reported.
                   initRecording();
                    dismiss();
                }
                return false;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stops recording and deletes the file at the recorder's current path
                // without calling the listener.
                dismiss();
                initRecording();
                deleteRecorderPath();
            }
        });

        setCancelable(true);
        show();
    }

    /**
     * 初始化布局
     */
    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_recording_dialoge, null);
        ivVolume = (ImageView)view.findViewById(R.id.ivVolume);
        btnCancel=(TextView)view.findViewById(R.id.btnCancel);
        btnStart=(Button)view.findViewById(R.id.btnStart);
        tvTimeLeng=(TextView)view.findViewById(R.id.tvTimeLeng);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The content is a 300 dp square converted to pixels for the device's density.
        int width = DensityUtil.dip2px(mContext,300);
        addContentView(view, new LinearLayout.LayoutParams(width, width));
    }

    private Thread mDelayedThread = null;
    private boolean isStart = false;
    /**
     * 初始化
     */
    private void init(){
        mRecorderUtil=new RecorderAndPlayUtil("voice/mp3/");
        // Code 1 resets the counter, code 2 restores the idle button text and the full volume
        // icon, each negative code from -1 to -7 goes through initRecording, and any other code is
        // ignored.
        mRecorderUtil.getRecorder().setHandle(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 录音开始
                    case 1:
                        mSecond = 0;
                        break;
                    // 录音结束
                    case 2:
                        btnStart.setText("按住开始");
                        ivVolume.setImageResource(R.mipmap.ic_volume_5);
                        break;
                    // 录音出错
                    case -1:
                        initRecording();
                        break;
                    case -2:
                        initRecording();
                        break;
                    case -3:
                        initRecording();
                        break;
                    case -4:
                        initRecording();
                        break;
                    case -5:
                        initRecording();
                        break;
                    case -6:
                        initRecording();
                        break;
                    case -7:
                        initRecording();
                        break;
                }
            }
        });
    }

    /**
     * 开始
     */
    private void start() {
        // Cancelling the earlier timer and task first keeps two tasks from incrementing mSecond at
        // once if start runs again.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mSecond = 0;
        mTimerTask = new TimerTask() {
                // A per-task countdown from 60, so one recording lasts at most 60 ticks.
                int  remainingSeconds=60;


            @Override
            public void run() {
                // Runs on the Timer thread, so view changes are posted to mHandler instead of
                // being made here.
                mSecond++;
                remainingSeconds--;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvTimeLeng.setText("还剩"+remainingSeconds+"秒");
                        // Volume is bucketed by tens. For example, 45 gives level 4 and
                        // ic_volume_3, 85 gives ic_volume_5, and 90 or more falls to default
                        // ic_volume_5.
                        int level =mRecorderUtil.getVolume()/10;
                        switch (level){
                            case 0:
                                ivVolume.setImageResource(R.mipmap.ic_volume_1);
                                break;
                            case 1:
                                ivVolume.setImageResource(R.mipmap.ic_volume_1);
                                break;
                            case 2:
                                ivVolume.setImageResource(R.mipmap.ic_volume_2);
                                break;
                            case 3:
                                ivVolume.setImageResource(R.mipmap.ic_volume_2);
                                break;
                            case 4:
                                ivVolume.setImageResource(R.mipmap.ic_volume_3);
                                break;
                            case 5:
                                ivVolume.setImageResource(R.mipmap.ic_volume_3);
                                break;
                            case 6:
                                ivVolume.setImageResource(R.mipmap.ic_volume_4);
                                break;
                            case 7:
                                ivVolume.setImageResource(R.mipmap.ic_volume_4);
                                break;
                            case 8:
                                ivVolume.setImageResource(R.mipmap.ic_volume_5);
                                break;
                            default:
                                ivVolume.setImageResource(R.mipmap.ic_volume_5);
                                break;
                        }
                    }
                });
                // At the 60th tick remainingSeconds reaches 0; the result is reported with mSecond
                // at 60, and the posted initRecording cancels the timer.
                if(remainingSeconds==0){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(showRecordingClickListener!=null&&mSecond>0){
                                showRecordingClickListener.recordingComplete(mRecorderUtil.getRecorderPath(),mSecond);
                            }
                            initRecording();
                        }
                    });
                }
                // Stops the timer from inside the task if a tick runs after the countdown has
                // passed zero, for example before the posted stop has run.
                if(remainingSeconds<0){
                    mTimer.cancel();
                    mTimerTask.cancel();
                }
            }
        };
        // Recording starts first; the timer's first tick comes after a one-second delay and then
        // repeats every second.
        mRecorderUtil.startRecording();
        // The true argument makes the timer thread a daemon, so it does not keep the process
        // alive.
        mTimer = new Timer(true);
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * 初始化录音
     */
    private void initRecording(){
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mRecorderUtil.stopRecording();
        mRecorderUtil.getRecorderPath();
        dismiss();
    }

    /**
     * 删除录音
     */
    public boolean deleteRecorderPath(){
        // Returns true whenever the recorder has a non-empty path, whatever File.delete returns.
        if(mRecorderUtil.getRecorderPath()!=null&&!TextUtils.isEmpty(mRecorderUtil.getRecorderPath())){
            File file=new File(mRecorderUtil.getRecorderPath());
            file.delete();
            return true;
        }else {
            return false;
        }
    }

    /**
     * Exposes this dialog's recorder instance to callers.
     */
    public RecorderAndPlayUtil getmRecorderUtil(){
        return  mRecorderUtil;
    }

}
