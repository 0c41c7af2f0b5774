/*
 * Lists blood sugar articles with BaseQuickAdapter. The constructor passes the row layout id and
 * the article list to the library base class. convert fills each row's tv_title view with the
 * article's title.
 */
package com.android.scjkgj.adapters;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.bloodsugar.SugarArticleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BloodSugarAdapter  extends BaseQuickAdapter<SugarArticleEntity,BaseViewHolder> {
    public BloodSugarAdapter(int layoutResId, List<SugarArticleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SugarArticleEntity item) {
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
