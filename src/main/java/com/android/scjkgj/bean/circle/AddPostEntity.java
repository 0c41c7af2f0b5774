/*
 * Wraps a single long contentId, which is 0 until set, with a getter and a setter.
 */
package com.android.scjkgj.bean.circle;

public class AddPostEntity {
    private long contentId ;
    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }
}
