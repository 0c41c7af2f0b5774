// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.cache.DBCacheStore): the response cache switch. The app
// uses NoHttp's default cache mode, which always asks the server, so the stand-in keeps only the switch.
package com.yolanda.nohttp.cache;

import android.content.Context;

public class DBCacheStore {

    private boolean enable = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
