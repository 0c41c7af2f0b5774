/*
 * Turns a view edge-on around the Y axis and hides it, then turns the optional flipToView in from
 * the opposite edge. Each half takes half the duration, and the listener hears once the whole
 * sequence ends.
 */
package com.android.scjkgj.widget.FlipAnimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 水平翻转：当前视图绕Y轴转出，翻到另一个视图
 */
public class FlipHorizontalToAnimation extends Animation {

    private View flipToView;

    public FlipHorizontalToAnimation(View view) {
        super(view);
    }

    /**
     * 翻转后显示的视图
     */
    public FlipHorizontalToAnimation setFlipToView(View flipToView) {
        this.flipToView = flipToView;
        return this;
    }

    @Override
    public void animate() {
        // Captured now, so changing flipToView during a run does not affect it.
        final View toView = flipToView;
        ObjectAnimator out = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 90f);
        // Each half gets duration/2, so the 500 ms default gives 250 ms out and 250 ms in.
        out.setDuration(duration / 2);
        out.setInterpolator(interpolator);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                // Resetting the rotation after hiding leaves the view upright if it is shown again
                // later.
                view.setRotationY(0f);
                if (toView != null) {
                    toView.setVisibility(View.VISIBLE);
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        if (toView != null) {
            // Starting at −90° makes the new view turn in from the opposite edge and end facing
            // front.
            ObjectAnimator in = ObjectAnimator.ofFloat(toView, View.ROTATION_Y, -90f, 0f);
            in.setDuration(duration / 2);
            in.setInterpolator(interpolator);
            set.playSequentially(out, in);
        } else {
            // Without a target view only the turn-out plays, and the original view ends invisible.
            set.play(out);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(FlipHorizontalToAnimation.this);
                }
            }
        });
        set.start();
    }
}
