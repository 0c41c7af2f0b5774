/*
 * Describes one food category in a meal: its name, an integer count of portions and a list of
 * example foods, each a DayPlanComputedItemSub with its own name and description.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;
import java.util.ArrayList;

/**
 * 一餐中的一类食物：名称、份数及示例
 */
public class DayPlanComputedItem extends BaseEntity {

    private String name;
    private int count;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<DayPlanComputedItemSub> example;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<DayPlanComputedItemSub> getExample() {
        return example;
    }

    public void setExample(ArrayList<DayPlanComputedItemSub> example) {
        this.example = example;
    }

}
