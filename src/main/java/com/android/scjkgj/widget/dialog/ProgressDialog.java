/*
 * Platform progress dialog preset to a horizontal bar with no title, which outside touches cannot
 * cancel.
 */
package com.android.scjkgj.widget.dialog;

import android.content.Context;
import android.view.Window;

public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);

    }
}
