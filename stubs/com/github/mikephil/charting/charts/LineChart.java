// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a line chart view that keeps its data and settings and draws a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;
    /**
     * Stored but never read: onDraw paints no grid background, while MPAndroidChart fills one by
     * default.
     */
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    /**
     * Drag, scale and pinch-zoom settings are only stored; onTouchEvent handles taps alone,
     * whereas MPAndroidChart pans and zooms with them.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private int mAnimationMillis;
    private Highlight mHighlighted;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---------- data ----------

    public void setData(LineData data) {
        this.mData = data;
        this.mHighlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void clear() {
        setData(null);
    }

    // ---------- settings ----------

    public void setNoDataText(String text) {
        this.mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        this.mGestureListener = l;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
        this.mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.mPinchZoomEnabled = enabled;
    }

    /** No animation in the stand-in: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        this.mAnimationMillis = durationMillis;
        invalidate();
    }

    // ---------- selection ----------

    /** Selects the entry at x of the given data set and tells the listener (null x clears). */
    public void highlightValue(float x, int dataSetIndex) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry found = null;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e != null && e.getX() == x) {
                    found = e;
                    break;
                }
            }
        }
        select(found, dataSetIndex);
    }

    public Highlight[] getHighlighted() {
        return mHighlighted == null ? null : new Highlight[]{mHighlighted};
    }

    private void select(Entry e, int dataSetIndex) {
        if (e == null) {
            mHighlighted = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlighted = new Highlight(e.getX(), e.getY(), dataSetIndex);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, mHighlighted);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            // Every finger lift selects the entry nearest in x, even after a move, because no drag
            // is tracked, unlike MPAndroidChart, which highlights only on a tap.
            case MotionEvent.ACTION_UP:
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(event);
                }
                selectNearest(event.getX());
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX) {
        if (isEmpty()) {
            select(null, 0);
            return;
        }
        float[] range = xRange();
        float left = getPaddingLeft();
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float x = range[0] + (touchX - left) / width * (range[1] - range[0]);
        Entry best = null;
        int bestSet = 0;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - x);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        select(best, bestSet);
    }

    // ---------- drawing ----------

    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getXMin());
                max = Math.max(max, set.getXMax());
            }
        }
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    private float[] yRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (mAxisLeft.isAxisMinCustom()) {
            min = mAxisLeft.getAxisMinimum();
        }
        if (mAxisLeft.isAxisMaxCustom()) {
            max = mAxisLeft.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // Only the bottom and left axis lines, the x labels and the data polylines with dots are
        // drawn; the description, legend, grid lines, right axis and y labels are not, unlike
        // MPAndroidChart.
        float pad = 24 * density;
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad / 2;
        float top = getPaddingTop() + pad / 2;
        float bottom = getHeight() - getPaddingBottom() - pad;
        float[] xr = xRange();
        float[] yr = yRange();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(9 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // One label is drawn for each entry of the first data set, whereas MPAndroidChart
            // spaces labels by the axis label count.
            ILineDataSet first = mData.getDataSetByIndex(0);
            for (int i = 0; first != null && i < first.getEntryCount(); i++) {
                float ex = first.getEntryForIndex(i).getX();
                String label;
                // A formatter exception gives an empty label here instead of propagating.
                try {
                    label = mXAxis.getFormattedLabel(ex);
                } catch (RuntimeException e) {
                    label = "";
                }
                if (label != null) {
                    float px = left + (ex - xr[0]) / (xr[1] - xr[0]) * (right - left);
                    canvas.drawText(label, px, bottom + 12 * density, mPaint);
                }
            }
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(2 * density);
            float px0 = 0, py0 = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xr[0]) / (xr[1] - xr[0]) * (right - left);
                float py = bottom - (e.getY() - yr[0]) / (yr[1] - yr[0]) * (bottom - top);
                if (i > 0) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(px0, py0, px, py, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(px, py, 3 * density, mPaint);
                px0 = px;
                py0 = py;
            }
        }
    }
}
