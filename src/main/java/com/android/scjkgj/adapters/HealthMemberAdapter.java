/*
 * Feeds a list of archive entities to a NiceSpinner, with one row per entity showing its name. The
 * adapter keeps the list reference it was given, so setData and clearData change what getCount,
 * getItem, getView and getItemInDataset read, and both then notify observers so the spinner
 * redraws. Rows reuse inflated views through a ViewHolder stored as the view tag.
 */
package com.android.scjkgj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.widget.nicespinner.NiceSpinnerAdapter;

import java.util.List;

public class HealthMemberAdapter extends NiceSpinnerAdapter<CurrentUserArchiveEntity>{

    private List<CurrentUserArchiveEntity> list;
    private Context context;
    public HealthMemberAdapter(Context context, List<CurrentUserArchiveEntity> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying its entries, so later changes to the
     * caller's list show on the next redraw.
     */
    public void setData(List<CurrentUserArchiveEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so the caller's list loses its entries too; a null list is
     * left alone.
     */
    public void clearData(){
        if (list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public CurrentUserArchiveEntity getItem(int position){
        return list.get(position);
    }

    public List<CurrentUserArchiveEntity> getList(){
        return list;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HealthMemberAdapter.ViewHolder holder = null;
        if(convertView == null){
            // Only a fresh view is inflated and given a holder; a recycled convertView already
            // carries its holder in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.health_spinner_item, null);
            holder = new HealthMemberAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (HealthMemberAdapter.ViewHolder) convertView.getTag();
        }
        // Rows with a null entry or null name show empty text.
        holder.memberTv.setText("");
        if (list != null && list.get(position) != null){
            if (list.get(position).getName() != null){
                holder.memberTv.setText(list.get(position).getName());
            }
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItemInDataset(int position) {
        return list.get(position).getName();
    }


    static class  ViewHolder{
        @Bind(R.id.member)
        TextView memberTv;
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
