/*
 * Fills each case row with the case date in the device's long date style, followed by the name of
 * its case type, with the place in the hospital view. The type name comes from
 * Global.caseTypeEntityArrayList, matched by type id.
 */
package com.android.scjkgj.adapters;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.CaseListEntity;
import com.android.scjkgj.bean.CaseTypeEntity;
import com.android.scjkgj.utils.Global;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CaseListAdapter extends BaseQuickAdapter<CaseListEntity, BaseViewHolder> {

    public CaseListAdapter(int layoutResId, List<CaseListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListEntity item) {
        // A date not in yyyy-MM-dd form prints the exception and leaves the date part empty; the
        // type name is still shown.
        String created_at = item.getDate();
        String inputTime = "";
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sf.parse(created_at);
            inputTime = DateFormat.getDateInstance(DateFormat.LONG).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int typeId = item.getTypeId();
        String type_name = "";
        // A linear search that stops at the first type whose id matches. If nothing matches, or
        // the global list is empty, the type name stays empty.
        for (CaseTypeEntity caseTypeEntity : Global.caseTypeEntityArrayList) {
            if (typeId==caseTypeEntity.getId()){
                type_name = caseTypeEntity.getName();
                break;
            }
        }

        helper.setText(R.id.content, inputTime + type_name);
        helper.setText(R.id.hospital, item.getPlace());
    }
}
