/*
 * Renders the filtered exercise items and edits their durations in place. Each row shows the
 * item's description and the duration held in the activity's allItems map for that id. Tapping the
 * add view opens a bottom dialog prefilled with that duration. Confirming writes the trimmed input
 * back into the same map and refreshes the list; cancelling leaves the map unchanged.
 */
package com.android.scjkgj.activitys.sport;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.sport.AdviceItem;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.widget.pullmore.BaseAdapter;
import com.android.scjkgj.widget.pullmore.BaseHolder;
import com.android.scjkgj.widget.sydialog.IDialog;
import com.android.scjkgj.widget.sydialog.SYDialog;

import java.util.List;

public class AddSportReportAdapter extends BaseAdapter<AdviceItem.Item> {
    /**
     * Kept so rows and dialogs read and write the activity's shared allItems map directly.
     */
    private AddSportReportActivity activity;

    public AddSportReportAdapter(AddSportReportActivity activity, List<AdviceItem.Item> list, int layoutId) {
        super(list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseHolder holder, final AdviceItem.Item data, final int positon) {
        holder.setText(R.id.tv_desc, data.getDescription());
        // The time comes from the shared map rather than the item, so edits appear after a
        // refresh.
        holder.setText(R.id.tv_time, activity.allItems.get(data.getId()));
        TextView addTv = ((TextView) holder.getViewById(R.id.tv_add));
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(positon, data.getId(), data.getKcal());
            }
        });


    }

    private void showTimeDialog(final int position, final String id, final String kcal) {
        new SYDialog.Builder(activity)
                .setDialogView(R.layout.layout_sport_time_input)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimPop)
                .setCancelableOutSide(true)
                .setBuildChildListener(new IDialog.OnBuildListener() {

                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        final EditText et = ((EditText) view.findViewById(R.id.et_minute));
                        String durationStr = activity.allItems.get(id);
                        LogJKGJUtils.e("durationStr ======= " + durationStr);
                        // An empty or "0" value shows a blank field rather than a zero.
                        if (TextUtils.isEmpty(durationStr) || durationStr.equals("0")) {
                            et.setText("");
                        } else {
                            et.setText(durationStr);
                            // Puts the cursor after the prefilled text so typing appends to it.
                            et.setSelection(durationStr.length());

                        }
                        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String editStr = et.getText().toString().trim();
                                // Strips just one leading zero: "05" becomes "5", "007" becomes
                                // "07", and "0" becomes empty.
                                if (!TextUtils.isEmpty(editStr) && editStr.startsWith("0")) {
                                    editStr = editStr.substring(1, editStr.length());
                                }

                                // Empty input is stored as "0", which the activity skips when
                                // building the submit list.
                                if (TextUtils.isEmpty(editStr)) {
                                    activity.allItems.put(id, "0");

                                } else {
                                    activity.allItems.put(id, editStr);

                                }
                                // Rebinds every row so the new minutes show in the list.
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setNegativeButton(new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }
}
