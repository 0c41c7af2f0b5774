/*
 * Binds team member records to rows of the item_team_member layout through BaseQuickAdapter, which
 * inflates each row and calls convert once per item to bind. The list starts empty, since null is
 * passed to the super constructor, and setData replaces it wholesale. Each row shows name, grade
 * and institution, and shows the admin marker only when the manager flag equals 1.
 */
package com.android.scjkgj.adapters.doctor;

import android.text.TextUtils;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.TeamMemberEntity;
import com.android.scjkgj.utils.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamMemAdapter extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> {
    public TeamMemAdapter() {
        super(R.layout.item_team_member, null);
    }

    /**
     * Replaces the whole list through setNewData, so callers pass the full set of members, not an
     * increment.
     */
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
        helper.setText(R.id.tv_address, teamMemberEntity.getInstitution());
        // Both branches set visibility because rows are recycled; without the else a reused row
        // could keep the marker of an earlier manager.
        if (teamMemberEntity.getIsManager() == 1) {
            helper.setVisible(R.id.iv_admintip, true);
        } else {
            helper.setVisible(R.id.iv_admintip, false);
        }
        CircleImageView imageView = ((CircleImageView)helper.getView(R.id.ivHead));
        TextUtils.isEmpty(teamMemberEntity.getPhoto());
    }
}
