/*
 * Lets the user pick how something repeats: every day, on chosen weekdays, or every N days. The
 * choice goes back to the calling activity. The three mode checkboxes act as a radio group,
 * because each mode's change listener unchecks the other two. Ticking any weekday box forces the
 * weekly mode on, and that mode's own listener then clears the daily and interval choices.
 * Touching the day-count field switches to interval mode. On save, onSave checks the active mode
 * and puts a result code plus its data into the result Intent.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.WeekEntity;
import com.android.scjkgj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置重复频次
 */
public class SetTimesActivity extends BaseActivity {

    /**
     * These codes are stored under the "result" extra. onSave picks one in the order daily,
     * weekly, interval.
     */
    public static final int RESULT_ONE    = 1; //每天重复
    public static final int RESULT_TWO    = 2; //每周重复
    public static final int RESULT_THREE  = 3; //间隔

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView saveTv;
    @Bind(R.id.checkbox_everyday)
    CheckBox checkboxEveryday;
    @Bind(R.id.checkbox_week)
    CheckBox checkboxWeek;
    @Bind(R.id.checkbox_interval)
    CheckBox checkboxInterval;
    @Bind(R.id.checkbox_monday)
    CheckBox checkboxMonday;
    @Bind(R.id.checkbox_tuesday)
    CheckBox checkboxTuesday;
    @Bind(R.id.checkbox_wednesday)
    CheckBox checkboxWednesday;
    @Bind(R.id.checkbox_thursday)
    CheckBox checkboxThursday;
    @Bind(R.id.checkbox_friday)
    CheckBox checkboxFriday;
    @Bind(R.id.checkbox_saturday)
    CheckBox checkboxSaturday;
    @Bind(R.id.checkbox_sunday)
    CheckBox checkboxSunday;
    @Bind(R.id.et_times)
    EditText etTimes;

    /**
     * Daily is the starting mode. TYPE_CLASS_NUMBER makes the field accept only digits, so the
     * interval string saved later holds no sign or decimal point.
     */
    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("重复");
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("保存");
        checkboxEveryday.setChecked(true);//默认选中每天
        // 间隔天数只能输入数字
        etTimes.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void initializeAfter() {
        // The weekday listeners act only when a box becomes checked, so the setWeekSataus(false)
        // calls made by the mode listeners below cause no further changes.
        addWeekSelectedLogic();

        // Each mode listener acts only when its box becomes checked. The uncheck events that the
        // other listeners cause do nothing, so the mutual exclusion settles after one pass.
        checkboxEveryday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //选中每天，去掉每周与间隔的选择
                    checkboxWeek.setChecked(false);
                    checkboxInterval.setChecked(false);
                    setWeekSataus(false);
                    clearTimeEt();
                }
            }
        });

        checkboxWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Weekdays are left as they are, so turning weekly on keeps earlier day choices;
                // only the interval text is cleared.
                if(isChecked){
                    //选中每周,去掉每天与间隔的选择
                    checkboxEveryday.setChecked(false);
                    checkboxInterval.setChecked(false);
                    clearTimeEt();
                }
            }
        });

        checkboxInterval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the other two modes, this keeps the typed interval, and it clears all
                // seven weekday boxes.
                if(isChecked){
                    //选中间隔,去掉每天与每周的选择
                    checkboxEveryday.setChecked(false);
                    setWeekSataus(false);
                    checkboxWeek.setChecked(false);
                }
            }
        });

        etTimes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               //点击间隔输入框，选中间隔
                if(event.getAction() == MotionEvent.ACTION_UP){
                    checkboxEveryday.setChecked(false);
                    checkboxWeek.setChecked(false);
                    checkboxInterval.setChecked(true);
                    setWeekSataus(false);
                }
                return false;
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_times_set;
    }

    /**
     * The view binder wires both ids to this method; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //返回键
                finish();
                break;
            case R.id.tvRight:
                //保存
                onSave();
                break;
        }
    }

    /**
     * Runs on every weekday toggle but acts only on a check. It turns weekly on if it is not
     * already on, then clears the daily and interval choices and the field. Unchecking a day
     * leaves weekly on, so onSave must still check that at least one day is ticked.
     */
    private void doWeekCheckBoxLogic(boolean isChecked){
        if(isChecked){
            if(!checkboxWeek.isChecked()) checkboxWeek.setChecked(true);
            checkboxEveryday.setChecked(false);
            etTimes.setText(""); //清空
            checkboxInterval.setChecked(false);
        }
    }
    /**
     * 注册并实现每周column的选中逻辑
     */
    private void addWeekSelectedLogic(){
        checkboxMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果选中哪天，每周选项被选中，其他项目取消
                doWeekCheckBoxLogic(isChecked);
            }
        });

        checkboxTuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doWeekCheckBoxLogic(isChecked);
            }
        });

        checkboxWednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doWeekCheckBoxLogic(isChecked);
            }
        });

        checkboxThursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doWeekCheckBoxLogic(isChecked);
            }
        });

        checkboxFriday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doWeekCheckBoxLogic(isChecked);
            }
        });

        checkboxSaturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doWeekCheckBoxLogic(isChecked);
            }
        });

        checkboxSunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doWeekCheckBoxLogic(isChecked);
            }
        });
    }

    /**
     * The if chain sets the order: daily wins, then weekly, then interval, though the listeners
     * normally leave only one checked. For example, with weekly on and no day ticked, it shows a
     * toast and returns, and the screen stays open with no result set.
     */
    private void onSave(){
        boolean everyDay = checkboxEveryday.isChecked();
        boolean week = checkboxWeek.isChecked();
        boolean interval = checkboxInterval.isChecked();
        if(!everyDay && !week && !interval){
            ToastUtil.showMessage("请选择以下某项");
            return;
        }
        Intent dataIntent = new Intent();
        if(everyDay){
            dataIntent.putExtra("result", RESULT_ONE);
        }else if(week){
            if(!weekIsChecked()) {
                ToastUtil.showMessage("请选择每周重复");
                return;
            }
            List<WeekEntity> weekEntities = doWeek();
            dataIntent.putExtra("result",RESULT_TWO);
            // The ArrayList is cast to Serializable so that the putExtra overload taking a
            // Serializable is chosen.
            dataIntent.putExtra("week", (Serializable) weekEntities);
        }else {
            String times = etTimes.getText().toString();
            if(TextUtils.isEmpty(times)){
                ToastUtil.showMessage("请设置间隔");
                return;
            }
            dataIntent.putExtra("result",RESULT_THREE);
            // The interval goes back as the raw digit string, not as a number; an empty field
            // stops the save above.
            dataIntent.putExtra("interval",times);
        }

        setResult(RESULT_OK, dataIntent);
        finish();
    }

    /**
     * 周是否有勾选
     * @return true 只要有一项勾选就为true,都没勾选则返回false
     */
    private boolean weekIsChecked() {
        boolean mon = checkboxMonday.isChecked();
        boolean tue = checkboxTuesday.isChecked();
        boolean wen = checkboxWednesday.isChecked();
        boolean thu = checkboxThursday.isChecked();
        boolean fri = checkboxFriday.isChecked();
        boolean sat = checkboxSaturday.isChecked();
        boolean sun = checkboxSunday.isChecked();
        return mon || tue || wen || thu || fri || sat || sun;
    }

    /**
     * Always returns seven entries, days 1 (周一) through 7 (周日) in order, each flag taken from its
     * box. Receivers get unticked days too, so they must read the flag instead of assuming only
     * chosen days are present.
     */
    private List<WeekEntity> doWeek(){
        List<WeekEntity> list = new ArrayList<>();

        boolean mon = checkboxMonday.isChecked();
        boolean tue = checkboxTuesday.isChecked();
        boolean wen = checkboxWednesday.isChecked();
        boolean thu = checkboxThursday.isChecked();
        boolean fri = checkboxFriday.isChecked();
        boolean sat = checkboxSaturday.isChecked();
        boolean sun = checkboxSunday.isChecked();
        list.add(createWeekEntity(1, mon, "周一"));
        list.add(createWeekEntity(2, tue, "周二"));
        list.add(createWeekEntity(3, wen, "周三"));
        list.add(createWeekEntity(4, thu, "周四"));
        list.add(createWeekEntity(5, fri, "周五"));
        list.add(createWeekEntity(6, sat, "周六"));
        list.add(createWeekEntity(7, sun, "周日"));
        return list;
    }

    /**
     * Both branches pass the day and title unchanged, and the flag passed on always equals isChck.
     */
    private WeekEntity createWeekEntity(int day, boolean isChck, String title){
        if(isChck){
            return new WeekEntity(day,true, title);
        }else
        return new WeekEntity(day, false, title);
    }

    /**
     * With false, a weekday listener fires only for boxes that were checked, and
     * doWeekCheckBoxLogic ignores unchecks, so clearing the week never turns weekly mode back on.
     */
    private void setWeekSataus(boolean isCheck){
        checkboxMonday.setChecked(isCheck);
        checkboxTuesday.setChecked(isCheck);
        checkboxWednesday.setChecked(isCheck);
        checkboxThursday.setChecked(isCheck);
        checkboxFriday.setChecked(isCheck);
        checkboxSaturday.setChecked(isCheck);
        checkboxSunday.setChecked(isCheck);

    }

    /**
     * Empties the interval field. No text listener is attached, so this does not touch any
     * checkbox.
     */
    private void clearTimeEt(){
        etTimes.setText("");//清空

    }
}
