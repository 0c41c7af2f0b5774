/*
 * Fills list rows from DeviceBindEntity items for a BaseQuickAdapter. convert writes name,
 * "SN:"-prefixed serial, type and bound user labels, enables the row's swipe menu and picks an
 * icon by device category. It also wires the delete button to the listener given through
 * setDelListener. The delete callback receives the item and its position with header rows
 * excluded.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.view.View;
import android.widget.ImageView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.mydevice.DeviceBindEntity;
import com.android.scjkgj.callback.OnDeviceItemDelListener;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.widget.SwipeMenuLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BindDeviceAdapter extends BaseQuickAdapter<DeviceBindEntity, BaseViewHolder> {
    private OnDeviceItemDelListener onItemDelListener;

    public BindDeviceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setDelListener(OnDeviceItemDelListener listener) {
        this.onItemDelListener = listener;
    }

    /**
     * Runs each time a row is bound or rebound, so every view it sets is refreshed for the new
     * item.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeviceBindEntity item) {
        helper.setText(R.id.tv_device_name, item.getDeviceName());
        helper.setText(R.id.tv_sn, "SN:" + item.getSN());
        helper.setText(R.id.tv_type, "(型号:" + item.getDeviceType() + ")");
        helper.setText(R.id.tv_user, "绑定用户:" + item.getPersonName());
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_root);
        swipeMenuLayout.setSwipeEnable(true);
        ImageView iv = helper.getView(R.id.ivImg);
        // Only categories 1 and 2 set an image; any other value leaves what the recycled row last
        // showed.
        if (item.getDeviceCategory() == 2) {
            ImageLoader.loadLocal(mContext, R.mipmap.ic_bs, iv);
        } else if (item.getDeviceCategory() == 1) {
            ImageLoader.loadLocal(mContext, R.mipmap.ic_bp, iv);
        }
        // The position is taken when the row is bound and does not count header rows. For example,
        // layout position 3 with one header gives pos 2.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setDelListener must have been called before any delete tap reaches this line.
                onItemDelListener.onItemDelClick(item, pos);
            }
        });

    }
}
