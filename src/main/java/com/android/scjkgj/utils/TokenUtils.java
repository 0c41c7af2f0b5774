/*
 * Obtains OAuth tokens through one shared OAuthJKGJ instance, rebuilt whenever the requested
 * credentials differ from those it was built with. getAppToken requests an application token with
 * the last-used credentials. getAccessToken returns a cached valid user token, or else refreshes
 * it, or else logs in with the password. Results from fresh logins and app-token requests pass
 * through checked before reaching the caller.
 */
package com.android.scjkgj.utils;

import android.text.TextUtils;

import com.android.scjkgj.base.BaseClientApplication;

import org.lanlavia.oauth.OAuthJKGJ;
import org.lanlavia.oauth.OAuthListener;
import org.lanlavia.oauth.config.JKGJConfig;
import org.lanlavia.oauth.token.Token;

/**
 * 获取应用令牌（client_credentials）与用户令牌（password，带缓存与刷新）
 */
public class TokenUtils {

    public static final String APP_KEY = "jkgj_android";

    public static final String APP_SECRET = "jkgj_android_secret";

    /**
     * oauth, oauthName and oauthPwd form a one-entry cache keyed by credentials, and getOAuth
     * writes all three together under the class lock.
     */
    private static OAuthJKGJ oauth;

    private static String oauthName;

    private static String oauthPwd;

    private static synchronized OAuthJKGJ getOAuth(String name, String pwd) {
        // TextUtils.equals treats two nulls as equal, but null and "" as different.
        if (oauth == null || !TextUtils.equals(name, oauthName) || !TextUtils.equals(pwd, oauthPwd)) {
            oauth = new OAuthJKGJ(BaseClientApplication.getInstance(), new JKGJConfig(APP_KEY, APP_SECRET, name, pwd));
            oauthName = name;
            oauthPwd = pwd;
        }
        return oauth;
    }

    public static void getAppToken(OAuthListener listener) {
        // With nothing cached, "" differs from the null fields, so a fresh instance is built with
        // empty credentials. After getAccessToken(listener, "a", "b"), the same call reuses the
        // instance built for "a" and "b".
        getOAuth(oauthName == null ? "" : oauthName, oauthPwd == null ? "" : oauthPwd).getAppCode(checked(listener));
    }

    public static void getAccessToken(final OAuthListener listener, final String name, final String pwd) {
        final OAuthJKGJ oAuth = getOAuth(name, pwd);
        // Reads the stored token for these credentials, and the branches below choose between
        // using it, refreshing it or a full password login.
        Token token = oAuth.getToken(name, pwd);
        if (token != null && token.isSessionValid()) {
            // Delivered synchronously, before getAccessToken returns.
            listener.onSuccess(token);
        } else if (token != null && !TextUtils.isEmpty(token.getRefreshToken())) {
            // 刷新失败时重新用密码获取
            oAuth.refreshToken(token.getRefreshToken(), new OAuthListener() {
                @Override
                public void onSuccess(Token newToken) {
                    if (newToken != null && newToken.isSessionValid()) {
                        listener.onSuccess(newToken);
                    } else {
                        oAuth.startOAuth(checked(listener), name, pwd);
                    }
                }

                @Override
                public void onError(String e) {
                    oAuth.startOAuth(checked(listener), name, pwd);
                }

                @Override
                public void onCancel() {
                    // A cancel during refresh ends the flow without a password retry.
                    listener.onCancel();
                }
            }, name, pwd);
        } else {
            oAuth.startOAuth(checked(listener), name, pwd);
        }
    }

    /**
     * 只有有效的令牌才交给调用者，无效时（如密码错误）报错
     */
    private static OAuthListener checked(final OAuthListener listener) {
        return new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                if (token != null && token.isSessionValid()) {
                    listener.onSuccess(token);
                } else {
                    listener.onError("用户名或密码错误");
                }
            }

            @Override
            public void onError(String e) {
                listener.onError(e);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
    }
}
