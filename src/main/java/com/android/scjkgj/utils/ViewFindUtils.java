/*
 * Looks up a child view by id once per parent and caches the result in a SparseArray stored as the
 * parent's tag.
 */
package com.android.scjkgj.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 在 view 中查找子控件，查到的结果缓存在 view 的 tag 中
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static View find(View view, int id) {
        // The parent's tag must be unset or this cache, because any other tag object makes the
        // cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // A missing id caches null, which the next call treats as a miss and searches again.
            viewHolder.put(id, childView);
        }
        return childView;
    }
}
