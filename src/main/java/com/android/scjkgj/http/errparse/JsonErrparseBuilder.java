/*
 * Collects callbacks under "outer-inner" keys that match how JsonErrParseUtils names error fields,
 * then builds a parser holding a copy of them.
 */
package com.android.scjkgj.http.errparse;

import java.util.HashMap;

public class JsonErrparseBuilder {

    private final HashMap<String, ShowParseValue> ADDMAP = new HashMap<>();

    /**
     * add param with key and value
     */
    public final JsonErrparseBuilder params(String key, String key2, ShowParseValue cb) {
        // Registering the same pair again replaces the earlier callback.
        ADDMAP.put(key + "-" + key2, cb);
        return this;
    }

    /**
     * build
     */
    public final JsonErrParseUtils build() {
        return new JsonErrParseUtils(ADDMAP);
    }

}
