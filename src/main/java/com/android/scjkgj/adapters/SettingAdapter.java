/*
 * Renders a fixed eight-row settings list from NAMES. Row 2 carries an image switch backed by the
 * "ONOFF" preference, and row 4 shows a notice when the "NewVersion" preference is true. Row taps
 * go to the item callback by position and switch taps go to the switch listener, so the owner
 * decides what each position does.
 */
package com.android.scjkgj.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.setting.view.OnItemClickCallBack;
import com.android.scjkgj.activitys.setting.view.OnSwitchListener;
import com.android.scjkgj.utils.PreferencesUtils;

/**
 * 设置列表：第2行为开关（"ONOFF"），第4行有新版本时显示提示
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    /**
     * Row order matters: the position checks for 2 and 4 in onBindViewHolder rely on it, and
     * getItemCount follows its length.
     */
    private static final String[] NAMES = {"账号与安全", "修改密码", "消息提醒", "隐私设置", "检查更新", "意见反馈", "关于我们", "清除缓存"};

    private Context context;

    private OnItemClickCallBack itemClickCallBack;

    private OnSwitchListener switchListener;

    public SettingAdapter(Context context, OnItemClickCallBack itemClickCallBack, OnSwitchListener switchListener) {
        this.context = context;
        this.itemClickCallBack = itemClickCallBack;
        this.switchListener = switchListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameTv.setText(NAMES[position]);
        // The value text is cleared and the switch visibility is set on every bind because holders
        // are recycled. Without this, row 4's notice could show up on another row.
        holder.valueTv.setText("");
        holder.switchIv.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        if (position == 2) {
            // The icon state is read from preferences at bind time and defaults to on. The click
            // below does not change the icon, so it updates only when the row is bound again.
            holder.switchIv.setImageResource(PreferencesUtils.getBooleanValues(context, "ONOFF", true) ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
            holder.switchIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchListener.switchClick();
                }
            });
        } else if (position == 4 && PreferencesUtils.getBooleanValues(context, "NewVersion")) {
            holder.valueTv.setText("有新版本");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallBack.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView valueTv;
        ImageView switchIv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_setting_name);
            valueTv = (TextView) itemView.findViewById(R.id.tv_setting_value);
            switchIv = (ImageView) itemView.findViewById(R.id.iv_setting_switch);
        }
    }
}
