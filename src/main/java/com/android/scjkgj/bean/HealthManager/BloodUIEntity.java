/*
 * Serializable value object for one blood-related reminder setup shown in the UI: a type, a names
 * string, a reminder time, a repeat mode, and a RuleEntity that carries the schedule detail. The
 * constructor is private, so the nested Builder is the only way to create an instance. The builder
 * collects values in any order, and build() passes them in through the public setters. Every field
 * can still be changed through its setter afterwards, so an instance is mutable. Because the class
 * is Serializable, the RuleEntity it holds must be serializable too, which RuleEntity is.
 */
package com.android.scjkgj.bean.HealthManager;

import java.io.Serializable;

public class BloodUIEntity implements Serializable {
    //监测详细类型
    private String type;
    //监测血压(符号隔开)
    private String drugNames;
    //剂量和组成detail
    private RuleEntity ruleEntity;
    //提醒日期
    private String remindTime;
    //模式(daily、weekday、weekend、interval)
    private String repeatType;

    /**
     * Any builder field that was never set arrives here as null.
     */
    private BloodUIEntity(Builder builder) {
        setType(builder.type);
        setDrugNames(builder.drugNames);
        setRemindTime(builder.remindTime);
        setRepeatType(builder.repeatType);
        // The builder calls this value rule, while the entity calls it ruleEntity.
        setRuleEntity(builder.rule);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDrugNames() {
        return drugNames;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public RuleEntity getRuleEntity() {
        return ruleEntity;
    }

    public void setRuleEntity(RuleEntity ruleEntity) {
        this.ruleEntity = ruleEntity;
    }

    /**
     * Each builder method stores its value and returns the same builder, so calls can be chained;
     * calling one twice keeps the last value.
     */
    public static final class Builder {
        private String type;
        private String drugNames;
        private String remindTime;
        private String repeatType;
        private RuleEntity rule;

        public Builder() {
        }

        public Builder type(String val) {
            type = val;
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

        public Builder rule(RuleEntity val) {
            rule = val;
            return this;
        }

        /**
         * Each call creates a new entity, so one builder can produce several instances, and they
         * all share the same RuleEntity reference.
         */
        public BloodUIEntity build() {
            return new BloodUIEntity(this);
        }
    }
}
