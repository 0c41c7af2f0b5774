/*
 * Shows an editable list of drugs, each row giving the drug name followed by its dose, plus a
 * delete button. The adapter owns its ArrayList: addItem puts new entries at the top, addDatas
 * appends, and delItemData removes by index. Each change triggers a full refresh. Delete taps are
 * not acted on here; they are reported with the row position to the OnSwipeListener set through
 * setOnDelListener.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.HealthManager.DrugEntity;
import com.android.scjkgj.callback.OnSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class DrugNameAdapter extends RecyclerView.Adapter<DrugNameAdapter.ViewHolder> {
    private List<DrugEntity> dataList = new ArrayList<>();
    private OnSwipeListener mOnSwipeListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_medicine_drug, parent, false);
        return new ViewHolder(view);
    }

    public void setOnDelListener(OnSwipeListener listener){
        this.mOnSwipeListener = listener;
    }

    /**
     * Removing by index shifts later items up by one; the full refresh rebinds every row so the
     * positions captured by the delete buttons match again.
     */
    public void delItemData(int position){
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(DrugEntity entity){
        dataList.add(0, entity);
        notifyDataSetChanged();
    }

    public void addDatas(List<DrugEntity> datas){
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DrugEntity entity = dataList.get(position);
        String naEtity = entity.getDrugName();
        String drugUnit = entity.getDrugDose();
        // Name and dose are joined with no separator, e.g. "Aspirin" and "100mg" give
        // "Aspirin100mg"; a null part prints as "null".
        holder.drugNameTv.setText(naEtity + drugUnit);
        // The click handler captures the position from this bind; every list change calls
        // notifyDataSetChanged, which rebinds rows and refreshes that value.
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSwipeListener.onDel(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<DrugEntity> getData() {
        return dataList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_drug_name)
        TextView drugNameTv;
        @Bind(R.id.btnDelete)
        Button delBtn;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @Bind fields through the matching ViewBinder before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
