/*
 * Detail screen for one stored blood pressure record. It reads the record id, the user and an
 * optional indicator result from the launching intent, asks the controller to load the record, and
 * fills the value, date, explanation and level views when onBloodPressureGetSuc arrives. The level
 * text and image come from getPressueLevel, which maps crest and trough onto seven bands. Delete
 * asks for confirmation, calls the controller and, on success, returns the id to the caller, posts
 * a refresh event and closes. Every destruction of the screen also posts a second event.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodpressure.presenter.BloodPressureDelController;
import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureDelView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.bloodpressure.BpGetRecordEntity;
import com.android.scjkgj.bean.bloodpressure.BpRecordIndicatorEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 血压  详情页
 */
public class BloodPressureDelActivity extends BaseActivity implements BloodPressureDelView {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_record_date)
    TextView recordDateTv;
    @Bind(R.id.tv_pressure_level)
    TextView pressureLevelTv;
    @Bind(R.id.llayout_bp_details)
    LinearLayout bpDetailsLlayout;
    @Bind(R.id.tv_crest_value)
    TextView crestValueTv;
    @Bind(R.id.tv_trough_value)
    TextView troughValueTv;
    @Bind(R.id.tv_rate_value)
    TextView rateValueTv;
    @Bind(R.id.tv_explanation)
    TextView explanationTv;
    @Bind(R.id.iv_bp_level)
    ImageView bpLevelImg;
    /**
     * Defaults to -1 when the BPRECORDID extra is absent, and is replaced by the indicator
     * entity's id when one is passed, as the add screen does.
     */
    private int recordId;
    /**
     * Seven level labels, where level n sits at index n - 1; they are filled before the load
     * request, so getPressueLevel can index them.
     */
    private ArrayList<String> bpLevelStrs = new ArrayList<String>();
    private CurrentUserArchiveEntity currentUserArchiveEntity;
    private BpRecordIndicatorEntity bpRecordIndicatorEntity;

    private BloodPressureDelController mController;

    @Override
    public void initializeBefore() {
        recordId = getIntent().getIntExtra("BPRECORDID", -1);
        currentUserArchiveEntity = ((CurrentUserArchiveEntity) getIntent().getSerializableExtra("USER"));
        // Present when coming from the add screen, whose success handler stores it under this same
        // key; null otherwise.
        bpRecordIndicatorEntity = ((BpRecordIndicatorEntity) getIntent().getSerializableExtra(BpRecordIndicatorEntity.class.getSimpleName()));
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText(getResources().getString(R.string.measure_record));
    }

    @Override
    public void initializeAfter() {
        bpLevelStrs.add(getString(R.string.bpLevel1));
        bpLevelStrs.add(getString(R.string.bpLevel2));
        bpLevelStrs.add(getString(R.string.bpLevel3));
        bpLevelStrs.add(getString(R.string.bpLevel4));
        bpLevelStrs.add(getString(R.string.bpLevel5));
        bpLevelStrs.add(getString(R.string.bpLevel6));
        bpLevelStrs.add(getString(R.string.bpLevel7));

        // The entity's id takes precedence over the BPRECORDID extra.
        if (bpRecordIndicatorEntity != null) {
            recordId = bpRecordIndicatorEntity.getBloodPresureId();
        }

        mController = new BloodPressureDelController(this);
        // The request goes out only after bpLevelStrs is filled and the controller exists.
        getBloodPressure();

        currentUserArchiveEntity.getUserId();
        // Requires the USER extra; without it this dereference throws.
        String userName = currentUserArchiveEntity.getName();
        nameTv.setText(userName);
    }

    private void getBloodPressure() {
        mController.bloodPressureGet(recordId);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_blood_pressure_del;
    }

    @OnClick({R.id.btn_pressure_del, R.id.llayout_bp_details, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_pressure_del:
                // The controller is called only from the confirm button; cancel leaves the record
                // untouched.
                new ShowPromptDialog(this)
                        .showPromptNoTitle(getString(R.string.delConfirm),
                                getString(R.string.cancel), getString(R.string.ok),
                                new PromptDialogInterface() {
                                    @Override
                                    public void determineClickInterface() {

                                        mController.bloodPressureDel(recordId);
                                    }

                                    @Override
                                    public void cancelClickInterface() {
                                    }
                                }, true);
                break;
        }
    }

    @Override
    public void onBloodPressureGetSuc(BpGetRecordEntity bpGetRecordEntity) {
        // A null result leaves every view as the layout defines it.
        if (bpGetRecordEntity == null) {
            return;
        }
        // The raw crest and trough feed both the number views and the level lookup below.
        final int crest = bpGetRecordEntity.getRecord().getCrest().getV();
        final int trough = bpGetRecordEntity.getRecord().getTrough().getV();
        crestValueTv.setText(crest + "");
        troughValueTv.setText(trough + "");
        rateValueTv.setText(bpGetRecordEntity.getRecord().getRate() + "");
        // The explanation follows the explain label directly, with no separator.
        explanationTv.setText(getString(R.string.explain) + bpGetRecordEntity.getExplanation());
        String pressureLevelStr = getPressueLevel(crest, trough);
        pressureLevelTv.setText(pressureLevelStr);
        // One timestamp gives both the date part and the clock part, shown after the date label
        // and separated by a space.
        long time = bpGetRecordEntity.getRecord().getTime();
        String date = DateUtils.getDateStr(time);
        String hour = DateUtils.getTimeStr(time);

        recordDateTv.setText(getResources().getString(R.string.sugar_date) + date + " " + hour);

        // Kept final for the listener; a null or empty url shows an error toast instead of opening
        // the page.
        final String url = bpGetRecordEntity.getUrl();
        bpDetailsLlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {

                    // The record's relative url is appended to a fixed host, and hodeTitle is set
                    // to true for the opened page.
                    WebViewActivity.jumpToMeWithTitleUrl(BloodPressureDelActivity.this, new WebCongigEntity.Builder()
                            .title(getResources().getString(R.string.index_details))
                            .url("https://bp.example" + url)
                            .hodeTitle(true)
                            .build());

                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.index_details_info_error));
                }
            }
        });

    }

    /**
     * Each value falls into one of seven bands, and the bands cover every int, so both levels end
     * between 1 and 7 and the higher one wins. Example: crest 135 gives 4 and trough 82 gives 3,
     * so level 4 sets the high image and returns bpLevelStrs.get(3). Setting bpLevelImg is a side
     * effect: level 1 shows the low image, levels 2 and 3 the mid image, and 4 and above the high
     * image.
     */
    public String getPressueLevel(int crest, int trough) {
        int crestLel = 0;
        int troughLel = 0;
        if (crest < 90) {
            crestLel = 1;
        } else if (crest >= 90 && crest <= 119) {
            crestLel = 2;
        } else if (crest >= 120 && crest <= 129) {
            crestLel = 3;
        } else if (crest >= 130 && crest <= 139) {
            crestLel = 4;
        } else if (crest >= 140 && crest <= 159) {
            crestLel = 5;
        } else if (crest >= 160 && crest <= 179) {
            crestLel = 6;
        } else if (crest >= 180) {
            crestLel = 7;
        }
        if (trough < 60) {
            troughLel = 1;
        } else if (trough >= 60 && trough <= 79) {
            troughLel = 2;
        } else if (trough >= 80 && trough <= 85) {
            troughLel = 3;
        } else if (trough >= 86 && trough <= 89) {
            troughLel = 4;
        } else if (trough >= 90 && trough <= 99) {
            troughLel = 5;
        } else if (trough >= 100 && trough <= 109) {
            troughLel = 6;
        } else if (trough >= 110) {
            troughLel = 7;
        }
        int assertLevel = troughLel > crestLel ? troughLel : crestLel;

        if (assertLevel == 1) {
            bpLevelImg.setImageResource(R.mipmap.ic_bp_low);
        } else if (assertLevel == 2 || assertLevel == 3) {
            bpLevelImg.setImageResource(R.mipmap.ic_bp_mid);
        } else if (assertLevel >= 4) {
            bpLevelImg.setImageResource(R.mipmap.ic_bp_high);
        }

        // The index is always 0 to 6, which is valid while bpLevelStrs holds its seven labels.
        return bpLevelStrs.get(assertLevel - 1);
    }

    @Override
    public void onBloodPressureGetFailed(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * 删除血压record后，发送此通知以刷新记录列表
     */
    private void refreshRecordList() {
        // Posted on the default bus, so any registered subscriber for EventBusEntity receives it,
        // whichever screen it belongs to.
        EventBusEntity eventBusEntity = new EventBusEntity();
        eventBusEntity.setType(5000);
        EventBus.getDefault().post(eventBusEntity);
        LogJKGJUtils.d("dev_b", "dev_b bloodpressure del refreshRecordList");
    }

    @Override
    public void onBloodPressureDelSuc() {

        ToastUtil.showMessage(getString(R.string.del_suc));
        // Only a real id, never the -1 default, is returned to the caller, with result code 1002
        // under the BPRECORDID key.
        if (recordId >= 0) {
            Intent intent = new Intent();
            intent.putExtra("BPRECORDID", recordId);
            BloodPressureDelActivity.this.setResult(1002, intent);
        }
        // Runs before finish, so the event is posted while this screen is still open.
        refreshRecordList();
        finish();
    }

    @Override
    public void onBloodPressureDelFailed(String message) {
        ToastUtil.showMessage(message);
    }

    public void onEvent(EventBusEntity event) {

    }

    private void updateBloodPressureHome() {
        // Called from onDestroy, so this type 7000 event fires on every exit: back, delete or one
        // started by the system.
        EventBusEntity eventBusEntity = new EventBusEntity();
        eventBusEntity.setType(7000);
        EventBus.getDefault().post(eventBusEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateBloodPressureHome();
    }
}
