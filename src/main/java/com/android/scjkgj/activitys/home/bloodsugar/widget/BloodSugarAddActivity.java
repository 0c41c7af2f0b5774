/*
 * Lets a user enter one blood sugar reading on three wheels: a period label, a whole part from 0
 * to 29 and a tenth from 0 to 9, plus a date, a time and a drug-use switch. The archive entity
 * passed in as the "top" extra supplies the user id. initializeAfter fills the wheels and the date
 * and time texts, then creates the controller. Pressing save reads the wheel positions back
 * through the same lists, joins whole and tenth into a float, maps the label to a period code and
 * hands everything to the controller, which reports back through addBloodSugarSuc or
 * addBloodSugarFailed.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodsugar.presenter.BloodSugarAddController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarAddEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.ShowWheelDialog;
import com.android.scjkgj.widget.wheelview.LoopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BloodSugarAddActivity extends BaseActivity {
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.iv_left) ImageView leftIv;
    @Bind(R.id.wheel_left) LoopView leftLoopView;
    @Bind(R.id.wheel_center) LoopView centerLoopView;
    @Bind(R.id.wheel_right) LoopView rightLoopView;
    @Bind(R.id.tv_day) TextView dayBtn;
    @Bind(R.id.tv_time) TextView timeBtn;
    @Bind(R.id.drug_use_check)
    SwitchCompat drugUseCheckBox;
    /**
     * Read from the "top" extra. Save calls getUserId on it and success forwards it to the next
     * screen, so the activity needs that extra.
     */
    private CurrentUserArchiveEntity mTop;
    /**
     * Refreshed from the switch both when the views are created and again at save, so the value
     * sent is the switch state at save time.
     */
    private boolean isDrugUsed = false;

    @Override
    public void initializeBefore() {
        mTop = (CurrentUserArchiveEntity) getIntent().getSerializableExtra("top");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_blood_sugar_add;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        leftIv.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.blood_sugar_add));

        isDrugUsed = drugUseCheckBox.isChecked();
    }

    /**
     * Created last in initializeAfter; the save branch of onClick calls it, so it must exist
     * before the save button is used.
     */
    private BloodSugarAddController controller;

    @Override
    public void initializeAfter() {
        initSugarData();
        initView();
        controller = new BloodSugarAddController(this);
    }

    private void initView() {
        // These defaults stay empty if DateUtils throws, which leaves both texts blank instead of
        // aborting the screen.
        String curDate = "";
        String curTime = "";
        try {
            curDate = DateUtils.getCurrentDate("yyyy-MM-dd");
            curTime = DateUtils.getCurrentDate("HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        dayBtn.setText(curDate);
        timeBtn.setText(curTime);
    }

    /**
     * Backing lists for the three wheels. getSelectedItem returns an index into these lists, so
     * they must hold the same items, in the same order, that were given to setItems.
     */
    private List<String> leftList = new ArrayList<>();
    private List<String> centerList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();

    private void initSugarData() {
        leftList.clear();
        centerList.clear();
        rightList.clear();
        String[] periods = this.getResources().getStringArray(R.array.blood_sugar_period);
        leftList.addAll(Arrays.asList(periods));
        leftLoopView.setItems(leftList);

        // The center wheel gets "0" through "29" and the right wheel "0" through "9", because
        // fillListData stops before to.
        fillListData(centerList, 0, 30);
        fillListData(rightList, 0, 10);

        leftLoopView.setTextSize(20);
        leftLoopView.setItemsVisible(9);
        // Initial positions: the left wheel starts on the third period label, the center on "4"
        // and the right on "5", so a save with untouched wheels sends 4.5.
        leftLoopView.setInitPosition(2);

        centerLoopView.setItemsVisible(9);
        centerLoopView.setItems(centerList);
        centerLoopView.setTextSize(20);
        centerLoopView.setInitPosition(4);

        rightLoopView.setItemsVisible(9);
        rightLoopView.setItems(rightList);
        rightLoopView.setTextSize(20);
        rightLoopView.setInitPosition(5);
    }

    /**
     * 初始化list数据
     * @param list  需要填充数据的集合
     * @param from  开始
     * @param to    结束
     */
    private void fillListData(List<String> list, int from, int to) {
        // from is inclusive and to is exclusive; when from >= to nothing is added.
        for (int i = from; i < to; i++) {
            String tempStr = String.valueOf(i);
            list.add(tempStr);
        }
    }

    @OnClick({R.id.iv_left, R.id.btn_save, R.id.tv_day, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_day:
                showDateDialog();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.btn_save:
                int leftSecPos = leftLoopView.getSelectedItem();
                String leftSecStr = leftList.get(leftSecPos);
                int scepNo = getPeriodValue(leftSecStr);

                int centerSecPos = centerLoopView.getSelectedItem();
                String centerSecStr = centerList.get(centerSecPos);
                int rightSecPos = rightLoopView.getSelectedItem();
                String rightSecStr = rightList.get(rightSecPos);
                // For center "5" and right "3" this builds "5.3", which parses to 5.3f.
                String sugarData = centerSecStr + "." + rightSecStr;
                Float floatData = -1f;
                try {
                    floatData = Float.parseFloat(sugarData);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // -1f marks a failed parse. The wheels offer only non-negative digits, so a parsed
                // reading never equals it.
                if (floatData == -1f) {
                    ToastUtil.showMessage(this.getResources().getString(R.string.error_parse_data_error));
                    return;
                }
                // Date and time texts are joined with one space, for example "yyyy-MM-dd HH:mm" as
                // initView sets them, or in whatever format the dialogs write back.
                String dataTimeStr = dayBtn.getText().toString() + " " + timeBtn.getText().toString();
                isDrugUsed = drugUseCheckBox.isChecked();
                controller.onSave(mTop.getUserId(), scepNo, floatData, dataTimeStr, isDrugUsed);
                break;
        }
    }

    /** 弹出日期选择框，并将选中的日期显示到dayBtn上
     */
    private void showDateDialog(){
        ShowWheelDialog dateDialog = new ShowWheelDialog(this);
        dateDialog.showSelectDate("确定", true, new ShowWheelDialog.WheelListener() {
            @Override
            public void OnClickListener(String time) {
                dayBtn.setText(time);
            }
        });
    }

    private void showTimeDialog(){
        ShowWheelDialog dateDialog = new ShowWheelDialog(this);
        dateDialog.showSelectTime("确定", true, new ShowWheelDialog.WheelListener() {
            @Override
            public void OnClickListener(String time) {
                timeBtn.setText(time);
            }
        });
    }

    /**
     * Compares the label against each string resource in turn and returns the code of the first
     * match. A label with no match, such as an entry of the period array not listed here, yields
     * -1, and save still sends that value.
     */
    private int getPeriodValue(String leftSecStr) {
        int period;
        if (this.getResources().getString(R.string.breakfast_after).equals(leftSecStr)) {
            period = 6;
        } else if (this.getResources().getString(R.string.lunch_before).equals(leftSecStr)) {
            period = 9;
        } else if (this.getResources().getString(R.string.lunch_after).equals(leftSecStr)) {
            period = 10;
        } else if (this.getResources().getString(R.string.dinner_before).equals(leftSecStr)) {
            period = 17;
        } else if (this.getResources().getString(R.string.dinner_after).equals(leftSecStr)) {
            period = 18;
        } else if (this.getResources().getString(R.string.fasting).equals(leftSecStr)) {
            period = 32;
        } else if (this.getResources().getString(R.string.before_dawn).equals(leftSecStr)) {
            period = 96;
        } else if (this.getResources().getString(R.string.bedtime_before).equals(leftSecStr)) {
            period = 128;
        } else {
            period = -1;
        }
        return period;
    }

    /**
     * Whether or not getPrize is positive, this opens BloodSugarDelActivity with the new record id
     * and the archive entity, then closes this screen.
     */
    public void addBloodSugarSuc(BloodSugarAddEntity entity) {
        int recordId = entity.getBloodGlucoseId();
        if (entity.getPrize() > 0) {
            Intent intent = new Intent(this, BloodSugarDelActivity.class);
            intent.putExtra("recordId", recordId);
            intent.putExtra("top", mTop);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, BloodSugarDelActivity.class);
            intent.putExtra("recordId", recordId);
            intent.putExtra("top", mTop);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Falls back to the generic failure string when the controller passes a null or empty message.
     */
    public void addBloodSugarFailed(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showMessage(this.getResources().getString(R.string.blood_sugar_add_failed));
        } else {
            ToastUtil.showMessage(msg);
        }
    }
}
