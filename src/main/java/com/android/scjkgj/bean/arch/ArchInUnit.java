/*
 * Carries a unit's creation type, area, name and phone as strings, and is Serializable; since
 * every field is a String, the whole object can be written out as it stands.
 */
package com.android.scjkgj.bean.arch;

import java.io.Serializable;

public class ArchInUnit implements Serializable
{
    /**
     * CreateType is a String, so checks must compare against "1" or "2" as text, not as numbers.
     */
    private String CreateType;//创建类型 ，"1"=“区县团队”，"2"="个人创建"

    private String Area;  //区域名称, 只有个人创建返回

    private String DoctorName; //团队名称

    private String Phone; // 联系电话

    public String getCreateType() {
        return CreateType;
    }

    public void setCreateType(String createType) {
        CreateType = createType;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
