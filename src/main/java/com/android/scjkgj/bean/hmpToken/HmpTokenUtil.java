/*
 * Holds three public string constants used as keys; the class has no state or behaviour.
 */
package com.android.scjkgj.bean.hmpToken;

public class HmpTokenUtil {

    public final static String KEY_TOKEN_ACCESS_HMP = "access_token_health";
    public final static String KEY_TOKEN_EXPIRE = "expire_time_health";
    public final static String KEY_TOKEN_STAMP = "token_stamp";
}
