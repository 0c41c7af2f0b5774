/*
 * Renders a health plan timeline with two row types: month headers (type 1) and days (type 2) that
 * list the day's scheduled activities. BaseMultiItemQuickAdapter picks each row's layout from the
 * entity's item type, as registered in the constructor, and convert fills it in. The header in the
 * first row gets a "now" icon, and each activity gets a finished or empty marker. A day in the
 * last row of the list also gets an extra end marker row.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.HealthManager.HealthPlanEntity;
import com.android.scjkgj.bean.HealthManager.HealthScheduleEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HealthPlanAdapter extends BaseMultiItemQuickAdapter<HealthPlanEntity, BaseViewHolder> {
    public HealthPlanAdapter(ArrayList<HealthPlanEntity> entities) {
        super(entities);
        // 1: month header, 2: day with events
        addItemType(1, R.layout.item_healthplan_month);
        addItemType(2, R.layout.item_healthplan_day);

    }

    @Override
    protected void convert(BaseViewHolder helper, HealthPlanEntity item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_name, item.getMonthValue());
            // Only position 0 gets the current marker; every other header is set explicitly to the
            // empty icon so a recycled view does not keep it.
            if (helper.getAdapterPosition() == 0) {
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_now);
            } else {
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_empty);
            }
        } else if (helper.getItemViewType() == 2) {
            helper.setText(R.id.tv_name, item.getDateValue());
            int adapterPosition = helper.getAdapterPosition();
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llayout_content);
            // Day rows are recycled, so the container must be cleared first; otherwise events from
            // the previously bound day would remain and the new ones would be added after them.
            linearLayout.removeAllViews();
            if (null != item.getEntities()) {
                for (HealthScheduleEntity entity : item.getEntities()) {
                    // Inflating with a null parent drops the XML root's layout params, which is
                    // why addView passes explicit WRAP_CONTENT params.
                    LinearLayout layoutEvent = (LinearLayout) mLayoutInflater.inflate(R.layout.item_healtplan_day_event, null);
                    TextView tv_content = (TextView) layoutEvent.findViewById(R.id.tv_content);
                    tv_content.setText(entity.getActivityName());
                    // Bottom padding of dp_24 spaces the stacked events apart.
                    layoutEvent.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_24));
                    linearLayout.addView(layoutEvent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ImageView ivType = (ImageView) layoutEvent.findViewById(R.id.iv_type);
                    if (entity.isFinished()) {
                        ivType.setImageResource(R.mipmap.ic_finish);
                    } else {
                        ivType.setImageResource(R.mipmap.ic_empty);
                    }
                }
            }
            // Compares against the last index of mData, e.g. with 5 entries only the day bound at
            // position 4 gets the closing marker; a header in the last position gets none because
            // this check is inside the day branch.
            if (mData != null && adapterPosition == mData.size() - 1) {
                LinearLayout layoutEvent = (LinearLayout) mLayoutInflater.inflate(R.layout.item_healtplan_day_event, null);
                linearLayout.addView(layoutEvent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView ivType = (ImageView) layoutEvent.findViewById(R.id.iv_type);
                ivType.setImageResource(R.mipmap.ic_end);
            }
        }
    }
}
