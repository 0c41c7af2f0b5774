// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit): one message row: the subclass fills its content view; received messages sit on the left, sent ones on the right.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** the whole row */
    protected View view;
    protected IMMessage message;

    private LinearLayout row;
    private TextView nameLabel;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** layout of the content (0: createContentView is overridden) */
    protected abstract int getContentResId();

    /** finds the content views in view */
    protected abstract void inflateContentView();

    /** shows message in the content views */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(getContentResId(), container, false);
    }

    /** Builds the row for parent and finds the content views. */
    public View createRow(ViewGroup parent) {
        context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameLabel = new TextView(context);
        nameLabel.setTextSize(11);
        nameLabel.setTextColor(Color.GRAY);
        row.addView(nameLabel);
        contentContainer = new FrameLayout(context);
        contentContainer.setPadding(pad, pad / 2, pad, pad / 2);
        contentContainer.addView(createContentView(contentContainer));
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        view = row;
        inflateContentView();
        return row;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean received = isReceivedMessage();
        row.setGravity(received ? Gravity.START : Gravity.END);
        nameLabel.setText(message.getFromAccount());
        int background = received ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        }
        bindContentView();
    }
}
