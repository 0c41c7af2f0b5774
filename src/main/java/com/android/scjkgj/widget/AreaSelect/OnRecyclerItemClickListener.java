/*
 * Callback for a tapped row, given the clicked view and its adapter position.
 */
package com.android.scjkgj.widget.AreaSelect;

import android.view.View;

public interface OnRecyclerItemClickListener {
	void onItemClickListener(View view, int position);
}
