/*
 * Draws a vertical column of small filled dots as a divider. init reads the dot radius and spacing
 * from dimension resources, onMeasure fixes the width from a dimension, and onDraw repeats circles
 * down the measured height, centred horizontally.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.android.scjkgj.R;

public class PointDividerView extends View {
    private Context mContext;
    private Paint mPaint;

    private float radius;
    private float dividerWidth;

    private int mColor = Color.parseColor("#0DB4C7");

    public PointDividerView(Context context) {
        super(context);
        init(context, null);
    }

    public PointDividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PointDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = (int) (mContext.getResources().getDimension(R.dimen.dp_10));
        int height = heightMeasureSpec;
        setMeasuredDimension(width, height);
    }

    protected void init(Context context, @Nullable AttributeSet attributeSet) {
        mContext = context;
        mPaint = new Paint();
        radius = mContext.getResources().getDimension(R.dimen.DIMEN_SIZE_1DP) ;
        dividerWidth = mContext.getResources().getDimension(R.dimen.DIMEN_SIZE_6DP) ;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(mColor);

        int height = getMeasuredHeight();
        // Integer division finds the centre column, so an odd width rounds it down by half a
        // pixel.
        int startWidth = getMeasuredWidth()/2;
        float startHeight = radius;

        // Each dot centre sits dividerWidth below the one before, and the first sits one radius
        // from the top so that dot touches the edge. With radius 1 and spacing 6 on a 20-pixel
        // height, centres fall at 1, 7, 13 and 19, and 25 stops the loop.
        while( startHeight < height){
            canvas.drawCircle(startWidth,startHeight,radius,mPaint);
            startHeight += dividerWidth;
        }
    }
}
