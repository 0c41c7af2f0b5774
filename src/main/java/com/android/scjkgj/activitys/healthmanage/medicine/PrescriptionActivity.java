/*
 * Shows the list of prescribed drugs fetched through MedicalController, which reports back through
 * the PrescriptionView callbacks. The inflater and controller are created first, the first request
 * goes out in initializeAfter, and the refresh button sends it again. On success the two header
 * dates are filled in, and each PrescriptionEntity is inflated into a card inside
 * prescriptionLayout, with a row of dosing-time chips. A null body closes the screen instead.
 */
package com.android.scjkgj.activitys.healthmanage.medicine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.MedicalController;
import com.android.scjkgj.activitys.healthmanage.controller.PrescriptionView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.PrescriptionBodyEntity;
import com.android.scjkgj.bean.PrescriptionEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrescriptionActivity extends BaseActivity implements PrescriptionView{
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tv_prescriptiondate)
    TextView prescriptionDateTv;
    @Bind(R.id.tv_nowdate)TextView nowDateTv;
    private List<PrescriptionEntity> list;
    @Bind(R.id.llyt_prescription)
    LinearLayout prescriptionLayout;
    private LayoutInflater inflater;
    private MedicalController controller;
    @Override
    public int setLayout() {
        return R.layout.activity_prescription;
    }

    @Override
    public void initializeBefore() {
        inflater = LayoutInflater.from(this);
        // The controller gets this activity as its view, so its results arrive in
        // getPrescriptionSuc and getPrescriptionFailed. It must exist before initializeAfter or a
        // refresh click uses it.
        controller = new MedicalController(this);
    }

    @Override
    public void createViews(Bundle state) {
        titleTv.setText("处方");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("刷新");
    }

    @Override
    public void initializeAfter() {
        controller.getPrescription(this);
    }

    @OnClick({R.id.iv_left,R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                PrescriptionActivity.this.finish();
                break;
            case R.id.tvRight:
                // Refresh repeats the same request; the cards are replaced only if the new list is
                // non-empty.
                controller.getPrescription(this);
        }
    }

    private View addPrescription(int position, PrescriptionEntity data) {
        // The card is inflated with no parent, so the LinearLayout uses the params set below; the
        // margins are in pixels.
        View v = inflater.inflate(R.layout.layout_presrription_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 50;
        params.rightMargin = 50;
        params.topMargin = 20;
        params.bottomMargin = 20;
        v.setLayoutParams(params);
        TextView indexTV = (TextView) v.findViewById(R.id.tv_index);
        // Shows a one-based index, so position 0 displays 1.
        indexTV.setText((position + 1) + "");
        TextView nameTv = (TextView) v.findViewById(R.id.tv_drug_name);
        nameTv.setText(data.getDrugName());
        TextView methodTv = (TextView) v.findViewById(R.id.tv_drug_method);
        // The dose per time and the dose per day follow the label, separated by two spaces.
        methodTv.setText("服用方法: " + data.getPertime() + "  " + data.getPerday());
        LinearLayout timeLayout = (LinearLayout) v.findViewById(R.id.llyt_drug_time);
        List<String> times = data.getPeriods();
        // A null periods list leaves the time row empty; otherwise each string becomes one chip.
        if (times != null) {
            for (String time : times) {
                View timeV = addDrugTime(time);
                timeLayout.addView(timeV);
            }
        }
        return v;
    }

    private View addDrugTime(String time) {
        TextView timeTV = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 5;
        params.rightMargin = 5;
        timeTV.setBackgroundColor(Color.parseColor("#0DB4C7"));
        timeTV.setTextColor(Color.WHITE);
        // Size is in scaled pixels, as TextView.setTextSize(float) takes it.
        timeTV.setTextSize(15);
        timeTV.setText(time);
        timeTV.setLayoutParams(params);
        return timeTV;
    }

    @Override
    public void getPrescriptionSuc(PrescriptionBodyEntity entity) {
        // A null body is treated as no prescription for today: a toast is shown, then the screen
        // closes.
        if (entity == null){
            ToastUtil.showMessage("没有今日的处方");
            finish();
        } else {
            nowDateTv.setText(DateUtils.getCurrentDate("yyyy.MM.dd"));
            prescriptionDateTv.setText(format(entity.getTime()));
            fillDataToList(entity.getList());
        }
    }

    @Override
    public void getPrescriptionFailed(String reason) {

    }
    /**
     * Converts a server time string in yyyy-MM-dd hh:mm:ss form into year.month.day, the same
     * dotted order used for the current date. If parsing fails, the stack trace is printed and all
     * three parts stay null, so the result is null.null.null.
     */
    private String format(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat formatY = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatM = new SimpleDateFormat("MM");
        SimpleDateFormat formatD = new SimpleDateFormat("dd");
        String y = null,m = null, d = null;
        try {
            Date date = format.parse(time);
            y = formatY.format(date);
            m = formatM.format(date);
            d = formatD.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return y + "." + m + "." + d;
    }
    private void fillDataToList(List<PrescriptionEntity> data) {
        // A null or empty list returns before removeAllViews, so cards from an earlier load stay
        // visible.
        if (data == null || data.size() == 0) return;
        // Clearing first stops a refresh from appending a second copy of the previous cards.
        prescriptionLayout.removeAllViews();
        for (int i = 0; i < data.size(); i ++) {
            PrescriptionEntity entity = data.get(i);
            View presV = addPrescription(i, entity);
            prescriptionLayout.addView(presV);
        }
    }
}
