// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.cookie.DBCookieStore): the cookie store switch. The app
// turns cookies off, so the stand-in keeps only the switch and sends no cookies.
package com.yolanda.nohttp.cookie;

import android.content.Context;

public class DBCookieStore {

    private boolean enable = true;

    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
