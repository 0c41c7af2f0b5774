/*
 * Formats the current time or millisecond timestamps as date or clock strings in the device's
 * default time zone, and counts the days in a month.
 */
package com.android.scjkgj.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具（毫秒时间戳）
 */
public class TimeUtils {

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String getDate() {
        // A new SimpleDateFormat per call means no formatter instance is shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒 → "HH:mm"
     */
    public static String getDateToHM(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒 → "yyyy-MM-dd"
     */
    public static String getDateToYD(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 某年某月（1-12）的天数
     */
    public static int getMonthDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day set next remain.
        calendar.clear();
        // Calendar months are zero-based: month 2 becomes 1 and yields 29 in a leap year, month 12
        // becomes 11 and yields 31, and the lenient default turns month 13 into January of the
        // next year.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
