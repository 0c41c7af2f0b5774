/*
 * Shows a modal tip dialog in the custom_dialog style that neither the back key nor an outside
 * touch can close, so the confirm image is the only way out. On confirm it dismisses first, then
 * calls positiveListener if a listener was given. Nothing here calls negativeListener.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.android.scjkgj.R;

public class YongyaoTipDialog extends Dialog{
    private YongyaoTipListener listener;

    public YongyaoTipDialog(@NonNull Context context, YongyaoTipListener listener) {
        super(context, R.style.custom_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_yanshi_yytishi_dlg);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final ImageView confirres = (ImageView) findViewById(R.id.iv_confirm);
        confirres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null){
                    listener.positiveListener();
                }
            }
        });
    }
}
