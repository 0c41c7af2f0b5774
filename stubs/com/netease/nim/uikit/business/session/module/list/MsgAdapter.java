// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit): the message list of a conversation; each message gets the row class registered for its attachment (text rows otherwise).
package com.netease.nim.uikit.business.session.module.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase row;

        Holder(View itemView, MsgViewHolderBase row) {
            super(itemView);
            this.row = row;
        }
    }

    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();
    private final Map<String, Float> progresses = new HashMap<>();

    public MsgAdapter(List<IMMessage> data) {
        super(data);
    }

    /** transfer progress of an attachment, 0..1 */
    public float getProgress(IMMessage message) {
        Float p = progresses.get(message.getUuid());
        return p == null ? 0 : p;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> clazz = NimUIKit.getViewHolderClass(getItem(position));
        int index = viewTypes.indexOf(clazz);
        if (index < 0) {
            viewTypes.add(clazz);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase row;
        try {
            row = viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create message row " + viewTypes.get(viewType), e);
        }
        return new Holder(row.createRow(parent), row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.row.bind(getItem(position));
    }
}
