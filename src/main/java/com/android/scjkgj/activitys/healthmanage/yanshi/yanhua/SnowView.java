/*
 * Draws 60 coloured dots that fall from above the view and sway sideways, starting only once
 * viewStart has placed them. Positions advance by a fixed amount per frame, so fall speed follows
 * the frame rate. onDraw requests the next frame every time, so once started the animation keeps
 * running while the view is drawn.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi.yanhua;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 撒花：彩色花瓣从顶部飘落，viewStart 后开始
 */
public class SnowView extends View {

    private static final int COUNT = 60;
    private static final int[] COLORS = {
            Color.parseColor("#fe8d7f"), Color.parseColor("#fead58"), Color.parseColor("#ffd84f"),
            Color.parseColor("#5fde46"), Color.parseColor("#4fc0ea"), Color.parseColor("#c48bf2")
    };

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] x = new float[COUNT];
    private float[] y = new float[COUNT];
    private float[] speed = new float[COUNT];
    private float[] radius = new float[COUNT];
    private int[] color = new int[COUNT];
    private boolean started;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始飘落
     */
    public void viewStart() {
        float density = getResources().getDisplayMetrics().density;
        // Clamped to at least 1 because Random.nextInt needs a positive bound; if this runs before
        // layout, every dot starts at x 0, y 0.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextInt(width);
            // 一开始都在屏幕上方，陆续落下
            y[i] = -random.nextInt(height);
            // Gives a speed of 2 to 6 dp per frame and a radius of 3 to 7 dp, converted to pixels
            // by density.
            speed[i] = (2 + random.nextFloat() * 4) * density;
            radius[i] = (3 + random.nextFloat() * 4) * density;
            color[i] = COLORS[random.nextInt(COLORS.length)];
        }
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        int height = getHeight();
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(color[i]);
            canvas.drawCircle(x[i], y[i], radius[i], paint);
            y[i] += speed[i];
            // The sway follows the new height and shifts a dot by at most 1.5 px per frame either
            // way.
            x[i] += (float) Math.sin(y[i] / 40) * 1.5f;
            if (y[i] > height + radius[i]) {
                // A dot that has fully left the bottom re-enters just above the top and keeps its
                // x.
                y[i] = -radius[i];
            }
        }
        postInvalidateOnAnimation();
    }
}
