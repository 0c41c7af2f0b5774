/*
 * Fills each case row with the case title in the content view and its place in the hospital view.
 */
package com.android.scjkgj.adapters;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.CaseListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<CaseListEntity, BaseViewHolder> {

    public CaseAdapter(int layoutResId, List<CaseListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListEntity item) {
        helper.setText(R.id.content, item.getTitle());
        helper.setText(R.id.hospital, item.getPlace());
    }
}
