/*
 * Lets the user pick one member archive to bind a scanned device to, using the SN passed in the
 * "sn" extra. initializeBefore reads the SN, requests the associated archives through
 * BindMemberController and creates BindDeviceController. onGetMemberSuc fills the adapter,
 * onItemClick records the chosen user id, and the "完成" button sends bindDevice(sn, personId). On
 * success the user is sent to a fresh MyDeviceActivity and this screen closes; needToBindId
 * instead opens BindIdActivity.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.me.presenter.BindDeviceController;
import com.android.scjkgj.activitys.me.presenter.BindMemberController;
import com.android.scjkgj.activitys.me.view.BindDeviceView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;

public class SelMemberActivity extends BaseActivity implements OnItemListener,BindDeviceView {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tvRight)
    TextView rightTv;

    @Bind(R.id.recyclerView_myfamily)
    RecyclerView recyclerView;


    @Bind(R.id.no_data)
    ImageView noDataIv;
    
    private SelMemberAdapter adapter;

    private AssUsersArchiveEntity mUsers;
    /**
     * Overwritten in initializeBefore; getStringExtra gives null when the extra is absent.
     */
    private String sn = "";
    /**
     * Stays 0 until a row is tapped, which the Done check treats as nothing chosen.
     */
    private int personId;
    private int selPos;
    private BindDeviceController bindDeviceController;
    
    @Override
    public void initializeBefore() {
    	sn = getIntent().getStringExtra("sn");
    	// The request starts before createViews, so its reply must not arrive before the adapter
    	// and views exist.
    	new BindMemberController(this).getUserAssociatedArchive();
    	bindDeviceController = new BindDeviceController(this,this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        adapter = new SelMemberAdapter(this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1,1,R.color.color_bg));
        recyclerView.setAdapter(adapter);
        titleTv.setText("选择成员");
        rightTv.setText("完成");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Blocks binding until a member with a positive user id has been picked.
                if (personId <= 0) {
                    ToastUtil.showMessage("请选择成员");
                    return;
                }
                bindDeviceController.bindDevice(sn, personId);
			}
		});
        leftIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SelMemberActivity.this.finish();
			}
		});
    }

    @Override
    public void initializeAfter() {
    	// The list starts hidden behind the no-data image until onGetMemberSuc reports members.
    	recyclerView.setVisibility(View.GONE);
    	noDataIv.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sel_member;
    }

	@Override
	public void onItemClick(int pos) {
		if(adapter!=null){
			selPos = pos;
			// Takes the user id of the archive at the tapped position; selPos keeps that position.
			personId = adapter.getItem(pos).getUserId();
			LogJKGJUtils.d("selMemberActivity item sel personId="+personId);
			
		}
	}
	
	public void onGetMemberSuc(AssUsersArchiveEntity entity){
		// A null or empty archive list keeps the no-data image showing.
		if (entity.getArchives() == null || entity.getArchives().isEmpty()) {
			recyclerView.setVisibility(View.GONE);
			noDataIv.setVisibility(View.VISIBLE);
			return;
		}
		// addItems appends, so each call adds to the rows already shown.
		adapter.addItems(entity.getArchives());
		recyclerView.setVisibility(View.VISIBLE);
		noDataIv.setVisibility(View.GONE);
	}

	public void needToBindId(String bindStatus){
		Intent intent = new Intent(this,BindIdActivity.class);
		// Sends type 0 along with the bind status given.
		intent.putExtra("type", 0);
		intent.putExtra("bindStatus", bindStatus);
		startActivity(intent);
	}

	@Override
	public void bindDeviceSuc() {
		ToastUtil.showMessage("绑定成功！");
		// Opening a new MyDeviceActivity makes it load the device list again, now including the
		// new binding.
		startActivity(new Intent(this,MyDeviceActivity.class));
		finish();
	}

	@Override
	public void bindDeviceFail(String message) {
		ToastUtil.showMessage(message);
	}
	
}
