/*
 * A base for popup windows. The constructor inflates the content layout, lets the subclass wire up
 * views and events, then wraps the content in a focusable PopupWindow and applies the window
 * settings. Showing is delegated to the PopupWindow, and showBashOfAnchor first asks LayoutGravity
 * for an offset from the anchor's bottom-left corner. It measures the content when the given size
 * is not a fixed pixel value.
 */
package com.android.scjkgj.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗：子类在initView/initEvent里处理内容视图，showBashOfAnchor按LayoutGravity相对锚点显示
 */
public abstract class CommonPopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;
    /**
     * These are the sizes passed in, and values ≤ 0 such as MATCH_PARENT or WRAP_CONTENT make
     * contentSize measure the content instead.
     */
    private int width;
    private int height;

    public CommonPopupWindow(Context c, int layoutRes, int w, int h) {
        context = c;
        width = w;
        height = h;
        // The layout is inflated without a parent, so its root layout parameters do not apply, and
        // the window size comes from w and h.
        contentView = LayoutInflater.from(c).inflate(layoutRes, null, false);
        // initView and initEvent run inside this constructor, before mInstance exists and before
        // subclass field initializers run, so they must not rely on either.
        initView();
        initEvent();
        mInstance = new PopupWindow(contentView, w, h, true);
        // initWindow runs after mInstance is created, so an override may use it.
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        // A fully transparent background together with outside touchable lets taps outside the
        // content close the window.
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge) {
        int[] offset = layoutGravity.getOffset(anchor, this);
        // xmerge and ymerge are extra pixel shifts added after the gravity offset.
        mInstance.showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mInstance.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    private int[] contentSize() {
        int w = width, h = height;
        if (w <= 0 || h <= 0) {
            // Passing UNSPECIFIED as the whole spec asks the content for its natural size with no
            // limit.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (w <= 0) {
                w = contentView.getMeasuredWidth();
            }
            if (h <= 0) {
                h = contentView.getMeasuredHeight();
            }
        }
        return new int[]{w, h};
    }

    /**
     * 弹窗相对锚点的位置，标志位可组合（水平一个、垂直一个）
     */
    public static class LayoutGravity {
        /**
         * Holds bit flags, and getOffset honours at most one horizontal and one vertical flag, in
         * a fixed priority order.
         */
        private int layoutGravity;
        // 水平：与锚点左对齐、右对齐、在锚点左侧、右侧、居中
        public static final int ALIGN_LEFT = 0x1;
        /**
         * Horizontal and vertical bits alternate: ALIGN_ABOVE, ALIGN_BOTTOM, TO_ABOVE, TO_BOTTOM
         * and CENTER_VERT choose the vertical position.
         */
        public static final int ALIGN_ABOVE = 0x2;
        public static final int ALIGN_RIGHT = 0x4;
        public static final int ALIGN_BOTTOM = 0x8;
        public static final int TO_LEFT = 0x10;
        public static final int TO_ABOVE = 0x20;
        public static final int TO_RIGHT = 0x40;
        public static final int TO_BOTTOM = 0x80;
        public static final int CENTER_HORI = 0x100;
        public static final int CENTER_VERT = 0x200;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        public int getLayoutGravity() {
            return layoutGravity;
        }

        public void setLayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        private boolean isSet(int flag) {
            return (layoutGravity & flag) != 0;
        }

        /**
         * showAsDropDown的偏移（默认位置：弹窗左上角在锚点左下角）
         */
        int[] getOffset(View anchor, CommonPopupWindow window) {
            // The anchor must already be laid out, otherwise its width and height are 0 and every
            // offset depends on the popup size alone.
            int anchorW = anchor.getWidth();
            int anchorH = anchor.getHeight();
            int[] size = window.contentSize();
            int popW = size[0], popH = size[1];
            int x = 0, y = 0;
            // Horizontal priority is ALIGN_RIGHT, TO_LEFT, TO_RIGHT, CENTER_HORI, and ALIGN_LEFT
            // or no flag keeps x at 0, the anchor's left edge.
            if (isSet(ALIGN_RIGHT)) {
                x = anchorW - popW;
            } else if (isSet(TO_LEFT)) {
                x = -popW;
            } else if (isSet(TO_RIGHT)) {
                x = anchorW;
            } else if (isSet(CENTER_HORI)) {
                x = (anchorW - popW) / 2;
            }
            // Vertical priority is ALIGN_ABOVE (tops aligned), ALIGN_BOTTOM (bottoms aligned),
            // TO_ABOVE, CENTER_VERT, and TO_BOTTOM or no flag keeps y at 0, just below the anchor.
            if (isSet(ALIGN_ABOVE)) {
                y = -anchorH;
            } else if (isSet(ALIGN_BOTTOM)) {
                y = -popH;
            } else if (isSet(TO_ABOVE)) {
                y = -anchorH - popH;
            } else if (isSet(CENTER_VERT)) {
                y = -(anchorH + popH) / 2;
            }
            // Example: a 200×50 anchor and a 100×80 popup with CENTER_HORI|TO_ABOVE give
            // x=(200−100)/2=50 and y=−50−80=−130, centred above the anchor. CENTER_VERT would give
            // y=−130/2=−65, centred on it.
            return new int[]{x, y};
        }
    }
}
