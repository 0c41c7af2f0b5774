/*
 * Pairs a creation type and an area with a list of doctors, each an ArchDocInfo, through plain
 * get/set pairs.
 */
package com.android.scjkgj.bean.arch;

import com.android.scjkgj.bean.BaseEntity;

import java.util.List;

public class ArchInfoNew extends BaseEntity
{
    private String CreateType;//创建类型 ，"1"=“区县团队”，"2"="个人创建"

    private List<ArchDocInfo> Doctors;//家庭医生详细信息

    private String Area;  //区域名称, 只有个人创建返回

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCreateType() {
        return CreateType;
    }

    public void setCreateType(String createType) {
        CreateType = createType;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it is null
     * until setDoctors is called.
     */
    public List<ArchDocInfo> getDoctors() {
        return Doctors;
    }

    public void setDoctors(List<ArchDocInfo> doctors) {
        Doctors = doctors;
    }
}
