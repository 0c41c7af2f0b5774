/*
 * A spinner-style progress dialog with no title bar. It stays open when the user touches outside
 * it.
 */
package org.lanlavia.oauth;

import android.content.Context;
import android.view.Window;

public class ProgressDialog extends android.app.ProgressDialog {

    /**
     * @param context
     *            the context of the dialog
     */
    public ProgressDialog(Context context) {
        super( context );
        // requestWindowFeature only works before the dialog's content is created, which is why it
        // is called in the constructor.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setCanceledOnTouchOutside( false );
        setProgressStyle( ProgressDialog.STYLE_SPINNER );
    }
}
