/*
 * Shows one team member's profile, passed in the launching Intent, and offers calling or chatting
 * with that member. initializeBefore reads the Intent extra and the cached doctor chat account,
 * and initializeAfter fills the texts and photo. onResume refreshes the unread badge. The cached
 * doctor account gates both chat and the badge; with none, chat only shows a toast and the badge
 * is never touched.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.TeamMemberEntity;
import com.android.scjkgj.im.IMController;
import com.android.scjkgj.im.IMHelper;
import com.android.scjkgj.im.IMView;
import com.android.scjkgj.response.IMAccountResponse;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

public class DocDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_titlereal)
    TextView tvTitle;
    @Bind(R.id.tv_address)
    TextView tvAddr;
    @Bind(R.id.tvKeshi)
    TextView tvKeshi;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.tvSpeciality)
    TextView tvSkill;

    @Bind(R.id.btn_im)
    TextView btnIm;

    @Bind(R.id.btn_tel)
    TextView btnTel;

    @Bind(R.id.msg_num)
    TextView MsgBadge;


    /**
     * Comes from the Intent extra "TeamMemberEntity". When it is absent, the profile views stay
     * empty and the call and chat buttons do nothing.
     */
    private TeamMemberEntity teamMemberEntity;
    /**
     * Refreshed on each resume while a doctor account exists, and read only by updateUnRead.
     */
    private int unreadCount;
    /**
     * Cached doctor chat account from IMHelper, read once in initializeBefore. Null disables chat
     * and the badge.
     */
    private IMAccountResponse.IMAccountEntity docAccount;


    @Override
    public void initializeBefore() {
        // The cast needs the extra to be a TeamMemberEntity; any other Serializable under this key
        // throws ClassCastException.
        teamMemberEntity = (TeamMemberEntity) getIntent().getSerializableExtra("TeamMemberEntity");
        docAccount = IMHelper.getInstance().getDocAccountEntity();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("团队详情");
    }

    @Override
    public void initializeAfter() {
        titleTv.setText("个人详情");

        if (teamMemberEntity != null) {
            tvName.setText(teamMemberEntity.getName());
            tvTitle.setText(teamMemberEntity.getGrade());

            tvAddr.setText(teamMemberEntity.getInstitution());
            tvSkill.setText(teamMemberEntity.getGoodField());
            tvKeshi.setText(teamMemberEntity.getDepartment());
            tvIntro.setText(teamMemberEntity.getBriefIntroduction());

            // Only a non-empty photo URL is loaded, with the default avatar resource passed along.
            // Otherwise ivHead keeps whatever image the layout gives it.
            if (!TextUtils.isEmpty(teamMemberEntity.getPhoto())) {
                ImageLoader.load(this, teamMemberEntity.getPhoto(), ivHead, R.mipmap.ic_avatar_man);
            }
        }
    }

    /**
     * Writes the count into the badge and caps the text at "99+". For example, 5 shows "5", 150
     * shows "99+", and 0 or less hides the badge.
     */
    private void updateUnRead() {

        // Without a doctor account the badge is never changed, so it keeps the visibility set in
        // the layout.
        if(docAccount!=null){

            if (unreadCount > 0) {
                MsgBadge.setVisibility(View.VISIBLE);
                if (unreadCount > 99) {
                    MsgBadge.setText("99+");
                } else {
                    MsgBadge.setText(unreadCount+"");
                }
            } else {
                MsgBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_doctor_detail;
    }


    /**
     * One handler serves the back arrow, the chat button and the call button.
     */
    @OnClick({R.id.iv_left, R.id.btn_im, R.id.btn_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.btn_im:
                startIm();
                break;

            case R.id.btn_tel:
                startTel();
                break;

            default:
                break;
        }
    }


    /**
     * Does nothing when no member was passed. An empty phone number shows a toast instead of the
     * dialog.
     */
    private void startTel() {
        if (teamMemberEntity != null) {
            final String cellPhone = teamMemberEntity.getPhone();//医生电话
            if (!TextUtils.isEmpty(cellPhone)) {
                String tip = "您确定要拨打电话:\n" + cellPhone;
                // The call starts only after the user confirms in the dialog; cancel does nothing.
                new ShowPromptDialog(this).showPromptNoTitle(tip, "取消", "确定", new PromptDialogInterface() {
                    @Override
                    public void cancelClickInterface() {
                    }

                    @Override
                    public void determineClickInterface() {
                        // ACTION_CALL dials directly without showing the dialer, which Android
                        // allows only while the CALL_PHONE permission is granted.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + cellPhone));
                        startActivity(intent);
                    }
                }, true);
            } else {
                ToastUtil.showMessage("医生暂无联系方式");
            }
        }

    }


    /**
     * 开启聊天
     */
    private void startIm() {


        // The cached doctor account only gates chat here; it is not the account chatted with.
        if (docAccount == null) {
            ToastUtil.showMessage("您的家庭医生聊天账户未尚激活!");

        } else if (teamMemberEntity != null) {
            // 与当前查看的成员聊天：按成员的 DoctorId 取聊天账户
            new IMController(this, new IMView() {
                @Override
                public void getUserAndDocAccount(IMAccountResponse.IMAccountEntity imAccountEntity, IMAccountResponse.IMAccountEntity doctorImEntity) {
                    // Opens a one-to-one chat keyed by the user id of the doctor account returned
                    // for this member.
                    IMHelper.getInstance().startP2P(doctorImEntity.getUserId());
                }

                @Override
                public void getUserAndDocAccountFail(String message) {
                    // The toast is fixed, and the message from the controller is not shown.
                    ToastUtil.showMessage("获取家庭医生聊天账户失败!");
                }
            }).getMyFamilyDocIM(teamMemberEntity.getDoctorId());
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The unread count is fetched only when a doctor account exists, matching the guard inside
        // updateUnRead.
        if (docAccount != null) {
            unreadCount = IMHelper.getInstance().getUnreadCount();
            updateUnRead();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
