/*
 * Keeps a list of medication time strings for a RecyclerView, each row showing one time with a
 * delete button. addItem and updateItem re-sort the list by natural String order after each
 * change, while addDatas appends without sorting. Row taps go to the OnItemListener and delete
 * taps to the OnSwipeListener, both with the position captured at bind time. Every mutation calls
 * notifyDataSetChanged so those captured positions are rebound.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.callback.OnSwipeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrugTimeAdapter extends RecyclerView.Adapter<DrugTimeAdapter.ViewHolder> {
    private List<String> dataList = new ArrayList<>();
    private OnItemListener onItemListener ;
    private OnSwipeListener mOnSwipeListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_medicine_drug_time, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Item 点击事件
     * @param listener
     */
    public void setOnItemListener(OnItemListener listener){
        this.onItemListener = listener;
    }

    /**
     * Item Del 点击事件
     * @param listener
     */
    public void setOnDelListener(OnSwipeListener listener){
        this.mOnSwipeListener = listener;
    }

    /**
     * Del数据
     * @param position
     */
    public void delItemData(int position){
        dataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void updateItem(int position, String timeStr) {
        // The sort may move the edited time elsewhere, so the position passed in need not be where
        // the new value ends up.
        dataList.set(position, timeStr);
        // Sorting is lexicographic, so times order correctly only with fixed-width formatting:
        // "08:30" sorts before "12:00", but "9:00" would sort after "12:00".
        Collections.sort(dataList);
        notifyDataSetChanged();
    }

    public void addItem(String timeStr){
        // The insert at index 0 is undone by the sort that follows, e.g. adding "07:00" to
        // ["08:00", "20:00"] gives ["07:00", "08:00", "20:00"] whatever the insert index.
        dataList.add(0, timeStr);
        Collections.sort(dataList);
        notifyDataSetChanged();
    }

    public void addDatas(List<String> datas){
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String sitem = dataList.get(position);
        holder.drugTimeTv.setText(sitem);

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onDel(position);
            }
        });

        holder.mainRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only the upper bound is checked: an index at or past the end, such as 3 on a 3-item list,
     * yields the empty string.
     */
    public String getItemData(int position){
        if (dataList.size() > position){
            return dataList.get(position);
        }
        return "";
    }

    public List<String> getData() {
        return dataList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_drug_time)
        TextView drugTimeTv;
        @Bind(R.id.btnDelete)
        Button delBtn;
        @Bind(R.id.rlayout_main)
        RelativeLayout mainRlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
