/*
 * Shows a wheel picker dialog with up to three LoopView columns backed by leftList, centerList and
 * rightList, used for a free list of options, a date, a time, or a three-column blood-pressure
 * reading. Each show method hides the views it does not need, fills the lists through a data
 * helper, binds them to the wheels with initial positions, and installs an OK listener. That
 * listener reads the selected indexes back from the same lists and passes the joined text to
 * WheelListener before dismissing. The lists and the year and month fields are shared instance
 * state, so each mode clears and refills the lists it uses.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.utils.TimeUtils;
import com.android.scjkgj.widget.wheelview.LoopView;
import com.android.scjkgj.widget.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 滚轮弹框
 */

public class ShowWheelDialog extends Dialog {

    private LoopView mWheelLeft;
    private LoopView mWheelCenter;
    private LoopView mWheelRight;
    private TextView tvTitle;
    private TextView btnOK;
    /**
     * The year and month currently chosen in date mode; both wheel listeners read them together to
     * size the day list.
     */
    private int year;
    private int month;
    private final Context mContext;
    /**
     * Backing data for the three wheels; the OK listeners index these lists by each wheel's
     * selected item, so each list must match what its wheel shows.
     */
    private List<String> leftList = new ArrayList<>();
    private List<String> centerList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();


    public ShowWheelDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }



    /**
     * Receives the selected text when OK is tapped; it is not called when the dialog is cancelled.
     */
    public interface WheelListener {
        void OnClickListener(String result);
    }

    /**
     * Single-column mode that uses only the center wheel; canceledOnTouchOutside is passed to
     * setCancelable, so it also governs the back key.
     */
    public void showSelectCaseType( ArrayList<String> list, String btnText, boolean canceledOnTouchOutside, final WheelListener wheelListener) {


        mWheelLeft.setVisibility(View.GONE);
        mWheelRight.setVisibility(View.GONE);
        mWheelCenter.setAutoWidth(true);
        mWheelCenter.setNotLoop();
        tvTitle.setVisibility(View.GONE);
        btnOK.setText(btnText);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check avoids calling get on an empty list when no options were
                // supplied.
                if (wheelListener != null && !centerList.isEmpty()) {
                    wheelListener.OnClickListener(centerList.get(mWheelCenter.getSelectedItem()));
                }
                dismiss();
            }
        });
        // A null list makes setCaseTypesData return early, leaving the center wheel with whatever
        // items it had before.
        setCaseTypesData(list);
        setCancelable(canceledOnTouchOutside);
        show();

    }

    /**
     * @description 显示选择日期
     */
    public void showSelectDate(String btnText, boolean canceledOnTouchOutside, final WheelListener wheelListener) {
        tvTitle.setVisibility(View.GONE);
        btnOK.setText(btnText);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelListener != null) {
                    // Joins the selections with hyphens as year, month and day, with month and day
                    // zero-padded; for example, month 3 and day 7 end in "-03-07".
                    wheelListener.OnClickListener(leftList.get(mWheelLeft.getSelectedItem()) + "-" + centerList.get(mWheelCenter.getSelectedItem()) + "-" + rightList.get(mWheelRight.getSelectedItem()));

                }
                dismiss();
            }
        });
        setDateCase();
        setCancelable(canceledOnTouchOutside);
        show();

    }


    /**
     * @description 设置日期数据
     */
    private void setDateCase() {

        // Cleared first because the lists are shared with the other modes and fillListData only
        // appends.
        leftList.clear();
        centerList.clear();
        rightList.clear();

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR) ;
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        year = nowYear;
        month = nowMonth;
        // fillListData's end is exclusive, so the year wheel holds two entries, last year and this
        // year, and position 1 selects this year.
        fillListData(leftList, nowYear - 1, nowYear + 1);
        // Months 1 to 12 become "01" to "12", so position nowMonth - 1 selects the current month.
        fillListData(centerList, 1, 13);
        // Adding 1 makes the exclusive end include the value TimeUtils.getMonthDay returns; a
        // result of 30 gives "01" through "30".
        fillListData(rightList, 1, TimeUtils.getMonthDay(nowYear, nowMonth) + 1);

        mWheelLeft.setItems(leftList);
        mWheelCenter.setItems(centerList);
        mWheelRight.setItems(rightList);

        mWheelLeft.setInitPosition(1);
        mWheelCenter.setInitPosition(nowMonth - 1);
        mWheelRight.setInitPosition(nowDay - 1);
        mWheelLeft.setTextSize(20);
        mWheelCenter.setTextSize(20);
        mWheelRight.setTextSize(20);

        // A new year rebuilds the day list from the stored month and resets the day wheel to its
        // first item, so an earlier day choice is not kept.
        mWheelLeft.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String sYear = leftList.get(index);
                year = Integer.parseInt(sYear);

                rightList.clear();
                fillListData(rightList, 1, TimeUtils.getMonthDay(year, month) + 1);
                mWheelRight.setItems(rightList);
                mWheelRight.setInitPosition(0);
            }
        });
        mWheelCenter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String sMonth = centerList.get(index);
                // Zero-padded labels parse normally, so "03" gives 3; the day list is then rebuilt
                // for the stored year in the same way as on a year change.
                month = Integer.parseInt(sMonth);

                rightList.clear();
                fillListData(rightList, 1, TimeUtils.getMonthDay(year, month) + 1);
                System.out.println(month + "      " + rightList.size());
                mWheelRight.setItems(rightList);
                mWheelRight.setInitPosition(0);
            }
        });
    }




    /**
     * @description 显示选择时间
     */
    public void showSelectTime(String btnText, boolean canceledOnTouchOutside, final WheelListener wheelListener) {
        // Time mode hides the center wheel and reads only the left and right wheels.
        tvTitle.setVisibility(View.GONE);
        mWheelCenter.setVisibility(View.GONE);
        btnOK.setText(btnText);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelListener != null) {
                    String hours = leftList.get(mWheelLeft.getSelectedItem());
                    String min = rightList.get(mWheelRight.getSelectedItem());
                    // Hours and minutes are both zero-padded, so 9 and 5 give "09:05".
                    wheelListener.OnClickListener(hours + ":" + min);
                }
                dismiss();
            }
        });
        setTimeData();
        setCancelable(canceledOnTouchOutside);
        show();

    }

    /**
     * @description 设置时间数据
     */
    private void setTimeData() {

        leftList.clear();
        rightList.clear();

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Hours 0 to 23 and minutes 0 to 59 start at zero, so the current hour and minute are also
        // their own indexes.
        fillListData(leftList, 0, 24);
        fillListData(rightList, 0, 60);

        mWheelLeft.setItems(leftList);
        mWheelRight.setItems(rightList);

        mWheelLeft.setInitPosition(hour);
        mWheelRight.setInitPosition(min);
        mWheelLeft.setTextSize(25);
        mWheelRight.setTextSize(25);

    }


    /**
     * @description 血压选择
     */
    public void showSelectPressure(String btnText, boolean canceledOnTouchOutside, final WheelListener wheelListener) {
        tvTitle.setVisibility(View.GONE);
        btnOK.setText(btnText);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wheelListener != null) {
                    // With the initial positions this yields "80-110-70".
                    wheelListener.OnClickListener(leftList.get(mWheelLeft.getSelectedItem()) + "-" + centerList.get(mWheelCenter.getSelectedItem()) + "-" + rightList.get(mWheelRight.getSelectedItem()));

                }
                dismiss();
            }
        });
        setPressureData();
        setCancelable(canceledOnTouchOutside);
        show();

    }

    /**
     * @description 血压数据
     */
    private void setPressureData() {
        leftList.clear();
        centerList.clear();
        rightList.clear();

        // The left and center wheels hold 30 to 239 and the right wheel holds 30 to 219, since the
        // end is exclusive.
        fillListData(leftList, 30, 240);
        fillListData(centerList, 30, 240);
        fillListData(rightList, 30, 220);

        mWheelLeft.setItems(leftList);
        // Positions are offsets from 30: 50 selects 80, 80 selects 110, and 40 selects 70.
        mWheelLeft.setInitPosition(50);
        mWheelLeft.setTextSize(20);

        mWheelCenter.setItems(centerList);
        mWheelCenter.setInitPosition(80);
        mWheelCenter.setTextSize(20);

        mWheelRight.setItems(rightList);
        mWheelRight.setInitPosition(40);
        mWheelRight.setTextSize(20);

    }


    /**
     * @description 向集合中添加数据
     */
    private void fillListData(List<String> list, int start, int end) {
        String string;
        for (int i = start; i < end; i++) {
            // Values below 10 get a leading zero, so 7 becomes "07"; start is inclusive, end is
            // exclusive, and start >= end adds nothing.
            if (i < 10) {
                string = "0" + i;
                list.add(string);
            } else {
                list.add(i + "");
            }
        }
    }


    /**
     * @description 设置案例类型 数据
     */
    private void setCaseTypesData(ArrayList<String> list) {
        // A null list leaves the center wheel's previous data in place; an empty list clears it.
        if (list == null || list.size() < 0) {
            return;
        }
        centerList.clear();
        centerList.addAll(list);
        mWheelCenter.setItems(centerList);
        mWheelCenter.setInitPosition(0);
        mWheelCenter.setTextSize(20);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_account_wheel_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.tvDialogTitle);
        mWheelLeft = (LoopView) view.findViewById(R.id.wheel_left);
        mWheelCenter = (LoopView) view.findViewById(R.id.wheel_center);
        mWheelRight = (LoopView) view.findViewById(R.id.wheel_right);
        btnOK = (TextView) view.findViewById(R.id.btnDialog);

        // Window features must be requested before content is added, so this call precedes
        // addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }


}
