/*
 * Shows a fixed medication reminder built entirely in code: a heading, a message and one button in
 * a padded, centred vertical LinearLayout. The button and touches outside the dialog both close
 * it, and nothing is reported back to the caller.
 */
package com.android.scjkgj.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 用药提醒弹窗
 */
public class MedicineDialog extends Dialog {

    public MedicineDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用药提醒");
        Context context = getContext();
        // Converts 20 dp to pixels by screen density, e.g. density 3.0 gives 60 px. The same value
        // pads the root and spaces the message above and below.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("用药提醒");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);
        TextView content = new TextView(context);
        content.setText("到用药时间了，请按时按量服药。");
        content.setTextSize(15);
        content.setPadding(0, pad, 0, pad);
        root.addView(content);
        Button ok = new Button(context);
        ok.setText("知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
        // A touch outside cancels the dialog, which, like the button, only hides it.
        setCanceledOnTouchOutside(true);
    }
}
