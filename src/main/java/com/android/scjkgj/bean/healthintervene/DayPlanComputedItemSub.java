/*
 * Holds one example food's name and portion description, both free strings, as an element of a
 * DayPlanComputedItem example list.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 食物示例：名称及分量说明
 */
public class DayPlanComputedItemSub extends BaseEntity {

    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
