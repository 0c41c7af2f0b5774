// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview): a DialogFragment with the framework DatePicker/TimePicker that returns the time picked in milliseconds.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Puts the framework DatePicker and TimePicker in an AlertDialog in place of the library's wheel
 * views. The theme color is stored but never applied, while the library colors its dialog with it.
 */
public class TimePickerDialog extends DialogFragment {

    private String mTitle = "";
    private int mThemeColor;
    private long mCurrentMillseconds;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private Type mType = Type.ALL;
    private OnDateSetListener mCallBack;

    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public TimePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        if (mCurrentMillseconds > 0) {
            c.setTimeInMillis(mCurrentMillseconds);
        } else if (mMinMillseconds > 0 && c.getTimeInMillis() < mMinMillseconds) {
            c.setTimeInMillis(mMinMillseconds);
        } else if (mMaxMillseconds > 0 && c.getTimeInMillis() > mMaxMillseconds) {
            c.setTimeInMillis(mMaxMillseconds);
        }
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Every type except HOURS_MINS gets a full DatePicker here. So YEAR_MONTH and YEAR still
        // show a day, and MONTH_DAY_HOUR_MIN shows a year. The library's wheels show only the
        // fields of the type.
        if (mType != Type.HOURS_MINS) {
            mDatePicker = new DatePicker(getActivity());
            if (mMinMillseconds > 0) {
                mDatePicker.setMinDate(mMinMillseconds);
            }
            if (mMaxMillseconds > 0) {
                mDatePicker.setMaxDate(mMaxMillseconds);
            }
            mDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            layout.addView(mDatePicker);
        }
        if (mType == Type.ALL || mType == Type.HOURS_MINS || mType == Type.MONTH_DAY_HOUR_MIN) {
            mTimePicker = new TimePicker(getActivity());
            mTimePicker.setIs24HourView(true);
            mTimePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(c.get(Calendar.MINUTE));
            layout.addView(mTimePicker);
        }
        final long base = c.getTimeInMillis();
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sure(base);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private void sure(long base) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(base);
        if (mDatePicker != null) {
            c.set(Calendar.YEAR, mDatePicker.getYear());
            c.set(Calendar.MONTH, mDatePicker.getMonth());
            c.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());
        }
        if (mTimePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
            c.set(Calendar.MINUTE, mTimePicker.getMinute());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (mCallBack != null) {
            mCallBack.onDateSet(this, c.getTimeInMillis());
        }
        dismissAllowingStateLoss();
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    public TimePicker getTimePicker() {
        return mTimePicker;
    }

    public Type getType() {
        return mType;
    }

    public int getThemeColor() {
        return mThemeColor;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setTitleStringId(String title) {
            dialog.mTitle = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.mThemeColor = color;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setType(Type type) {
            dialog.mType = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
