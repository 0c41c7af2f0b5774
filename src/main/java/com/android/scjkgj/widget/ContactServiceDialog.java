/*
 * Shows a customer-service phone number and offers to call it. init puts the number in the message
 * and closes the dialog on cancel. On contact it starts a call, using the context given at
 * construction.
 */
package com.android.scjkgj.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseDialog;

/**
 * 描述：客服电话弹窗
 */

public class ContactServiceDialog extends BaseDialog {
    private String phone;
    private Context context;

    public ContactServiceDialog(Context context, String phone) {
        super(context, R.style.custom_dialog);
        this.phone = phone;
        this.context = context;
    }

    @Override
    public int setLayout() {
        return R.layout.contact_service_dialog;
    }

    @Override
    public void init() {

        setCancelable(true);
        Button cancle = (Button) findViewById(R.id.cancel);
        Button contact = (Button) findViewById(R.id.contact);
        TextView message = (TextView) findViewById(R.id.message);
        // The label text is placed before the number exactly as given, with no formatting.
        message.setText("客服电话：" + phone);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_CALL places the call at once instead of opening the dialer and needs the
                // CALL_PHONE permission; the dialog stays open afterwards.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));

                context.startActivity(intent);
            }
        });
    }


}
