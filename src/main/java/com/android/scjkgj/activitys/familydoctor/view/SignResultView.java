/*
 * Callbacks for a sign result: a success message, a no-confirmation message, or failure.
 */
package com.android.scjkgj.activitys.familydoctor.view;

public interface SignResultView {
    void success(String msg);

    void notNeedConfirm(String msg);

    void failed();
}
