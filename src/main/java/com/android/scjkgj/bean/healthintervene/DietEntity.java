/*
 * Wraps a single string key, diet, with a getter and setter; no plan lookup happens in this class.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 饮食方案键值，对应 assets/yinshi.json 中的方案
 */
public class DietEntity extends BaseEntity {

    private String diet;

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

}
