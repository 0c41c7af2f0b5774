/*
 * Binds each DayPlanEntity of a meal to an item row, showing type and unit together as the name
 * and the description as the content.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.healthintervene.DayPlanEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DietAdapter extends BaseQuickAdapter<DayPlanEntity, BaseViewHolder> {

    private String spirit="";

    public DietAdapter(int layoutResId, List<DayPlanEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DayPlanEntity entity) {
        // Concatenation renders a null type or unit as the word null, so type Rice with no unit
        // shows Rice  null.
        holder.setText(R.id.tvName, entity.getType() + "  " + entity.getUnit());
        holder.setText(R.id.tvContent, entity.getDesc());//饮食要求

    }

}
