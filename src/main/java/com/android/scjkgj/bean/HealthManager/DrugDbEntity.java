package com.android.scjkgj.bean.HealthManager;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地保存的用药提醒：content 为一条 DrugUIEntity 的 JSON
 */
@DatabaseTable(tableName = "DrugRemind")
public class DrugDbEntity {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "content")
    private String content;

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public DrugDbEntity() {
    }

    /**
     * id stays 0 here, so the generated key is assigned on insert.
     */
    public DrugDbEntity(String content) {
        this.content = content;
    }

    /**
     * 更新已有的一行时使用
     */
    public DrugDbEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
