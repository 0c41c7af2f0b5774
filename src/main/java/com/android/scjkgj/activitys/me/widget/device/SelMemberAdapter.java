/*
 * Single-choice list of member archives. list and checkStatus are parallel lists kept the same
 * length by addItems; a value of 1 marks the selected row and 0 any other. Tapping a row sets only
 * that row's flag, reports its position to the OnItemListener and redraws every row, so the
 * previous check icon clears.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.callback.OnItemListener;

import java.util.ArrayList;
import java.util.List;

public class SelMemberAdapter extends RecyclerView.Adapter<SelMemberAdapter.ViewHolder> {

	private Context mContext;

	private LayoutInflater mLayoutInflater;
	private List<CurrentUserArchiveEntity> list = new ArrayList<>();
	/**
	 * One flag per entry in list, at the same index.
	 */
	private List<Integer> checkStatus = new ArrayList<>();
	private OnItemListener callBack = null;
	
	public void addItems(List<CurrentUserArchiveEntity> items){
		list.addAll(items);
		// Adds one cleared flag per new item so the indices still match.
		for(int i=0;i<items.size();i++){
			checkStatus.add(0);
		}
		notifyDataSetChanged();
	}

	public SelMemberAdapter(Context context,OnItemListener callBack) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.callBack = callBack;
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mLayoutInflater.inflate(
				R.layout.item_sel_member, parent,
				false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	public int getRealPosition(RecyclerView.ViewHolder holder) {
		int position = holder.getLayoutPosition();
		return position;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// The item is taken by layout position, while refreshData reads list again by the bound
		// position.
		holder.refreshData(list.get(getRealPosition(holder)), position);
	}

	@Override
	public int getItemCount() {
		return null == list ? 0 : list.size();
	}
	
	public CurrentUserArchiveEntity getItem(int pos){
		return null == list ? null : list.get(pos);
		
	}

	class ViewHolder extends BaseHolder {

		@Bind(R.id.member_name)
		TextView tvName;
		@Bind(R.id.item_layout)
		RelativeLayout itemLayout;


		@Bind(R.id.member_checkbox)
		ImageView checkBoxMember;


		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}

		public void refreshData(final CurrentUserArchiveEntity item, final int position) {
			super.refreshData(item, position);

			CurrentUserArchiveEntity model = list.get(position);
			tvName.setText(model.getName());
			// A flag of 1 shows the selected icon; anything else shows the unselected one.
			if(checkStatus.get(position)==1){
				checkBoxMember.setImageResource(R.drawable.ic_selected_remind);
			}else{
				checkBoxMember.setImageResource(R.drawable.ic_unselected_remind);
			}

			itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// For example, with three rows and a tap on row 1, checkStatus becomes
					// [0,1,0].
					for(int i=0;i<checkStatus.size();i++){
						if(i==position){
							checkStatus.set(i,1);
						}else{
							checkStatus.set(i,0);
						}
					}
					// The owner learns the position before the full redraw that updates the icons.
					callBack.onItemClick(position);
					notifyDataSetChanged();
				}
			});


		}
	}
}
