package com.android.scjkgj.http.errparse;

/**
 * key-key  ->  value
 */
public interface ShowParseValue {

    /**
     * value
     */
    void showValue(String value);

}
