/*
 * Holds a push payload: content, marker and title strings, plus a nested PushDirectionEntity
 * carrying the url and mode. toString includes the nested object's own toString output.
 */
package com.android.scjkgj.bean;

public class PushDataEntity extends BaseEntity {

    private String content;
    private String marker;
    private String title;
    /**
     * Null until setDirection runs; toString then prints direction=null instead of failing.
     */
    private PushDirectionEntity direction;

    public String getContent() {
        return content;
    }

    public PushDirectionEntity getDirection() {
        return direction;
    }

    /**
     * Returned as stored; nothing here interprets the marker.
     */
    public String getMarker() {
        return marker;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirection(PushDirectionEntity direction) {
        this.direction = direction;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PushDataEntity{" +
                "content='" + content + '\'' +
                ", marker='" + marker + '\'' +
                ", title='" + title + '\'' +
                ", direction=" + direction +
                '}';
    }
}
