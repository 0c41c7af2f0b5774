/*
 * Models one sprite that moves along a closed-form path from the point and time given to activate,
 * so each position is computed fresh from elapsed time rather than added up frame by frame.
 * Callers set speed, acceleration and rotation speed, then call activate. On each frame they call
 * update with the current time and, while it returns true, call draw. The public position, scale,
 * alpha and rotation fields are what draw renders, and scale is set directly by callers.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 一个粒子：从起点按初速度和加速度运动，随时间淡出，寿命结束后 update 返回 false
 */
public class Particle {

    protected Bitmap mImage;

    /**
     * 粒子开始运动的时间（毫秒）
     */
    protected long mStartingMilisecond;

    /**
     * 寿命（毫秒）
     */
    protected long mTimeToLive;

    public float mCurrentX;
    public float mCurrentY;
    public float mScale = 1f;
    public int mAlpha = 255;
    public float mRotation;

    private float mInitialX;
    private float mInitialY;
    /**
     * 速度，单位 像素/毫秒
     */
    private float mSpeedX;
    private float mSpeedY;
    /**
     * 加速度，单位 像素/毫秒²
     */
    private float mAccelerationX;
    private float mAccelerationY;
    private float mRotationSpeed;

    private Matrix mMatrix = new Matrix();
    private Paint mPaint = new Paint();

    protected Particle() {
    }

    public Particle(Bitmap bitmap) {
        mImage = bitmap;
    }

    public void setSpeed(float speedX, float speedY) {
        mSpeedX = speedX;
        mSpeedY = speedY;
    }

    public void setAcceleration(float accelerationX, float accelerationY) {
        mAccelerationX = accelerationX;
        mAccelerationY = accelerationY;
    }

    public void setRotationSpeed(float rotationSpeed) {
        mRotationSpeed = rotationSpeed;
    }

    /**
     * 从 (x, y) 开始运动，存活 timeToLive 毫秒
     */
    public void activate(float x, float y, long startingMilisecond, long timeToLive) {
        mInitialX = x;
        mInitialY = y;
        mCurrentX = x;
        mCurrentY = y;
        mStartingMilisecond = startingMilisecond;
        mTimeToLive = timeToLive;
    }

    /**
     * 计算 currentMilisecond 时刻的位置、透明度和角度
     *
     * @return 粒子仍然存活时为 true
     */
    public boolean update(long currentMilisecond) {
        long elapsed = currentMilisecond - mStartingMilisecond;
        if (elapsed < 0 || elapsed > mTimeToLive) {
            return false;
        }
        // Uses x = x0 + v·t + a·t²/2 with t in milliseconds; for example, an acceleration of
        // 0.0006 px/ms² alone moves the particle 0.0006 × 1000² / 2 = 300 px after one second.
        mCurrentX = mInitialX + mSpeedX * elapsed + mAccelerationX * elapsed * elapsed / 2;
        mCurrentY = mInitialY + mSpeedY * elapsed + mAccelerationY * elapsed * elapsed / 2;
        // Rotation speed is in degrees per second, hence the division by 1000 to turn elapsed
        // milliseconds into seconds.
        mRotation = mRotationSpeed * elapsed / 1000f;
        // 后半段寿命逐渐变透明
        long half = mTimeToLive / 2;
        if (elapsed > half && mTimeToLive > half) {
            // Fades linearly from 255 at half-life to 0 at end of life; with a 2500 ms life, half
            // is 1250, and at 2000 ms the alpha is 255 × 500 / 1250 = 102. The second condition
            // keeps the divisor above zero.
            mAlpha = (int) (255 * (mTimeToLive - elapsed) / (float) (mTimeToLive - half));
        } else {
            mAlpha = 255;
        }
        return true;
    }

    public void draw(Canvas canvas) {
        if (mImage == null) {
            return;
        }
        int w = mImage.getWidth();
        int h = mImage.getHeight();
        mMatrix.reset();
        mMatrix.postRotate(mRotation, w / 2f, h / 2f);
        mMatrix.postScale(mScale, mScale, w / 2f, h / 2f);
        // Rotation and scale are applied about the bitmap centre first, then the translation puts
        // that centre on the current position.
        mMatrix.postTranslate(mCurrentX - w / 2f, mCurrentY - h / 2f);
        mPaint.setAlpha(mAlpha);
        canvas.drawBitmap(mImage, mMatrix, mPaint);
    }
}
