/*
 * Builds a reusable prompt dialog with a title, a content text, and left and right text buttons
 * separated by a divider. The constructor inflates and attaches the layout once, and each show
 * call then reconfigures the same views: an empty title, content or button label hides that view,
 * and a hidden left button also hides the divider. The convenience overloads pass null for the
 * parts they omit and delegate to one of the two showPrompt variants, which differ only in how the
 * content text is set. Button listeners are replaced on every call, so the latest callback is the
 * one invoked.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;

/**
 * 提示弹框
 */

public class ShowPromptDialog extends Dialog {

    /**
     * Looked up once in initView and reused by every show call, so they are non-null from
     * construction onward.
     */
    private TextView tvDialogTitle;
    private TextView tvDialogContent;
    private TextView btnDialogLeft;
    private TextView btnDialogRight;
    /**
     * Used only to get a LayoutInflater for the dialog layout.
     */
    private Context context;
    /**
     * Divider between the two buttons; it is shown and hidden together with the left button.
     */
    private LinearLayout dialogCuttingLine;

    public ShowPromptDialog(Context context) {
        super(context);
        this.context = context;
        // Inflating here ensures the view fields exist before any showPrompt call touches them.
        initView();
    }
    /**
     * @param content           内容
     * @param leftBtnContent    左边按钮内容
     * @param rightBtnContent   右边按钮内容
     * @param callBack          回调
     * @param cancelable        是否可以点击屏幕空白消失的
     * @description 无标题提示框
     */
    public void showPromptNoTitle(String content, String leftBtnContent, String rightBtnContent, PromptDialogInterface callBack, boolean cancelable) {
        // A null title makes showPrompt hide the title view, because TextUtils.isEmpty treats null
        // as empty.
        showPrompt(null,content,leftBtnContent,rightBtnContent,callBack,cancelable);
    }

    /**
     * @param content           内容
     * @param rightBtnContent   按钮内容
     * @param callBack          回调
     * @param cancelable        是否可以点击屏幕空白消失的
     * @description 无标题提示框（单按钮）
     */
    public void showPromptNoTitleAndSingleBtn(String content, String rightBtnContent, PromptDialogInterface callBack, boolean cancelable) {
        // A null left label hides both the left button and the divider, so the right button is the
        // only action.
        showPrompt(null,content,null,rightBtnContent,callBack,cancelable);
    }

    /**
     * @param content           内容
     * @param rightBtnContent   按钮内容
     * @param callBack          回调
     * @param cancelable        是否可以点击屏幕空白消失的
     * @description HTML文本 无标题提示框（单按钮）
     */
    public void showPromptNoTitleAndSingleBtn(Spanned content, String rightBtnContent, PromptDialogInterface callBack, boolean cancelable) {
        // Because content is typed Spanned here, overload resolution picks the Spanned showPrompt,
        // which sets the text without parsing it as HTML.
        showPrompt(null,content,null,rightBtnContent,callBack,cancelable);
    }

    /**
     * @param title             标题
     * @param content           内容
     * @param rightBtnContent   右边按钮内容
     * @param callBack          回调
     * @param cancelable        是否可以点击屏幕空白消失的
     * @description 单按钮提示框
     */
    public void showPromptSingleBtn(String title, String content, String rightBtnContent, PromptDialogInterface callBack, boolean cancelable) {
        showPrompt(title,content,null,rightBtnContent,callBack,cancelable);
    }

    /**
     * @param title             标题
     * @param content           内容
     * @param leftBtnContent    左边按钮内容
     * @param rightBtnContent   右边按钮内容
     * @param callBack          回调
     * @param cancelable        是否可以点击屏幕空白消失的
     * @description 提示框
     */
    public void showPrompt(String title, String content, String leftBtnContent, String rightBtnContent, final PromptDialogInterface callBack, boolean cancelable) {

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the title
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly on every call because the same instance may be shown
            // again after an earlier call hid this view.
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(title);
        }

        // 内容
        if (TextUtils.isEmpty(content)) {
            tvDialogContent.setVisibility(View.GONE);
        } else {
            tvDialogContent.setVisibility(View.VISIBLE);
            // String content is parsed with Html.fromHtml, so tags such as bold or line breaks
            // render as formatting rather than appearing as literal text.
            tvDialogContent.setText(Html.fromHtml(content));
        }

        // 左边按钮
        if (TextUtils.isEmpty(leftBtnContent)) {
            btnDialogLeft.setVisibility(View.GONE);
            // The divider follows the left button so that a lone right button has no separator
            // beside it.
            dialogCuttingLine.setVisibility(View.GONE);

        } else {
            btnDialogLeft.setVisibility(View.VISIBLE);
            dialogCuttingLine.setVisibility(View.VISIBLE);
            btnDialogLeft.setText(leftBtnContent);
        }

        // 右边按钮
        if (TextUtils.isEmpty(rightBtnContent)) {
            btnDialogRight.setVisibility(View.GONE);
        } else {
            btnDialogRight.setVisibility(View.VISIBLE);
            btnDialogRight.setText(rightBtnContent);
        }

        // The left button reports cancel and the right button reports confirm. Each dismisses the
        // dialog after the callback, and with a null callback it only dismisses.
        btnDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.cancelClickInterface();
                }
                dismiss();
            }
        });

        btnDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.determineClickInterface();
                }
                dismiss();
            }
        });

        // Dismissal by the back key or an outside touch reaches neither callback method, because
        // only the button listeners call it.
        setCancelable(cancelable);
        show();
    }

    /**
     * @param title             标题
     * @param content           HTML文本内容
     * @param leftBtnContent    左边按钮内容
     * @param rightBtnContent   右边按钮内容
     * @param callBack          回调
     * @param cancelable        是否可以点击屏幕空白消失的
     * @description Html文本 提示框
     */
    public void showPrompt(String title, Spanned content, String leftBtnContent, String rightBtnContent, final PromptDialogInterface callBack, boolean cancelable) {

        // Repeats the same view configuration as the String overload, so any change to view
        // handling has to be made in both methods.
        if (TextUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(title);
        }

        // 内容
        if (TextUtils.isEmpty(content)) {
            tvDialogContent.setVisibility(View.GONE);
        } else {
            tvDialogContent.setVisibility(View.VISIBLE);
            // The text is set as given, so callers must build any formatting themselves, for
            // example with Html.fromHtml.
            tvDialogContent.setText(content);
        }

        // 左边按钮
        if (TextUtils.isEmpty(leftBtnContent)) {
            btnDialogLeft.setVisibility(View.GONE);
            dialogCuttingLine.setVisibility(View.GONE);

        } else {
            btnDialogLeft.setVisibility(View.VISIBLE);
            dialogCuttingLine.setVisibility(View.VISIBLE);
            btnDialogLeft.setText(leftBtnContent);
        }

        // 右边按钮
        if (TextUtils.isEmpty(rightBtnContent)) {
            btnDialogRight.setVisibility(View.GONE);
        } else {
            btnDialogRight.setVisibility(View.VISIBLE);
            btnDialogRight.setText(rightBtnContent);
        }

        btnDialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.cancelClickInterface();
                }
                dismiss();
            }
        });

        btnDialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.determineClickInterface();
                }
                dismiss();
            }
        });

        setCancelable(cancelable);
        show();
    }

    /**
     * @description 初始化
     */
    private void initView(){
        // Inflated with a null parent, so the layout params come from the addContentView call
        // below rather than from the XML root.
        View view = LayoutInflater.from(context).inflate(R.layout.common_show_prompt_dialog, null);
        tvDialogTitle = (TextView) view.findViewById(R.id.tvDialogTitle);
        tvDialogContent = (TextView) view.findViewById(R.id.tvDialogContent);
        btnDialogLeft = (TextView) view.findViewById(R.id.btnDialogLeft);
        btnDialogRight = (TextView) view.findViewById(R.id.btnDialogRight);
        dialogCuttingLine = (LinearLayout) view.findViewById(R.id.dialogCuttingLine);

        // Window features must be requested before any content is added, which is why this
        // precedes addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Width matches the window and height wraps the content, so the dialog grows with the
        // length of the text.
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
