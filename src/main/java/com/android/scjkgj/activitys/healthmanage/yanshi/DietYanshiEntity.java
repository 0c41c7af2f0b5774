/*
 * Holds one row of a demo diet plan, either a meal heading or a food with its suggested and
 * recorded amounts. getState compares those two amounts to pick one of three labels.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 演示饮食计划的一行：isHead 为 1 时是餐次标题（time），为 0 时是一种食物
 * type: 1 谷薯类，2 奶类，3 蔬菜类，4 水果类，5 肉蛋类，6 豆类
 */
public class DietYanshiEntity extends BaseEntity {
    /**
     * 餐次：早餐、午餐、晚餐、加餐
     */
    private String time;
    private int isHead;
    private String title;
    private String desc;
    /**
     * 建议量（克）
     */
    private int suggestNum;
    private int type;
    /**
     * 是否已记录
     */
    private boolean record;
    /**
     * 记录的量（克）
     */
    private int num;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsHead() {
        return isHead;
    }

    public void setIsHead(int isHead) {
        this.isHead = isHead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSuggestNum() {
        return suggestNum;
    }

    public void setSuggestNum(int suggestNum) {
        this.suggestNum = suggestNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 记录量与建议量相比：少 20 克以上偏少，多 20 克以上过量，否则适量
     */
    public String getState() {
        // Both bounds are strict, with a 20-gram margin. With suggestNum 100, num 79 is too
        // little, 80 through 120 is moderate, and 121 is too much. An unrecorded row with num 0
        // counts as too little whenever the suggestion is above 20.
        if (num < suggestNum - 20) {
            return "偏少";
        } else if (num > suggestNum + 20) {
            return "过量";
        }
        return "适量";
    }
}
