/*
 * Shows a list of diet entries, one row per entry with a name and a quantity with its unit.
 * setList replaces the backing list and refreshes every row. Each bind hands the entry at that
 * position to the row holder's refreshData, which writes both texts.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.HealthManager.HealthManageDietEntity;

import java.util.List;

public class PlanDetailsTaskAdapter extends RecyclerView.Adapter<BaseHolder> {

    private List<HealthManageDietEntity> list;

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_doctor_plandetails_task, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.refreshData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setList call, counts as empty, so no row is ever bound
        // against it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setList(List<HealthManageDietEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The row fields stay package-visible so the binder class in this package can assign them.
     */
    class ViewHolder extends BaseHolder<HealthManageDietEntity> {

        @Bind(R.id.tv_name)
        TextView nameTv;
        @Bind(R.id.tv_quantity)
        TextView quantityTv;

        public ViewHolder(int layoutId, ViewGroup parent, int viewtype) {
            super(layoutId, parent, viewtype);
        }


        @Override
        public void refreshData(HealthManageDietEntity detailTaskEntity, int position) {
            super.refreshData(detailTaskEntity, position);
            nameTv.setText(detailTaskEntity.getDietName());
            int quantity = detailTaskEntity.getDietQuantity();
            // A negative quantity shows no quantity text.
            if(quantity >= 0) {
                // For quantity 200 and unit "g" this shows "200 g"; a zero quantity still shows,
                // as "0 g".
                quantityTv.setText(quantity + " " + detailTaskEntity.getUnit());
            } else {
                quantityTv.setText("");
            }
        }
    }
}
