/*
 * Screen for entering one blood pressure reading. Three wheels hold the crest, trough and rate
 * values, two text views hold the measurement day and time, and a switch records drug use.
 * createViews fills the wheels and sets the day and time to now, and initializeAfter creates the
 * controller. The save click turns wheel positions into numbers and passes them with the user id
 * to the controller, which answers through onBloodPressureAddSuc or onBloodPressureAddFailed. On
 * success the screen hands the result to BloodPressureDelActivity and closes.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodpressure.presenter.BloodPressureAddController;
import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureAddView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodpressure.BpRecordIndicatorEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.ShowWheelDialog;
import com.android.scjkgj.widget.wheelview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureAddActivity extends BaseActivity implements BloodPressureAddView {


    @Bind(R.id.wheel_left)
    LoopView LeftLoopView;
    @Bind(R.id.wheel_center)
    LoopView centerLoopView;
    @Bind(R.id.wheel_right)
    LoopView rightLoopView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_save)
    Button saveBtn;
    @Bind(R.id.tv_day)
    TextView dayTv;
    @Bind(R.id.tv_time)
    TextView timeTv;
    @Bind(R.id.check_drug_used)
    SwitchCompat drugIsUsedCheckBox;
    /**
     * Overwritten from the switch in the save branch right before the controller call, so its
     * earlier values never reach the controller.
     */
    private boolean drugIsUsed=false;
    /**
     * User archive passed in by the caller under this class's simple name; save needs it for the
     * user id, and success forwards it as the USER extra.
     */
    private CurrentUserArchiveEntity mTop;

    private BloodPressureAddController mController;
    private List<String> leftList = new ArrayList<>();
    private List<String> centerList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();
    /**
     * crest, trough and rate hold the last values sent and are assigned only in the save branch.
     */
    private int crest;
    private int trough;
    private int rate;


    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        // The wheels must be filled before save can read them, since save turns each selected
        // index back into a value.
        initPressureData();

        tvTitle.setText(R.string.bpInput);
        mTop = ((CurrentUserArchiveEntity) getIntent().getSerializableExtra(
                CurrentUserArchiveEntity.class.getSimpleName()));
        // Both default to the current moment; save joins the two texts with one space, so their
        // formats decide the time string that is sent.
        dayTv.setText(DateUtils.getCurrentDate("yyyy-MM-dd"));
        timeTv.setText(DateUtils.getCurrentDate("HH:mm"));
        drugIsUsed=drugIsUsedCheckBox.isChecked();

    }

    @Override
    public void initializeAfter() {
        mController = new BloodPressureAddController(this);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_blood_pressure_add;
    }

    /**
     * 初始化焦点数据
     */
    private void initPressureData() {
        // Clearing first keeps the lists from doubling if this method runs again.
        leftList.clear();
        centerList.clear();
        rightList.clear();
        // The end bound is exclusive, so left and center hold 30 to 240 (211 entries) and right
        // holds 30 to 220 (191 entries); on every wheel index i shows value i + 30.
        fillListData(leftList, 30, 241);
        fillListData(centerList, 30, 241);
        fillListData(rightList, 30, 221);
        LeftLoopView.setItems(leftList);
        // Index 90 shows 120 here, and index 50 on the center wheel and index 40 on the right
        // wheel show 80 and 70, which are the starting readings.
        LeftLoopView.setInitPosition(90);
        LeftLoopView.setTextSize(20.0F);
        LeftLoopView.setItemsVisible(9);


        centerLoopView.setItemsVisible(9);
        rightLoopView.setItemsVisible(9);
        centerLoopView.setItems(centerList);
        centerLoopView.setInitPosition(50);
        centerLoopView.setTextSize(20.0F);
        rightLoopView.setItems(rightList);
        rightLoopView.setInitPosition(40);

        rightLoopView.setTextSize(20.0F);

    }

    /**
     * 传入起始焦点和截止焦点，向List<String>中填充数据
     *
     * @param list  需要填充数据的List<String>
     * @param start 起始焦点
     * @param end   截止焦点
     */
    private void fillListData(List<String> list, int start, int end) {
        // Adds nothing when start is not below end.
        for (int i = start; i < end; i++) {
            list.add(String.valueOf(i));
        }
    }

    @Override
    public void onBloodPressureAddSuc(BpRecordIndicatorEntity bpRecordIndicatorEntity) {
        // Both branches open the detail screen with the user under USER and the indicator entity,
        // from which that screen takes the record id, and then finish; a prize above zero only
        // skips the saved toast.
        int score=bpRecordIndicatorEntity.getPrize();
        LogJKGJUtils.d("dev_a","score = " + score);
        if(score > 0){
            Intent intent = new Intent(BloodPressureAddActivity.this,
                    BloodPressureDelActivity.class);
            intent.putExtra("USER", mTop);
            intent.putExtra(BpRecordIndicatorEntity.class.getSimpleName(),bpRecordIndicatorEntity);
            startActivity(intent);
            finish();
        }else{
            ToastUtil.showMessage(R.string.bpSaveSuc);
            Intent intent = new Intent(BloodPressureAddActivity.this,
                    BloodPressureDelActivity.class);
            intent.putExtra("USER", mTop);
            intent.putExtra(BpRecordIndicatorEntity.class.getSimpleName(),bpRecordIndicatorEntity);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void onBloodPressureAddFailed(String message) {
        ToastUtil.showMessage(message);
    }


    @OnClick({R.id.iv_left, R.id.tv_day, R.id.tv_time, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:       //左侧返回键
                finish();
                break;
            case R.id.tv_day:
                showDateDialog();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.btn_save:
                // 滚轮数据从30开始，选中下标加30即为数值
                crest = LeftLoopView.getSelectedItem() + 30;
                // Example: a center wheel left at its initial index 50 sends a trough of 80.
                trough = centerLoopView.getSelectedItem() + 30;
                rate = rightLoopView.getSelectedItem() + 30;
                // The result is the day text, a space, then the time text, taken as currently
                // displayed.
                String time = dayTv.getText().toString() + " " + timeTv.getText().toString();
                drugIsUsed=drugIsUsedCheckBox.isChecked();
                // Needs mTop to have come in with the intent and mController to exist from
                // initializeAfter, otherwise this call throws.
                mController.bloodPressureAdd(mTop.getUserId(), crest, trough, rate, time,drugIsUsed);

                break;
        }

    }

    private void showDateDialog() {
       new ShowWheelDialog(this).showSelectDate(getString(R.string.ok), true, new ShowWheelDialog.WheelListener() {
                    @Override
                    public void OnClickListener(String date) {
                        // The chosen string replaces the day text as is and is read again only
                        // when save is pressed.
                        dayTv.setText(date);
                    }
                });
    }

    private void showTimeDialog() {

        new ShowWheelDialog(this).showSelectTime(getString(R.string.ok), true, new ShowWheelDialog.WheelListener() {
                    @Override
                    public void OnClickListener(String date) {
                        // Same pattern as the day dialog; the time text is read back only by the
                        // save branch.
                        timeTv.setText(date);
                    }
                });
    }

}
