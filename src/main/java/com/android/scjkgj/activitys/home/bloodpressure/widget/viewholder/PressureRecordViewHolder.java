/*
 * Renders one day of blood pressure readings in a list. The entry at pos in the shared List<Group>
 * supplies the date heading and its records. Each record becomes a RecordItemView that receives
 * the activity and the user, so that a tap can open the delete screen for that record. The
 * container is emptied and rebuilt on every refresh, so item views from an earlier refresh do not
 * pile up.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodpressure.widget.PressureRecordActivity;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodpressure.Group;
import com.android.scjkgj.bean.bloodpressure.Record;
import com.android.scjkgj.utils.DateUtils;

import java.util.List;

public class PressureRecordViewHolder extends BaseHolder<List<Group>> {

    @Bind(R.id.tv_record_date)
    TextView dateTv;
    @Bind(R.id.llyt_bprecord)
    LinearLayout recordLayout;
    @Bind(R.id.llyt_bp_container)
    LinearLayout containerLayout;


    private PressureRecordActivity context;
    private CurrentUserArchiveEntity user;


    public PressureRecordViewHolder(PressureRecordActivity context, CurrentUserArchiveEntity user,int resId, ViewGroup viewGroup,int userid) {
        super(resId, viewGroup,userid);


        this.context = context;
        this.user = user;
    }

    @Override
    public void refreshData(List<Group> data,int pos) {
        super.refreshData(data,pos);
        // pos indexes the whole group list, so it must be a valid index into data.
        Group group = data.get(pos);
        long date = group.getDate();
        dateTv.setText(DateUtils.getDateStr(date));

        List<Record> records = group.getRecords();
        // A null or empty record list hides the whole record block but keeps the date shown; any
        // item views from a previous refresh are left in containerLayout, only hidden.
        if (records == null || records.size() == 0) {
            recordLayout.setVisibility(View.GONE);
        } else {
            recordLayout.setVisibility(View.VISIBLE);
            containerLayout.removeAllViews();
            for (Record record : records) {
                // The day's date is passed along because each item adds its own time offset to it.
                RecordItemView itemView = new RecordItemView(context, date, record, user);
                // Inserting at index 0 puts each record above the one before it, so records [A, B,
                // C] are shown as C, B, A.
                containerLayout.addView(itemView, 0);
            }
        }
    }
}
