/*
 * Wraps a PopupWindow holding the photo-source menu from R.layout.pop_select_photo, spanning the
 * screen width. The take-photo and pick-photo buttons report to the caller's listener, which
 * receives the clicked view and must dismiss the popup itself. The cancel button dismisses it
 * here.
 */
package com.android.scjkgj.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.scjkgj.R;

/**
 * 选择图片弹框：拍照 / 从相册选择 / 取消，前两项交给调用者的监听
 * （包着一个PopupWindow，只提供showAtLocation(View...)，调用处传findViewById的结果时不会有重载歧义）
 */
public class SelectPhotoPopWindow {

    private View mMenuView;
    private PopupWindow popupWindow;

    public SelectPhotoPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        popupWindow = new PopupWindow(context);
        // Inflated without a parent, so the popup's setWidth and setHeight below decide its size
        // rather than the layout root's params.
        mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null);
        mMenuView.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.btn_cancel_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.setContentView(mMenuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Together with the focusable and outside-touchable flags, a background drawable lets
        // outside touches and the back key close the popup. The color is fully transparent, so
        // only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
