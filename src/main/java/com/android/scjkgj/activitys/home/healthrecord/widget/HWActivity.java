/*
 * Lists the height and weight records passed in through the launching Intent and draws a line
 * chart of either weight or BMI above them. createViews reads the records, and initAdapter fills
 * the RecyclerView, keeps the list in hwEnitities and draws the weight line first. Each tab click
 * selects up to five records from that list, resets the chart styling in showChart and passes the
 * records to setData with a type code: 1 for weight, 2 for BMI. setData writes the record times
 * into the shared timeDatas array used for x-axis labels, then either builds the chart data or
 * replaces the values of its first data set.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.step.widget.ValueFormatter;
import com.android.scjkgj.activitys.healthmanage.step.widget.XAxisValueFormatter;
import com.android.scjkgj.adapters.healthrecord.HWAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.dailymonitor.DailyMonitorBodyEntity;
import com.android.scjkgj.bean.dailymonitor.HwEnitity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

/**
 * 身高体重BMI
 */
public class HWActivity extends BaseActivity implements OnChartValueSelectedListener {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tv_weightline)
    TextView weightTv;
    @Bind(R.id.tv_bmiline)
    TextView bmiTv;
    @Bind(R.id.chart_view)
    LineChart lineChart;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mQuickAdapter;
    /**
     * Set only in initAdapter, so it stays null when no records arrive; a tab click then throws
     * inside its try block and the chart falls back to the no-data text.
     */
    private ArrayList<HwEnitity> hwEnitities;
    /**
     * One time string per chart point; the five slots match the at most five records that the tab
     * methods select, and setData writes slot i for point i.
     */
    private String[] timeDatas = new String[5];
    private int mPage = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_hw;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("身高体重");
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.msg_list);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(lm);
        int margin = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, margin, R.color.splite_line));
        DailyMonitorBodyEntity enitity = (DailyMonitorBodyEntity) getIntent().getSerializableExtra("DailyMonitorBodyEntity");
        // The extra may be absent, or the entity may carry no hw list; in either case no adapter
        // is set and no chart is drawn.
        if (enitity != null && enitity.getHw() != null) {
            initAdapter(enitity.getHw());
        }
    }

    @Override
    public void initializeAfter() {

    }

    /**
     * 设置Adapter
     *
     * @param list 身高体重记录
     */
    private void initAdapter(ArrayList<HwEnitity> list) {
        // An empty list returns before hwEnitities is assigned, so the tab methods later see null.
        if (list == null || list.size() <= 0) {
            return;
        }
        mQuickAdapter = new HWAdapter(R.layout.item_hw_monitor, null);
        mQuickAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mQuickAdapter);
        mQuickAdapter.addData(list);
        hwEnitities = list;
        showWeightLine();
    }

    /**
     * 显示体重直线
     */
    private void showWeightLine() {
        try {
            // Marks the weight tab as selected and clears the BMI tab; showBmiLine does the
            // reverse.
            weightTv.setBackgroundColor(Color.parseColor("#0DB4C7"));
            bmiTv.setBackgroundColor(Color.parseColor("#ffffff"));
            int size = hwEnitities.size();
            ArrayList hwTempList = new ArrayList<HwEnitity>();
            // The records arrive newest first (DailyMonitorFragment shows index 0 as the last
            // measurement), so the chart takes the newest num records from oldest to newest. For
            // example, size 8 gives num 5 and takes indices 4, 3, 2, 1 and 0. The loop runs size
            // times, but it adds nothing once num reaches 0.
            int num = size > 5 ? 5 : size;
            for (int i = 0; i < size; i++) {
                if (num >= 1) {
                    HwEnitity hwEnitity = hwEnitities.get(num - 1);
                    hwTempList.add(hwEnitity);
                    num--;
                }
            }
            //画曲线
            showChart();
            // Runs after showChart, which resets the left axis maximum to 40; setData then raises
            // it to 150 for weight. In the other order the weight axis would stop at 40.
            setData(1, hwTempList);
        } catch (Exception e) {
            // Lands here on any exception from selecting or parsing records, for example a null
            // list or a weight string that Float.parseFloat rejects; the chart is emptied and
            // shows the weight no-data text.
            e.printStackTrace();
            LogJKGJUtils.e("zzq  draw hw line errror!");
            lineChart.setNoDataText("暂无体重曲线");
            lineChart.setData(null);
            lineChart.invalidate();
        }

    }


    /**
     * Both tab views call this method, and the view id chooses which line to draw; any other id
     * does nothing.
     */
    @OnClick({R.id.tv_weightline, R.id.tv_bmiline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weightline:
                showWeightLine();
                break;
            case R.id.tv_bmiline:
                showBmiLine();
                break;
        }
    }

    /**
     * 显示BMI图片直线
     */
    private void showBmiLine() {
        try {
            bmiTv.setBackgroundColor(Color.parseColor("#0DB4C7"));
            weightTv.setBackgroundColor(Color.parseColor("#ffffff"));
            int size = hwEnitities.size();
            ArrayList hwTempList = new ArrayList<HwEnitity>();
            // Same selection of the newest five records as in showWeightLine.
            int num = size > 5 ? 5 : size;
            for (int i = 0; i < size; i++) {
                if (num >= 1) {
                    HwEnitity hwEnitity = hwEnitities.get(num - 1);
                    hwTempList.add(hwEnitity);
                    num--;
                }
            }
            //画曲线
            showChart();
            // For BMI, the maximum of 40 that showChart set stays in place.
            setData(2, hwTempList);
        } catch (Exception e) {
            e.printStackTrace();
            LogJKGJUtils.e("zzq  draw hw line errror!");
            lineChart.setNoDataText("暂无BMI曲线");
            lineChart.setData(null);
            lineChart.invalidate();
        }
    }

    /**
     * 显示曲线
     */
    private void showChart() {
        // Registers this activity for point selection, but both callbacks at the end of the class
        // are empty, so selecting a point runs no code here.
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setDrawGridBackground(false);
        // Shown whenever setData clears the data because there are fewer than three records;
        // setData sets the text for the weight tab.
        lineChart.setNoDataText("暂无BMI曲线");
        // no description text
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        //设置x,y轴是否能移动放大
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Built before setData has filled timeDatas; setData installs a new formatter once the
        // times are written.
        XAxisValueFormatter formatter = new XAxisValueFormatter(timeDatas);
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Reset on every tab switch, so the 150 maximum from an earlier weight view does not carry
        // over to BMI.
        leftAxis.setAxisMaximum(40f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.animateX(500);

        Legend l = lineChart.getLegend();
        //隐藏图例
        l.setEnabled(false);

        lineChart.invalidate();
    }

    /**
     * 向图标中添加数据
     *
     * @param type       展示的数据类型 ：1，体重；2，BMI
     * @param arrayLists 要展示的记录
     */
    private void setData(int type, ArrayList<HwEnitity> arrayLists) {
        // With fewer than three points no line is drawn: the data is cleared and the no-data text
        // names the chosen type. Because the data becomes null, the next call with enough points
        // builds a new data set instead of reusing the old one.
        if (arrayLists.size() < 3) {
            LogJKGJUtils.e("zzq  draw hw line errror!");
            lineChart.setNoDataText(type == 1 ? "暂无体重曲线" : "暂无BMI曲线");
            lineChart.setData(null);
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        if (type == 2) {
            for (int i = 0; i < arrayLists.size(); i++) {
                // BMI is weight divided by the square of height / 1000. For example, height "1700"
                // and weight "68" give 1.7 and 68 / 2.89 ≈ 23.5. A string that fails to parse
                // throws to the caller's catch.
                float height = (float) Float.parseFloat(arrayLists.get(i).getHeight()) / 1000;
                float v = (float) Float.parseFloat(arrayLists.get(i).getWeight()) / (height * height);
                // Slot i matches the entry's x value i, so point i gets this record's entering
                // time; i stays below 5 because callers pass at most five records.
                timeDatas[i] = arrayLists.get(i).getEnteringTime();
                Drawable d1;
                d1 = getResources().getDrawable(R.drawable.ic_fullstar);
                values.add(new Entry(i, v, d1));
            }

            lineChart.getAxisLeft().setAxisMaximum(40f);
        } else {
            for (int i = 0; i < arrayLists.size(); i++) {
                float v = (float) Float.parseFloat(arrayLists.get(i).getWeight());
                Drawable d1;
                timeDatas[i] = arrayLists.get(i).getEnteringTime();
                d1 = getResources().getDrawable(R.drawable.ic_fullstar);
                values.add(new Entry(i, v, d1));
            }

            lineChart.getAxisLeft().setAxisMaximum(150f);
        }
        //设置最多展示多少个x轴点
        lineChart.getXAxis().setLabelCount(arrayLists.size(), true);
        XAxisValueFormatter formatter = new XAxisValueFormatter(timeDatas);
        lineChart.getXAxis().setValueFormatter(formatter);
        lineChart.getXAxis().setAvoidFirstLastClipping(true);

        // A forced label count spreads exactly n evenly spaced labels over the axis range; for
        // example, 5 labels on 0 to 150 fall at steps of 37.5.
        lineChart.getAxisLeft().setLabelCount(arrayLists.size(), true);
        // After the first successful draw the chart keeps its data, so later tab switches take
        // this branch and only swap the values; the styling in the else branch is applied just
        // once.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // notifyDataChanged recomputes the data's minimum and maximum, and
            // notifyDataSetChanged makes the chart recalculate its axes from them.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, " ");
            // Values and icons are both hidden, so the star drawable on each entry is not drawn
            // and only the line and circles show.
            set1.setDrawValues(false);
            set1.setDrawIcons(false);

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            set1.setColor(Color.parseColor("#fead58"));
            set1.setCircleColor(Color.parseColor("#fead58"));
            set1.setLineWidth(2f);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setFillColor(Color.BLACK);
            set1.setValueFormatter(new ValueFormatter());

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            data.setValueFormatter(new ValueFormatter());
            // set data
            lineChart.setData(data);
            lineChart.notifyDataSetChanged();
        }
    }

    /**
     * Required by OnChartValueSelectedListener; selecting a point has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
