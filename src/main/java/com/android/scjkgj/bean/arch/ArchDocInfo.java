/*
 * Holds one doctor's details as plain get/set pairs with no checks; ArchInfoNew keeps a list of
 * these.
 */
package com.android.scjkgj.bean.arch;

import com.android.scjkgj.bean.BaseEntity;

public class ArchDocInfo extends BaseEntity
{
    private String insName;//医生所在机构

    private String DoctorName;//医生名称

    private String Phone;//医生手机号

    /**
     * An unset levelValue reads as 0, which is also the first listed level code, so the two cannot
     * be told apart; the listed codes jump from 5 to 10.
     */
    private int levelValue;//医生职业细分数字 ,职业等级0.专家,1.主任,2.副主任,3.主治医师,4.住院医师,5.技师,10.医师助理

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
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

    public int getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }
}
