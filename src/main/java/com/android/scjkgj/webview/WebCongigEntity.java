/*
 * An immutable, Serializable set of options for one web page, assembled with the nested Builder
 * and passed to WebViewActivity as an Intent extra.
 */
package com.android.scjkgj.webview;

import java.io.Serializable;

/**
 * 网页配置：标题、地址、内容、请求头及标题栏显示方式
 */
public class WebCongigEntity implements Serializable {

    private String title;
    private String url;
    private String content;
    private String header;
    private boolean hodeTitle;
    private boolean hideAlways;
    private boolean rubish;
    private boolean scroll;

    /**
     * Copies every Builder field once, so later Builder changes do not affect an entity already
     * built.
     */
    private WebCongigEntity(Builder builder) {
        title = builder.title;
        url = builder.url;
        content = builder.content;
        header = builder.header;
        hodeTitle = builder.hodeTitle;
        hideAlways = builder.hideAlways;
        rubish = builder.rubish;
        scroll = builder.scroll;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getHeader() {
        return header;
    }

    /**
     * WebViewActivity sets this true when it builds the config from plain title and url extras.
     */
    public boolean isHodeTitle() {
        return hodeTitle;
    }

    public boolean isScroll() {
        return scroll;
    }

    /**
     * Each setter returns this for chaining, unset strings stay null and unset flags stay false.
     * build can be called again and gives a separate entity each time.
     */
    public static class Builder {
        private String title;
        private String url;
        private String content;
        private String header;
        private boolean hodeTitle;
        private boolean hideAlways;
        private boolean rubish;
        private boolean scroll;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder header(String header) {
            this.header = header;
            return this;
        }

        public Builder hodeTitle(boolean hodeTitle) {
            this.hodeTitle = hodeTitle;
            return this;
        }

        public Builder hideAlways(boolean hideAlways) {
            this.hideAlways = hideAlways;
            return this;
        }

        public Builder rubish(boolean rubish) {
            this.rubish = rubish;
            return this;
        }

        public WebCongigEntity build() {
            return new WebCongigEntity(this);
        }
    }
}
