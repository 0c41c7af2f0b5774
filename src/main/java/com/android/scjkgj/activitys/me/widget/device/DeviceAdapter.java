/*
 * Fills rows from DeviceEntity items. convert shows name, plain serial and type. The person label
 * appears only when a name is present. The row's swipe menu is switched off. setDelListener stores
 * a listener, but no view in convert calls it.
 */
package com.android.scjkgj.activitys.me.widget.device;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.mydevice.DeviceEntity;
import com.android.scjkgj.callback.OnDeviceItemDelListener;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.widget.SwipeMenuLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceEntity, BaseViewHolder> {
    private OnDeviceItemDelListener onItemDelListener;

    public DeviceAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setDelListener(OnDeviceItemDelListener listener) {
        this.onItemDelListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceEntity item) {
        helper.setText(R.id.tv_device_name, item.getDeviceName());
        // Unlike BindDeviceAdapter, the serial is shown with no "SN:" prefix.
        helper.setText(R.id.tv_sn, item.getSN());
        helper.setText(R.id.tv_type, "(型号:" + item.getDeviceType() + ")");
        // Hiding first resets a recycled row, so a row with an empty name never keeps the previous
        // item's name visible.
        helper.setVisible(R.id.tv_user, false);
        if (!TextUtils.isEmpty(item.getPersonName())) {
            helper.setText(R.id.tv_user, item.getPersonName());
            helper.setVisible(R.id.tv_user, true);
        }

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_root);
        // Turning swipe off here means these rows cannot be swiped open, unlike
        // BindDeviceAdapter's rows.
        swipeMenuLayout.setSwipeEnable(false);
        ImageView iv = helper.getView(R.id.ivImg);
        // Same mapping as BindDeviceAdapter: category 2 maps to ic_bs and 1 to ic_bp. Other values
        // keep the recycled row's image.
        if (item.getDeviceCategory() == 2) {
            ImageLoader.loadLocal(mContext, R.mipmap.ic_bs, iv);
        } else if (item.getDeviceCategory() == 1) {
            ImageLoader.loadLocal(mContext, R.mipmap.ic_bp, iv);
        }
    }
}
