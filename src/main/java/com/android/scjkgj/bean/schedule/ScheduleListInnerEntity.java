/*
 * Holds a name and an intro string, the innermost schedule item listed by ScheduleListMainEntity.
 */
package com.android.scjkgj.bean.schedule;

import com.android.scjkgj.bean.BaseEntity;

public class ScheduleListInnerEntity extends BaseEntity {

    private String Name;
    private String Intro;

    public String getName() {
        return Name;
    }

    public String getIntro() {
        return Intro;
    }

    /**
     * Assigns to the capitalised fields, so the parameter never shadows them.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }
}
