/*
 * Shows plan days as list rows, building each row's task views at bind time from the day's task
 * list. Clicks go to OnFanganListener with the row position, task index, a type (0 for the finish
 * icon, 1 for the rest of the row) and the task title. The adapter keeps only the list given to
 * setYanshiDatas; the listener updates the tasks and passes the list back.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseHolder;

import java.util.List;

public class HealthPlanYanshiAdapter extends RecyclerView.Adapter<BaseHolder>{

	private List<YanshiData> yanshiDatas;
	private LayoutInflater inflater;
	private Context context;
	private OnFanganListener listener;

	public HealthPlanYanshiAdapter(Context context, OnFanganListener listener) {
		this.context = context;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
	}


	@Override
	public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row uses the same layout; viewType is only passed through to BaseHolder.
		return new ViewHolder(R.layout.a_yanshi_item_fangan, parent, viewType);
	}

	@Override
	public void onBindViewHolder(BaseHolder holder, int position) {
		holder.refreshData(yanshiDatas.get(position), position);
	}

	@Override
	public int getItemCount() {

		// A null list gives zero rows, so nothing is bound before setYanshiDatas is called.
		return yanshiDatas ==null?0:yanshiDatas.size();
	}

	public void setYanshiDatas(List<YanshiData> yanshiDatas) {
		this.yanshiDatas = yanshiDatas;
		// A full refresh rebinds every row and rebuilds its task views.
		notifyDataSetChanged();
	}

	class ViewHolder extends BaseHolder<YanshiData>{

		@Bind(R.id.iv_fa_start)
		ImageView startIv;
		@Bind(R.id.iv_fa_end)
		ImageView endIv;
		@Bind(R.id.llyt_fa_task)
		LinearLayout taskLayout;
		@Bind(R.id.tv_fa_date)
		TextView dateTv;


		public ViewHolder(int layout, ViewGroup parent, int viewType) {
			super(layout, parent, viewType);
		}

		@Override
		public void refreshData(final YanshiData yanshiData, final int position) {
			super.refreshData(yanshiData, position);

			// The first row shows the start marker and the last shows the end marker, so a plan
			// with one day shows both.
			if(position==0)
				startIv.setVisibility(View.VISIBLE);
			else
				startIv.setVisibility(View.GONE);
			if(position==getItemCount()-1)
				endIv.setVisibility(View.VISIBLE);
			else
				endIv.setVisibility(View.GONE);

			dateTv.setText(yanshiData.getDate());

			final List<YanshiData.Task> tasks = yanshiData.getTask();

			if(tasks!=null){
				// Clears old task views first, because recycled holders would otherwise keep the
				// previous day's tasks.
				taskLayout.removeAllViews();
				for(int i=0;i<tasks.size();i++){
					// With a null root, the task layout's root layout_ attributes are not applied,
					// and addView gives it LinearLayout's default params.
					View view = inflater.inflate(R.layout.a_yanshi_item_fangan_task, null);
					TextView titleTv = (TextView) view.findViewById(R.id.tv_fa_title);
					TextView descTv = (TextView) view.findViewById(R.id.tv_fa_desc);
					TextView timeTv = (TextView) view.findViewById(R.id.tv_fa_time);
					TextView tagTv = (TextView) view.findViewById(R.id.tv_tag);
					ImageView finishIv = (ImageView) view.findViewById(R.id.iv_fangan_finish);

					final YanshiData.Task task = tasks.get(i);
					titleTv.setText(task.getTitle());
					descTv.setText(task.getDesc());
					timeTv.setText(task.getTime());
					// The tag uses the same "心电" test as the activity, which routes row clicks on
					// such tasks to the ECG flow.
					if(task.getTitle().contains("心电"))
						tagTv.setVisibility(View.VISIBLE);
					else
						tagTv.setVisibility(View.GONE);

					if(task.isFinish()){
						finishIv.setImageResource(R.mipmap.ic_finish);
					}else{
						finishIv.setImageResource(R.mipmap.ic_empty);
					}

					// Captures the task index and row position at bind time; every list change
					// goes through setYanshiDatas and rebinds all rows, so these indices match the
					// current list.
					final int finalI = i;
					finishIv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(listener!=null){
								listener.onClick(v,position, finalI,0,task.getTitle());
							}
						}
					});
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(listener!=null){
								listener.onClick(v,position, finalI,1,task.getTitle());
							}
						}
					});
					taskLayout.addView(view);
				}
			}
		}


	}
}
