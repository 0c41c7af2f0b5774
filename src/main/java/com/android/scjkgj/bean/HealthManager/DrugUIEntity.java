/*
 * Serializable value object for a medication reminder as shown in the UI: a names string, a
 * reminder time, a repeat mode, a RuleEntity with the schedule detail, and a picture string. The
 * constructor is private, so instances come only from the nested Builder, whose build() copies
 * each builder field straight into the entity. Unlike BloodUIEntity, it assigns fields directly
 * rather than through setters, and it has no type field. All fields can still be set after
 * construction.
 */
package com.android.scjkgj.bean.HealthManager;

import java.io.Serializable;

public class DrugUIEntity implements Serializable {
    //药名(符号隔开)
    private String drugNames;
    //提醒日期
    private String remindTime;
    //模式(daily、weekday、weekend、interval)
    private String repeatType;
    //剂量和组成detail
    private RuleEntity ruleEntity;

    /**
     * This field is set through the builder or setPicture, and toString leaves it out.
     */
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Fields that were not set on the builder stay null here.
     */
    private DrugUIEntity(Builder builder) {
        this.drugNames = builder.drugNames;
        this.remindTime = builder.remindTime;
        this.repeatType = builder.repeatType;
        this.ruleEntity = builder.ruleEntity;
        this.picture = builder.picture;
    }

    public String getDrugNames() {
        return drugNames;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public RuleEntity getRuleEntity() {
        return ruleEntity;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setRuleEntity(RuleEntity ruleEntity) {
        this.ruleEntity = ruleEntity;
    }

    /**
     * Intended for logging; the nested rule prints through RuleEntity.toString, and a null rule
     * prints as null.
     */
    @Override
    public String toString() {
        return "DrugUIEntity{" +
                "drugNames='" + drugNames + '\'' +
                ", remindTime='" + remindTime + '\'' +
                ", repeatType='" + repeatType + '\'' +
                ", ruleEntity=" + ruleEntity +
                '}';
    }

    /**
     * Each builder method returns the same builder for chaining, and the last value given for a
     * field wins.
     */
    public static final class Builder {
        private String drugNames;
        private String remindTime;
        private String repeatType;
        private RuleEntity ruleEntity;
        private String picture;

        public Builder() {
        }

        public Builder picture(String val) {
            picture = val;
            return this;
        }

        public Builder drugNames(String val) {
            drugNames = val;
            return this;
        }

        public Builder remindTime(String val) {
            remindTime = val;
            return this;
        }

        public Builder repeatType(String val) {
            repeatType = val;
            return this;
        }

        public Builder ruleEntity(RuleEntity val) {
            ruleEntity = val;
            return this;
        }

        /**
         * Returns a fresh entity on each call; the RuleEntity reference is shared with the
         * builder, not copied.
         */
        public DrugUIEntity build() {
            return new DrugUIEntity(this);
        }
    }
}
