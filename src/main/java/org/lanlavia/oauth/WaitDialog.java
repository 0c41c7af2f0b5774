/*
 * The same untitled spinner dialog that stays open on outside touches, but prefilled with a fixed
 * loading message, so callers need not set one.
 */
package org.lanlavia.oauth;

import android.content.Context;
import android.view.Window;

public class WaitDialog extends android.app.ProgressDialog {


    /**
     * @param context
     *            the context of the dialog
     */
    public WaitDialog( Context context ) {
        super( context );
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setCanceledOnTouchOutside( false );
        setProgressStyle( android.app.ProgressDialog.STYLE_SPINNER );
        setMessage( "加载中..." );
    }

}
