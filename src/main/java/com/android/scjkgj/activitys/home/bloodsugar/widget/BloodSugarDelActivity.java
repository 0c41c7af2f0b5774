/*
 * Shows one blood sugar measurement and lets the user delete it. initializeBefore reads the record
 * id, the user archive and the default wave colors, and initializeAfter fills the user header and
 * asks BloodSugarDelController to load the record. The public methods getRecordSuc,
 * getRecordFailed, delRecordSuc and delRecordFailed take the controller's outcomes. A successful
 * load sets the level label, colors and fill rate, and startWaveView then hands them to a
 * WaveHelper animation. The wave colors and rate are shared fields, so they must be set before
 * startWaveView reads them.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodsugar.presenter.BloodSugarDelController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarResultEntity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarResultItemEntity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarResultItemValueEntity;
import com.android.scjkgj.utils.CircleImageView;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.utils.WaveHelper;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.WaveView;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 血糖测量结果详情页
 */
public class BloodSugarDelActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.civ_head)
    CircleImageView headIv;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_explanation)
    TextView explanationTv;
    @Bind(R.id.tv_sugar_unit)
    TextView unitTv;
    @Bind(R.id.tv_sugar_num)
    TextView bloodSugarValueTv;
    @Bind(R.id.tv_sugar_period)
    TextView bloodSugarPeriodTv;
    @Bind(R.id.tv_sugar_level)
    TextView sugarLevelTv;
    @Bind(R.id.iv_wave_border)
    ImageView waveBorderIv;
    @Bind(R.id.wv_sugar)
    WaveView sugarWaveView;
    @Bind(R.id.tv_del_date)
    TextView timeTv;
    @Bind(R.id.iv_index_details_del)
    ImageView indexDetailsIv;

    /**
     * Holds -1 when the intent has no id, and delRecordSuc returns the id to the caller only when
     * it is zero or more.
     */
    private int recordId;
    private WaveHelper mWaveHelper;
    /**
     * These colors are written by initializeBefore, getRecordSuc and clearView, but startWaveView
     * is the only method that reads them.
     */
    private int behindWaveColor, frontWaveColor, bgColor;
    /**
     * This is the wave level handed to WaveHelper: 0.3 for a low reading, 0.5 for normal and 0.8
     * for high.
     */
    private float rate = 0.5f;
    private CurrentUserArchiveEntity userInfo;
    private BloodSugarDelController controller;

    @Override
    public void initializeBefore() {
        recordId = getIntent().getIntExtra("recordId", -1);
        // The archive comes from the serializable extra "top" and is null when that extra is
        // absent, a case initView skips.
        userInfo = (CurrentUserArchiveEntity) getIntent().getSerializableExtra("top");
        behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
        frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
        bgColor = getResources().getColor(R.color.waveview_bg_normal);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sugar_del;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        leftIv.setVisibility(View.VISIBLE);
        tvTitle.setText(BloodSugarDelActivity.this.getResources().getString(R.string.measure_record));
    }

    @Override
    public void initializeAfter() {
        initView();
        // The controller gets this activity so it can report results through the public callback
        // methods below.
        controller = new BloodSugarDelController(this);
        controller.getRecord(recordId);
    }

    private void initView() {
        if (userInfo != null) {
            // The portrait is loaded into the round head view, with a default avatar resource
            // passed along.
            ImageLoader.load(BloodSugarDelActivity.this, userInfo.getPortrait(), headIv, R.mipmap.ic_avatar_man);
            nameTv.setText(userInfo.getName());
        }
    }

    public void getRecordSuc(BloodSugarResultEntity entity) {
        // The url is captured as final so the click handler uses the value from this load. Before
        // any successful load, the details icon has no listener at all.
        final String url = entity.getUrl();
        indexDetailsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url shows an error toast instead of opening the web page.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(BloodSugarDelActivity.this, WebViewActivity.class);
                    intent.putExtra("title", BloodSugarDelActivity.this.getResources().getString(R.string.index_details));
                    // The relative url is appended to a fixed host prefix with no separator added,
                    // so "/a" becomes prefix + "/a".
                    String tempUrl = "https://sugar-api.example" + url;
                    intent.putExtra("url",tempUrl);
                    LogJKGJUtils.d("devlog", "blood sugar url =  " + tempUrl);
                    BloodSugarDelActivity.this.startActivity(intent);
                } else {
                    ToastUtil.showMessage(BloodSugarDelActivity.this.getResources().getString(R.string.index_details_info_error));
                }

            }
        });

        String content = entity.getExplanation();
        // A null explanation is shown as empty text after the prefix.
        explanationTv.setText(getResources().getString(R.string.unscramble) + (content == null ? "" : content));
        // With a null record, only the explanation and the wave are updated. The value, period,
        // time and level keep their earlier text.
        BloodSugarResultItemEntity itemEntity = entity.getRecord();
        if (itemEntity != null) {
            /**血糖单位*/
            unitTv.setText(getResources().getString(R.string.blood_sugar_unit));
            /**试验时间*/
            long time = itemEntity.getTime();
            String date = DateUtils.getDateStr(time);
            String timeStr = DateUtils.getTimeStr(time);
            // The label, the date string and the time string are joined with a single space
            // between date and time.
            timeTv.setText(getResources().getString(R.string.sugar_date) + date + " " + timeStr);
            /**时间段*/
            int p = itemEntity.getPeriod();
            // Each period code maps to one string resource, for example 32 to R.string.fasting and
            // 128 to R.string.bedtime_before. Any other code clears the period text.
            switch (p) {
                case 32:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.fasting));
                    break;
                case 96:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.before_dawn));
                    break;
                case 6:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.breakfast_after));
                    break;
                case 9:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.lunch_before));
                    break;
                case 10:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.lunch_after));
                    break;
                case 17:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.dinner_before));
                    break;
                case 18:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.dinner_after));
                    break;
                case 128:
                    bloodSugarPeriodTv.setText(BloodSugarDelActivity.this.getResources().getString(R.string.bedtime_before));
                    break;
                default:
                    bloodSugarPeriodTv.setText("");
                    break;
            }
            /**血糖值*/
            BloodSugarResultItemValueEntity valueEntity = itemEntity.getValue();
            float v = valueEntity.getV();
            // String.valueOf uses Java's float text, so 5.6f shows as "5.6" and 6f shows as "6.0".
            bloodSugarValueTv.setText(String.valueOf(v));
            /**血糖水平*/
            int i = valueEntity.getI();
            // Level codes 3, 8 and 5 each set the label, border image, wave colors, text colors
            // and rate together. For example, code 5 gives white text and a rate of 0.8.
            switch (i) {
                case 3://偏低
                    sugarLevelTv.setText(getResources().getString(R.string.lower));
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_low);
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_low);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_low);
                    bgColor = getResources().getColor(R.color.waveview_bg_low);
                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    unitTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    rate = 0.3f;
                    break;
                case 8://正常
                    sugarLevelTv.setText(getResources().getString(R.string.normal));
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_normal);
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
                    bgColor = getResources().getColor(R.color.waveview_bg_normal);
                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    unitTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    rate = 0.5f;
                    break;
                case 5://偏高
                    sugarLevelTv.setText(getResources().getString(R.string.higher));
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_high);
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_high);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_high);
                    bgColor = getResources().getColor(R.color.waveview_bg_high);
                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color.white));
                    unitTv.setTextColor(getResources().getColor(R.color.white));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color.white));
                    rate = 0.8f;
                    break;
                // An unknown code clears the label and uses the high border with white text. It
                // leaves the wave colors and rate unchanged, which on a first load are the normal
                // colors from initializeBefore and 0.5.
                default:
                    sugarLevelTv.setText("");
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_high);
                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color.white));
                    unitTv.setTextColor(getResources().getColor(R.color.white));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color.white));
                    break;
            }

        }
        // This runs even when the record is null, so a successful load always starts the wave.
        startWaveView();
    }

    /**
     * Resets the texts and the wave inputs to the normal look but does not call startWaveView.
     */
    private void clearView() {
        sugarLevelTv.setText("");
        unitTv.setText("");
        bloodSugarPeriodTv.setText("");
        bloodSugarValueTv.setText("");
        waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_normal);
        behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
        frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
        bgColor = getResources().getColor(R.color.waveview_bg_normal);
        rate = 0.5f;
    }

    /**
     * Each call creates and starts a new WaveHelper and overwrites mWaveHelper, so cancelAnimation
     * can only reach the latest one.
     */
    private void startWaveView() {
        sugarWaveView.setShapeType(WaveView.ShapeType.CIRCLE);
        sugarWaveView.setBorder(0, getResources().getColor(R.color.white));
        sugarWaveView.setWaveColor(behindWaveColor, frontWaveColor, bgColor);
        // Rate is read here, so any level change made after this call would not reach the running
        // wave.
        mWaveHelper = new WaveHelper(sugarWaveView, rate);
        mWaveHelper.start();
        LogJKGJUtils.d("devlog ", "the animation start");
    }

    public void getRecordFailed() {
        clearView();
        ToastUtil.showMessage(getResources().getString(R.string.get_data_error));
    }

    /**
     * The binder routes both the back icon and the delete button here.
     */
    @OnClick({R.id.btn_sugar_del, R.id.iv_left})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_left:
                // The wave is cancelled before finishing so the animation stops with the screen.
                cancelAnimation();
                finish();
                break;
            case R.id.btn_sugar_del:
                // The delete request is sent only from the confirm callback; cancelling the dialog
                // does nothing.
                new ShowPromptDialog(BloodSugarDelActivity.this).showPromptNoTitle(getResources().getString(R.string.del_ok), "取消", "确认", new PromptDialogInterface() {
                    @Override
                    public void determineClickInterface() {
                        controller.onDel(recordId);
                    }

                    @Override
                    public void cancelClickInterface() {
                    }
                }, true);
                break;
        }
    }

    public void delRecordSuc() {
        ToastUtil.showMessage(getResources().getString(R.string.del_suc));
        if (recordId >= 0) {
            Intent intent = new Intent();
            intent.putExtra("recordId", recordId);
            // Result code 101 with the id is the pair BloodSugarReActivity checks for (request
            // 100, result 101) before removing the record from its history tab.
            BloodSugarDelActivity.this.setResult(101, intent);
        }
        // The list refresh event is posted before finishing; onDestroy then posts the home refresh
        // event as well.
        refreshBloodSugarRecord();
        BloodSugarDelActivity.this.finish();
    }

    public void delRecordFailed() {
        // On failure the screen stays open, so the user can try the delete again.
        ToastUtil.showMessage(BloodSugarDelActivity.this.getResources().getString(R.string.blood_sugar_del_record_error));
    }

    private void cancelAnimation() {
        // The null check covers leaving the screen before any successful load has created a
        // WaveHelper.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The wave is cancelled before the default back handling finishes the activity.
        cancelAnimation();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        cancelAnimation();
        // This runs whenever the activity is destroyed, so the home refresh event is posted
        // whether or not a record was deleted.
        refreshBloodSugarHome();
        super.onDestroy();
    }

    /**
     * 刷新血糖统计列表
     */
    private void refreshBloodSugarRecord() {
        EventBusEntity eventBusEntity = new EventBusEntity();
        // Type 6000 is the event this screen uses to ask for the statistics list to refresh.
        eventBusEntity.setType(6000);
        EventBus.getDefault().post(eventBusEntity);
    }

    /**
     * 刷新血糖首页数据
     */
    private void refreshBloodSugarHome() {
        EventBusEntity eventBusEntity = new EventBusEntity();
        // Type 4000 is the event this screen uses to ask for the home data to refresh.
        eventBusEntity.setType(4000);
        EventBus.getDefault().post(eventBusEntity);
    }
}
