/*
 * Wraps a JKGJConfig to fetch, refresh and persist OAuth tokens. The constructor sets up the
 * NoHttp library. Each flow then gets its URLs and request parameters from the config, turns the
 * reply into a Token through Token.make or the config's own fetch helpers, and stores the token
 * only when isSessionValid reports it valid. User tokens go to an AccessTokenKeeper, while app
 * tokens go to the keeper that the config exposes through getmKeeper. Async methods report through
 * an optional OAuthListener, and the Sync variants return the access token string instead.
 */
package org.lanlavia.oauth;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.cache.DBCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;

import org.lanlavia.oauth.config.JKGJConfig;
import org.lanlavia.oauth.config.OAuthConfig;
import org.lanlavia.oauth.token.Token;
import org.lanlavia.oauth.utils.LogUtils;

import java.util.Map;

public class OAuthJKGJ {

    private static final String TAG = "OAuthJKGJ";
    /**
     * Supplies every URL, parameter map and token-fetch step, since this class defines no
     * endpoints of its own.
     */
    private JKGJConfig mConfig;
    /** Persists the user access token */
    private AccessTokenKeeper mKeeper;

    private Context mContext;

    public OAuthJKGJ(Context context, JKGJConfig oauthConfig) {
        this.mContext = context;
        this.mConfig = oauthConfig;
        // The keeper is named after the config's runtime simple class name, so a subclass of
        // JKGJConfig gets a keeper with a different name.
        mKeeper = new AccessTokenKeeper(oauthConfig.getClass().getSimpleName());

        // Runs on every construction, so each new instance initializes NoHttp again with the
        // settings below.
        initNoHTTP();
    }

    private void initNoHTTP() {
        Logger.setDebug(false);
        Logger.setTag("NoHttp");
        // The connect timeout is 90 000 ms and the read timeout 70 000 ms. Responses are cached in
        // the database store, cookies are not kept because the cookie store is disabled, and
        // requests run through OkHttp.
        NoHttp.initialize(mContext, new NoHttp.Config()
                .setConnectTimeout(90 * 1000)
                .setReadTimeout(70 * 1000)
                .setCacheStore(
                        new DBCacheStore(mContext).setEnable(true)
                )
                .setCookieStore(
                        new DBCookieStore(mContext).setEnable(false)
				)
                .setNetworkExecutor(new OkHttpNetworkExecutor())
        );
    }

    public OAuthConfig getConfig() {
        return mConfig;
    }

    /**
     * Reads the stored access token.
     *
     * @param userName
     * @param pwd
     *
     * @return the stored token
     */
    public Token getToken(String userName, String pwd) {
        // Makes no network call; the stored user token is looked up with the given credentials.
        return mKeeper.readAccessToken(mContext, userName, pwd);
    }

    /**
     * Clears the stored access token.
     */
    public void clearToken() {
        mKeeper.clear(mContext);
    }

    /**
     * Refreshes the access token asynchronously and stores it when valid.
     *
     * @param listener result callback, may be null
     * @param userName
     * @param pwd
     */
    public void refreshToken(final String refreshToken, final OAuthListener listener, final String userName, final String pwd) {
        LogUtils.i("oauth", "zzq refreshtoken start");
        String postUrl = mConfig.getRefreshTokenUrl();
        // A config with no refresh URL cannot refresh, so the call throws before any request is
        // built.
        if (postUrl == null) {
            throw new UnsupportedOperationException();
        }
        LogUtils.i(TAG, "zzq refreshToken url: "+postUrl);
        Request<String> stringRequest = NoHttp.createStringRequest(postUrl, RequestMethod.POST);
        // The config turns the refresh token into form parameters, so the field names are decided
        // there.
        Map<String, String> params = mConfig.getRefreshTokenParamMap(refreshToken);
        stringRequest.set(params);
        // HTTPCenter runs the request and calls back on success or failure.
        HTTPCenter.getInstance().run(null, stringRequest, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // The token reaches the listener even when it is invalid and therefore not stored,
                // so callers must check isSessionValid themselves.
                Token oauth2AccessToken = Token.make(response.get(), mConfig);
                if (oauth2AccessToken.isSessionValid()) {
                    mKeeper.keepAccessToken(mContext, oauth2AccessToken, userName, pwd);
                }
                LogUtils.i("oauth", "zzq refreshtoken suc token= " + oauth2AccessToken);
                if (listener != null)
                    listener.onSuccess(oauth2AccessToken);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The raw response body is passed on as the error text.
                LogUtils.i("oauth", "zzq refreshtoken err error= " + response.get());
                if (listener != null)
                    listener.onError(response.get());
            }
        });
    }

    /**
     * Refreshes the access token synchronously and stores it when valid.
     *
     * @param userName
     * @param pwd
     * @return the new access token, or null on failure
     */
    public String refreshTokenSync(String refreshToken, String userName, String pwd) {
        LogUtils.i("oauth", "zzq refreshtokenSync start");
        String postUrl = mConfig.getRefreshTokenUrl();
        if (postUrl == null) {
            throw new UnsupportedOperationException();
        }
        LogUtils.i(TAG, "zzq refreshTokensync url: "+postUrl);
        Request<String> stringRequest2 = NoHttp.createStringRequest(postUrl, RequestMethod.POST);
        Map<String, String> params = mConfig.getRefreshTokenParamMap(refreshToken);
        stringRequest2.set(params);
        // Blocks the calling thread until the response arrives. On Android, network work on the
        // main thread is rejected, so this must run on a worker thread.
        Response<String> response = NoHttp.startRequestSync(stringRequest2);

        String accToken=null;
            // A failed response or a null parse leaves accToken null. A parsed but invalid token
            // still has its access token returned, although it is not stored.
            if (response.isSucceed()) {
                Token oauth2AccessToken = Token.make((String) response.get(), mConfig);
                if (oauth2AccessToken != null) {
                    if (oauth2AccessToken.isSessionValid()) {
                        mKeeper.keepAccessToken(mContext, oauth2AccessToken, userName, pwd);
                    }
                    accToken = oauth2AccessToken.getAccessToken();
                }
            }
        LogUtils.i(TAG, "zzq refreshTokensync accToken: "+accToken);
        return accToken;
    }


    /**
     * Starts the authorization flow and stores the token when valid.
     *
     * @param listener result callback, may be null
     * @param userName
     * @param pwd
     */
    public void startOAuth(final OAuthListener listener, final String userName, final String pwd) {
        // The config both supplies the code URL and receives it back. It runs the exchange itself
        // and reports through the listener below.
        Uri uri = Uri.parse(mConfig.getCodeUrl());
        // The inner listener stores a valid token before forwarding each outcome, so by the time
        // the caller's onSuccess runs, a valid token has already been persisted.
        mConfig.getAccessCode(uri, new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                LogUtils.i(TAG, "zzq startOAuth token =" + token);
                Log.d(TAG, "zzq startOAuth token: "+token.toString());
                if (token.isSessionValid())
                    mKeeper.keepAccessToken(mContext, token, userName, pwd);
                if (listener != null)
                    listener.onSuccess(token);
            }

            @Override
            public void onError(String error) {
                LogUtils.i(TAG, "zzq startOAuth error =" + error);
                if (listener != null)
                    listener.onError(error);
            }

            @Override
            public void onCancel() {
                LogUtils.i(TAG, "zzq startOAuth cancel ");
                if (listener != null)
                    listener.onCancel();
            }
        });
    }

    /**
     * Synchronous variant of the authorization flow.
     *
     * @return the access token
     * @see #startOAuth(OAuthListener, String, String)
     */
    public String startOAuthSync(String userName, String pwd) {
        Uri uri = Uri.parse(mConfig.getCodeUrl());
        // This may return null. The check below then skips storing, and the method returns null.
        Token token = mConfig.getAccessCodeSync(uri);
        Log.d(TAG, "zzq startOAuthSync token: "+token);
        if (token != null && token.isSessionValid()) {
            mKeeper.keepAccessToken(mContext, token, userName, pwd);
        }
        return token != null ? token.getAccessToken() : null;
    }

    /**
     * Reads the cached app token without any network request.
     *
     * @return the cached app token, or null
     */
    public Token getAppToken() {
        // Reads through the config's keeper, not mKeeper.
        return mConfig.getmKeeper().readAppToken(mContext);
    }

    /**
     * Returns the cached app token if still valid, otherwise requests a new one.
     *
     * @param listener
     */
    public void getAppCode(final OAuthListener listener) {
        // A cached token that is non-null and still valid is returned at once without a request.
        // Otherwise, including when readAppToken returns null because no access token is stored, a
        // fresh token is requested from the app code URL.
        Token cacheToken = mConfig.getmKeeper().readAppToken(mContext);
        if (cacheToken != null && cacheToken.isSessionValid()) {
            LogUtils.i(TAG, "zzq oauthChina getAppCode cache token valid =" + cacheToken.toString());
            if (listener != null)
                listener.onSuccess(cacheToken);
        } else {
            Uri uri = Uri.parse(mConfig.getAppCodeUrl());
            mConfig.getAppCode(uri, new OAuthListener() {
                @Override
                public void onSuccess(Token netToken) {
                    LogUtils.i(TAG, "zzq oauthChina getAppCode net token =" + netToken);
                    // A freshly fetched token that is invalid is forwarded but not cached, so the
                    // next call requests again.
                    if (netToken.isSessionValid())
                        mConfig.getmKeeper().keepAppToken(mContext, netToken);
                    if (listener != null)
                        listener.onSuccess(netToken);
                }

                @Override
                public void onError(String error) {
                    LogUtils.i(TAG, " zzq oauthChina getAppCode net token error =" + error);

                    if (listener != null)
                        listener.onError(error);
                }

                @Override
                public void onCancel() {
                    LogUtils.i(TAG, " zzq oauthChina getAppCode net token cancel ");

                    if (listener != null)
                        listener.onCancel();
                }
            });
        }

    }

}
