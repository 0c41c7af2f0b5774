/*
 * Holds one question list entry: title, asker name, view count pv, reply flag, picture path,
 * detail page path and creation time as a string.
 */
package com.android.scjkgj.bean.circle;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 家庭医生圈问题：标题、提问人、阅读数、是否已回复、配图、详情页路径、时间
 */
public class QuestionEntity extends BaseEntity {

    private String title;
    private String name;
    /**
     * View count as an int, 0 when absent.
     */
    private int pv;
    private boolean reply;
    private String portrait;
    private String url;
    /**
     * Kept as an unparsed string; no date format is enforced here.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    /**
     * reply defaults to false, so an entry without the field reads as not yet answered.
     */
    public boolean getReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
