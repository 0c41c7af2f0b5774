/*
 * Groups several user archives with the id of the current user, and finds an archive by user id.
 */
package com.android.scjkgj.bean;

import java.util.ArrayList;

public class AssUsersArchiveEntity extends BaseEntity {

    /**
     * Starts empty rather than null, so getItem works before setArchives is called.
     */
    private ArrayList<CurrentUserArchiveEntity> archives = new ArrayList<CurrentUserArchiveEntity>();

    private int currentUserId;

    public ArrayList<CurrentUserArchiveEntity> getArchives() {
        return archives;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setArchives(ArrayList<CurrentUserArchiveEntity> archives) {
        this.archives = archives;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Scans in list order and returns the first archive whose userId matches, or null if none
     * does; with ids 3 and 7, getItem(7) returns the second entry.
     */
    public CurrentUserArchiveEntity getItem(int userId) {
        for (int i = 0; i < archives.size(); i++) {
            if (archives.get(i).getUserId() == userId) {
                return archives.get(i);
            }
        }
        return null;
    }
}
