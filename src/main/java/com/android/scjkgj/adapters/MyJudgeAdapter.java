/*
 * Fills each review row through BaseQuickAdapter's convert callback with the entity's content, a
 * satisfaction label derived from its spirit value, and its posted time.
 */
package com.android.scjkgj.adapters;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.DoctorListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyJudgeAdapter extends BaseQuickAdapter<DoctorListEntity, BaseViewHolder>{
    /**
     * Shared across rows, so convert resets it before matching each item.
     */
    private String spirit="";

    public MyJudgeAdapter(int layoutResId, List<DoctorListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListEntity item) {
        helper.setText(R.id.tvContent, item.getContent());
        // An unmatched or null spirit shows no label.
        spirit = "";
        // String.valueOf turns a null spirit into the text null, so the switch never sees a null
        // value, which would throw; an item whose spirit is High gets the third label.
        switch (String.valueOf(item.getSpirit())) {
            case "Low":
                spirit = "不满意";
                break;
            case "Normal":
                spirit = "一般";
                break;
            case "High":
                spirit = "满意";
                break;
            case "Great":
                spirit = "很满意";
                break;
        }
        helper.setText(R.id.tvEstimate,spirit);
        helper.setText(R.id.tvTime,item.getPostedTime());
    }
}
