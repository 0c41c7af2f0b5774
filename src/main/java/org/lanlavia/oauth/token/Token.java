/*
 * Holds one OAuth session and decides whether it is still usable. make turns a token endpoint's
 * JSON reply into the Token subclass that matches the config, and AccessTokenKeeper saves and
 * restores these four fields.
 */
package org.lanlavia.oauth.token;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.lanlavia.oauth.config.JKGJConfig;
import org.lanlavia.oauth.config.OAuthConfig;

/**
 * OAuth token: access token, refresh token, uid and expiry time (millis, 0 = never)
 */
public class Token {

    private String accessToken = "";

    private String refreshToken = "";

    private String uid = "";

    private long expiresTime;

    /**
     * Builds the token of the config's service from the token endpoint's JSON; null on bad JSON.
     */
    public static Token make(String json, OAuthConfig config) {
        // Only a JKGJConfig produces a token. Any other config returns null, as does malformed
        // JSON or a NullPointerException while parsing, so callers must check for null.
        try {
            if (config instanceof JKGJConfig) {
                return new JKGJToken(new JSONObject(json));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSessionValid() {
        // An expiry of zero means no limit. Otherwise a token whose expiry equals the current
        // millisecond is already invalid, because the comparison is strict.
        return !TextUtils.isEmpty(accessToken) && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    /**
     * @param expiresIn seconds from now
     */
    public void setExpiresIn(long expiresIn) {
        // Zero leaves the previous expiry as it was. A reply of 7200 seconds sets the expiry to
        // now plus 7,200,000 ms, and the long arithmetic keeps large values from overflowing.
        if (expiresIn != 0) {
            this.expiresTime = System.currentTimeMillis() + expiresIn * 1000;
        }
    }

    @Override
    public String toString() {
        // Leaves out both token strings, so log output such as keepAccessToken's shows only the
        // uid and the expiry.
        return "Token{uid=" + uid + ", expiresTime=" + expiresTime + "}";
    }
}
