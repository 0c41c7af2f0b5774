/*
 * Plain bean for one body check record. The date is kept as a string, so callers have to parse it
 * themselves.
 */
package com.android.scjkgj.bean;

/**
 * 一条体检记录：日期 yyyy-MM-dd 及名称
 */
public class BodyCheckItemEntity extends BaseEntity {

    private String date;
    private String name;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
