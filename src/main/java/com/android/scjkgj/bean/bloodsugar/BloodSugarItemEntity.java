/*
 * Bundles a list of SugarArticleEntity, a list of SugarGroupEntity and a url string. The getters
 * return the stored lists themselves rather than copies, so a caller that edits a returned list
 * changes this object's state.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class BloodSugarItemEntity extends BaseEntity {
    /**
     * Null until setArticles runs, so code that iterates it must check for null first.
     */
    private ArrayList<SugarArticleEntity>articles;
    private ArrayList<SugarGroupEntity>groups;
    private String url;

    public ArrayList<SugarArticleEntity> getArticles() {
        return articles;
    }

    public ArrayList<SugarGroupEntity> getGroups() {
        return groups;
    }

    public String getUrl() {
        return url;
    }

    public void setArticles(ArrayList<SugarArticleEntity> articles) {
        this.articles = articles;
    }

    public void setGroups(ArrayList<SugarGroupEntity> groups) {
        this.groups = groups;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList's toString, which calls every element's toString, so
        // groups show SugarGroupEntity's text form. A null list prints as null.
        return "BloodSugarItemEntity{" +
                "articles=" + articles +
                ", groups=" + groups +
                ", url='" + url + '\'' +
                '}';
    }
}
