package com.android.scjkgj.activitys.healthmanage.yanshi.step.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 每天的步数：today 为日期 yyyy-MM-dd，step 为当天步数
 */
@DatabaseTable(tableName = "step")
public class StepData {

    /**
     * Assigned by the database on insert; it is 0 on a newly built object.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "today")
    private String today;

    @DatabaseField(columnName = "step")
    private String step;

    public StepData() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
