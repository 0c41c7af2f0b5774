/*
 * Builds a blood pressure record list with one header row followed by one row per group. Row 0
 * uses PressureRecordTopViewHolder and receives the whole entity. Every later row uses
 * PressureRecordViewHolder and receives the groups list with an index shifted down by one.
 * updateData replaces the entity, rebuilds groups as a reversed copy of the entity's groups and
 * redraws the whole list.
 */
package com.android.scjkgj.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodpressure.widget.PressureRecordActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder.PressureRecordTopViewHolder;
import com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder.PressureRecordViewHolder;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;
import com.android.scjkgj.bean.bloodpressure.Group;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureRecordAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Only position 0 gets TYPE_TOP; every other position gets TYPE_ITEM.
     */
    private final int TYPE_TOP = 0;   //顶部
    private final int TYPE_ITEM = 1;  //记录
    private PressureRecordActivity context;
    private BloodPressureEntity entity;
    private CurrentUserArchiveEntity user;
    /**
     * Reversed copy of entity's groups, filled only by updateData.
     */
    private List<Group> groups = new ArrayList<>();
    /**
     * Passed only to the header holder.
     */
    private int tag;

    public BloodPressureRecordAdapter(PressureRecordActivity context, BloodPressureEntity entity, CurrentUserArchiveEntity user,int tag) {
        this.context = context;
        this.entity = entity;
        this.user = user;
        this.tag = tag;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TOP creates a record holder.
        if (viewType != TYPE_TOP) {
            return new PressureRecordViewHolder(context, user, R.layout.item_bprecord, parent, viewType);
        } else {
            return new PressureRecordTopViewHolder(context, R.layout.item_bprecord_top, parent, viewType,tag);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof PressureRecordTopViewHolder) {
            holder.refreshData(entity, position);
        } else if (holder instanceof PressureRecordViewHolder) {
            // The index is shifted by one because the header takes position 0. Position 1 maps to
            // groups index 0, which is the entity's last group, since updateData reverses the
            // order.
            holder.refreshData(groups, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // With no entity the list still shows the header row alone.
        if (entity == null)
            return 1;
        // For example, an entity with 3 groups gives 4 rows: the header plus 3 records.
        return 1 + entity.getGroups().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            return TYPE_ITEM;
        } else {
            return TYPE_TOP;
        }
    }

    public void updateData(BloodPressureEntity entity) {
        this.entity = entity;
        if (entity != null) {
            groups.clear();
            for (Group res : entity.getGroups()) {
                // Inserting each group at index 0 reverses the order. For example, entity groups
                // [A, B, C] become [C, B, A].
                groups.add(0, res);
            }
        }else {
            groups.clear();
        }
        // A full refresh is used because both the header data and the row count can change.
        notifyDataSetChanged();
    }
}
