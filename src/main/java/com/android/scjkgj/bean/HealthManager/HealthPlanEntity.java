/*
 * Represents one row of a timeline list that mixes month headings and day rows. It implements
 * MultiItemEntity so a list adapter can pick the row layout from getItemType, which returns the
 * type given to the constructor or a later setItemType.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 健康计划时间轴的一项：1 月份标题，2 某一天及当天的日程
 */
public class HealthPlanEntity extends BaseEntity implements MultiItemEntity {
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_DAY = 2;

    private int itemType;
    private String monthValue;
    private String dateValue;
    /**
     * Stays null until setEntities is called, so code reading a month row, or a day row that was
     * never filled, must handle null.
     */
    private List<HealthScheduleEntity> entities;

    /**
     * No no-argument constructor is declared, so code that creates this class must pass an item
     * type.
     */
    public HealthPlanEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public List<HealthScheduleEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<HealthScheduleEntity> entities) {
        this.entities = entities;
    }
}
