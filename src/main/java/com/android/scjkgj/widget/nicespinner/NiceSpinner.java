/*
 * Shows a text label that, when clicked, opens a modal list popup anchored beneath it and filled
 * from a NiceSpinnerAdapter. The popup is built on the first click and then reused, and each
 * opening re-applies the current adapter. Picking a row closes the popup and hands the row to the
 * listener, while the label text stays as the caller set it.
 */
package com.android.scjkgj.widget.nicespinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

/**
 * 文字下拉框：显示调用方设置的文字，点击后在其下方弹出 adapter 的列表，
 * 选中一项后收起并回调 OnItemSelectedListener（文字由调用方自行更新）
 */
public class NiceSpinner extends AppCompatTextView {

    private NiceSpinnerAdapter adapter;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so each instance is clickable. A click with no adapter, or with
     * an empty one, does nothing.
     */
    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getCount() > 0) {
                    showDropDown();
                }
            }
        });
    }

    public void setAdapter(NiceSpinnerAdapter adapter) {
        this.adapter = adapter;
        // Only a popup that already exists needs updating. Otherwise showDropDown applies the
        // adapter when it first creates the popup.
        if (popupWindow != null) {
            popupWindow.setAdapter(adapter);
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showDropDown() {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAnchorView(this);
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dismiss runs before the callback, so the listener sees a closed popup. Only
                    // onItemSelected is ever called on the listener.
                    popupWindow.dismiss();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        popupWindow.setAdapter(adapter);
        popupWindow.show();
    }
}
