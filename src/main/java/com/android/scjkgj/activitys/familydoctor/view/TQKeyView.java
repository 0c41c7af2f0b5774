/*
 * Callbacks delivering a fetched key string, or a failure message.
 */
package com.android.scjkgj.activitys.familydoctor.view;

public interface TQKeyView {
    void getTqKeySuc(String tqKey);

    void getTqKeyFail(String msg);
}
