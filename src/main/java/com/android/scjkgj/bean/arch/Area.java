/*
 * Describes one region as a node that points to its parent through ParentId, with getters and
 * setters only and no checks on any value.
 */
package com.android.scjkgj.bean.arch;

import com.android.scjkgj.bean.BaseEntity;

public class Area extends BaseEntity
{
    /**
     * Id and ParentId are ints that default to 0, so an unset parent and a parent whose Id is 0
     * look the same.
     */
    private int Id;//区域ID

    private String Name;//区域名

    private String Code;//区域前缀

    private String EnName;//英文名

    /**
     * LevelValue, like the other ints here, reads 0 until set, and getLevelValue sits before the
     * other accessors but works the same way.
     */
    private int LevelValue;//区域层级

    private int ParentId; //上级区域id

    public int getLevelValue() {
        return LevelValue;
    }

    public void setLevelValue(int levelValue) {
        LevelValue = levelValue;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String enName) {
        EnName = enName;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }
}
