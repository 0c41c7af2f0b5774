/*
 * Outcome callbacks for archive creation: success, or failure with a message.
 */
package com.android.scjkgj.activitys.account.view;

public interface CreateArchView {
    public void success();
    public void fail(String msg);
}
