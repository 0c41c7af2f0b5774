// Stand-in for FlycoBanner 2.0.x (com.flyco.banner): base of the indicator select/unselect animations.
package com.flyco.banner.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimator {

    protected long mDuration = 200;
    protected AnimatorSet mAnimatorSet = new AnimatorSet();

    /** fills mAnimatorSet with the animators for view */
    public abstract void setAnimation(View view);

    public void playOn(View view) {
        mAnimatorSet = new AnimatorSet();
        setAnimation(view);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.start();
    }

    public BaseAnimator duration(long duration) {
        this.mDuration = duration;
        return this;
    }

    protected void play(Animator... animators) {
        mAnimatorSet.playTogether(animators);
    }
}
