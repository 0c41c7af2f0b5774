package com.android.scjkgj.activitys.healthmanage.step.widget;

/**
 * 步数图表的星星标记（运动界面保留的字段，暂未使用）
 */
public class DrawStarsUtil {
}
