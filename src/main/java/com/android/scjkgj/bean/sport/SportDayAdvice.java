/*
 * Pairs a type code with one arrange text, and getWeekday turns that text into a weekday digit
 * from 1 to 7.
 */
package com.android.scjkgj.bean.sport;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 某一天的一项运动安排：type 为运动类别（0 有氧，1 力量，2 柔韧），
 * arrange 为运动方案中按 ";" 分开的一段，表示星期几（1 周一 … 7 周日，也可写作“周一”“星期一”）
 */
public class SportDayAdvice extends BaseEntity {
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    private int type;
    private String arrange;

    public SportDayAdvice(int type, String arrange) {
        this.type = type;
        this.arrange = arrange;
    }

    public int getType() {
        return type;
    }

    public String getArrange() {
        return arrange;
    }

    /**
     * 星期几，"1"（周一）到 "7"（周日）；无法识别时返回原文
     */
    public String getWeekday() {
        if (arrange == null) {
            return "";
        }
        String text = arrange.trim();
        // A leading digit 1 to 7 comes before any day name, e.g. " 3 周五" gives 3 after trimming;
        // only the first character is read, so "12" gives 1.
        if (text.length() > 0 && text.charAt(0) >= '1' && text.charAt(0) <= '7') {
            return String.valueOf(text.charAt(0));
        }
        // Days are tried Monday first, so text naming several days returns the earliest in the
        // array, e.g. 周三周一 gives 1.
        for (int i = 0; i < WEEK_NAMES.length; i++) {
            if (text.contains("周" + WEEK_NAMES[i]) || text.contains("星期" + WEEK_NAMES[i])) {
                return String.valueOf(i + 1);
            }
        }
        // 天 is not in the array, so Sunday written as 周天 or 星期天 needs this separate check.
        if (text.contains("周天") || text.contains("星期天")) {
            return "7";
        }
        return text;
    }
}
