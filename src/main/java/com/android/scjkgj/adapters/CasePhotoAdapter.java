/*
 * Backs a grid of case photos whose first cell is an add-photo tile. data holds strings: index 0
 * is that tile's drawable id written as text, and each later index is a photo file path. typeList
 * runs parallel to data and decides which photos get a delete icon. Taps leave through the two
 * callbacks: the tile calls selectPhoto, and a delete icon passes its index to deleteImage.
 */
package com.android.scjkgj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.callback.SelectImageInterface;
import com.android.scjkgj.callback.SelectImagesDeleteInterface;
import com.android.scjkgj.utils.ImageLoader;

import java.util.ArrayList;

public class CasePhotoAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<String> data = new ArrayList<>();
    private ArrayList<Boolean> typeList = new ArrayList<>();
    private Context mContext;
    private SelectImagesDeleteInterface selectImagesDeleteInterface;
    private SelectImageInterface selectImageInterface;

    /**
     * itemNum becomes data[0], so it must be a resource id written as a decimal integer, or
     * getView at position 0 throws NumberFormatException.
     */
    public CasePhotoAdapter(Context mContext, SelectImagesDeleteInterface selectImagesDeleteInterface, SelectImageInterface selectImageInterface,String itemNum) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.selectImagesDeleteInterface = selectImagesDeleteInterface;
        this.selectImageInterface = selectImageInterface;
        data.add(itemNum);
    }

    /**
     * The new list replaces the old one by reference and must also keep the tile id at index 0,
     * because getView parses it there.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Indices match data, so entry 0, the tile's slot, is never read.
     */
    public void setTypeData(ArrayList<Boolean> typeList) {
        this.typeList = typeList;
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return this.data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.case_img)
        ImageView caseImg;
        @Bind(R.id.delete)
        ImageView delImg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no reused row can
        // carry a stale image or listener, at the cost of one inflate per cell.
        convertView = mLayoutInflater.inflate(R.layout.case_select_images_item, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
        if ( position == 0) {
            // the first entry holds the drawable id of the "add photo" icon
            int icon = Integer.parseInt(data.get(0));
            viewHolder.caseImg.setImageResource(icon);
            viewHolder.delImg.setVisibility(View.GONE);
            viewHolder.caseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectImageInterface.selectPhoto();
                }
            });
        } else {
            ImageLoader.loadFile(mContext,data.get(position),viewHolder.caseImg,R.mipmap.case_placeholder);
            // Positions beyond typeList (none set, or photos added after a failed upload) show
            // delete; a true entry marks an uploaded photo.
            if (position < typeList.size() && typeList.get(position)) {
                viewHolder.delImg.setVisibility(View.GONE);
            } else {
                viewHolder.delImg.setVisibility(View.VISIBLE);
                viewHolder.delImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is fixed when the cell is built and counts the tile, so the
                        // first photo is reported as 1.
                        selectImagesDeleteInterface.deleteImage(position);
                    }
                });
            }
        }
        return convertView;
    }
}
