/*
 * Lets callbacks close a dialog without knowing its concrete type, and declares the build and
 * click callbacks that SYDialog uses.
 */
package com.android.scjkgj.widget.sydialog;

import android.view.View;

/**
 * 对话框接口：关闭，以及构建内容视图、按钮点击的回调
 */
public interface IDialog {

    void dismiss();

    interface OnBuildListener {
        /**
         * 内容视图创建后回调，在这里找控件、设监听
         */
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
