/*
 * Plain data holder for one drug's name and dose, both kept as strings, extending BaseEntity so it
 * can be used wherever that base type is expected.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

public class DrugEntity extends BaseEntity {
    private String drugName;
    private String drugDose;

    public String getDrugName() {
        return drugName;
    }

    public String getDrugDose() {
        return drugDose;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugDose(String drugDose) {
        this.drugDose = drugDose;
    }
}
