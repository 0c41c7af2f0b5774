/*
 * Lists asked questions in a RecyclerView, with each row showing the ask text of its problem.
 * Binding goes through BaseHolder.refreshData, and a tap on the whole row reports the view and the
 * current adapter position to the OnItemClickLitener given at construction. setList swaps the list
 * and redraws all rows.
 */
package com.android.scjkgj.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.response.CYProListResponse;
import com.android.scjkgj.tools.OnItemClickLitener;

import java.util.ArrayList;

public class MyQuestionAdapter extends RecyclerView.Adapter<BaseHolder>{

    private ArrayList<CYProListResponse> list;

    public MyQuestionAdapter(ArrayList<CYProListResponse> list, OnItemClickLitener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_myquestion layout, so viewType is only passed through to
        // BaseHolder.
        return new ViewHolder(R.layout.item_myquestion, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.refreshData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends BaseHolder<CYProListResponse> implements View.OnClickListener {
        @Bind(R.id.tv_ask)
        TextView askView;

        public ViewHolder(int layout, ViewGroup parent, int viewType) {
            super(layout, parent, viewType);
            // Registering the holder as the row's click listener once here covers every later
            // rebind of the same holder.
            itemView.setOnClickListener(this);
        }


        @Override
        public void refreshData(CYProListResponse mData, int position) {
            super.refreshData(mData, position);
            askView.setText(mData.getProblem().getAsk());
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so the position reflects any moves made
            // since the row was bound.
            listener.onItemClick(view, getAdapterPosition());
        }

    }

    private OnItemClickLitener listener;


    public void setList(ArrayList<CYProListResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
