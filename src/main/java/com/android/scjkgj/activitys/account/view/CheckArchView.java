/*
 * Outcome callbacks for an archive lookup: a found response, no archive, or a failure message.
 */
package com.android.scjkgj.activitys.account.view;

import com.android.scjkgj.response.arch.CheckArchResponse;

public interface CheckArchView {
    public void success(CheckArchResponse result);
    public void failNoArch();
    public void fail(String msg);
}
