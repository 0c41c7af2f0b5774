// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit): a text message row.
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        TextView text = new TextView(context);
        text.setTextSize(15);
        text.setTextColor(Color.BLACK);
        bodyText = text;
        return text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        bodyText.setBackgroundColor(isReceivedMessage() ? Color.WHITE : Color.rgb(0xd6, 0xf0, 0xff));
        bodyText.setText(message.getContent());
    }
}
