/*
 * Holds one article list entry as four strings. Beyond the accessors, its only logic is a toString
 * that prints every field quoted, for logging.
 */
package com.android.scjkgj.bean;

/**
 * 健康资讯（文章）条目
 */
public class NewsListEntity extends BaseEntity {
    /**
     * title : 标题
     * summary : 摘要
     * featureImage : 配图地址（完整地址）
     * url : 文章路径
     */
    private String title;
    private String summary;
    private String featureImage;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFeatureImage() {
        return featureImage;
    }

    public void setFeatureImage(String featureImage) {
        this.featureImage = featureImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. title='null', because
        // string concatenation turns null into that text.
        return "NewsListEntity{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", featureImage='" + featureImage + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
