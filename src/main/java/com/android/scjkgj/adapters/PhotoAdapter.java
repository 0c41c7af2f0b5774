/*
 * Backs an AdapterView of selectable photos: each cell loads the entity's image URL into one
 * ImageView and shows a selected or unselected mark in another. The list starts empty and setData
 * replaces it whole and then redraws. Cells reuse inflated views through a ViewHolder kept in the
 * view tag.
 */
package com.android.scjkgj.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.SelectImageEntity;
import com.android.scjkgj.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list so getCount and getItem work before setData is called.
     */
    private List<SelectImageEntity> list = new ArrayList<>();

    public PhotoAdapter(final Context c){
        mContext = c;
    }

    /**
     * Keeps the passed list itself, so later changes to it show after the next notify.
     */
    public void setData(ArrayList<SelectImageEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public SelectImageEntity getItem(int i) {
        return list.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_photo_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SelectImageEntity entity = getItem(position);
        if(entity != null){
            // ImageLoader.loadNoDefault is called only for a non-empty URL; otherwise the
            // ImageView is left as it is.
            if (!TextUtils.isEmpty(entity.getImageUrl())){
                ImageLoader.loadNoDefault(mContext,entity.getImageUrl(),holder.selectImg);
            }

            // The mark is set on both branches, so a recycled cell shows this entity's selection.
            if (entity.isSelect()){
                holder.checkbox.setImageResource(R.mipmap.qa_addimg_sel);
            }else {
                holder.checkbox.setImageResource(R.mipmap.qa_addimg_no);
            }
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.selectImg)
        ImageView selectImg;
        @Bind(R.id.checkbox)
        ImageView checkbox;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
