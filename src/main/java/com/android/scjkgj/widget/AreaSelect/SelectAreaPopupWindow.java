/*
 * Bottom popup for choosing an area level by level. It fetches one flat list under the fixed root
 * code, finds the root's id, and shows the root's direct children. Tapping an area that has
 * children caches the next level by tab index, records the pick, inserts a tab and moves on;
 * tapping a leaf ends the selection. Selecting an earlier tab trims the later caches, picks and
 * tabs. The listener receives the final area plus the chosen names joined with spaces.
 */
package com.android.scjkgj.widget.AreaSelect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.presenter.CreateArchController;
import com.android.scjkgj.activitys.account.view.GetDistView;
import com.android.scjkgj.bean.arch.Area;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 下方弹出地址选择框,根据需求，默认显示最上层区划所对应的直接子区划；全部选择完成后，返回正确的区划名称
 *
 */

public class SelectAreaPopupWindow extends PopupWindow {

	private View menuView;
	private RecyclerView recyclerView;
	private TabLayout tabLayout;
	private SelectAreaAdapter adapter;
	/**
	 * Flat list of every area; children are found by matching parentId to an area's id. Empty
	 * until the request succeeds, and the adapter starts out sharing this empty list.
	 */
	private List<Area> areas = new ArrayList<>();
	private CreateArchController createArchController;
	/**
	 * Tab index mapped to the list of areas shown at that level.
	 */
	private Map<Integer, List<Area>> cacheListdata = new HashMap<>();
	/**
	 * Tab index mapped to the area picked at that level; getFullAddrSel reads keys 0 to size-1, so
	 * the keys need to run from 0 without gaps.
	 */
	private Map<Integer, Area> selectedAreas = new HashMap<>();
	/**
	 * Level now shown, which is also the position of the trailing placeholder tab.
	 */
	private int currentIndex;
	/**
	 * Blocks onTabSelected from re-entering while it removes and adds tabs, since those changes
	 * fire selection events.
	 */
	private boolean deleting;
	/**
	 * Code of the top-level area, sent to getDistrict and searched for by getRootId.
	 */
	private String ROOTCODE = "130983";
	private SelectedAreaListener listener;
	/**
	 * Activity used for inflation, the layout manager and the adapter.
	 */
	private Activity context;

	public SelectAreaPopupWindow(final Activity context, final SelectedAreaListener listener) {
		super(context);
		this.listener = listener;
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		menuView = inflater.inflate(R.layout.layout_select_area, null);
		((TextView) menuView
				.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With no listener set, confirm just dismisses.
				if (listener != null) {

					if (selectedAreas != null&&selectedAreas.size()<=0){
						ToastUtil.showMessage("请选择最小一级区划");
						return;
					}

					int size = selectedAreas.size();
					// Takes the pick stored under the highest key, which is size-1 when the keys
					// run from 0.
					Area area = selectedAreas.get(size-1);

					// Confirm only accepts a leaf; if the last pick still has children, the user
					// has to go deeper and the popup stays open.
					List<Area> childAreas = getChildArea(areas, area.getId());

					if (childAreas != null && childAreas.size() > 0) {
						ToastUtil.showMessage("请选择最小一级区划");
						return;
					} else {
						LogJKGJUtils.e("dev sel click ok last level area ===========  " + area.getName());
						// An empty name skips the callback, but the popup is still dismissed
						// below.
						if (!TextUtils.isEmpty(area.getName())) {
							listener.getArea(area, getFullAddrSel());
						}
					}

				}


				dismiss();
			}
		});

		((TextView) menuView
				.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		recyclerView = (RecyclerView) menuView.findViewById(R.id.recyclerview_area);
		setRecyclerView();
		tabLayout = (TabLayout) menuView.findViewById(R.id.tablayout_areatitle);
		tabLayout.addTab(tabLayout.newTab().setText("请选择"));
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int position = tab.getPosition();
				// 回到之前的层级时，清除其后的缓存、已选区划和标签
				if (!deleting && currentIndex != position) {
					deleting = true;
					currentIndex = position;
					LogJKGJUtils.e("dev position ======== " + position + " , currentIndex = " + currentIndex);
					// Shows the cached list for the chosen level again.
					adapter.setList(cacheListdata.get(position));
					int size = cacheListdata.size();
					// Example: going back to tab 0 with cache keys 0, 1 and 2 gives size 3, so
					// cache keys 1, 2 and 3 and picks 0, 1 and 2 are removed.
					for (int i = position; i < size; i++) {
						cacheListdata.remove(i + 1);
						selectedAreas.remove(i);
					}
					// Removes tabs from the end until only the tabs before position are left. For
					// example, tabs [A, B, placeholder] with position 1 leave [A].
					while (tabLayout.getTabCount() >= position + 1) {
						tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
					}
					// Selecting the new placeholder fires onTabSelected again, which does nothing
					// because deleting is set and the index already matches.
					tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);

					deleting = false;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// 设置弹出窗体的View
		this.setContentView(menuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.anim_menu_bottombar);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x50000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// menuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		menuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Top edge of pop_layout inside menuView; a touch lifted above it, on the
				// translucent area, dismisses the popup.
				int height = menuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consumes every touch on menuView.
				return true;
			}
		});

		createArchController = new CreateArchController(context);
		// Loads asynchronously; until it succeeds the list stays empty.
		createArchController.getDistrict(ROOTCODE, new GetDistView() {

			@Override
			public void success(ArrayList<Area> res) {
				if (res != null && res.size() > 0) {
					int parentCode = getRootId(res);
					areas = res;
					List<Area> childs = getChildArea(res, parentCode);
					// Cached as level currentIndex, which is 0 at this point because no pick can
					// be made from the empty list.
					cacheListdata.put(currentIndex, childs);
					adapter.setList(childs);
					LogJKGJUtils.e("dev pop area datasize=" +childs.size());
				}
			}

			@Override
			public void fail(String msg) {

			}
		});


	}


	/**
	 * Linear search for the area whose code equals ROOTCODE, returning its id. If none matches it
	 * returns 0, and the children of parentId 0 are shown.
	 */
	private int getRootId(ArrayList<Area> res) {
		int parentCode = 0;
		for (int i = 0; i < res.size(); i++) {
			LogJKGJUtils.e("dev  res.get(i).getCode()===" + res.get(i).getCode());
			LogJKGJUtils.e(" dev  i===" + i);
			if (ROOTCODE.equals(res.get(i).getCode())) {
				parentCode = res.get(i).getId();
				break;
			}
		}
		return parentCode;
	}

	/**
	 * Scans the whole flat list on each call and returns a new list, which may be empty but is
	 * never null.
	 */
	private ArrayList<Area> getChildArea(List<Area> res, int parentcode) {
		ArrayList<Area> childs = new ArrayList<>();
		Iterator iterator = res.iterator();
		while (iterator.hasNext()) {
			Area area = (Area) iterator.next();
			if (area.getParentId() == parentcode) {
				childs.add(area);
			}
		}
		LogJKGJUtils.e("dev parentcode= " + parentcode + "childs size=" + childs.size());
		return childs;
	}

	private void setRecyclerView() {

		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		adapter = new SelectAreaAdapter(context, areas, R.layout.item_area);
		adapter.setItemClickListener(new OnRecyclerItemClickListener() {

			@Override
			public void onItemClickListener(View view, int position) {
				// Ignores taps that arrive while the adapter position is unknown.
				if (position == RecyclerView.NO_POSITION) {
					return;
				}
				Area area = adapter.getList().get(position);
				List<Area> childerns = getChildArea(areas, area.getId());
				// The area has children, so the popup moves one level deeper.
				if (childerns != null && childerns.size() > 0) {
					cacheListdata.put(currentIndex + 1, childerns);
					adapter.setList(childerns);
					selectedAreas.put(currentIndex, area);
					LogJKGJUtils.e("dev click area.getName() ===========  " + area.getName());
					LogJKGJUtils.e("dev currentIndex ===========  " + currentIndex);
					LogJKGJUtils.e("dev cache list size ===========  " + childerns.size());
					// Inserts the picked name at currentIndex without selecting it, which pushes
					// the placeholder right. For example, [placeholder] becomes [Name,
					// placeholder].
					tabLayout.addTab(tabLayout.newTab().setText(area.getName()), currentIndex, false);
					// Incremented before select(), so onTabSelected sees position equal to
					// currentIndex and trims nothing.
					currentIndex++;
					LogJKGJUtils.e("dev currentIndex new ===========  " + currentIndex);
					tabLayout.getTabAt(currentIndex).select();
				} else {
					//选中了最后一级，获取选择的区划
					LogJKGJUtils.e("dev sel click last level area ===========  " + area.getName());
					// A leaf pick is recorded and reported only when a listener exists; the popup
					// dismisses either way.
					if (listener != null) {
						selectedAreas.put(currentIndex, area);
						listener.getArea(area, getFullAddrSel());
					}

					dismiss();
				}

			}
		});
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Walks keys 0 to size-1 in order, appending each name and a trailing space. For example,
	 * picks {0: City, 1: Town} give "City Town ".
	 */
	private String getFullAddrSel() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < selectedAreas.size(); i++) {
			Area area = selectedAreas.get(i);
			builder.append(area.getName());
			builder.append(" ");

		}

		return builder.toString();
	}

	/**
	 * Receives the chosen leaf area and the space-joined names of every level picked.
	 */
	public interface SelectedAreaListener {
		void getArea(Area area, String select);
	}

}
