package com.android.scjkgj.activitys.me.view;

import com.android.scjkgj.bean.DoctorListEntity;

import java.util.ArrayList;

/**
 * <p>Title: 我的家庭医生</p>
 */
public interface FamilyDoctorView {

    //有数据
    void setData(ArrayList<DoctorListEntity> dataList);

    //无数据
    void setNoData();
}
