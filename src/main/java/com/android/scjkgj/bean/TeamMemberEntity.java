/*
 * Describes one team member: ids, name, place of work, department, phone, education, doctor type,
 * sex, grade, qualifications, good field, introduction and photo, plus a manager flag. Unlike
 * TeamInfoEntity it extends BaseEntity, so it is Serializable and can be an item of
 * ListBaseAdapter. toString prints every field.
 */
package com.android.scjkgj.bean;

public class TeamMemberEntity extends BaseEntity {
    /**
     * Separate from DoctorId; toString prints DoctorId first and then Id.
     */
    private int Id;
    private String Name;
    private String Institution;
    private String Department;
    private String Phone;
    private String EduAttainment;
    private String DoctorType;
    private String Sex;
    private String Grade;
    private String Qualifications;
    /**
     * Same name and type as GoodField in TeamInfoEntity, but the two classes share no code.
     */
    private String GoodField;
    private String BriefIntroduction;
    private String Photo;
    private int DoctorId;
    /**
     * An int rather than a boolean; nothing here limits it to particular values, and it is 0 until
     * set.
     */
    private int IsManager;

    public int getIsManager() {
        return IsManager;
    }

    /**
     * Like every setter here, it assigns the capitalized field without this.; a parameter renamed
     * to match the field would shadow it, and the assignment would change nothing.
     */
    public void setIsManager(int isManager) {
        IsManager = isManager;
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

    public String getInstitution() {
        return Institution;
    }

    public void setInstitution(String institution) {
        Institution = institution;
    }

    /**
     * Department, Institution and the other text fields are returned as stored, with no trimming.
     */
    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEduAttainment() {
        return EduAttainment;
    }

    public void setEduAttainment(String eduAttainment) {
        EduAttainment = eduAttainment;
    }

    public String getDoctorType() {
        return DoctorType;
    }

    public void setDoctorType(String doctorType) {
        DoctorType = doctorType;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getQualifications() {
        return Qualifications;
    }

    public void setQualifications(String qualifications) {
        Qualifications = qualifications;
    }

    public String getGoodField() {
        return GoodField;
    }

    public void setGoodField(String goodField) {
        GoodField = goodField;
    }

    public String getBriefIntroduction() {
        return BriefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        BriefIntroduction = briefIntroduction;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public int getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(int doctorId) {
        DoctorId = doctorId;
    }

    /**
     * DoctorId is moved to the front and the rest follow declaration order; text fields are quoted
     * and null ones print as null.
     */
    @Override
    public String toString() {
        return "TeamMemberEntity{" +
                "DoctorId=" + DoctorId +
                ", Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Institution='" + Institution + '\'' +
                ", Department='" + Department + '\'' +
                ", Phone='" + Phone + '\'' +
                ", EduAttainment='" + EduAttainment + '\'' +
                ", DoctorType='" + DoctorType + '\'' +
                ", Sex='" + Sex + '\'' +
                ", Grade='" + Grade + '\'' +
                ", Qualifications='" + Qualifications + '\'' +
                ", GoodField='" + GoodField + '\'' +
                ", BriefIntroduction='" + BriefIntroduction + '\'' +
                ", Photo='" + Photo + '\'' +
                ", IsManager=" + IsManager +
                '}';
    }
}
