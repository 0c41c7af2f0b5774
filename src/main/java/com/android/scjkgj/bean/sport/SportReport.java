/*
 * Holds one page of sport reports as plain read-only data: the class has getters but no setters or
 * constructors, so its fields are filled from outside the class.
 */
package com.android.scjkgj.bean.sport;

import java.util.List;

/**
 * 运动报告分页结果
 */
public class SportReport {

    /**
     * Stays null until filled; getResults hands back this same list, not a copy, so callers must
     * handle null.
     */
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    /**
     * 一份运动报告：起止日期及是否达标
     */
    public static class Result {

        private String id;
        /**
         * Start and end dates are kept as strings and never parsed here.
         */
        private String startDate;
        private String endDate;
        private boolean isAchieve;

        public String getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean isAchieve() {
            return isAchieve;
        }
    }
}
