/*
 * Saves and restores a Token in a private SharedPreferences file. The access token, refresh token
 * and uid pass through a DesEncrypt built from the device id, while the expiry time is stored as a
 * plain long. Each instance adds its name to every key, so keepers with different names can share
 * the one preferences file without overwriting each other. keepAppToken writes all four values,
 * readAppToken rebuilds the whole Token, and getUid reads the uid alone.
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

public class AppTokenKeeper {

    /**
     * All instances share this file name, and it also serves as the log tag.
     */
    private static String APP_OAUTH_PREFS = "appToken";

    private String OAUTH_UID = "uid";

    private String OAUTH_TOKEN = "access_token";

    private String OAUTH_REFRESH_TOKEN = "refresh_token";

    private String OAUTH_EXPIRES_TIME = "expires_time";

    /**
     * With the name "demo", the keys become "uid-demo", "access_token-demo", "refresh_token-demo"
     * and "expires_time-demo", and they stay fixed for the instance.
     */
    public AppTokenKeeper( String name) {
        OAUTH_UID += ( "-" + name );
        OAUTH_TOKEN += ( "-" + name );
        OAUTH_REFRESH_TOKEN += ( "-" + name );
        OAUTH_EXPIRES_TIME += ( "-" + name );
    }

    /**
     * Stores the app token, encrypted with the device id.
     *
     * @param context context
     * @param token   token to store
     */
    public void keepAppToken(Context context, Token token) {
        SharedPreferences pref = context.getSharedPreferences(
                APP_OAUTH_PREFS, Context.MODE_PRIVATE);
        LogUtils.i(APP_OAUTH_PREFS, "zzq save token =" + token);
        Editor editor = pref.edit();
        String deviceId = Utils.getDeviceId(context);
        DesEncrypt desEncrypt = new DesEncrypt(deviceId);
        editor.putString(OAUTH_TOKEN, desEncrypt.getEncString(token.getAccessToken()));
        editor.putLong(OAUTH_EXPIRES_TIME, token.getExpiresTime());
        editor.putString(OAUTH_REFRESH_TOKEN, desEncrypt.getEncString(token.getRefreshToken()));
        editor.putString(OAUTH_UID, desEncrypt.getEncString(token.getUid()));
        // commit writes synchronously, so the caller blocks until the file is saved.
        editor.commit();
    }

    /**
     * Reads the stored app token.
     *
     * @param context context
     * @return the token, or null if no access token is stored
     */
    public Token readAppToken(Context context) {
        Token token = new Token();
        DesEncrypt desEncrypt = new DesEncrypt(Utils.getDeviceId(context));
        SharedPreferences pref = context.getSharedPreferences(
                APP_OAUTH_PREFS, Context.MODE_PRIVATE);
        // Absent keys fall back to an empty string, and a missing expiry falls back to 0. Each
        // string still goes through the same decryption call.
        token.setAccessToken(desEncrypt.getDesString(pref.getString(OAUTH_TOKEN, "")));
        token.setExpiresTime(pref.getLong(OAUTH_EXPIRES_TIME, 0));
        token.setRefreshToken(desEncrypt.getDesString(pref.getString(OAUTH_REFRESH_TOKEN, "")));
        token.setUid(desEncrypt.getDesString(pref.getString(OAUTH_UID, "")));

        // An empty access token after decryption means nothing usable was stored, so null is
        // returned even if the other fields hold values.
        if (TextUtils.isEmpty(token.getAccessToken())) {
            return null;
        }
        LogUtils.i(APP_OAUTH_PREFS, "zzq read token =" + token);
        return token;
    }

    public String getUid(Context context) {
        String deviceId = Utils.getDeviceId(context);
        DesEncrypt desEncrypt = new DesEncrypt(deviceId);
        SharedPreferences pref = context.getSharedPreferences(
                APP_OAUTH_PREFS, Context.MODE_PRIVATE);
        // Reads only the uid, without building a Token or checking the access token.
        return desEncrypt.getDesString(pref.getString(OAUTH_UID,""));
    }

}
