package com.android.scjkgj.widget.circleprogress;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /**
     * Value of dp to value of px.
     *
     * @param dp       The value of dp.
     * @param resources    Resources instance.
     * @return value of px
     */
    public static float dp2px(Resources resources, float dp) {
       final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel once the caller casts to int. For example, 10dp
        // at density 2.0 gives 20.5, which casts to 20.
        return dp * scale + 0.5f;
    }

    /**
     * Value of sp to value of px.
     *
     * @param sp       The value of sp.
     * @param resources    Resources instance.
     * @return value of px
     */
    public static float sp2px(Resources resources, float sp){
        // scaledDensity includes the user's font-size setting, so the result follows the system
        // text scale.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
