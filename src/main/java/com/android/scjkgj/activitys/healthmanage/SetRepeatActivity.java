/*
 * Lets the user pick how something repeats (every day, on chosen weekdays, or every N days) and
 * returns that choice to the caller as an activity result. The three mode checkboxes act as a
 * radio group through their change listeners: checking one unchecks the others, and ticking any
 * weekday box switches to weekly mode. An optional "RULE" extra preloads the screen through
 * initData, using the same 1/2/3 codes that onSave writes under "result". Save adds "week" (all
 * seven days with selected flags) or "interval" (the typed text), then closes.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.bean.HealthManager.WeekEntity;
import com.android.scjkgj.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetRepeatActivity extends BaseActivity {

    /**
     * Values written under the "result" extra: 1 every day, 2 chosen weekdays, 3 fixed interval.
     * initData reads getRepeatType with the same numbers.
     */
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int RESULT_THREE = 3;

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
     * Rule from the "RULE" extra, null when none was passed; read only during setup.
     */
    private RuleEntity ruleEntity;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_repeat_set;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("重复");
        saveTv.setVisibility(View.VISIBLE);
        saveTv.setText("保存");
        checkboxEveryday.setChecked(true);
        // 间隔天数只能输入数字
        etTimes.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initializeAfter() {
        // Weekday listeners are attached before initData runs, so the days it ticks for a weekly
        // rule also pass through doWeekCheckBoxLogic. That only re-asserts weekly mode and clears
        // the interval text, which initData has already done.
        addWeekSelectedLogic();
        checkboxEveryday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked branch acts. Each listener here sets other boxes to false, and
                // false is ignored, so the cascade stops after one step. Example: checking every
                // day unchecks week, whose listener then does nothing.
                if (isChecked) {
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
                // Weekday ticks are left as they are; the other two modes clear them when they
                // take over.
                if (isChecked) {
                    checkboxEveryday.setChecked(false);
                    checkboxInterval.setChecked(false);
                    clearTimeEt();
                }
            }
        });
        checkboxInterval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The interval text is kept so a typed value survives. Clearing the weekdays first
                // means their false events, like week's, do nothing.
                if (isChecked) {
                    checkboxEveryday.setChecked(false);
                    setWeekSataus(false);
                    checkboxWeek.setChecked(false);
                }
            }
        });
        // Tapping the number field checks the interval box, whose own listener then repeats the
        // same reset.
        etTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxEveryday.setChecked(false);
                checkboxWeek.setChecked(false);
                checkboxInterval.setChecked(true);
                setWeekSataus(false);
            }
        });

        Intent intent = getIntent();
        ruleEntity = (RuleEntity) intent.getSerializableExtra("RULE");
        if (ruleEntity == null)
            return;
        initData(ruleEntity);

    }

    private void initData(RuleEntity ruleEntity) {
        // Repeat types other than 1, 2 or 3 leave the boxes as they were.
        if (ruleEntity.getRepeatType() == 1) {
            checkboxEveryday.setChecked(true);
            checkboxWeek.setChecked(false);
            checkboxInterval.setChecked(false);
            setWeekSataus(false);
            clearTimeEt();
        } else if (ruleEntity.getRepeatType() == 2) {
            checkboxEveryday.setChecked(false);
            checkboxWeek.setChecked(true);
            checkboxInterval.setChecked(false);
            clearTimeEt();
            // Days run from 1 for Monday to 7 for Sunday, the numbering doWeek writes; other
            // numbers are skipped. Example: [1, 5] ticks Monday and Friday.
            for (Integer day : ruleEntity.getDayOfWeek()) {
                if (day == 1) {
                    checkboxMonday.setChecked(true);
                } else if (day == 2) {
                    checkboxTuesday.setChecked(true);
                } else if (day == 3) {
                    checkboxWednesday.setChecked(true);
                } else if (day == 4) {
                    checkboxThursday.setChecked(true);
                } else if (day == 5) {
                    checkboxFriday.setChecked(true);
                } else if (day == 6) {
                    checkboxSaturday.setChecked(true);
                } else if (day == 7) {
                    checkboxSunday.setChecked(true);
                }
            }
        } else if (ruleEntity.getRepeatType() == 3) {
            checkboxEveryday.setChecked(false);
            checkboxWeek.setChecked(false);
            checkboxInterval.setChecked(true);
            setWeekSataus(false);
            etTimes.setText(ruleEntity.getInteralDay() + "");
        }
    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onViewClicked(View view) {
        // Back finishes without setResult, so the caller gets RESULT_CANCELED and no extras.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:
                onSave();
                break;
        }
    }

    private void onSave() {
        // The checks run in the order every day, week, interval. The listeners leave at most one
        // mode checked, but the user can untick it and leave none, and then save shows a prompt
        // and the screen stays open.
        boolean everydayIschecked = checkboxEveryday.isChecked();
        boolean weekIschecked = checkboxWeek.isChecked();
        boolean intervalIschecked = checkboxInterval.isChecked();
        if (!everydayIschecked && !weekIschecked && !intervalIschecked) {
            ToastUtil.showMessage("请选择以下某项");
            return;
        }

        Intent intent = new Intent();
        if (everydayIschecked) {
            intent.putExtra("result", RESULT_ONE);
        } else {
            if (weekIschecked) {
                // Weekly mode needs at least one day, otherwise save is refused.
                boolean ischecked = weekIsChecked();
                if (!ischecked) {
                    ToastUtil.showMessage("请选择每周重复");
                    return;
                }
                List<WeekEntity> week = doWeek();
                intent.putExtra("result", RESULT_TWO);
                // The cast picks the Serializable putExtra overload; the list is an ArrayList.
                intent.putExtra("week", (Serializable) week);
            } else {
                // The text is sent as typed, not parsed. The number input type set in createViews
                // limits it to digits, and empty text is rejected.
                String interval = etTimes.getText().toString();
                if (TextUtils.isEmpty(interval)) {
                    ToastUtil.showMessage("请设置间隔");
                    return;
                }
                intent.putExtra("result", RESULT_THREE);
                intent.putExtra("interval", interval);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * True as soon as any one of the seven day boxes is ticked.
     */
    private boolean weekIsChecked() {
        boolean mon = checkboxMonday.isChecked();
        boolean tue = checkboxTuesday.isChecked();
        boolean wed = checkboxWednesday.isChecked();
        boolean thu = checkboxThursday.isChecked();
        boolean fri = checkboxFriday.isChecked();
        boolean sat = checkboxSaturday.isChecked();
        boolean sun = checkboxSunday.isChecked();
        return mon || tue || wed || thu || fri || sat || sun;
    }

    private List<WeekEntity> doWeek() {
        // Always seven entries, Monday (1) to Sunday (7), ticked or not. Example: with Monday and
        // Friday ticked, entries 1 and 5 carry true and the other five carry false.
        List<WeekEntity> result = new ArrayList<>();
        boolean mon = checkboxMonday.isChecked();
        boolean tue = checkboxTuesday.isChecked();
        boolean wed = checkboxWednesday.isChecked();
        boolean thu = checkboxThursday.isChecked();
        boolean fri = checkboxFriday.isChecked();
        boolean sat = checkboxSaturday.isChecked();
        boolean sun = checkboxSunday.isChecked();
        result.add(createWeekEntity(1, mon, "周一"));
        result.add(createWeekEntity(2, tue, "周二"));
        result.add(createWeekEntity(3, wed, "周三"));
        result.add(createWeekEntity(4, thu, "周四"));
        result.add(createWeekEntity(5, fri, "周五"));
        result.add(createWeekEntity(6, sat, "周六"));
        result.add(createWeekEntity(7, sun, "周日"));
        return result;
    }

    private WeekEntity createWeekEntity(int weekday, boolean isSelected, String desc) {
        // Either branch yields an entry whose selected flag equals isSelected.
        if (isSelected) {
            return new WeekEntity(weekday, true, desc);
        } else {
            return new WeekEntity(weekday, false, desc);
        }
    }

    /**
     * Called only with false here. Each box then fires doWeekCheckBoxLogic with false, which does
     * nothing; with true, the first box would switch the screen to weekly mode.
     */
    private void setWeekSataus(boolean status) {
        checkboxMonday.setChecked(status);
        checkboxTuesday.setChecked(status);
        checkboxWednesday.setChecked(status);
        checkboxThursday.setChecked(status);
        checkboxFriday.setChecked(status);
        checkboxSaturday.setChecked(status);
        checkboxSunday.setChecked(status);
    }

    /**
     * Unticking a day never leaves weekly mode, even when no day is left ticked; onSave catches
     * that case.
     */
    private void doWeekCheckBoxLogic(boolean isChecked) {
        if (isChecked) {
            // Checking the week box also fires its listener, which unchecks every day and
            // interval; the lines below do the same directly.
            if (!checkboxWeek.isChecked()) {
                checkboxWeek.setChecked(true);
            }
            checkboxEveryday.setChecked(false);
            etTimes.setText("");
            checkboxInterval.setChecked(false);
        }
    }

    /**
     * The seven listeners are identical and forward only the new checked state, not which day
     * changed.
     */
    private void addWeekSelectedLogic() {
        checkboxMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
     * Empties the interval count whenever every day or weekly mode takes over.
     */
    private void clearTimeEt() {
        etTimes.setText("");
    }
}
