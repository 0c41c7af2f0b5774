/*
 * Wraps a single integer count with a getter and setter; unlike most beans here it does not extend
 * BaseEntity.
 */
package com.android.scjkgj.bean;

/**
 * 新消息通知：count 为未读消息数
 */
public class MsgGroup {
    private int count;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
