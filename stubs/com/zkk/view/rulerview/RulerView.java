// Stand-in for zkk RulerView (com.zkk.view.rulerview): a ruler view that keeps its value in [min, max] by steps, moves with horizontal drags and tells its listener.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float mSelectorValue = 50f;
    private float mMinValue = 0f;
    private float mMaxValue = 100f;
    private float mPerValue = 1f;
    private OnValueChangeListener mListener;
    private float mLastX;
    private float mDragRest;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        super(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    /** selectorValue: the value shown; minValue..maxValue: the range; perValue: one step. */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.mMinValue = minValue;
        this.mMaxValue = maxValue;
        this.mPerValue = perValue <= 0 ? 1 : perValue;
        setSelectorValue(selectorValue);
    }

    /** Moves to value (kept in range, on a step) and tells the listener. */
    public void setSelectorValue(float value) {
        float v = Math.max(mMinValue, Math.min(mMaxValue, value));
        v = mMinValue + Math.round((v - mMinValue) / mPerValue) * mPerValue;
        this.mSelectorValue = v;
        if (mListener != null) {
            mListener.onValueChange(v);
        }
        invalidate();
    }

    public float getValue() {
        return mSelectorValue;
    }

    private float stepWidth() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * A drag moves the value only while the finger moves, one step per 10dp of travel; unlike the
     * library's ruler, this stub has no fling or scrolling animation after the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mDragRest = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // dragging to the left shows larger values, one step per 10dp
                mDragRest += mLastX - event.getX();
                mLastX = event.getX();
                int steps = (int) (mDragRest / stepWidth());
                if (steps != 0) {
                    mDragRest -= steps * stepWidth();
                    setSelectorValue(mSelectorValue + steps * mPerValue);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float step = stepWidth();
        float center = w / 2f;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(2);
        int half = (int) (center / step) + 1;
        long centerIndex = Math.round((mSelectorValue - mMinValue) / mPerValue);
        for (int i = -half; i <= half; i++) {
            long index = centerIndex + i;
            float value = mMinValue + index * mPerValue;
            if (value < mMinValue || value > mMaxValue) {
                continue;
            }
            float x = center + i * step;
            float len = index % 10 == 0 ? h / 2 : (index % 5 == 0 ? h / 3 : h / 5);
            canvas.drawLine(x, 0, x, len, mPaint);
        }
        mPaint.setColor(Color.rgb(0x0d, 0xb4, 0xc7));
        mPaint.setStrokeWidth(4);
        canvas.drawLine(center, 0, center, h * 2 / 3, mPaint);
    }
}
