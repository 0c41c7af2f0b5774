/*
 * Renders team members into the item_team_member_simple layout, showing name, grade and field of
 * expertise. Each bind also loads the member's photo with Glide into ivHead, with a default doctor
 * image as fallback. The role label and the admin marker both come from the same isManager == 1
 * check. Data arrives only through setData, which replaces the list.
 */
package com.android.scjkgj.adapters.doctor;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.TeamMemberEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamMemAdapterV2 extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> {
    public TeamMemAdapterV2() {
        super(R.layout.item_team_member_simple, null);
    }

    public void setData(List<TeamMemberEntity> list) {
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberEntity teamMemberEntity) {
        if (teamMemberEntity == null) {
            return;
        }
        helper.setText(R.id.tv_name, teamMemberEntity.getName());
        helper.setText(R.id.tvTitle, teamMemberEntity.getGrade());
        helper.setText(R.id.tvSkill, teamMemberEntity.getGoodField());
        // Visibility is set in both branches so a recycled row does not keep the marker from a
        // previous manager.
        if (teamMemberEntity.getIsManager() == 1) {
            helper.setVisible(R.id.iv_admintip, true);
        } else {
            helper.setVisible(R.id.iv_admintip, false);
        }
        ImageView imageView = ((ImageView)helper.getView(R.id.ivHead));
        String photo = teamMemberEntity.getPhoto();
        // An empty or null photo clears any earlier Glide request and shows the default image. The
        // centerCrop, placeholder and fallback options apply only when a URL is present.
        if (!TextUtils.isEmpty(photo)) {
            // The request is tied to the adapter's context and cross-fades from the placeholder to
            // the loaded photo.
            Glide.with(mContext)
                    .load(photo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions()
                    .centerCrop().placeholder(R.mipmap.ic_docdefault)
                    .fallback(R.mipmap.ic_docdefault)).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.ic_docdefault);
        }
        // A flag of 1 labels the row as the person in charge; any other value, including 0, labels
        // it a member.
        if(teamMemberEntity.getIsManager() == 1){
            helper.setText(R.id.tv_main,"负责人");
        }else{
            helper.setText(R.id.tv_main,"成员");
        }
    }
}
