/*
 * Adapter that lists areas, writing each area's name into the row's tv_area text view.
 */
package com.android.scjkgj.widget.AreaSelect;

import android.content.Context;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.arch.Area;

import java.util.List;

public class SelectAreaAdapter extends BaseAdapter<Area> {


	public SelectAreaAdapter(Context context, List<Area> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(BaseHolder holder, Area area, int position) {
		// position is not used; the name is the only thing shown.
		holder.setText(R.id.tv_area, area.getName());

	}
}
