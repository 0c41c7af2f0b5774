/*
 * Bundles articles, a BpBoundsEntity, groups of readings and a url into one object; its toString
 * walks down through each group's records to their crest and trough values.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class BpBodyEntity extends BaseEntity
{
    private ArrayList<BpArticleEntity> articles;
    /**
     * The field is named bonds although its type is BpBoundsEntity, and getBonds and setBonds
     * follow that name.
     */
    private BpBoundsEntity bonds;
    private ArrayList<BpGroupEntity> groups;
    private String url;

    public ArrayList<BpArticleEntity> getArticles()
    {
        return articles;
    }

    public BpBoundsEntity getBonds()
    {
        return bonds;
    }

    public ArrayList<BpGroupEntity> getGroups()
    {
        return groups;
    }

    public String getUrl()
    {
        return url;
    }

    public void setArticles(ArrayList<BpArticleEntity> articles)
    {
        this.articles = articles;
    }

    public void setBonds(BpBoundsEntity bonds)
    {
        this.bonds = bonds;
    }

    public void setGroups(ArrayList<BpGroupEntity> groups)
    {
        this.groups = groups;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public String toString()
    {
        // Prints the fields in a different order from their declaration, and a null list or url
        // appears as the text null.
        return "BpBodyEntity{" +
                "articles=" + articles +
                ", groups=" + groups +
                ", bonds=" + bonds +
                ", url='" + url + '\'' +
                '}';
    }
}
