/*
 * Holds the url and mode strings that a PushDataEntity nests as its direction, with getters,
 * setters and a toString.
 */
package com.android.scjkgj.bean;

public class PushDirectionEntity extends BaseEntity {

    private String url;
    private String mode;

    public String getMode() {
        return mode;
    }

    public String getUrl() {
        return url;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This output appears inside PushDataEntity's toString.
     */
    @Override
    public String toString() {
        return "PushDirectionEntity{" +
                "url='" + url + '\'' +
                ", mode='" + mode + '\'' +
                '}';
    }
}
