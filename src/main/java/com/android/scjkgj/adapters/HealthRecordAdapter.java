/*
 * Shows follow-up types in a RecyclerView, one row per entity with its name, and forwards a click
 * on a row's layout to the OnItemListener as the bound position. The list starts null and is set
 * through setList, which redraws everything; until then the adapter reports no rows. getItem
 * returns the entity at a position, or null before any list is set.
 */
package com.android.scjkgj.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.UserFollowTypesEntity;
import com.android.scjkgj.callback.OnItemListener;

import java.util.List;

public class HealthRecordAdapter extends RecyclerView.Adapter<HealthRecordAdapter.MyViewHolder>{
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemListener listener;
    private List<UserFollowTypesEntity> list;

    public  HealthRecordAdapter(Context context, OnItemListener listener){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<UserFollowTypesEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding the row to it here.
        View view = layoutInflater.inflate(R.layout.activity_health_record_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (list != null){
            UserFollowTypesEntity entity = list.get(position);
            if (entity != null){
                holder.nameTv.setText(entity.getName());
                // The click handler captures the position at bind time, so the position reported
                // is the one from the row's latest bind.
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public UserFollowTypesEntity getItem(int position){
        if (list != null){
            return list.get(position);
        }
        return null;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.record_name)
        TextView nameTv;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;
        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Empties the held list in place and sends no change notification; a null list is left alone.
     */
    public void clear(){
        if (list != null){
            list.clear();
        }
    }
}
