/*
 * Stores one OAuth token per user name in the private "accessToken" preferences and gives it back
 * only to a caller who supplies the same password. Each instance appends "-" and its constructor
 * name to its five key prefixes, and every key then ends in the user name, so several keepers
 * share one file without overlapping keys. Every string value is DES-encrypted under a key taken
 * from the device id. An entry written under another device id decrypts to empty text and reads
 * back as null.
 */
package org.lanlavia.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import org.lanlavia.oauth.token.Token;
import org.lanlavia.oauth.utils.DesEncrypt;
import org.lanlavia.oauth.utils.LogUtils;
import org.lanlavia.oauth.utils.Utils;

/**
 * Keeps the user access token like AppTokenKeeper, one entry per user; a token kept under another
 * password is not read back.
 */
public class AccessTokenKeeper {

    private static String ACCESS_OAUTH_PREFS = "accessToken";

    private String OAUTH_UID = "uid";

    private String OAUTH_TOKEN = "access_token";

    private String OAUTH_REFRESH_TOKEN = "refresh_token";

    private String OAUTH_EXPIRES_TIME = "expires_time";

    private String OAUTH_PWD = "pwd";

    public AccessTokenKeeper(String name) {
        // Keys join the keeper name and the user name with no separator: name "jkgj" and user "u1"
        // give "access_token-jkgju1".
        OAUTH_UID += ("-" + name);
        OAUTH_TOKEN += ("-" + name);
        OAUTH_REFRESH_TOKEN += ("-" + name);
        OAUTH_EXPIRES_TIME += ("-" + name);
        OAUTH_PWD += ("-" + name);
    }

    public void keepAccessToken(Context context, Token token, String userName, String pwd) {
        SharedPreferences pref = context.getSharedPreferences(ACCESS_OAUTH_PREFS, Context.MODE_PRIVATE);
        DesEncrypt desEncrypt = new DesEncrypt(Utils.getDeviceId(context));
        Editor editor = pref.edit();
        editor.putString(OAUTH_TOKEN + userName, desEncrypt.getEncString(token.getAccessToken()));
        editor.putLong(OAUTH_EXPIRES_TIME + userName, token.getExpiresTime());
        editor.putString(OAUTH_REFRESH_TOKEN + userName, desEncrypt.getEncString(token.getRefreshToken()));
        editor.putString(OAUTH_UID + userName, desEncrypt.getEncString(token.getUid()));
        editor.putString(OAUTH_PWD + userName, desEncrypt.getEncString(pwd));
        // commit writes the entry before the method returns, and the log line prints only the uid
        // and expiry, because Token.toString omits both token strings.
        editor.commit();
        LogUtils.i(ACCESS_OAUTH_PREFS, "save token =" + token);
    }

    /**
     * @return the user's token, or null if none is kept or it was kept under another password
     */
    public Token readAccessToken(Context context, String userName, String pwd) {
        SharedPreferences pref = context.getSharedPreferences(ACCESS_OAUTH_PREFS, Context.MODE_PRIVATE);
        DesEncrypt desEncrypt = new DesEncrypt(Utils.getDeviceId(context));
        // The password is checked before any token field is read. The decrypted stored password
        // must equal pwd exactly, or the method returns null at once.
        if (!TextUtils.equals(desEncrypt.getDesString(pref.getString(OAUTH_PWD + userName, "")), pwd)) {
            return null;
        }
        Token token = new Token();
        token.setAccessToken(desEncrypt.getDesString(pref.getString(OAUTH_TOKEN + userName, "")));
        token.setExpiresTime(pref.getLong(OAUTH_EXPIRES_TIME + userName, 0));
        token.setRefreshToken(desEncrypt.getDesString(pref.getString(OAUTH_REFRESH_TOKEN + userName, "")));
        token.setUid(desEncrypt.getDesString(pref.getString(OAUTH_UID + userName, "")));
        // A matching password with no readable access token still counts as no token kept.
        if (TextUtils.isEmpty(token.getAccessToken())) {
            return null;
        }
        return token;
    }

    public void clear(Context context) {
        // Empties the whole shared file, which removes every user's entry under every keeper name,
        // not only this instance's keys.
        context.getSharedPreferences(ACCESS_OAUTH_PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
