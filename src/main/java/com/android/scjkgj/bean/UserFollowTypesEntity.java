/*
 * Pairs a follow-up category name with its integer type code; toString prints the name quoted and
 * the type unquoted, for logging.
 */
package com.android.scjkgj.bean;

/**
 * 随访类别：名称及类别编号
 */
public class UserFollowTypesEntity extends BaseEntity {

    private String name;
    /**
     * Defaults to 0 when absent.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UserFollowTypesEntity{" +
                "name='" + name + '\'' +
                ", type=" + type +
                '}';
    }
}
