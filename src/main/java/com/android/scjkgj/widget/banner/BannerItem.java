/*
 * Plain data for one banner page: image URL, title and click target.
 */
package com.android.scjkgj.widget.banner;

public class BannerItem {

    public String imgUrl;
    public String title;
    public String targetUrl;


}
