/*
 * Callback for a tap on a settings list switch; it carries no arguments.
 */
package com.android.scjkgj.activitys.setting.view;

/**
 * 设置列表开关点击
 */
public interface OnSwitchListener {
    void switchClick();
}
