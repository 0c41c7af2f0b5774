/*
 * Holds one carousel item's image path, title and target path as strings, with plain accessors and
 * a toString that prints all three.
 */
package com.android.scjkgj.bean;

/**
 * 首页轮播图
 */
public class SlideEntity extends BaseEntity {
    /**
     * image : 图片路径
     * title : 标题
     * url : 点击后打开的页面路径
     */
    private String image;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Each field prints quoted, and a null one appears as 'null' rather than being left out.
        return "SlideEntity{" +
                "image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
