/*
 * Draws a list of strings as a vertical wheel and maps drags and flings onto it. Gestures add to a
 * pixel offset, normalizeOffset turns each full row of offset into a step of the selected index,
 * and onDraw paints the rows around that index shifted by the offset. Lifting the finger drops the
 * leftover offset, so the wheel snaps to the selected row and reports its index. Indexes wrap
 * around when looping and otherwise stop at the ends. Row height is twice the text size, so the
 * text size also sets the view height.
 */
package com.android.scjkgj.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，松手后停在最近的一项并回调 OnItemSelectedListener。
 * 默认首尾相接循环滚动，setNotLoop() 后停在两端。
 */
public class LoopView extends View {

    /**
     * Never null, because setItems replaces null with an empty list.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Kept separately so that setItems, whether called before or after, can apply it to the new
     * list.
     */
    private int initPosition = 0;
    private int selectedItem = 0;
    private int itemsVisible = 7;
    private boolean loop = true;
    private boolean autoWidth = false;
    private float textSizePx;
    private float scrollOffset = 0f;   // 拖动中相对选中项的偏移（px）
    private OnItemSelectedListener listener;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;

    public LoopView(Context context) {
        super(context);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive while the finger moves up, which moves the wheel towards
                // later items.
                scrollOffset += distanceY;
                normalizeOffset();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a tenth of the fling velocity is added, all at once. For example, an upward
                // fling at -2000 px/s adds 200 px, which is two rows of 96 px.
                scrollOffset += -velocityY / 10f;
                normalizeOffset();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // The selection is reset to initPosition, not kept, whenever the list is replaced.
        selectedItem = clampIndex(initPosition);
        scrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    /**
     * 初始选中项，setItems 之前或之后调用均可
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // With no items yet, the raw value is stored, and setItems clamps it later.
        selectedItem = items.isEmpty() ? initPosition : clampIndex(initPosition);
        scrollOffset = 0f;
        invalidate();
    }

    /**
     * 字号，单位 sp
     */
    public void setTextSize(float size) {
        if (size > 0) {
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            requestLayout();
            invalidate();
        }
    }

    /**
     * 可见条目数
     */
    public void setItemsVisible(int visibleNumber) {
        if (visibleNumber > 0) {
            this.itemsVisible = visibleNumber;
            requestLayout();
            invalidate();
        }
    }

    public void setNotLoop() {
        this.loop = false;
    }

    /**
     * 为 true 时宽度按最长条目计算
     */
    public void setAutoWidth(boolean autoWidth) {
        this.autoWidth = autoWidth;
        requestLayout();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * 选中项的文字
     */
    public String getSelectedItemValue() {
        // An empty list gives an empty string instead of an index error.
        return items.isEmpty() ? "" : items.get(selectedItem);
    }

    private float itemHeight() {
        return textSizePx * 2f;
    }

    /**
     * In loop mode the index wraps: with 5 items, -1 gives ((-1 % 5) + 5) % 5 = 4, and 7 gives 2.
     * Otherwise it clamps, so -1 gives 0 and 7 gives 4. An empty list gives 0.
     */
    private int clampIndex(int index) {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        if (loop) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    /**
     * 偏移超过一整项时换算为选中项的变化
     */
    private void normalizeOffset() {
        if (items.isEmpty()) {
            scrollOffset = 0f;
            return;
        }
        float h = itemHeight();
        // Half a row is the switch point. With 48 px text the row is 96 px, so an offset of 60
        // moves to the next item and leaves an offset of -36. At the end of a non-looping list the
        // offset is set to zero instead.
        while (scrollOffset >= h / 2f) {
            if (!loop && selectedItem >= items.size() - 1) {
                scrollOffset = 0f;
                break;
            }
            selectedItem = clampIndex(selectedItem + 1);
            scrollOffset -= h;
        }
        while (scrollOffset <= -h / 2f) {
            if (!loop && selectedItem <= 0) {
                scrollOffset = 0f;
                break;
            }
            selectedItem = clampIndex(selectedItem - 1);
            scrollOffset += h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the up event first, so a final fling still moves the selection before
        // the snap below.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scrollOffset = 0f;
            invalidate();
            if (listener != null && !items.isEmpty()) {
                listener.onItemSelected(selectedItem);
            }
        }
        if (getParent() != null) {
            // While the finger is down the parent may not intercept, so a scrolling container
            // around the wheel cannot take over the drag. Release frees it again.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 16 sp at density 3 is 48 px text and 96 px rows, so 7 rows need 672 px.
        int desiredHeight = (int) (itemHeight() * itemsVisible);
        int desiredWidth = getSuggestedMinimumWidth();
        if (autoWidth) {
            centerPaint.setTextSize(textSizePx);
            float max = 0;
            for (String item : items) {
                max = Math.max(max, centerPaint.measureText(item));
            }
            // The widest item plus one text size of margin on each side.
            desiredWidth = (int) (max + textSizePx * 2);
        }
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        centerPaint.setTextSize(textSizePx);
        outerPaint.setTextSize(textSizePx * 0.9f);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        // One row beyond each visible edge is drawn, so rows sliding in during a drag are already
        // painted. For example, 7 visible rows give half = 4, so nine rows are drawn.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + i;
            if (!loop && (index < 0 || index >= items.size())) {
                continue;
            }
            String text = items.get(clampIndex(index));
            // Rows move opposite to the offset, so a positive offset shifts them up.
            float y = centerY + i * h - scrollOffset;
            Paint paint = i == 0 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
