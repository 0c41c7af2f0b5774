/*
 * Selectable weekday item extending BaseEntity, with an index, a checked flag and a display name.
 * All three must be given to the constructor because there is no no-arg constructor, and each can
 * be changed later through its setter.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

public class WeekEntity extends BaseEntity {
    //标识
    private int index;
    //是否选中
    private boolean isChecked;
    //名字
    private String weekName;

    public WeekEntity(int index, boolean isChecked, String weekName) {
        this.index = index;
        this.isChecked = isChecked;
        this.weekName = weekName;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getWeekName() {
        return weekName;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Changes the selection in place; the setter is named setChecked, while the field is named
     * isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }
}
