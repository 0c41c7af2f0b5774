/*
 * Holds a blood sugar article's title and page path as strings, with plain accessors and a
 * toString for logging.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 血糖知识文章
 */
public class SugarArticleEntity extends BaseEntity {
    /**
     * title : 标题
     * url : 文章路径
     */
    private String title;
    private String url;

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
        // Both fields print quoted, and a null one as 'null', e.g. title='null'.
        return "SugarArticleEntity{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
