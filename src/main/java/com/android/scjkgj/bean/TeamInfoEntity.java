/*
 * Describes a doctor team: its id, name, area, introduction and good field, its doctor count, its
 * signed family and individual counts, and one doctor's id, name, photo and phone. Fields use
 * capitalized names, and the class does not extend BaseEntity, so it is not Serializable through
 * that parent.
 */
package com.android.scjkgj.bean;

public class TeamInfoEntity {


    /**
     * A separate int from DoctorId below; the two are set and read independently.
     */
    private int DocId;
    private int Id;
    private int SignNumFamilies;
    /**
     * Both sign counts are plain ints with no range check, and each is 0 until set.
     */
    private int SignNumIndividuals;
    private int DocNum;
    private String DocName;
    private String Name;
    private String TeamArea;
    private int DoctorId;
    private String GoodField;
    private String TeamIntroduce;
    private String DocPhoto;
    private String DocPhone;

    public String getTeamIntroduce() {
        return TeamIntroduce;
    }

    /**
     * Assigns without this. because the lowercase parameter differs from the capitalized field;
     * giving the parameter the field's name would turn each setter into a self-assignment.
     */
    public void setTeamIntroduce(String teamIntroduce) {
        TeamIntroduce = teamIntroduce;
    }

    public String getDocPhoto() {
        return DocPhoto;
    }

    public void setDocPhoto(String docPhoto) {
        DocPhoto = docPhoto;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


    public String getTeamArea() {
        return TeamArea;
    }

    public void setTeamArea(String teamArea) {
        TeamArea = teamArea;
    }

    public String getGoodField() {
        return GoodField;
    }

    public void setGoodField(String goodField) {
        GoodField = goodField;
    }

    /**
     * DocNum is kept as given and is not derived from any member list.
     */
    public int getDocNum() {
        return DocNum;
    }

    public void setDocNum(int docNum) {
        DocNum = docNum;
    }

    public int getDocId() {
        return DocId;
    }

    public void setDocId(int docId) {
        DocId = docId;
    }


    public String getDocPhone() {
        return DocPhone;
    }

    public void setDocPhone(String docPhone) {
        DocPhone = docPhone;
    }

    public int getSignNumFamilies() {
        return SignNumFamilies;
    }

    public void setSignNumFamilies(int signNumFamilies) {
        SignNumFamilies = signNumFamilies;
    }

    public int getSignNumIndividuals() {
        return SignNumIndividuals;
    }

    public void setSignNumIndividuals(int signNumIndividuals) {
        SignNumIndividuals = signNumIndividuals;
    }

    public int getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(int doctorId) {
        DoctorId = doctorId;
    }
}
