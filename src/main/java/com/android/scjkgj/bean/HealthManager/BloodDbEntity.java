/*
 * ORMLite row stored in the BloodRemind table. The fields have no setters, so type and content are
 * set only through the two-argument constructor or by ORMLite.
 */
package com.android.scjkgj.bean.HealthManager;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地保存的血压/血糖提醒：type "2" 血压，"3" 血糖；content 为一条 BloodUIEntity 的 JSON
 */
@DatabaseTable(tableName = "BloodRemind")
public class BloodDbEntity {

    /**
     * ORMLite assigns the id on insert, so it stays 0 until the row is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "type")
    private String type;

    @DatabaseField(columnName = "content")
    private String content;

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public BloodDbEntity() {
    }

    public BloodDbEntity(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
