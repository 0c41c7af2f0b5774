/*
 * Data holder extending BaseEntity with a long version number and a content string; version
 * defaults to 0 and content to null until they are set.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

public class RemindServerEntity extends BaseEntity{

    private long version;
    private String content;

    public long getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
