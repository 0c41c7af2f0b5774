/*
 * Subclasses supply a layout id and an init step. Dialog calls onCreate on the first show, so init
 * runs after the layout is set and can find its views.
 */
package com.android.scjkgj.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog基类：setContentView(setLayout()) 后调用 init()
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int setLayout();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        init();
    }
}
