/*
 * Serializable schedule rule used by both the drug and blood reminder entities. It holds a start
 * and end date as strings, an int repeat type code, an interval in days, a list of time points, a
 * list of weekday numbers and a list of event ids. It is created through the nested Builder, whose
 * build() hands every collected value to the private constructor. After that, each field can be
 * replaced through its setter. The repeat type is a plain int, so no check ties it to the other
 * fields.
 */
package com.android.scjkgj.bean.HealthManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单独作为一个实体类设计
 */
public class RuleEntity implements Serializable {
    private String startDate;
    private String endDate;
    /**
     * A builder that never calls repeatType leaves this at 0, which matches none of the listed
     * codes.
     */
    private int repeatType; //1:每天 2:每周 3:间隔X天
    private int interalDay;
    /**
     * Lists are stored by reference, so a caller who keeps a list passed to the builder or a
     * setter and later edits it also changes this rule.
     */
    private ArrayList<String> point;
    private ArrayList<Integer> dayOfWeek;
    /**
     * Declared as List rather than ArrayList, so serializing the entity works only if the list
     * actually passed in is itself serializable.
     */
    private List<Long> eventIds;

    private RuleEntity(Builder builder) {
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.repeatType = builder.repeatType;
        this.interalDay = builder.interalDay;
        this.point = builder.point;
        this.dayOfWeek = builder.dayOfWeek;
        this.eventIds = builder.eventIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public int getInteralDay() {
        return interalDay;
    }

    public ArrayList<String> getPoint() {
        return point;
    }

    public ArrayList<Integer> getDayOfWeek() {
        return dayOfWeek;
    }

    public List<Long> getEventIds() {
        return eventIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setInteralDay(int interalDay) {
        this.interalDay = interalDay;
    }

    public void setPoint(ArrayList<String> point) {
        this.point = point;
    }

    public void setDayOfWeek(ArrayList<Integer> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setEventIds(List<Long> eventIds) {
        this.eventIds = eventIds;
    }

    /**
     * Prints every field, including list contents through their own toString, for logging.
     */
    @Override
    public String toString() {
        return "RuleEntity{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", repeatType=" + repeatType +
                ", interalDay=" + interalDay +
                ", point=" + point +
                ", dayOfWeek=" + dayOfWeek +
                ", eventIds=" + eventIds +
                '}';
    }


    /**
     * Each builder method stores its value and returns this builder for chaining; unset int fields
     * stay 0 and unset list fields stay null.
     */
    public static final class Builder {
        private String startDate;
        private String endDate;
        private int repeatType;
        private int interalDay;
        private ArrayList<String> point;
        private ArrayList<Integer> dayOfWeek;
        private List<Long> eventIds;

        public Builder() {
        }

        public Builder startDate(String val) {
            startDate = val;
            return this;
        }

        public Builder endDate(String val) {
            endDate = val;
            return this;
        }

        public Builder repeatType(int val) {
            repeatType = val;
            return this;
        }

        public Builder interalDay(int val) {
            interalDay = val;
            return this;
        }

        public Builder point(ArrayList<String> val) {
            point = val;
            return this;
        }

        public Builder dayOfWeek(ArrayList<Integer> val) {
            dayOfWeek = val;
            return this;
        }

        public Builder eventIds(List<Long> val) {
            eventIds = val;
            return this;
        }

        /**
         * Each call builds a new rule that shares the builder's list references.
         */
        public RuleEntity build() {
            return new RuleEntity(this);
        }
    }
}
