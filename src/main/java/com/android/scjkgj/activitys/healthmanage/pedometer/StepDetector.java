/*
 * Counts steps from accelerometer readings and notifies a StepListener. The three axes of each
 * event are scaled and averaged into one value, which is compared with the previous value. When
 * the trend reverses, the previous value is stored as a peak or trough. A step fires when the
 * swing between the latest peak and trough exceeds the sensitivity and is similar in size to the
 * previous swing. All of this state is updated under the instance lock.
 */
package com.android.scjkgj.activitys.healthmanage.pedometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class StepDetector implements SensorEventListener {
    /**
     * Smallest swing that can count as a step, in the scaled units built in the constructor.
     */
    private float       mLimit = 10;
    private float       mLastValues[] = new float[3*2];
    private float       mScale[] = new float[2];
    private float       mYOffset;

    private float       mLastDirections[] = new float[3*2];
    private float       mLastExtremes[][] = { new float[3*2], new float[3*2] };
    private float       mLastDiff[] = new float[3*2];
    private int         mLastMatch = -1;
    
    private StepListener mListener;
    
    public StepDetector() {
        int h = 480;
        // With h at 480, mYOffset is 240 and mScale[0] is about -12.24, so an axis reading a maps
        // to 240 - 12.24a. For example, readings (0, 0, 9.81) map to 240, 240 and 120, which
        // average to 200.
        mYOffset = h * 0.5f;
        mScale[0] = - (h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
        mScale[1] = - (h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
    }
    
    /**
     * 灵敏度，运动的阈值。值越小，越灵敏。
     */
    public void setSensitivity(float sensitivity) {
        mLimit = sensitivity;
    }

    
    public void setStepListener(StepListener listener) {
        mListener = listener;
    }

    
    // 该方法进行步数的统计。
    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
            }
            else {
                // Events from any sensor other than the accelerometer leave all state untouched.
                int j = (sensor.getType() == Sensor.TYPE_ACCELEROMETER) ? 1 : 0;
                if (j == 1) {
                    float vSum = 0;
                    
                    for (int i=0 ; i<3 ; i++) {
                        final float v = mYOffset + event.values[i] * mScale[0];
                        vSum += v;
                    }
                    int k = 0;
                    float v = vSum / 3;
                    
                    float direction = (v > mLastValues[k] ? 1 : (v < mLastValues[k] ? -1 : 0));
                    if (direction == - mLastDirections[k]) {
                        // Direction changed
                        int extType = (direction > 0 ? 0 : 1); // minumum or maximum?
                        mLastExtremes[extType][k] = mLastValues[k];
                        // diff is the height between this extreme and the latest extreme of the
                        // opposite kind.
                        float diff = Math.abs(mLastExtremes[extType][k] - mLastExtremes[1 - extType][k]);
                        
                        if (diff > mLimit) {
                            
                        	boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff[k]*2/3);
                            boolean isPreviousLargeEnough = mLastDiff[k] > (diff/3);
                            boolean isNotContra = (mLastMatch != 1 - extType);
                            // Example: with a previous swing of 15, a swing of 12 counts, since 12
                            // > 10 and 15 > 4. With a previous swing of 30 it does not, since 12
                            // is not above 20. The first swing never counts, because mLastDiff
                            // starts at 0. After a step, a large swing ending at the other kind of
                            // extreme is rejected and clears mLastMatch.
                            if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {
                                if (mListener != null) {
                                    mListener.onStep();
                                }
                                mLastMatch = extType;
                            }
                            else {
                                mLastMatch = -1;
                            }
                        }
                        mLastDiff[k] = diff;
                    }
                    mLastDirections[k] = direction;
                    mLastValues[k] = v;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
