/*
 * Shows one height and weight record per row and converts the stored height from tenths of a
 * centimetre.
 */
package com.android.scjkgj.adapters.healthrecord;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.dailymonitor.HwEnitity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 身高体重记录：日期、身高（服务器以0.1cm为单位）、体重
 */
public class HWAdapter extends BaseQuickAdapter<HwEnitity, BaseViewHolder> {

    public HWAdapter(int layoutResId, List<HwEnitity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HwEnitity item) {
        // The raw height is kept if parsing fails, so a non-numeric value shows unchanged and
        // without "cm". For example, "1705" becomes 170.5 and shows as "170.5cm".
        String height = item.getHeight();
        try {
            height = Float.parseFloat(item.getHeight()) / 10f + "cm";
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_date, item.getEnteringTime());
        helper.setText(R.id.tv_height_value, height);
        helper.setText(R.id.tv_weight_value, item.getWeight() + "kg");
    }
}
