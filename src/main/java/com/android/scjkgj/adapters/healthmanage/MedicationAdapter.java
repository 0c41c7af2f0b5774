/*
 * Lists medication reminders, each row showing the drug names with doses, how they are taken, the
 * repeat rule and an optional picture, plus a delete button. The list starts as an empty
 * ArrayList. Index-based add, update, delete and clear methods change it and then call
 * notifyDataSetChanged, and updataData swaps it out wholesale. The holder sends delete-button taps
 * to the OnItemDelListener and other row taps to the OnItemListener, both with the row's current
 * adapter position.
 */
package com.android.scjkgj.adapters.healthmanage;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.HealthManager.DrugUIEntity;
import com.android.scjkgj.callback.OnItemDelListener;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;

import java.util.ArrayList;
import java.util.List;

public class MedicationAdapter  extends RecyclerView.Adapter<MedicationAdapter.ViewHolder>{
    private List<DrugUIEntity> list = new ArrayList<>();
    private OnItemListener listener;
    private OnItemDelListener delListener;

    public MedicationAdapter(OnItemListener listener,OnItemDelListener delListener) {
        this.listener = listener;
        this.delListener = delListener;
    }

    @Override
    public MedicationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.item_health_manage_medication2,parent,viewType);
    }

    @Override
    public void onBindViewHolder(MedicationAdapter.ViewHolder holder, int position) {
        holder.refreshData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<DrugUIEntity> getList() {
        return list;
    }

    /**
     * Returns null only when the list itself is null; otherwise pos must lie between 0 and size -
     * 1.
     */
    public DrugUIEntity getItem(int pos){
        if (list != null){
            return list.get(pos);
        }
        return null;
    }

    /**
     * Adds without notifying, so the row stays hidden until something triggers a refresh; several
     * silent adds can be followed by a single refresh.
     */
    public void addSilentItem(DrugUIEntity drugUIEntity){
        if (list != null){
            list.add(drugUIEntity);
        }
    }

    public void updateItem(int pos,DrugUIEntity drugUIEntity){
        // pos must be an existing index (0 to size - 1), since set replaces an element and cannot
        // append.
        list.set(pos,drugUIEntity);
        this.notifyDataSetChanged();
    }

    public void addItem(DrugUIEntity drugUIEntity){
        if (list != null){
            list.add(drugUIEntity);
            this.notifyDataSetChanged();
        }
    }

    public void delItem(int pos){
        if (list != null){
            list.remove(pos);
            this.notifyDataSetChanged();
        }
    }

    public void clear(){
        if (list != null){
            list.clear();
            this.notifyDataSetChanged();
        }

    }

    /**
     * Keeps the caller's list by reference, so later add, update and delete calls on this adapter
     * also change the caller's list.
     */
    public void updataData(List<DrugUIEntity> drugUIEntities) {
        this.list = drugUIEntities;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseHolder<DrugUIEntity> implements View.OnClickListener {
        @Bind(R.id.tv_medical_name)
        TextView medicalNameTv;
        @Bind(R.id.tv_medical_time)
        TextView medicalTimeTv;
        @Bind(R.id.tv_medical_repeat)
        TextView medicalRepeatTv;
        @Bind(R.id.btn_deleteremind)
        Button deletBtn;
        @Bind(R.id.iv_img)
        ImageView imgNH;

        public ViewHolder(int resId,ViewGroup parent,int viewType) {
            super(resId, parent, viewType);
            itemView.setOnClickListener(this);
            // The row and the delete button share this holder as their listener; onClick tells
            // them apart by the clicked view.
            deletBtn.setOnClickListener(this);

        }

        @Override
        public void refreshData(DrugUIEntity drugUIEntity, int position) {
            super.refreshData(drugUIEntity, position);
            LogJKGJUtils.d("zzq data DrugUIEntity=" + drugUIEntity);
            // Each line puts a fixed Chinese label before its value, e.g. the repeat line shows
            // "重复:" followed by getRepeatType().
            medicalNameTv.setText("药品名称和用量:" + drugUIEntity.getDrugNames());
            medicalTimeTv.setText("服用方式:" + drugUIEntity.getRemindTime());
            medicalRepeatTv.setText("重复:" + drugUIEntity.getRepeatType());
            // The image view is hidden when there is no picture, so a recycled row does not show
            // an earlier row's image; when a picture is shown it loads without a default image.
            if (!TextUtils.isEmpty(drugUIEntity.getPicture())){
                imgNH.setVisibility(View.VISIBLE);
                ImageLoader.loadNoDefault(imgNH.getContext(),drugUIEntity.getPicture(),imgNH);
            }else{
                imgNH.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            // A click on deletBtn goes to delListener, and any other click, which can only come
            // from the row itself, goes to listener.
            if (v.equals(deletBtn)) {
                delListener.onItemDelClick(getAdapterPosition());
            }else {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }
}
