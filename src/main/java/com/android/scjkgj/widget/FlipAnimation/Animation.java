/*
 * An abstract base for view animations. It holds the target view, a duration (500 ms by default),
 * an interpolator (accelerate-decelerate by default) and an end listener, all set through
 * chainable setters, and subclasses implement animate.
 */
package com.android.scjkgj.widget.FlipAnimation;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 视图动画基类：目标视图、时长、插值器、结束监听
 */
public abstract class Animation {

    public static final long DURATION_DEFAULT = 500;

    protected View view;
    protected TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    protected long duration = DURATION_DEFAULT;
    protected AnimationListener listener;

    public Animation(View view) {
        this.view = view;
    }

    /**
     * 开始动画
     */
    public abstract void animate();

    public View getView() {
        return view;
    }

    /**
     * These setters return Animation, so a subclass-only setter such as setFlipToView must come
     * earlier in a chain or be called separately.
     */
    public Animation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }
}
