/*
 * Describes one drug in a prescription. The dose and daily frequency stay strings, and the periods
 * are a list of strings, so any numeric use needs parsing by the caller.
 */
package com.android.scjkgj.bean;

import java.util.List;

/**
 * 处方中的一种药：药名、每次用量、每日次数、服药时间点
 */
public class PrescriptionEntity extends BaseEntity {
    private String drugName;
    private String pertime;
    private String perday;
    /**
     * Stays null until set; callers must tell null apart from an empty list.
     */
    private List<String> periods;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getPertime() {
        return pertime;
    }

    public void setPertime(String pertime) {
        this.pertime = pertime;
    }

    public String getPerday() {
        return perday;
    }

    public void setPerday(String perday) {
        this.perday = perday;
    }

    public List<String> getPeriods() {
        return periods;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }
}
