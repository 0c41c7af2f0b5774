/*
 * Shows a blood sugar history in a RecyclerView, one row per HistoryRecord, and lets a tap either
 * set a record's measuring period or open another screen for it. SugarRecordViewHolder.refreshData
 * draws each row and groups rows by day with a date header. A tap stores the row's record and
 * position in the adapter's update fields. For a device-uploaded record with no period, a dialog
 * collects the period and drug use and BloodSugarUpdateController sends them; because the adapter
 * is the BloodSugarUpdateView, the reply reaches updateSuc, which writes the choice into the
 * stored record and redraws. Any other tap starts BloodSugarDelActivity for a result.
 */
package com.android.scjkgj.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodsugar.presenter.BloodSugarUpdateController;
import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarUpdateView;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarDelActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarReActivity;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.bloodsugar.HistoryRecord;
import com.android.scjkgj.bean.bloodsugar.HistoryValue;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.widget.SetMeasureTimeDialog;

import java.util.List;

public class BloodSugarRecordAdapter extends RecyclerView.Adapter<BaseHolder> implements BloodSugarUpdateView {
    private List<HistoryRecord> records;
    private BloodSugarReActivity activity;
    private CurrentUserArchiveEntity user;

    /**
     * These fields carry state from a tap to the later updateSuc callback: the tapped record, its
     * list index, and the dialog's choice. One set serves all rows, so a second tap before the
     * reply arrives overwrites the first.
     */
    private HistoryRecord updateRecord;
    private int updatePos;
    private int updatePeriod;
    private boolean updateDrugUsed;

    /**
     * The list is kept by reference, so records.set in updateSuc writes into the caller's list.
     * The user archive is only passed on, as the "top" extra of the detail screen.
     */
    public BloodSugarRecordAdapter(BloodSugarReActivity activity, List<HistoryRecord> records,CurrentUserArchiveEntity user) {
        this.activity = activity;
        this.records = records;
        this.user = user;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SugarRecordViewHolder(R.layout.item_bsrecord, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.refreshData(records, position);
    }

    @Override
    public int getItemCount() {
        // A null list, as updateData(null) would leave, shows no rows instead of throwing.
        if (records == null) return 0;
        return records.size();
    }

    @Override
    public void updateSuc(HistoryRecord record) {
        if (records != null) {
            updateRecord.setDrugUsed(updateDrugUsed);
            updateRecord.setPeriod(updatePeriod);
            updateRecord.setValue(record.getValue());
            records.set(updatePos, updateRecord);
            notifyDataSetChanged();
        }
    }

    @Override
    public void updateFail() {

    }

    /**
     * vauleStr, valueRes and periodStr are scratch fields that every refreshData overwrites on
     * each branch, so nothing from the previous row bound to this holder survives.
     */
    class SugarRecordViewHolder extends BaseHolder<List<HistoryRecord>> implements View.OnClickListener {
        @Bind(R.id.tv_record_date)
        TextView dateTv;
        @Bind(R.id.tv_status)
        TextView statusTv;
        @Bind(R.id.tv_bs_period)
        TextView periodTv;

        @Bind(R.id.tv_bs_value)
        TextView valueTv;
        @Bind(R.id.tv_time)
        TextView timeView;

        @Bind(R.id.iv_status)
        ImageView statusIv;
        @Bind(R.id.iv_drug)
        ImageView drugIv;
        @Bind(R.id.tv_type)
        TextView typeTv;
        String vauleStr=null;
        int valueRes=0;
        private String periodStr ;

        public SugarRecordViewHolder(int layoutId, ViewGroup parent, int viewType) {
            super(layoutId, parent, viewType);
            itemView.setOnClickListener(this);
        }

        @Override
        public void refreshData(List<HistoryRecord> data, int position) {
            super.refreshData(data, position);
            HistoryRecord record = data.get(position);
            long time = record.getTime();
            // The first row always shows its date. A later row shows it only when its day string
            // differs from the row above. Example: two readings on the same day put the header
            // above the first one only. Because each row is compared only with its neighbour, one
            // header per day needs the list ordered by time.
            if (position == 0) {
                dateTv.setVisibility(View.VISIBLE);
                dateTv.setText(DateUtils.getDateStr(time));
            } else {
                String lastDate = DateUtils.getDateStr(data.get(position - 1).getTime());
                String curDate = DateUtils.getDateStr(time);
                if (curDate.equals(lastDate)) {
                    dateTv.setVisibility(View.GONE);
                } else {
                    dateTv.setVisibility(View.VISIBLE);
                }
                // The text is set even when the header is hidden, so visibility alone decides
                // whether the date shows.
                dateTv.setText(curDate);
            }
            if (record.isDrugUsed()) {
                drugIv.setVisibility(View.VISIBLE);
            } else {
                drugIv.setVisibility(View.GONE);
            }

            // creatorId 0 gets the device-upload label and any other id the manual-data label;
            // onClick uses the same test to decide whether a period can be set.
            if (record.getCreatorId() == 0) {
                typeTv.setText("设备上传");
            } else {
                typeTv.setText("手工数据");
            }

            // Maps the period code to its meal-time label. Any code not listed, including the 0
            // that onClick treats as unset, gives an empty label.
            switch (record.getPeriod()) {
                case 6:
                    periodStr = "早餐后";
                    break;

                case 9:
                    periodStr = "午餐前";
                    break;

                case 10:
                    periodStr = "午餐后";
                    break;

                case 17:
                    periodStr = "晚餐前";
                    break;
                case 18:
                    periodStr = "晚餐后";
                    break;

                case 32:
                    periodStr = "空腹    ";
                    break;

                case 96:
                    periodStr = "凌晨    ";
                    break;

                case 128:
                    periodStr = "睡前    ";
                    break;
                default:
                    periodStr = "";
                    break;
            }
            periodTv.setText(periodStr);

            // getV is shown as the reading, and getI picks the status word and icon. Codes 8 and 1
            // share the normal icon. An unknown code gives empty text and resource 0, which leaves
            // the status image empty.
            HistoryValue value = record.getValue();
            valueTv.setText(value.getV());
            switch (value.getI()) {
                case 5://高
                    vauleStr = "高";
                    valueRes = R.mipmap.ic_crest;
                    break;
                case 8://正常
                    vauleStr = "正常";
                    valueRes = R.mipmap.ic_normal;
                    break;
                case 1://反常
                    vauleStr = "反常";
                    valueRes = R.mipmap.ic_normal;
                    break;
                case 3://低
                    vauleStr = "低";
                    valueRes = R.mipmap.ic_trough;
                    break;
                default:
                    vauleStr = "";
                    valueRes = 0;
                    break;
            }
            statusTv.setText(vauleStr);
            statusIv.setImageResource(valueRes);
            timeView.setText(DateUtils.getTimeStr(time));
        }

        @Override
        public void onClick(View v) {
            // Only a record with creatorId 0 and period 0 opens the period dialog. For every tap,
            // the record and its position are stored first so that updateSuc can find them.
            final HistoryRecord record = records.get(getPosition());
            updatePos = getPosition();
            updateRecord = record;
            if (record.getCreatorId() == 0 && record.getPeriod() == 0) {
                String timeStr = DateUtils.timeStampToStr(record.getTime());
                SetMeasureTimeDialog mMeasureTimeDialog = new SetMeasureTimeDialog(activity, timeStr, new SetMeasureTimeDialog.TaskDoneCallBack() {
                    @Override
                    public void onTaskDone(int period, boolean drugUsed) {
                        // The new values are kept until updateSuc writes them into the record,
                        // so a rejected update leaves the row unchanged.
                        updatePeriod = period;
                        updateDrugUsed = drugUsed;
                        // A new controller is made for each choice, with this adapter as its view,
                        // so the reply lands in updateSuc or updateFail.
                        BloodSugarUpdateController controller = new BloodSugarUpdateController(activity, BloodSugarRecordAdapter.this);
                        controller.updateBSRecord(record.getId(), period, drugUsed);
                    }

                    @Override
                    public void onTaskFailed() {

                    }
                });
                mMeasureTimeDialog.show();
            } else {
                // Passes the record id and the user archive. Request code 100 lets the activity
                // recognise this screen's result.
                activity.startActivityForResult(new Intent(activity, BloodSugarDelActivity.class)
                                .putExtra("recordId", records.get(getAdapterPosition()).getId())
                                .putExtra("top",user)
                        , 100);
            }
        }
    }
    /**
     * Replaces the list and redraws every row. An updatePos still pending indexes into whichever
     * list is current when updateSuc runs.
     */
    public void updateData(List<HistoryRecord> records){
        this.records =records;
        notifyDataSetChanged();
    }
}
