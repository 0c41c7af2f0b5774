/*
 * Fills a Token from the endpoint's JSON reply. optString and optLong return an empty string or 0
 * for missing keys instead of throwing.
 */
package org.lanlavia.oauth.token;

import org.json.JSONObject;

/**
 * Token for JKGJ
 */
public class JKGJToken extends Token {

    public JKGJToken(JSONObject json) {
        setAccessToken(json.optString("access_token"));
        setExpiresIn(json.optLong("expires_in"));
        setRefreshToken(json.optString("refresh_token"));
        // The uid comes from a provider-specific key and stays empty when that key is absent.
        setUid(json.optString("douban_user_id"));
    }
}
