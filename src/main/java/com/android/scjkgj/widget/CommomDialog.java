/*
 * Builds a confirmation dialog with an optional title, a message and two optional buttons, and
 * reports clicks through OnCloseListener. Callers set the title and button names through the
 * chaining setters, then show the dialog. onCreate loads the layout and makes the dialog
 * cancellable by touch outside or back. initView then copies the stored strings into the views
 * once.
 */
package com.android.scjkgj.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.android.scjkgj.R;

public class CommomDialog extends Dialog implements
        View.OnClickListener {

    private Context mContext;
    private String content;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomDialog(Context context, String content) {
        // Unlike the one-argument constructor, this constructor and the next one apply the
        // R.style.dialog theme.
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, String content,
                        OnCloseListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Returns this for chaining; the value is read only in initView, so set it before the dialog
     * is first shown.
     */
    public CommomDialog setTitle(String title){
        this.title = title;
        return this;
    }


    public CommomDialog setPositiveButton(String name){
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name){
        this.negativeName= name;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);

        //设置成可滑动的
        contentTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Each button appears only when given a non-empty name; with neither name set, the dialog
        // has no buttons and closes only by touch outside or back.
        if(!TextUtils.isEmpty(positiveName)){
            submitTxt.setText(positiveName);
            submitTxt.setVisibility(View.VISIBLE);
        }else{
            submitTxt.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(negativeName)){
            cancelTxt.setText(negativeName);
            cancelTxt.setVisibility(View.VISIBLE);
        }else{
            cancelTxt.setVisibility(View.GONE);
        }

        // A null or empty title hides the title view entirely.
        if(!TextUtils.isEmpty(title)){
            titleTxt.setText(title);
            titleTxt.setVisibility(View.VISIBLE);
        }else{
            titleTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit reports true but does not dismiss, so the listener must close the dialog
            // itself if that is wanted.
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            // Cancel reports false and then always dismisses, even when no listener is set.
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * confirm is true for the submit button and false for cancel.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
