/*
 * Lists family member archives in a RecyclerView, one row per CurrentUserArchiveEntity, showing
 * avatar, name, age and phone. Members only ever arrive through addItems, which appends them. Each
 * bind picks a default avatar and a gender icon beside the name from the gender text. A tap on a
 * row reports its position to the OnItemListener given at construction, which can read the entity
 * back through getItem.
 */
package com.android.scjkgj.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.utils.CircleImageView;
import com.android.scjkgj.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty and belongs to the adapter. addItems copies entries in, so later changes to the
     * caller's list do not appear.
     */
    private List<CurrentUserArchiveEntity> list = new ArrayList<>();
    private OnItemListener callBack = null;
    private Context mContext;

    /**
     * Every row tap calls callBack without a null check, so a listener must be supplied.
     */
    public FamilyMemberAdapter(Context context, OnItemListener callBack) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.callBack = callBack;

    }

    /**
     * Appends instead of replacing, so passing the same members twice lists them twice. All rows
     * are then redrawn.
     */
    public void addItems(List<CurrentUserArchiveEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_family, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CurrentUserArchiveEntity entity = list.get(position);
        holder.tvName.setText(entity.getName());
        holder.tvAge.setText(entity.getAge());
        holder.tvTel.setText("联系电话：" + entity.getCellphone());
        // With a portrait, the loader also gets the gender default avatar. Without one, that
        // default is set directly. "男" selects the man avatar; any other gender, including null,
        // gets the woman avatar.
        if (entity.getPortrait() != null) {
            ImageLoader.load(mContext,entity.getPortrait(),holder.ivHead,"男".equals(entity.getGender()) ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_women);
        } else {
            holder.ivHead.setImageResource("男".equals(entity.getGender()) ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_women);
        }
        // Puts the gender icon to the right of the name. Any other gender clears the icon, which
        // stops a reused holder from showing the previous row's icon.
        if ("男".equals(entity.getGender())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.man);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvName.setCompoundDrawables(null, null, drawable, null);
        } else if ("女".equals(entity.getGender())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.woman);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvName.setCompoundDrawables(null, null, null, null);
        }
        // A new listener is set on every bind with that bind's position, so a reused holder
        // reports the row it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The position must be within the list's size, or list.get throws.
     */
    public CurrentUserArchiveEntity getItem(int position) {
        return list == null ? null : list.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivHead)
        CircleImageView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvSign)
        TextView tvSign;
        @Bind(R.id.tvAge)
        TextView tvAge;
        @Bind(R.id.tvTel)
        TextView tvTel;
        @Bind(R.id.item_layout)
        LinearLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
