/*
 * Pairs a user id with a list of UserFollowTypesEntity types.
 */
package com.android.scjkgj.bean;

import java.util.ArrayList;

public class UserFollowEntity extends BaseEntity {

    private int userId;
    /**
     * Null until setTypes runs; the list given is stored by reference.
     */
    private ArrayList<UserFollowTypesEntity> types;

    public UserFollowEntity() {

    }

    public ArrayList<UserFollowTypesEntity> getTypes() {
        return types;
    }

    public int getUserId() {
        return userId;
    }

    public void setTypes(ArrayList<UserFollowTypesEntity> types) {
        this.types = types;
    }

    /**
     * Prints types through ArrayList.toString, which lists each element's own toString.
     */
    @Override
    public String toString() {
        return "UserFollowEntity{" +
                "types=" + types +
                ", userId=" + userId +
                '}';
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
