/*
 * Draws a liquid fill inside a circle or square: a background color, then two sine-wave layers a
 * quarter period apart, all clipped to the shape. An optional border and ring of dots are drawn on
 * top, outside the clip. Water level, wave shift and amplitude are stored as ratios of the view
 * size, and each setter invalidates, so animating them redraws every frame. Waves appear only
 * after setShowWave(true); until then only the background fill and decorations are drawn.
 */
package com.android.scjkgj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹控件：在圆形（或方形）区域内画前后两层正弦波，水位、波的平移与振幅都可由属性动画驱动
 * （见 utils.WaveHelper）
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private static final float DEFAULT_AMPLITUDE_RATIO = 0.05f;

    private ShapeType shapeType = ShapeType.CIRCLE;
    private int behindWaveColor = Color.parseColor("#28FFFFFF");
    private int frontWaveColor = Color.parseColor("#3CFFFFFF");
    private int backgroundColor = Color.TRANSPARENT;
    private int borderWidth;
    private int borderColor;
    private boolean showWave;
    private boolean showOutDots;

    /**
     * Fraction of the height covered by water, e.g. 0.5 puts the mean wave line at mid-height.
     */
    private float waterLevelRatio = 0.5f;
    /**
     * Horizontal phase in whole wave periods. 1.0 moves a wave by one period, the full view width,
     * which looks the same as 0.
     */
    private float waveShiftRatio = 0f;
    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorder(int width, int color) {
        this.borderWidth = width;
        this.borderColor = color;
        invalidate();
    }

    /**
     * @param behindWaveColor 后层波颜色
     * @param frontWaveColor  前层波颜色
     * @param backgroundColor 水面以上的底色
     */
    public void setWaveColor(int behindWaveColor, int frontWaveColor, int backgroundColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    /**
     * 在外圈画一圈小圆点
     */
    public void enableOutDots() {
        this.showOutDots = true;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public boolean isShowWave() {
        return showWave;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Skips drawing before layout, which also keeps drawWave from dividing by a zero width.
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        // Pulls the radius in by half the border so a stroke centred on it stays inside the view:
        // 200x200 with border 10 gives radius 95, painting from 90 to 100.
        float radius = Math.min(w, h) / 2f - borderWidth / 2f;
        // With dots shown, the fill shrinks by 10% of the radius to leave a ring for them. Radius
        // 95 gives a clip radius of 85.5.
        float inset = showOutDots ? radius * 0.1f : 0f;

        clipPath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            clipPath.addCircle(cx, cy, radius - inset, Path.Direction.CW);
        } else {
            clipPath.addRect(inset, inset, w - inset, h - inset, Path.Direction.CW);
        }

        // save and restore limit the clip to the fill and waves, so the border and dots drawn
        // afterwards are not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, w, h, paint);
        if (showWave) {
            drawWave(canvas, w, h, behindWaveColor, waveShiftRatio + 0.25f);
            drawWave(canvas, w, h, frontWaveColor, waveShiftRatio);
        }
        canvas.restore();

        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            if (shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(cx, cy, radius, paint);
            } else {
                canvas.drawRect(borderWidth / 2f, borderWidth / 2f, w - borderWidth / 2f, h - borderWidth / 2f, paint);
            }
        }

        if (showOutDots) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(frontWaveColor);
            // Dots are 2% of the radius but at least 1 px. They are spaced every 10 degrees and
            // centred one dot radius inside the border circle.
            float dotRadius = Math.max(1f, radius * 0.02f);
            for (int i = 0; i < 36; i++) {
                double angle = Math.PI * 2 * i / 36;
                canvas.drawCircle(cx + (float) (Math.cos(angle) * (radius - dotRadius)),
                        cy + (float) (Math.sin(angle) * (radius - dotRadius)), dotRadius, paint);
            }
        }
    }

    private void drawWave(Canvas canvas, int w, int h, int color, float shift) {
        // Amplitude and water line scale with the height: h 200, ratio 0.05 and level 0.5 give a
        // 10 px wave around y=100.
        float amplitude = h * amplitudeRatio;
        float waterTop = h * (1f - waterLevelRatio);
        wavePath.reset();
        wavePath.moveTo(0, h);
        // Samples every 4 px for one full sine period across the width. The path starts and ends
        // at the bottom, so the closed path fills everything below the wave.
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * ((float) x / w + shift);
            wavePath.lineTo(x, waterTop + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(wavePath, paint);
    }
}
