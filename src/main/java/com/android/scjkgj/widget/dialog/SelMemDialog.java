/*
 * Lets the user pick one member archive from a vertical list, starting with the row at initPos
 * checked. Tapping a row marks it, reports its position and archive through SelMemCallBack, and
 * closes at once. Confirm reports the current initPos, and cancel closes without reporting.
 * selList holds one flag per row and is the only thing convert uses to draw the check icon.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelMemDialog extends Dialog {

    private Context mContext;
    private AssUsersArchiveEntity assUsersArchiveEntity;
    /**
     * Must index the archive list by the time confirm is pressed, since get(initPos) throws
     * otherwise; a row tap overwrites it.
     */
    private int initPos;//当前档案的位置，用来选中当前档案
    /**
     * Filled once by the MemAdapter constructor, so its size equals the archive count, or it stays
     * empty when the list is null.
     */
    private List<Boolean> selList=new ArrayList<>();//是否选中的列表集合
    private SelMemCallBack taskDoneCallBack;

    private RecyclerView listMem;

    public interface SelMemCallBack {
        void onMemSel(int pos, CurrentUserArchiveEntity currentUserArchiveEntity);
    }

    /**
     * initPos is stored before initView runs because the adapter created there reads it to pick
     * the checked row.
     */
    public SelMemDialog(@NonNull Context context, int initPos,AssUsersArchiveEntity assUsersArchiveEntity, SelMemCallBack taskDoneCallBack) {
        super(context);
        this.mContext = context;
        this.initPos=initPos;
        this.assUsersArchiveEntity=assUsersArchiveEntity;
        this.taskDoneCallBack=taskDoneCallBack;

        initView();
    }


    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dlg_hm_selmem);

        listMem=(RecyclerView) findViewById(R.id.list_mem);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listMem.setLayoutManager(linearLayoutManager);
        MemAdapter memAdapter=new MemAdapter(assUsersArchiveEntity.getArchives());
        listMem.setAdapter(memAdapter);

        listMem.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Moves the selection to the tapped row and clears every other flag, e.g. tapping
                // row 2 in a list of four gives false, false, true, false.
                initPos=i;
                for(int j=0;j<selList.size();j++){
                    if(i==j) {
                        selList.set(j,true);
                    }else {
                        selList.set(j,false);
                    }
                }
                // The check icons are redrawn before the callback, and the dialog closes right
                // after reporting.
                adapter.notifyDataSetChanged();
                taskDoneCallBack.onMemSel(initPos,assUsersArchiveEntity.getArchives().get(initPos));
                dismiss();

            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the callback, so nothing is reported.
                dismiss();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskDoneCallBack.onMemSel(initPos,assUsersArchiveEntity.getArchives().get(initPos));
                dismiss();
            }
        });
    }

    class MemAdapter extends BaseQuickAdapter<CurrentUserArchiveEntity,BaseViewHolder> {

        public MemAdapter(List<CurrentUserArchiveEntity> data) {
            super(R.layout.item_sel_member, data);
            // A null list adds no flags; otherwise exactly one flag is true, at initPos, or none
            // is true when initPos is out of range.
            if (data != null) {
                for (int i = 0; i <data.size(); i++) {
                    if(i==initPos) {
                        selList.add(true);
                    } else{
                        selList.add(false);
                    }
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, CurrentUserArchiveEntity item) {
            // The flag is looked up by adapter position, which lines up with the archive index
            // because selList was built in list order.
            if(selList.get(helper.getAdapterPosition())){
                helper.setImageResource(R.id.member_checkbox, R.drawable.ic_selected_remind);

            }else {
                helper.setImageResource(R.id.member_checkbox, R.drawable.ic_unselected_remind);

            }
            helper.setText(R.id.member_name,item.getName());
        }
    }


}
