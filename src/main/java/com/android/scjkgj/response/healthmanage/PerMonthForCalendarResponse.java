/*
 * Carries one month of calendar data as a list of CalendarDay entries in a BaseResponse body.
 */
package com.android.scjkgj.response.healthmanage;

import java.util.ArrayList;

import net.jalvovia.lib.BaseResponse;

/**
 * 日历每月数据：本月有记录（已完成）的每一天
 */
public class PerMonthForCalendarResponse extends BaseResponse {
    private ArrayList<CalendarDay> body;

    public ArrayList<CalendarDay> getBody() {
        return body;
    }

    public void setBody(ArrayList<CalendarDay> body) {
        this.body = body;
    }

    /**
     * 某一天：日期 yyyy-MM-dd、几号、当天记录次数、是否已完成
     */
    public static class CalendarDay {
        /**
         * CalendarDay has getters only; nothing in this class sets date, day, count or finished.
         */
        private String date;
        private int day;
        private int count;
        private boolean finished;

        public String getDate() {
            return date;
        }

        public int getDay() {
            return day;
        }

        public int getCount() {
            return count;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
