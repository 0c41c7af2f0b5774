package com.android.scjkgj.widget.FlipAnimation;

/**
 * Allows to listen for the end of an Animation
 *
 */
public interface AnimationListener {
    /**
     * Receives the animation that has just finished, so one listener can serve several animations.
     */
    void onAnimationEnd(Animation animation);
}
