/*
 * Adapts sport report results for the pull-to-load list. The constructor hands the row list and
 * the item layout id to the base adapter. convert fills one row with the result's start date, end
 * date and achievement label.
 */
package com.android.scjkgj.activitys.sport;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.sport.SportReport;
import com.android.scjkgj.widget.pullmore.BaseAdapter;
import com.android.scjkgj.widget.pullmore.BaseHolder;

import java.util.List;

public class SportReportAdapter extends BaseAdapter<SportReport.Result>{
    /**
     * 构造方法
     *
     * @param list 数据列表
     * @param item 列表item布局文件的id
     */
    public SportReportAdapter(List<SportReport.Result> list, int item) {
        super(list, item);
    }

    @Override
    public void convert(BaseHolder baseHolder, SportReport.Result result, int position) {
        baseHolder.setText(R.id.tv_starttime,result.getStartDate());
        baseHolder.setText(R.id.tv_endtime,result.getEndDate());
        // isAchieve true shows "已达标"; false shows "未达标".
        baseHolder.setText(R.id.tv_state,result.isAchieve() ? "已达标" : "未达标");
    }
}
