/*
 * Read-only payload for uploading reminder data, built only through its Builder. Each builder
 * setter stores a value and returns the builder for chaining, and build() copies the current
 * values into a new entity.
 */
package com.android.scjkgj.activitys.healthmanage.datacenter;

/**
 * 上传到服务器（UserAsset/Put）的提醒数据：资源 id（1 用药，2 血压，3 血糖）、内容 JSON、版本号
 */
public class ServerRuleEntity {
    private String assetId;
    private String content;
    private String version;

    /**
     * Private, so instances come only from Builder.build(); any value never set on the builder
     * stays null.
     */
    private ServerRuleEntity(Builder builder) {
        this.assetId = builder.assetId;
        this.content = builder.content;
        this.version = builder.version;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getContent() {
        return content;
    }

    public String getVersion() {
        return version;
    }

    public static class Builder {
        private String assetId;
        private String content;
        private String version;

        public Builder assetId(String assetId) {
            this.assetId = assetId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * The builder can be reused. Each call captures its fields at that moment, so later setter
         * calls do not change entities already built.
         */
        public ServerRuleEntity build() {
            return new ServerRuleEntity(this);
        }
    }
}
