/*
 * Holds a list of question responses. The list starts empty, and the getter returns the stored
 * list itself, not a copy.
 */
package com.android.scjkgj.activitys.me.widget.quesiton.model;

import com.android.scjkgj.response.CYProListResponse;

import java.util.ArrayList;

/**
 * 春雨问题列表数据
 */
public class CYProModel {

    private ArrayList<CYProListResponse> list = new ArrayList<>();

    public ArrayList<CYProListResponse> getList() {
        return list;
    }

    public void setList(ArrayList<CYProListResponse> list) {
        this.list = list;
    }
}
