/*
 * Builds OAuth token requests for a single token endpoint, using the password grant with the
 * stored name and pwd or the client-credentials grant, plus form parameters for a refresh. Every
 * URL getter returns the same address, so only the grant_type parameter tells the requests apart.
 * getAccessCode and getAppCode post asynchronously through HTTPCenter and report to an
 * OAuthListener. getAccessCodeSync blocks and returns the Token itself. Each path turns the
 * response body into a Token through Token.make with this config.
 */
package org.lanlavia.oauth.config;

import android.net.Uri;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;

import org.lanlavia.oauth.AppTokenKeeper;
import org.lanlavia.oauth.OAuthListener;
import org.lanlavia.oauth.token.Token;
import org.lanlavia.oauth.utils.LogUtils;

/**
 * OAuth config for JKGJ, using the password and client credentials grants
 */
public class JKGJConfig extends OAuthConfig {

    /**
     * Empty defaults mean the three-argument constructor sends an empty username and password in
     * the password grant rather than nulls.
     */
    private String name="";
    private String pwd="";

    /**
     * Only the four-argument constructor creates this keeper, keyed by the simple class name.
     * After the three-argument constructor it stays null unless setmKeeper is called.
     */
    private AppTokenKeeper mKeeper;

    public JKGJConfig(String appKey, String appSecret, String redirectUrl) {
        super(appKey, appSecret, redirectUrl);
    }

    /**
     * The redirect URL is null because neither grant used here goes through a browser redirect.
     */
    public JKGJConfig(String appKey, String appSecret, String name,String pwd) {
        super(appKey, appSecret, null);
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.name = name;
        this.pwd = pwd;
        mKeeper = new AppTokenKeeper(this.getClass().getSimpleName());
    }

    @Override
    public String getCodeUrl() {
        return "https://auth.example/oauth/token";
    }

    @Override
    public String getAccessCodeUrl(String code) {
        return "https://auth.example/oauth/token";
    }

    public String getAppCodeUrl() {
        return "https://auth.example/oauth/token";
    }

    @Override
    public String getRefreshTokenUrl() {
        return "https://auth.example/oauth/token";
    }

    /**
     * Form fields for the refresh_token grant; the caller passes the refresh token taken from an
     * earlier Token.
     */
    public Map<String, String> getRefreshTokenParamMap(String refreshToken) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("client_id", this.appKey);
        params.put("client_secret", this.appSecret);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        return params;
    }

    /**
     * Password-grant fields, sent by both getAccessCode and getAccessCodeSync.
     */
    public Map<String, String> getAccessTokenParamMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("client_id", this.appKey);
        params.put("client_secret", this.appSecret);
        params.put("username", this.name);
        params.put("password", this.pwd);
        params.put("grant_type", "password");
        return params;
    }

    /**
     * Client-credentials fields carry no user identity; getAppCode sends them.
     */
    public Map<String, String> getAppTokenParamsMap(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("client_id", this.appKey);
        params.put("client_secret", this.appSecret);
        params.put("grant_type", "client_credentials");
        return params;
    }

    @Override
    public void getAccessCode(Uri uri, final OAuthListener listener) {
        String newUrl = getAccessCodeUrl("");
        LogUtils.i(TAG, "auth newUrl: " + newUrl);
        Request request = NoHttp.createStringRequest(newUrl, RequestMethod.POST);
        request.set(getAccessTokenParamMap());

        HttpListener<String> httpListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Token accToken = Token.make(response.get(), JKGJConfig.this);
                LogUtils.i(TAG, "auth  getAccessCode jkgj onSuccess: " + accToken);
                listener.onSuccess(accToken);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // With a null response the listener gets no callback; only the log line runs.
                if (response != null)
                    listener.onError(response.get());
                LogUtils.i(TAG, "auth  getAccessCode jkgj onFailure ss: " + (response != null ? response.get() : null));
            }
        };
        HTTPCenter.getInstance().run(null, request, httpListener);

    }

    /**
     * Blocking twin of getAccessCode: it returns null when the response does not report success,
     * and otherwise returns the parsed Token.
     */
    public Token getAccessCodeSync(Uri uri) {
        String newUrl = getAccessCodeUrl("");
        LogUtils.i(TAG, "auth getAccessCodeSync  Url: " + newUrl);
        Request<String> request = NoHttp.createStringRequest(newUrl, RequestMethod.POST);
        request.set(getAccessTokenParamMap());
        Response<String> response = NoHttp.startRequestSync(request);
        Token accToken = null;
        if (response.isSucceed()) {
            accToken = Token.make(response.get(), JKGJConfig.this);
        }
        // Logs only whether a token arrived, so the token value stays out of the log.
        LogUtils.i(TAG, "auth getAccessCodeSync  accToken: " + (accToken != null ? "received" : null));
        return accToken;
    }

    /**
     * Posts to the same endpoint as the password grant, but with client-credentials fields.
     */
    public void getAppCode(Uri uri,final OAuthListener listener) {
        String newUrl = getAccessCodeUrl("");
        LogUtils.i(TAG, "auth newUrl: " + newUrl);
        Request request = NoHttp.createStringRequest(newUrl, RequestMethod.POST);
        request.set(getAppTokenParamsMap());

        HttpListener<String> httpListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Token accToken = Token.make(response.get(), JKGJConfig.this);
                LogUtils.i(TAG, "auth  getAccessCode jkgj onSuccess: " + accToken);
                listener.onSuccess(accToken);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The error text passed to the listener is the response body prefixed with "err
                // responseBody=".
                listener.onError("err responseBody="+response.get());
                LogUtils.i(TAG, "auth  getAccessCode jkgj onFailure ss: " + response.get());
            }
        };
        HTTPCenter.getInstance().run(null, request, httpListener);
    }

    public AppTokenKeeper getmKeeper() {
        return mKeeper;
    }

    public void setmKeeper(AppTokenKeeper mKeeper) {
        this.mKeeper = mKeeper;
    }
}
