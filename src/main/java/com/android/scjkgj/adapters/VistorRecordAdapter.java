/*
 * Lists follow-up records showing only each entity's name. The name goes into tv_name of the
 * layout passed to the constructor, so that layout must contain that id.
 */
package com.android.scjkgj.adapters;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.VistorRecordFeaturesEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 随访记录列表，每行显示记录名称
 */
public class VistorRecordAdapter extends BaseQuickAdapter<VistorRecordFeaturesEntity, BaseViewHolder> {

    public VistorRecordAdapter(int layoutResId, List<VistorRecordFeaturesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VistorRecordFeaturesEntity item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
