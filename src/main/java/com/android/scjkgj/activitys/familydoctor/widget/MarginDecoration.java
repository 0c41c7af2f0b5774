/*
 * Gives every RecyclerView item a fixed 20-pixel inset on each of its four sides, so two
 * neighbouring items sit 40 px apart.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin = 20 ;

    public MarginDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are raw pixels, not dp, so the visible gap depends on screen density.
        outRect.set(margin,margin,margin,margin);
    }

}
