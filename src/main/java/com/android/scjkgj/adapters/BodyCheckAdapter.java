/*
 * Fills each row with the item's date, turned from yyyy-MM-dd into the device's long date style,
 * followed straight after by the item's name.
 */
package com.android.scjkgj.adapters;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.BodyCheckItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BodyCheckAdapter extends BaseQuickAdapter<BodyCheckItemEntity, BaseViewHolder> {

    public BodyCheckAdapter(int layoutResId, List<BodyCheckItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyCheckItemEntity item) {
        // If the date is missing or not in yyyy-MM-dd form, the exception is printed and inputTime
        // stays empty, so the row shows only the name.
        String created_at = item.getDate();
        String inputTime="";
        try{
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sf.parse(created_at);
            inputTime = DateFormat.getDateInstance(DateFormat.LONG).format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.check_content, inputTime+item.getName());
    }
}
