// Stand-in for FlycoBanner 2.0.x (com.flyco.banner): indicator animation that turns the selected dot and grows it a little.
package com.flyco.banner.anim.select;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.banner.anim.BaseAnimator;

public class RotateEnter extends BaseAnimator {

    public RotateEnter() {
        this.mDuration = 250;
    }

    @Override
    public void setAnimation(View view) {
        play(ObjectAnimator.ofFloat(view, "rotation", 0, 180),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f));
    }
}
