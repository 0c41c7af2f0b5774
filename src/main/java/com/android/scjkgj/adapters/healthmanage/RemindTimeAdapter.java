/*
 * Backs a list of reminder time strings, with a delete button and a whole-row click on each row.
 * addItem, updateItem and delItem change the list, re-sort it and redraw every row, while setList
 * and setData swap in a caller's list as-is, without sorting. Row clicks report only the adapter
 * position to the two listeners, so callers read the value back through getItem or getItemData.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.callback.OnItemDelListener;
import com.android.scjkgj.callback.OnItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 提醒时间列表
 */
public class RemindTimeAdapter extends RecyclerView.Adapter<RemindTimeAdapter.TimeViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    //item删除回调
    private OnItemDelListener listener;
    //整个条目回调
    private OnItemListener onItemListener;

    /**
     * Starts empty rather than null, but setList or setData may store null; addItem, delItem and
     * clear then do nothing and getItemCount reports 0.
     */
    private List<String> list = new ArrayList<>();

    public RemindTimeAdapter(Context context, OnItemDelListener listener, OnItemListener onItemListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.onItemListener = onItemListener;
    }

    /**
     * The caller's list is kept by reference, so later addItem or delItem calls change that same
     * list object.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RemindTimeAdapter.TimeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_bp_remind_time, parent, false);
        return new TimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TimeViewHolder holder, final int position) {
        if(list == null) {
            return;
        }
        String name = list.get(position);
        // A null entry returns before any text or listener is set, leaving whatever a reused row
        // last showed.
        if (name == null) {
            return;
        }
        holder.nameTv.setText(name);

        // The listeners capture the position at bind time; every edit here calls
        // notifyDataSetChanged, which rebinds the rows so the captured positions match the
        // re-sorted list.
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDelClick(position);
            }
        });

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(position);
            }
        });

    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public String getItem(int position) {
        return list == null ? null : list.get(position);
    }

    public void addItem(String time) {
        if (list != null) {
            list.add(time);
            // Sorting uses String order, compared character by character, so "08:30" lands before
            // "10:00".
            Collections.sort(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除条目
     *
     * @param position
     */
    public void delItem(int position) {
        if (list != null) {
            list.remove(position);
            Collections.sort(list);
            notifyDataSetChanged();
        }
    }


    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(List<String> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public String getItemData(int pos) {
        // An index past the end returns "" instead of throwing; for a three-item list, pos 3 gives
        // "".
        if (list.size() > pos) {
            return list.get(pos);
        }
        return "";
    }

    public void updateItem(int position, String time) {
        list.set(position, time);
        Collections.sort(list);
        notifyDataSetChanged();
    }


    class TimeViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_bp_bs_time)
        TextView nameTv;
        @Bind(R.id.btn_delete)
        Button btnDel;
        @Bind(R.id.llayout_main)
        LinearLayout mainLayout;

        public TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
