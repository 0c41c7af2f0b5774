/*
 * Holds one drug in a reminder: drug id, name and per-dose amount, all as strings, with accessors
 * only; unlike most beans here it does not extend BaseEntity.
 */
package com.android.scjkgj.bean.medicine;

/**
 * 提醒中的一种药：药品 id、药名、每次用量
 */
public class MedicinePreEntity {
    private String drugId;
    private String drugName;
    private String pertime;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getPertime() {
        return pertime;
    }

    public void setPertime(String pertime) {
        this.pertime = pertime;
    }
}
