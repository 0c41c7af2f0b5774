/*
 * Renders schedule entries. Each row shows the entry's order and week inside fixed labels, the
 * names of its programs joined by spaces, its event time reformatted as a date, and icons that
 * depend on the isFinished code. convert reads item.getData() and its program list without null
 * checks, so both must be present.
 */
package com.android.scjkgj.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.schedule.ScheduleListEntity;
import com.android.scjkgj.bean.schedule.ScheduleListInnerEntity;
import com.android.scjkgj.bean.schedule.ScheduleListMainEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleListEntity,BaseViewHolder>{
    /**
     * One formatter is reused for every row, both to parse and to format.
     */
    private SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public ScheduleAdapter(int layoutResId, List<ScheduleListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleListEntity item) {
        String date = item.getEventTime();
        ScheduleListMainEntity data = item.getData();
        helper.setText(R.id.tv_name,"第"+data.getOrder()+"次产检");
        List<ScheduleListInnerEntity> program = data.getPrograms();
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < program.size();i++){
            // Each name is followed by a space, so the text ends in a space; with no programs the
            // key text is empty.
            builder.append(program.get(i).getName()+" ");
        }
        helper.setText(R.id.tv_key,builder.toString());
        helper.setText(R.id.tv_week,"孕"+data.getWeeks()+"周");
        //设置日期
        if(!TextUtils.isEmpty(date)){
            try {
                // Parsing and then formatting with the same pattern normalizes the text: parse
                // reads only the leading date part, so any trailing time text is dropped, and on a
                // ParseException the raw string is shown.
                Date d = sDateFormat.parse(date);
                date = sDateFormat.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_date,"/"+date);
        }else{
            helper.setText(R.id.tv_date,"");
        }

        ImageView finishIv = (ImageView) helper.getView(R.id.iv_isFinished);
        ImageView nextIv = (ImageView) helper.getView(R.id.iv_isnext);
        TextView dateTv = (TextView) helper.getView(R.id.tv_date);
        int isFinished = item.getIsFinished();
        // Code 1 hides the date but keeps its space and shows the finished icon, 2 shows only the
        // date, and 3 shows the date and the next icon; any other value leaves the visibilities
        // from the row's previous bind.
        if(isFinished == 1){
            dateTv.setVisibility(View.INVISIBLE);
            finishIv.setVisibility(View.VISIBLE);
            nextIv.setVisibility(View.GONE);
        }else if(isFinished == 2){
            dateTv.setVisibility(View.VISIBLE);
            finishIv.setVisibility(View.GONE);
            nextIv.setVisibility(View.GONE);
        }else if(isFinished == 3){
            dateTv.setVisibility(View.VISIBLE);
            finishIv.setVisibility(View.GONE);
            nextIv.setVisibility(View.VISIBLE);
        }
    }
}
