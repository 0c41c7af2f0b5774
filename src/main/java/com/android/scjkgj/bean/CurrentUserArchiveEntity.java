/*
 * Holds one user's archive record: a numeric user id, string fields for identity, contact,
 * personal and work details, and an hmpToken. It is the element type that AssUsersArchiveEntity
 * looks up by user id. Each field is null, or 0 for userId, until its setter runs.
 */
package com.android.scjkgj.bean;

public class CurrentUserArchiveEntity extends BaseEntity {

    /**
     * The only int field, and the value AssUsersArchiveEntity.getItem compares with ==.
     */
    private int userId;
    private String archiveNumber;
    /**
     * Held as text like every other detail field, so any numeric use needs parsing by the caller.
     */
    private String age;
    private String bloodGroup;
    /**
     * Stored as given; no date format is enforced here.
     */
    private String birthday;
    private String education;
    private String gender;
    private String cellphone;
    private String homeAddress;
    private String idCard;
    private String name;
    private String nation;
    private String portrait;
    private String telephone;
    private String vocation;
    private String workFor;
    /**
     * Stored as an opaque string; nothing in this class reads or validates it.
     */
    private String hmpToken;


    public String getHmpToken() {
        return hmpToken;
    }

    public void setHmpToken(String hmpToken) {
        this.hmpToken = hmpToken;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArchiveNumber() {
        return archiveNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEducation() {
        return education;
    }

    public String getGender() {
        return gender;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Returns 0 when setUserId has never run, and getItem(0) would then match this archive.
     */
    public int getUserId() {
        return userId;
    }

    public String getVocation() {
        return vocation;
    }

    public String getWorkFor() {
        return workFor;
    }

    public void setArchiveNumber(String archiveNumber) {
        this.archiveNumber = archiveNumber;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Changing this after the archive is in an AssUsersArchiveEntity list changes which lookup
     * finds it, since getItem reads the value at call time.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public void setWorkFor(String workFor) {
        this.workFor = workFor;
    }
}
