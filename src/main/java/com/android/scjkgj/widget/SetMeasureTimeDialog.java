/*
 * Asks the user for the measurement period of a blood-sugar reading and whether medication was
 * taken, then reports the choice through TaskDoneCallBack. onCreate builds the whole layout in
 * code: a title with the given time, one radio button per period label, a medication switch, and
 * cancel and confirm buttons. Each radio button carries its period code as its tag, so the confirm
 * handler reads the code straight from the checked button. Cancel closes the dialog without
 * calling the callback.
 */
package com.android.scjkgj.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.scjkgj.R;

/**
 * 设备上传的血糖记录补填测量时段与是否服药
 */
public class SetMeasureTimeDialog extends Dialog {

    /**
     * 与 R.array.blood_sugar_period 逐项对应的时段代码：凌晨、空腹、早餐后、午餐前、午餐后、晚餐前、晚餐后、睡前
     */
    private static final int[] PERIOD_CODES = {96, 32, 6, 9, 10, 17, 18, 128};

    /**
     * onTaskDone receives the selected period code and the switch state. onTaskFailed is called
     * when confirm is pressed with no period selected.
     */
    public interface TaskDoneCallBack {
        void onTaskDone(int period, boolean drugUsed);

        void onTaskFailed();
    }

    private Context mContext;
    private String timeText;
    private TaskDoneCallBack callBack;
    private RadioGroup periodGroup;
    private SwitchCompat drugUsedSwitch;

    /**
     * @param timeText 测量时间，显示在标题中
     */
    public SetMeasureTimeDialog(Context context, String timeText, TaskDoneCallBack callBack) {
        super(context);
        this.mContext = context;
        this.timeText = timeText;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before content is set. The first TextView serves as the title instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleTv = new TextView(mContext);
        titleTv.setText("请选择测量时段\n测量时间：" + timeText);
        titleTv.setTextSize(16);
        root.addView(titleTv);

        periodGroup = new RadioGroup(mContext);
        periodGroup.setOrientation(RadioGroup.VERTICAL);
        String[] periods = mContext.getResources().getStringArray(R.array.blood_sugar_period);
        // Stops at the shorter of the label array and PERIOD_CODES, so extra labels or codes get
        // no button. Index i pairs label i with code i, e.g. the third label gets tag 6.
        for (int i = 0; i < periods.length && i < PERIOD_CODES.length; i++) {
            RadioButton rb = new RadioButton(mContext);
            // RadioGroup tracks the checked button by id, so each button needs a unique id for
            // single selection and getCheckedRadioButtonId to work.
            rb.setId(View.generateViewId());
            rb.setTag(PERIOD_CODES[i]);
            rb.setText(periods[i]);
            periodGroup.addView(rb);
        }
        root.addView(periodGroup);

        LinearLayout drugLayout = new LinearLayout(mContext);
        drugLayout.setOrientation(LinearLayout.HORIZONTAL);
        drugLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView drugTv = new TextView(mContext);
        drugTv.setText("是否服药");
        drugLayout.addView(drugTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        drugUsedSwitch = new SwitchCompat(mContext);
        drugLayout.addView(drugUsedSwitch);
        root.addView(drugLayout);

        LinearLayout btnLayout = new LinearLayout(mContext);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelBtn = new Button(mContext);
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button okBtn = new Button(mContext);
        okBtn.setText("确定");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, the id is -1 (View.NO_ID) and findViewById returns null,
                // which leads to onTaskFailed.
                View checked = periodGroup.findViewById(periodGroup.getCheckedRadioButtonId());
                // Confirm closes the dialog in both cases, before the callback runs.
                dismiss();
                if (checked == null) {
                    // 未选择时段
                    callBack.onTaskFailed();
                } else {
                    callBack.onTaskDone((Integer) checked.getTag(), drugUsedSwitch.isChecked());
                }
            }
        });
        btnLayout.addView(cancelBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnLayout.addView(okBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(btnLayout);

        setContentView(root);
    }
}
