/*
 * Maps a received push message to the ORMLite table PushMsg, one row per message, with string
 * columns for content, title, mobile, date, marker, url, seen and mode. Its content, marker,
 * title, url and mode mirror the fields of PushDataEntity and its PushDirectionEntity, and
 * toString prints every column.
 */
package com.android.scjkgj.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 收到的推送信息
 */
@DatabaseTable(tableName = "PushMsg")
public class MsgEntity extends BaseEntity {
    /**
     * ORMLite builds objects for rows read from the table through this no-argument constructor and
     * then fills in the fields.
     */
    public MsgEntity() {
    }

    /**
     * Assigned by the database on insert; it stays 0 on an object not yet created.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "content")
    private String content;

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "mobile")
    private String mobile;

    @DatabaseField(columnName = "date")
    private String date;

    @DatabaseField(columnName = "marker")
    private String marker;

    @DatabaseField(columnName = "url")
    private String url;

    /**
     * Held as a string column rather than a boolean, so its values are compared as text.
     */
    @DatabaseField(columnName = "seen")
    private String seen;

    @DatabaseField(columnName = "mode")
    private String mode;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getMarker() {
        return marker;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMode() {
        return mode;
    }

    public String getSeen() {
        return seen;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Normally left to the database; the value set here identifies which row an update or delete
     * targets.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        return "MsgEntity{" +
                "content='" + content + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", mobile='" + mobile + '\'' +
                ", date='" + date + '\'' +
                ", marker='" + marker + '\'' +
                ", url='" + url + '\'' +
                ", seen='" + seen + '\'' +
                ", mode='" + mode + '\'' +
                '}';
    }
}
