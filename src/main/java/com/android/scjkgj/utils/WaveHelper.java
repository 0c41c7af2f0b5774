/*
 * Builds one AnimatorSet of three ObjectAnimators that together drive a WaveView's wave shift,
 * water level and amplitude. start shows the wave and runs the set, and cancel ends it. The set is
 * built once in the constructor, so the level given there is the target of every run.
 */
package com.android.scjkgj.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.android.scjkgj.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 驱动 WaveView：水位从 0 升到 level，波纹持续平移、振幅起伏
 */
public class WaveHelper {

    private WaveView mWaveView;
    private float level;
    private AnimatorSet mAnimatorSet;

    /**
     * @param waveView 水波控件
     * @param level    水位高度（0~1）
     */
    public WaveHelper(WaveView waveView, float level) {
        this.mWaveView = waveView;
        this.level = level;
        initAnimation();
    }

    public void start() {
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    private void initAnimation() {
        // Each property name below must match a setter on WaveView (waveShiftRatio →
        // setWaveShiftRatio), which ObjectAnimator looks up by name at run time.
        List<Animator> animators = new ArrayList<>();

        // 波纹水平平移，无限循环
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        // The wave shifts one full cycle per second at constant speed.
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // 水位上升到 level
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, level);
        // Runs once over 10 s, fast at first and slowing near level, and it is the only finite
        // animator in the set.
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        // 振幅起伏
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        // With REVERSE, each 5 s leg goes 0.0001→0.05 and then back, so one rise and fall takes 10
        // s.
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            // end stops all three children, the infinitely repeating ones included.
            mAnimatorSet.end();
        }
    }
}
