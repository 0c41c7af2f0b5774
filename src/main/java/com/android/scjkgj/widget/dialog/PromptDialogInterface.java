/*
 * Callbacks a prompt dialog calls when its confirm or cancel button is clicked.
 */
package com.android.scjkgj.widget.dialog;

public interface PromptDialogInterface {
    /**
     * 确定按钮点击事件回调
     */
    void determineClickInterface();

    /**
     * 取消按钮点击事件回调
     */
    void cancelClickInterface();

}
