/*
 * Flips a view around the vertical axis using a Camera, moving it along Z at the same time. The
 * perspective strength is divided by the display density. initialize creates the Camera, so the
 * animation has to be initialized before any frame is computed.
 */
package com.android.scjkgj.widget.rotate;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D翻转动画，景深按屏幕密度缩放
 */
public class Rotate3dAnimation2 extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private final float scale;
    private Camera mCamera;

    public Rotate3dAnimation2(Context context, float fromDegrees, float toDegrees,
                              float centerX, float centerY, float depthZ, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
        scale = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation. For example, going from 0 to 90 at interpolatedTime 0.5 gives 45
        // degrees.
        float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
        final Matrix matrix = t.getMatrix();
        mCamera.save();
        // In reverse, the view moves away from Z 0 to mDepthZ over the run. Otherwise it starts at
        // mDepthZ and returns to 0.
        if (mReverse) {
            mCamera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            mCamera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // 修正失真：按密度缩放透视
        float[] values = new float[9];
        matrix.getValues(values);
        // Indexes 6 and 7 are the matrix's perspective terms. Dividing them by the density, for
        // example 3.0, weakens the perspective threefold.
        values[6] = values[6] / scale;
        values[7] = values[7] / scale;
        matrix.setValues(values);
        // Moving the centre to the origin before the rotation and back after it makes the rotation
        // pivot on (mCenterX, mCenterY).
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
