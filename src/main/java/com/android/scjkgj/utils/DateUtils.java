/*
 * Date helpers that format and parse with SimpleDateFormat in the China locale. They convert
 * millisecond timestamps to "yyyy-MM-dd", "HH:mm" and combined strings, compare date strings, and
 * shift dates by days or weeks. Each method builds its own SimpleDateFormat instead of sharing
 * one, so the methods can be called from any thread. Methods differ in failure handling: some
 * return false, 0 or the current time, and others declare ParseException.
 */
package com.android.scjkgj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：服务器给出的时间为毫秒时间戳
 */
public class DateUtils {

    /**
     * 当前时间，按给定格式，如 "yyyy-MM-dd"、"HH:mm"
     */
    public static String getCurrentDate(String pattern) {
        // Uses the device's default time zone, like every other formatter in this class.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd"
     */
    public static String getDateStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒时间戳 → "HH:mm"
     */
    public static String getTimeStr(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd HH:mm"
     */
    public static String timeStampToStr(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * a 是否不晚于 b（"yyyy-MM-dd"）；任一为空时返回 true
     */
    public static boolean judgeDateBefore(String a, String b) {
        if (a == null || b == null || a.length() == 0 || b.length() == 0) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Equal dates count as not later, so the same day returns true.
            return !format.parse(a).after(format.parse(b));
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text returns false, while null or empty input returned true above.
            return false;
        }
    }

    /**
     * a 是否早于 b（"yyyy-MM-dd HH:mm"）；无法解析时返回 false
     */
    public static boolean judgeDateBeforeSecond(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Catches every Exception, so null input also yields false instead of throwing.
            return format.parse(a).before(format.parse(b));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * lmp（"yyyy-MM-dd"）之后 weeks 周加 days 天的日期 "yyyy-MM-dd"；time 非空时追加 " " + time
     */
    public static String daysDelay(String lmp, int weeks, int days, String time) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(lmp));
        // Weeks and days are added as one day count: weeks = 2 and days = 3 move the date forward
        // 17 days. Calendar carries the change across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, weeks * 7 + days);
        String date = format.format(calendar.getTime());
        if (time != null && time.length() > 0) {
            date = date + " " + time;
        }
        return date;
    }

    /**
     * 两个日期相差的天数（只按日期计算，不计时分秒）
     */
    public static int daysBetween(Date start, Date end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Formatting and then parsing each date drops the time of day, so both values are local
        // midnights.
        long startDay = format.parse(format.format(start)).getTime();
        long endDay = format.parse(format.format(end)).getTime();
        // Rounding absorbs the 23- or 25-hour days around daylight-saving changes. The result is
        // negative when end is before start.
        return (int) Math.round((endDay - startDay) / (1000d * 3600 * 24));
    }

    /**
     * date 往前推 days 天的日期 "yyyy-MM-dd"
     */
    public static String delayDaysBasedOnCurrent(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Days are subtracted, so a positive count moves back in time and a negative count moves
        // forward.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 按 pattern 解析日期得到毫秒数；无法解析时返回 0
     */
    public static long getDateMillis(String date, String pattern) {
        try {
            // On any failure, including a null date or pattern, the method returns 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * a 是否早于 b（"yyyy-MM-dd HH:mm"）；无法解析时返回 false
     */
    public static boolean judgeDateBefore2(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Same comparison as judgeDateBeforeSecond, but only ParseException is caught, so null
            // input throws instead of returning false.
            return format.parse(a).before(format.parse(b));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 一年后的此刻（毫秒）
     */
    public static long getCurrentDateAfterOneYear() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves the year from the current moment and keeps the time of day.
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * "yyyy-MM-dd HH:mm"（小时可为一位，如 "2019-05-23 9:00"）→ 毫秒
     */
    public static long getDateConvertMillionSeconds(String date) throws ParseException {
        // Throws ParseException when the text does not match the pattern.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date).getTime();
    }

    /**
     * 今天是一周中的第几天：周一为 0 … 周日为 6
     */
    public static int getWeekDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 through Saturday as 7. Shifting by 5 mod 7 gives Monday (2)
        // → 0, Saturday (7) → 5 and Sunday (1) → 6.
        return (day + 5) % 7;
    }

    /**
     * 今天 time（"HH:mm"）时刻的毫秒数；无法解析时为当前时刻
     */
    public static long convertTimeToString(String time) {
        try {
            // Today's date is put in front of time so that getDateConvertMillionSeconds can parse
            // it. If parsing fails, the current moment is returned.
            return getDateConvertMillionSeconds(getCurrentDate("yyyy-MM-dd") + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }
}
