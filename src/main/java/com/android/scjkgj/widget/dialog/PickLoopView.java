/*
 * Bottom-anchored popup holding one, two or three scrolling wheels whose items come from a
 * LoopPickConfig. The constructor builds the content and shows the popup at once, choosing the
 * layout by the config's wheel count. The confirm text reads the selected value of each visible
 * wheel, hands the values to the config callback with the matching number of arguments, and closes
 * the popup. A tap released above the picker panel also closes it. Wheel counts other than 1, 2 or
 * 3 build nothing and show nothing.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.LoopPickConfig;
import com.android.scjkgj.widget.wheelview.LoopView;

public class PickLoopView extends PopupWindow {

    /**
     * This must be an Activity, not just a Context, because the popup is anchored to its window's
     * decor view.
     */
    private Activity mContext;
    /**
     * Supplies the wheel count, the item lists and the callbacks; the callback matching the wheel
     * count must be non-null, or confirm throws.
     */
    private LoopPickConfig config;


    /**
     * Constructing the popup also displays it, since each init method calls showAtLocation.
     */
    public PickLoopView(Activity context, LoopPickConfig config) {
        super(context);
        this.mContext = context;
        this.config = config;
        initView();
    }

    /**
     * Dispatches on the wheel count; any other value leaves the popup without content and never
     * shown.
     */
    private void initView() {
        int loopViewNum = config.getLoopViewNum();
        if (loopViewNum == 3) {
            initViewThree();
        } else if (loopViewNum == 2) {
            initViewTwo();
        } else if (loopViewNum == 1) {
            initViewOne();
        }

    }

    /**
     * Single-wheel variant: only the left wheel of its layout is configured and reported.
     */
    private void initViewOne() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mMenuView = inflater.inflate(R.layout.loopview_one_picker_layout, null);
        TextView tvSure = (TextView) mMenuView.findViewById(R.id.tv_sure);
        final LoopView leftView = (LoopView) mMenuView.findViewById(R.id.left);
        //设置弹出窗体的View
        this.setOutsideTouchable(true);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPicker);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //在底部显示
        Rect frame = new Rect();
        // The visible display frame leaves out areas covered by system decorations, so its bottom
        // can sit above the decor view's full height.
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        final int marginBottom = mContext.getWindow().getDecorView().getHeight();

        // With Gravity.BOTTOM the y value lifts the popup by the decor height minus the visible
        // bottom, e.g. a 1920 px decor with visible bottom 1776 gives 144; when the two are equal
        // the offset is 0.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, marginBottom - frame.bottom);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Event y is relative to the content view, so a release above the top of the panel
                // inside it counts as a tap outside the picker.
                int height = mMenuView.findViewById(R.id.llayout_main).getTop();
                int anim_top = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (anim_top < height) {
                        dismiss();
                    }
                }
                // Every touch is consumed, including those that do not dismiss.
                return true;
            }
        });
        // Every wheel starts at its first item with nine rows visible and text size 18.
        leftView.setTextSize(18);

        leftView.setItemsVisible(9);
        leftView.setInitPosition(0);
        leftView.setItems(config.getFirstList());

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected string is read at the moment of confirmation, and then the popup
                // closes.
                config.getCallBackOne().onDataPicked(leftView.getSelectedItemValue());
                dismiss();
            }
        });
    }

    /**
     * Two-wheel variant using a layout that also has a right wheel; that wheel is hidden, and only
     * left and center are filled and reported.
     */
    private void initViewTwo() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mMenuView = inflater.inflate(R.layout.loopview_two_picker_layout, null);
        TextView tvSure = (TextView) mMenuView.findViewById(R.id.tv_sure);
        final LoopView leftView = (LoopView) mMenuView.findViewById(R.id.left);
        final LoopView centerView = (LoopView) mMenuView.findViewById(R.id.center);
        LoopView rightView = (LoopView) mMenuView.findViewById(R.id.right);
        // GONE rather than INVISIBLE, so the hidden wheel takes no layout space.
        rightView.setVisibility(View.GONE);

        //设置弹出窗体的View
        this.setOutsideTouchable(true);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPicker);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //在底部显示
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        final int marginBottom = mContext.getWindow().getDecorView().getHeight();

        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, marginBottom - frame.bottom);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.llayout_main).getTop();
                int anim_top = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (anim_top < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        leftView.setTextSize(18);

        leftView.setItemsVisible(9);
        leftView.setInitPosition(0);
        centerView.setItemsVisible(9);
        centerView.setTextSize(18);
        centerView.setInitPosition(0);

        leftView.setItems(config.getFirstList());
        centerView.setItems(config.getSecondList());

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes left then center, the same order as the first and second lists.
                config.getCallBackTwo()
                        .onDataPicked(leftView.getSelectedItemValue(), centerView.getSelectedItemValue());
                dismiss();
            }
        });
    }

    /**
     * Three-wheel variant; left, center and right take the first, second and third lists in that
     * order.
     */
    private void initViewThree() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mMenuView = inflater.inflate(R.layout.loopview_three_picker_layout, null);
        TextView tvSure = (TextView) mMenuView.findViewById(R.id.tv_sure);
        final LoopView leftView = (LoopView) mMenuView.findViewById(R.id.left);
        final LoopView centerView = (LoopView) mMenuView.findViewById(R.id.center);
        final LoopView rightView = (LoopView) mMenuView.findViewById(R.id.right);
        // Only the left wheel is set not to loop; center and right keep the wheel's default
        // behaviour.
        leftView.setNotLoop();

        //设置弹出窗体的View
        this.setOutsideTouchable(true);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPicker);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //在底部显示
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        final int marginBottom = mContext.getWindow().getDecorView().getHeight();

        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, marginBottom - frame.bottom);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.llayout_main).getTop();
                int anim_top = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (anim_top < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        leftView.setTextSize(18);

        leftView.setItemsVisible(9);
        leftView.setInitPosition(0);
        centerView.setItemsVisible(9);
        centerView.setTextSize(18);
        centerView.setInitPosition(0);

        rightView.setItemsVisible(9);
        rightView.setTextSize(18);
        rightView.setInitPosition(0);


        leftView.setItems(config.getFirstList());
        centerView.setItems(config.getSecondList());
        rightView.setItems(config.getThirdList());

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Argument order matches the wheels from left to right.
                config.getCallBackThree()
                        .onDataPicked(leftView.getSelectedItemValue(), centerView.getSelectedItemValue(), rightView.getSelectedItemValue());
                dismiss();
            }
        });
    }

    /**
     * Callback for the one-wheel picker; it receives the left wheel's selected string.
     */
    public interface PickLoopViewCallBackOne {
        void onDataPicked(String first);
    }

    /**
     * Callback for the two-wheel picker; it receives the left and center selections.
     */
    public interface PickLoopViewCallBackTwo {
        void onDataPicked(String first, String second);
    }

    /**
     * Callback for the three-wheel picker; it receives the left, center and right selections.
     */
    public interface PickLoopViewCallBackThree {
        void onDataPicked(String first, String second, String third);
    }
}
