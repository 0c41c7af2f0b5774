/*
 * Returns the LoadingDialog instance from LoadingDialog.getInstance, made cancelable, and keeps it
 * in a static field.
 */
package com.android.scjkgj.widget.dialog;

import android.content.Context;

public class WaitDialog
{
	static LoadingDialog zProgressHUD;

	public static LoadingDialog getDialog(Context context)
	{
		zProgressHUD = LoadingDialog.getInstance(context);
		zProgressHUD.setCancelable(true);
		return zProgressHUD;
	}

}
