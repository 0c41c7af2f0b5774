/*
 * Feeds a RecyclerView with a flat list of diet entries, in which header entries label a meal and
 * food entries show a suggested and an eaten amount in grams. Each entry's isHead value picks the
 * row kind: onCreateViewHolder inflates the matching holder and onBindViewHolder hands the entry
 * to that holder's refreshData. The list is replaced wholesale through addData and exposed through
 * getData, so the fragment that owns the adapter can edit entries and save them. Tapping a food
 * row reports its adapter position to the listener given in the constructor.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.presenter.OnItemClickListener;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;

import java.util.List;

public class DietYanshiAdapter extends RecyclerView.Adapter<BaseHolder> {
    private OnItemClickListener listener;
    /**
     * Null until addData is called; getItemCount treats that as zero rows.
     */
    private List<DietYanshiEntity> list;

    public DietYanshiAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Value 0 gives a food row and any other value a header row, matching the test in
        // onCreateViewHolder.
        return list.get(position).getIsHead();
    }

    public void addData(List<DietYanshiEntity> list) {
        // The caller's list is kept as given, not copied, so edits made through getData change
        // what the adapter shows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(R.layout.item_yanshi_diet, parent, viewType);
        }
        return new TopHolder(R.layout.item_yanshi_diet_top, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.refreshData(list.get(position), position);
    }

    public List<DietYanshiEntity> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends BaseHolder<DietYanshiEntity> implements View.OnClickListener {

        @Bind(R.id.iv_diet_img)
        ImageView dietTagIv;

        @Bind(R.id.tv_title)
        TextView dietTitleTv;

        @Bind(R.id.tv_desc)
        TextView dietDescTv;

        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_state)
        TextView tvState;

        @Bind(R.id.layout_state)
        LinearLayout layoutState;
        @Bind(R.id.layout_record)
        LinearLayout layoutRecord;
        private Context mContext;

        public ViewHolder(int resId, ViewGroup parent, int type) {
            super(resId, parent, type);
            // Food rows register themselves as click listener here; TopHolder sets none.
            this.itemView.setOnClickListener(this);
            mContext = parent.getContext();
        }

        public void refreshData(DietYanshiEntity data, int positon) {
            super.refreshData(data, positon);
            LogJKGJUtils.i("zzq viewholer refreshdata" + data.isRecord());
            String dietTitle = data.getTitle();
            dietTitleTv.setText(dietTitle);
            String dietDesc = data.getDesc();
            dietDescTv.setText(data.getSuggestNum() + "g" + "  " + "(" + dietDesc + ")");
            int num = data.getNum();
            tvNum.setText(num + "g");
            data.getState();
            String state = "适量";
            // A row counts as moderate within 20 g either side of the suggestion, bounds included.
            // With a suggestion of 100, 79 reads as too little, 80 to 120 as moderate and 121 as
            // too much, and the amount and the state share one text colour per case.
            if (num < (data.getSuggestNum() - 20) || num > data.getSuggestNum() + 20) {

                if (num < (data.getSuggestNum() - 20)) {
                    state = "偏少";
                    tvState.setTextColor(Color.parseColor("#5fde46"));
                    tvNum.setTextColor(Color.parseColor("#5fde46"));
                } else {
                    state = "过量";
                    tvState.setTextColor(Color.parseColor("#fe8d7f"));
                    tvNum.setTextColor(Color.parseColor("#fe8d7f"));
                }

            } else {
                tvState.setTextColor(Color.parseColor("#4fc0ea"));
                tvNum.setTextColor(Color.parseColor("#4fc0ea"));
            }
            tvState.setText(state);

            // Types 1 to 6 each map to one local icon; other type values load no image.
            if (data.getType() == 1) {
                ImageLoader.loadLocal(mContext, R.mipmap.ic_grains, dietTagIv);
            } else if (data.getType() == 2) {
                ImageLoader.loadLocal(mContext, R.mipmap.ic_milk, dietTagIv);
            } else if (data.getType() == 3) {
                ImageLoader.loadLocal(mContext, R.mipmap.ic_vegetable, dietTagIv);
            } else if (data.getType() == 4) {
                ImageLoader.loadLocal(mContext, R.mipmap.ic_fruits, dietTagIv);
            } else if (data.getType() == 5) {
                ImageLoader.loadLocal(mContext, R.mipmap.ic_dannai, dietTagIv);
            } else if (data.getType() == 6) {
                ImageLoader.loadLocal(mContext, R.mipmap.ic_doulei, dietTagIv);
            }
            LogJKGJUtils.i("zzq viewholer refreshdata11" + data.isRecord());
            // An unrecorded entry shows the record prompt layout and hides the state layout; once
            // it is recorded the two swap.
            if (!data.isRecord()) {
                LogJKGJUtils.i("zzq viewholer refreshdata22" + data.isRecord());
                layoutRecord.setVisibility(View.VISIBLE);
                layoutState.setVisibility(View.GONE);
            } else {
                LogJKGJUtils.i("zzq viewholer refreshdata33" + data.isRecord());
                layoutRecord.setVisibility(View.GONE);
                layoutState.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Passes the adapter position, so the listener can index getData directly.
            listener.onItemClick(getAdapterPosition());

        }
    }

    public class TopHolder extends BaseHolder<DietYanshiEntity> {

        @Bind(R.id.tv_time)
        TextView timeTv;


        public TopHolder(int layoutId, ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
        }

        @Override
        public void refreshData(DietYanshiEntity data, int positon) {
            super.refreshData(data, positon);

            // Header rows show only the entry's time label.
            timeTv.setText(data.getTime());

        }
    }
}
