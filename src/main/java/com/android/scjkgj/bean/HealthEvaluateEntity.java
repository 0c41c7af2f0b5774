/*
 * Bean for one health evaluation entry, holding an image address and a page address that already
 * carries its query string.
 */
package com.android.scjkgj.bean;

/**
 * 健康评估入口（hh-jkpg.json 中的一项）
 */
public class HealthEvaluateEntity extends BaseEntity {
    /**
     * pic : 图片地址
     * url : 评估页面地址（已带 ? 参数）
     */
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
