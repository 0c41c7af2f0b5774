/*
 * Holds an access token with its lifetime and turns that lifetime into an absolute expiry time in
 * milliseconds, which isSessionValid compares with the current clock. Being Serializable, a stored
 * instance keeps the absolute expiry, so a restored token still knows when it lapses.
 */
package com.android.scjkgj.bean.hmpToken;

import android.text.TextUtils;

import java.io.Serializable;

public class HmpToken implements Serializable {
    private String access_token;
    private long expires_in;
    // 保存 Token 过期时间
    private long mExpiresTime = 0;

    public long getmExpiresTime() {
        return mExpiresTime;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    /**
     * Zero is ignored and both fields keep their old values; otherwise the expiry becomes now plus
     * seconds times 1000, e.g. 7200 gives now plus 7,200,000 ms.
     */
    public void setExpiresIn(long expires_in) {
        if (expires_in != 0) {
            setExpiresTime(System.currentTimeMillis() + 1000 * expires_in);
            this.expires_in = expires_in;
        }
    }

    public void setExpiresTime(long mExpiresTime) {
        this.mExpiresTime = mExpiresTime;
    }

    /**
     * accessToken 是否有效.
     *
     * @return {@code true} 有效，{@code false} token 为空或者已过期，需要重新请求
     */
    public boolean isSessionValid() {
        // An expiry of 0, whether the default or set directly, skips the time check, so such a
        // token stays valid as long as it is non-empty.
        return !TextUtils.isEmpty(access_token) &&
                (mExpiresTime == 0 || (System.currentTimeMillis() < mExpiresTime));
    }

    @Override
    public String toString() {
        return "HmpToken{" +
                "access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", mExpiresTime=" + mExpiresTime +
                '}';
    }
}
