/*
 * Abstract base that holds a client's app key, secret and redirect URL for its subclasses. Each
 * subclass supplies the authorization-code URL, the token-exchange URL for a code and the refresh
 * URL. It also reads the code from the redirect Uri and reports it to an OAuthListener.
 */
package org.lanlavia.oauth.config;

import android.net.Uri;

import org.lanlavia.oauth.OAuthListener;

/**
 * Base of the OAuth configs: client credentials and the token endpoints
 */
public abstract class OAuthConfig {

    protected static final String TAG = "OAuthConfig";

    protected String appKey;

    protected String appSecret;

    protected String redirectUrl;

    public OAuthConfig(String appKey, String appSecret, String redirectUrl) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.redirectUrl = redirectUrl;
    }

    public abstract String getCodeUrl();

    public abstract String getAccessCodeUrl(String code);

    public abstract String getRefreshTokenUrl();

    public abstract void getAccessCode(Uri uri, OAuthListener listener);
}
