/*
 * Describes one case entry by date, place, title, remark, id, type id and a doctor visibility
 * flag, with plain getters, setters and a readable toString.
 */
package com.android.scjkgj.bean;

public class CaseListEntity extends BaseEntity {

    /**
     * Kept as a string; nothing here parses or checks its format.
     */
    private String date;
    /**
     * Defaults to false, as id and typeId default to 0, until set.
     */
    private boolean doctorVisible;
    private int id;
    private String place;
    private String remark;
    private String title;
    private int typeId;

    public String getDate() {
        return date;
    }

    public boolean isDoctorVisible() {
        return doctorVisible;
    }

    public int getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctorVisible(boolean doctorVisible) {
        this.doctorVisible = doctorVisible;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Prints id and typeId before doctorVisible, an order unlike the field declarations; text
     * fields appear quoted and a null one prints as null.
     */
    @Override
    public String toString() {
        return "CaseListEntity{" +
                "date='" + date + '\'' +
                ", id=" + id +
                ", typeId=" + typeId +
                ", doctorVisible=" + doctorVisible +
                ", place='" + place + '\'' +
                ", remark='" + remark + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
