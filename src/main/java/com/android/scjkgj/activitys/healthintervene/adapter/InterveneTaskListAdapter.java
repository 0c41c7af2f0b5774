/*
 * Shows a day's plan entries in a RecyclerView through BaseQuickAdapter, where each DayPlanEntity
 * becomes either a title row or a detail row depending on its canTitle flag. Title rows fill the
 * weekday and date text from the entity's repast and time, and hide the detail container. Detail
 * rows show that container and fill it with a freshly inflated item_plan_des view built by
 * genDayView. genDayView inflates with the Context given to the constructor, so that Context must
 * be valid whenever a detail row is bound.
 */
package com.android.scjkgj.activitys.healthintervene.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.healthintervene.DayPlanEntity;
import com.android.scjkgj.callback.OnPlanItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InterveneTaskListAdapter extends BaseQuickAdapter<DayPlanEntity, BaseViewHolder> {
    private Context context;
    private OnPlanItemListener itemListener;
    private ArrayList<DayPlanEntity> list;

    public InterveneTaskListAdapter(Context context, int layoutResId, ArrayList<DayPlanEntity> data,OnPlanItemListener itemListener) {
        super(layoutResId, data);
        this.context = context;
        this.itemListener = itemListener;
        this.list = data;
    }

    //出现不同的title
    private void handleData(ArrayList<DayPlanEntity> list) {
        //List转为map
        if (list == null) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        for (DayPlanEntity planEntity : list) {
            if (!map.containsKey(planEntity.getRepast())) {
                map.put(planEntity.getRepast(), planEntity.getRepast());
                //说明没有展示过标题
                planEntity.setCanTitle(true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final DayPlanEntity item) {
        int postion = helper.getAdapterPosition();

        // A flagged entity renders only as a header, so its value, unit and description are not
        // shown in that row.
        if (item.isCanTitle()) {
            helper.setText(R.id.tv_weekday, item.getRepast());
            helper.setText(R.id.tv_date, item.getTime());
            helper.setVisible(R.id.tv_canTitle, true);
            LinearLayout layout=helper.getView(R.id.layout_detail);
            layout.setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.tv_canTitle, false);
            LinearLayout layout = helper.getView(R.id.layout_detail);
            layout.setVisibility(View.VISIBLE);
            // Rows are recycled, so the previous item's detail view is removed first; without this
            // a reused row would stack one more detail view on every bind.
            layout.removeAllViews();
            layout.addView(genDayView(postion - 1, 0, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }




    }

    private View genDayView(int parentPosition, final int position, final DayPlanEntity planEntity) {
        // Inflated with no parent, so the root's XML layout params are dropped; the caller
        // supplies MATCH_PARENT width and WRAP_CONTENT height in addView instead.
        LinearLayout dayPlanView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_plan_des, null);
        TextView plan_type = (TextView) dayPlanView.findViewById(R.id.plan_type);
        TextView plan_value = (TextView) dayPlanView.findViewById(R.id.plan_value);
        TextView plan_unit = (TextView) dayPlanView.findViewById(R.id.plan_unit);
        TextView tv_desc = (TextView) dayPlanView.findViewById(R.id.tv_desc);
        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view
        // rather than leaving an empty gap.
        if (!TextUtils.isEmpty(planEntity.getDesc())){
            tv_desc.setText(planEntity.getDesc());
            tv_desc.setVisibility(View.VISIBLE);
        }else{
            tv_desc.setVisibility(View.GONE);
        }
        // Value and unit are set only when non-empty; otherwise these views keep the text the
        // layout gives them, since the view is newly inflated on every call.
        if (!TextUtils.isEmpty(planEntity.getValue())){
            plan_value.setText(planEntity.getValue()+"");
        }
        if (!TextUtils.isEmpty(planEntity.getUnit())){
            plan_unit.setText(planEntity.getUnit()+"");
        }
        String type = planEntity.getType();
        plan_type.setText(TextUtils.isEmpty(type) ? "" : type);
        return dayPlanView;
    }

    public void updateTaskStatus(int parentPosition, int position, boolean isActive) {
    }
}
