/*
 * Lists diet tasks in a RecyclerView using the item_health_manage_diet layout. addData swaps in
 * the caller's list and refreshes every row. Each row's holder shows the task name, loads its
 * picture through ImageLoader with a diet placeholder, and shows a finished badge only for
 * completed tasks. Row taps are forwarded, as adapter positions, to the OnItemClickListener given
 * at construction.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.presenter.OnItemClickListener;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.HealthManager.DietTaskEntity;
import com.android.scjkgj.utils.ImageLoader;

import java.util.List;

public class DietAdapter  extends RecyclerView.Adapter<BaseHolder>{
    private List<DietTaskEntity> list;
    private OnItemClickListener listener;

    public DietAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the passed list itself, so the adapter and the caller share one list object; a null
     * list yields zero rows.
     */
    public void addData(List<DietTaskEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_health_manage_diet,parent,viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // getItemCount returns 0 while the list is null, so binding only happens once addData has
        // supplied a list.
        holder.refreshData(list.get(position), position);
    }

    public List<DietTaskEntity> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends BaseHolder<DietTaskEntity> implements View.OnClickListener {
        @Bind(R.id.iv_diettag)
        ImageView dietTagIv;
        @Bind(R.id.tv_diet_name)
        TextView dietNameTv;
        @Bind(R.id.iv_diet_img)
        ImageView dietIv;

        private Context mContext;

        public ViewHolder(int resId,ViewGroup parent,int viewType) {
            super(resId,parent,viewType);
            // The holder itself is the click listener, registered once when the view is created
            // rather than on every bind.
            itemView.setOnClickListener(this);
            mContext = parent.getContext();
        }

        @Override
        public void refreshData(DietTaskEntity dietTaskEntity, int position) {
            super.refreshData(dietTaskEntity, position);
            String name = dietTaskEntity.getName();
            dietNameTv.setText(name);
            String url = dietTaskEntity.getPicture();
            //预制图
            ImageLoader.load(mContext, url,dietIv, R.mipmap.ic_place_holder_diet);
            // Both branches set the badge's visibility so a recycled row does not keep the badge
            // of an earlier finished task.
            if(dietTaskEntity.isFinished()){
                dietTagIv.setImageResource(R.mipmap.ic_health_manage_diet_finish);
                dietTagIv.setVisibility(View.VISIBLE);
            }else{
                dietTagIv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at click time, not the one it had when
            // it was bound.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
