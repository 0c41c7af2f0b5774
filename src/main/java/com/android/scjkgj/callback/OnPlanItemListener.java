package com.android.scjkgj.callback;

/**
 * 时间选择器执行监听
 */

public interface OnPlanItemListener {
    /**
     * 设置选择了时问
     */
    void onItemClick(int type, int position, String clickTime);
}
