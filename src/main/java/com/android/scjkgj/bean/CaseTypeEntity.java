/*
 * Bean for a case type, made of an id and a name.
 */
package com.android.scjkgj.bean;

/**
 * 病例（报告）类型
 */
public class CaseTypeEntity extends BaseEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints both fields for logging, for example CaseTypeEntity{id=2, name='x'}.
     */
    @Override
    public String toString() {
        return "CaseTypeEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
