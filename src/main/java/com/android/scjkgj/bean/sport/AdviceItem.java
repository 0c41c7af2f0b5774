/*
 * Carries a sport prescription's start and end dates and its list of Item entries. Both classes
 * expose getters only, so their fields can be filled only from outside by reflection, such as JSON
 * deserialization.
 */
package com.android.scjkgj.bean.sport;

import java.util.List;

/**
 * 运动处方的可填写项目（含每项的卡路里）及处方起止日期
 */
public class AdviceItem {

    private String startDate;
    private String endDate;
    private List<Item> exerciseLogModels;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<Item> getExerciseLogModels() {
        return exerciseLogModels;
    }

    /**
     * 一个运动项目：type 为运动类别（1 有氧、2 力量、3 柔韧），strength 为强度（1 低、2 中、3 高），
     * duration 为已填写的分钟数
     */
    public static class Item {

        private String id;
        private int type;
        private int strength;
        private String description;
        /**
         * duration and kcal are strings, so minutes and calories need parsing before any sum, e.g.
         * "30" and "150" are text, not numbers.
         */
        private String duration;
        private String kcal;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStrength() {
            return strength;
        }

        public String getDescription() {
            return description;
        }

        public String getDuration() {
            return duration;
        }

        public String getKcal() {
            return kcal;
        }
    }
}
