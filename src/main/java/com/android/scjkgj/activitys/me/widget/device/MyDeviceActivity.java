/*
 * Shows the user's bound devices, lets one be unbound after a confirmation dialog, and starts a
 * QR/barcode scan whose text is looked up as a device SN. The activity is the view for two
 * controllers: MyDeviceListController loads the list and deletes bindings, reporting through
 * myDeviceListSuc/Fail and delBindSuc/Fail, while GetDeviceController resolves a scanned string
 * through getDeviceSuc/Fail. The callbacks use mQuickAdapter, built in createViews, and the
 * controllers, built in initializeAfter, so both must have run first. A successful lookup opens
 * DeviceInfoActivity with the entity and closes this screen.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.presenter.GetDeviceController;
import com.android.scjkgj.activitys.me.presenter.MyDeviceListController;
import com.android.scjkgj.activitys.me.view.GetDeviceView;
import com.android.scjkgj.activitys.me.view.MyDeviceListView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.mydevice.DeviceBindEntity;
import com.android.scjkgj.bean.mydevice.DeviceEntity;
import com.android.scjkgj.callback.OnDeviceItemDelListener;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

/**
 *我的设备
 */
public class MyDeviceActivity extends BaseActivity implements MyDeviceListView,GetDeviceView {

    /**
     * Tags the scan request so onActivityResult can tell its reply apart from other results.
     */
    public static final int REQUEST_CODE = 1000;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    /**
     * Bound to the header's right image, which this screen turns into the scan button; the binder
     * sends its clicks to startScan.
     */
    @Bind(R.id.ivRight)
    ImageView rightTv;
    private MyDeviceListController deviceController;
    private GetDeviceController getDeviceController;
    private RecyclerView mRecyclerView;
    private BindDeviceAdapter mQuickAdapter;

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
    	titleTv.setText("我的设备");
    	leftIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    	// The shared header image is given the scan icon and made visible only on this screen.
    	rightTv.setImageResource(R.mipmap.ic_scan);
    	rightTv.setVisibility(View.VISIBLE);
    	mRecyclerView = (RecyclerView) findViewById(R.id.device_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // getDimension returns a float in pixels, so the cast truncates it to whole pixels for the
        // divider.
        int dividerSize=(int)getResources().getDimension(R.dimen.DIMEN_SIZE_1DP); 
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1,dividerSize,R.color.bg_color));

        initAdapter();
    }

    private void initAdapter() {
        // Starts with no data; myDeviceListSuc later fills it through setNewData.
        mQuickAdapter = new BindDeviceAdapter(R.layout.common_my_device_item, null);
        mQuickAdapter.openLoadAnimation();
        // Inflated with no parent, so its fill-parent layout params are set by hand before the
        // adapter shows it for an empty list.
        View emptyView = getLayoutInflater().inflate(
                R.layout.empty_device_layout, null);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        		ViewGroup.LayoutParams.MATCH_PARENT));
        mQuickAdapter.setEmptyView(emptyView);
        final String displayS = getString(R.string.deldevice);
        // A delete tap only opens a prompt; confirming calls delBindDevice with the row's SN and
        // position, and that position comes back in delBindSuc to remove the row.
        mQuickAdapter.setDelListener(new OnDeviceItemDelListener() {
			@Override
			public void onItemDelClick(final DeviceBindEntity entity,final int pos) {
				new ShowPromptDialog(MyDeviceActivity.this)
				.showPromptNoTitle(displayS, "取消","确认", new PromptDialogInterface() {
						
						@Override
						public void determineClickInterface() {
							//执行删除
							deviceController.delBindDevice(entity.getSN(),pos);
						}
						
						@Override
						public void cancelClickInterface() {
							
						}
					}, true);
				
			}
		});
        mRecyclerView.setAdapter(mQuickAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
            	
            }
        });
    }

    @Override
    public void initializeAfter() {
        // Each controller gets this activity as both context and view; the list request is sent
        // right away.
        deviceController = new MyDeviceListController(this, this);
        deviceController.myDeviceList();
        getDeviceController = new GetDeviceController(this, this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_device;
    }

    @OnClick(R.id.ivRight)
    public void startScan(){
    	Intent intent = new Intent(this, CaptureActivity.class);
        // The scanner's answer returns to onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text, which is sent as the SN to getDevice; type 2
            // means decoding failed and shows a toast plus a one-button dialog.
            if (bundle.getInt("result_type") == 1) {
            	 String displayString = bundle.getString("result_string");
            	 LogJKGJUtils.d("zzq device sn="+displayString);
            	 getDeviceController.getDevice(displayString);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(MyDeviceActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                //设备识别失败，请重新识别
    			new ShowPromptDialog(MyDeviceActivity.this)
    			.showPromptNoTitleAndSingleBtn("设备识别失败，请重新识别", "确认",new PromptDialogInterface() {
    				@Override
    				public void determineClickInterface() {
    					
    				}
    				
    				@Override
    				public void cancelClickInterface() {
    					
    				}
    			}, false);
            }
        }
    }

	@Override
	public void myDeviceListSuc(List<DeviceBindEntity> list) {
		// Replaces the whole list rather than appending.
		mQuickAdapter.setNewData(list);
	}

	@Override
	public void myDeviceListFail() {
		ToastUtil.showMessage("获取设备列表失败");
	}

	@Override
	public void delBindSuc(int position) {
		// Drops the row at the position captured when its delete button was tapped.
		mQuickAdapter.remove(position);
		mQuickAdapter.notifyDataSetChanged();
	}

	@Override
	public void delBindFail(String message) {
		ToastUtil.showMessage("解绑失败，请稍后重试");
	}

	@Override
	public void getDeviceSuc(DeviceEntity entity) {
		Intent intent = new Intent(this,DeviceInfoActivity.class);
		intent.putExtra("DeviceEntity", entity);
		startActivity(intent);
		// Closing this screen means going back from the device page skips the list.
		finish();
	}

	@Override
	public void getDeviceFail(String message) {
		//拉取设备信息失败请重新尝试
		new ShowPromptDialog(this)
		.showPromptNoTitleAndSingleBtn(message, "确定",new PromptDialogInterface() {
			@Override
			public void determineClickInterface() {
				
			}
			
			@Override
			public void cancelClickInterface() {
				
			}
		}, false);
	}

}
