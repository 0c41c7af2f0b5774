package com.android.scjkgj.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.MsgEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Message list row. The icon is chosen by marker, and the dot is chosen by read state.
 */
public class MsgDetailAdapter extends BaseQuickAdapter<MsgEntity,BaseViewHolder>{

    public MsgDetailAdapter(int layoutResId, List<MsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity item) {
        TextView tvDetails = helper.getView(R.id.tv_details);
        tvDetails.setVisibility(View.VISIBLE);
        // getMarker() must be non-null, because a switch on a null String throws. An unknown
        // marker sets no icon.
        switch (item.getMarker()) {
            case "System":
                helper.setImageResource(R.id.iv_msg_icon, R.mipmap.ic_msg_system);
                tvDetails.setVisibility(View.INVISIBLE);
                break;
            case "HealthCheck":
                helper.setImageResource(R.id.iv_msg_icon,R.mipmap.ic_msg_check);
                break;
            case "AntenatalCare":
                helper.setImageResource(R.id.iv_msg_icon,R.mipmap.ic_msg_atenatal);
                break;
            case "FollowUp":
                helper.setImageResource(R.id.iv_msg_icon,R.mipmap.ic_msg_vistor);
                break;
        }
        TextView tvTitle = helper.getView(R.id.tv_msg_title);
        // Keeps the title to one line and ends it with an ellipsis when too long.
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(item.getTitle());
        helper.setText(R.id.tv_msg_content, item.getContent());
        helper.setText(R.id.tv_msg_date,item.getDate());
        // Only the exact value "0" counts as unread. A null or any other value hides the dot.
        if("0".equals(item.getSeen())){
            helper.getView(R.id.is_read).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.is_read).setVisibility(View.GONE);
        }
    }
}
