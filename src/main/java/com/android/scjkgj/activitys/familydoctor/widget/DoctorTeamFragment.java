/*
 * Shows the user's signed family-doctor team. DoctorController fetches team info, and its success
 * callback fills the header and starts the member-list, question-list and IM-account requests;
 * their callbacks build rows into memList and circleListLayout. When there is no team, the empty
 * layout is shown and getSign asks for a pending sign-up link. IMController reports through the
 * inner DoctorIMView, which sets hasDocImAcc and stores accounts in IMHelper for startIM to use.
 * The controllers are created in initData; onResume, onHiddenChanged, the retry button and event
 * type 7005 all trigger the team fetch again.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.circle.controller.QuesttionController;
import com.android.scjkgj.activitys.circle.view.QuestListView;
import com.android.scjkgj.activitys.circle.widget.AddPostActivity;
import com.android.scjkgj.activitys.familydoctor.presenter.DoctorController;
import com.android.scjkgj.activitys.familydoctor.view.SignResultView;
import com.android.scjkgj.activitys.healthmanage.yanshi.YanhuaActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.activitys.setting.presenter.PrivateManageController;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.TeamInfoEntity;
import com.android.scjkgj.bean.TeamMemberEntity;
import com.android.scjkgj.bean.WebEntryEntity;
import com.android.scjkgj.bean.circle.QuestionEntity;
import com.android.scjkgj.im.IMController;
import com.android.scjkgj.im.IMHelper;
import com.android.scjkgj.im.IMView;
import com.android.scjkgj.response.GetIsDoctorResponse;
import com.android.scjkgj.response.HomeDoctorResponse;
import com.android.scjkgj.response.IMAccountResponse;
import com.android.scjkgj.response.TeamInfoResponse;
import com.android.scjkgj.response.TeamMemberResponse;
import com.android.scjkgj.response.circle.QuestionListResponse;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DoctorTeamFragment extends BaseFragment implements QuestListView {

    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDepartment)
    TextView tvDepartment;
    @Bind(R.id.tvSpeciality)
    TextView tvSpeciality;
    @Bind(R.id.tvIntroduction)
    TextView tvIntroduction;
    @Bind(R.id.llayout_teamhead)
    RelativeLayout linearLayoutHead;
    @Bind(R.id.img_circle)
    ImageView btnCircle;

    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @Bind(R.id.lv_listview_data)
    LinearLayout circleListLayout;

    @Bind(R.id.list_mem)
    LinearLayout memList;
    @Bind(R.id.msg_num)
    TextView MsgBadge;

    private QuesttionController questtionController;
    /**
     * Last team response received. tel reads the doctor's phone from it and DoctorIMView reads the
     * doctor id from it, so both rely on onGetTeamDocSuc having run.
     */
    private TeamInfoResponse teamInfoResponse;
    DoctorController doctorController;
    /**
     * Stays 0 while there is no team or the body is null. A positive value gates the team-detail
     * click, judging and the follow-up requests.
     */
    private int teamId ;
    private String teamSkill;
    private TeamInfoEntity teamInfoEntity;
    private View mRootView;
    /**
     * Set true only after a team with a positive id is displayed; onResume refetches only while
     * this is false.
     */
    private boolean hasGetData = false;
    private boolean hasGetQuestionData = false;
    /**
     * Set true by DoctorIMView.getUserAndDocAccount and never reset in this class. It chooses
     * which branch startIM takes.
     */
    private boolean hasDocImAcc = false;

    /**
     * These two are looked up from mRootView only when the empty state is shown, just before
     * getSign uses them.
     */
    TextView tvEmptyMsg;
    Button btnViewSign;
    private HomeDoctorResponse.HomDoctorEntity familyDoc;

    @Override
    public int initLayout() {
        return R.layout.fragment_familyteamdoctor;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    /**
     * Referral page opened by the llayout_zhuanzhen click.
     */
    private static String MY_REfERRAL = "https://portal.example/Referral/AppUser";

    /**
     * Keeps rootView so that empty-state views, which are not bound, can be found later.
     */
    @Override
    public void createView(View rootView, ViewGroup vg, Bundle savedInstanceState) {
        leftIv.setVisibility(View.GONE);
        titleTv.setText("家庭医生");
        mRootView = rootView;
    }

    /**
     * Creates the three controllers that every click, resume and event handler uses. The retry
     * button on the error view runs the team fetch again, whose result comes back through
     * onGetTeamDocSuc, onGetTeamDocFail or onGetTeamDocError.
     */
    @Override
    public void initData() {
        questtionController = new QuesttionController(this, getActivity());
        doctorController = new DoctorController(this);
        controller = new IMController(getActivity(), new DoctorIMView());
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorController.getTeamInfo();
            }
        });
    }

    /**
     * Dispatches on the view id, so the ids here must match the ones the ViewBinder attaches
     * listeners to. img_circle and tvMore need teamInfoEntity; when it is null they show a toast
     * and return.
     */
    @OnClick({R.id.btn_circle, R.id.img_circle, R.id.llayout_teamhead
            , R.id.llayout_team, R.id.llayout_zhuanzhen
            , R.id.tvMore
    })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_circle:
                WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                        .title("家庭医生圈").url("https://portal.example/wwwroot/newcom/person/index.html")
                        .build());
                break;
            case R.id.img_circle:
                //发帖
                if (teamInfoEntity == null) {
                    ToastUtil.showMessage("您还没有家庭医生!");
                    return;
                }
                Intent intent = new Intent(getActivity(), AddPostActivity.class);
                intent.putExtra("doctorId", teamInfoEntity.getDoctorId());
                startActivity(intent);
                break;
            // Opens the team detail only when teamId > 0, passing the id and the team's good-field
            // text saved in onGetTeamDocSuc.
            case R.id.llayout_teamhead:
                //签约团队
                if (teamId > 0) {
                    Intent intent1 = new Intent(getActivity(), DocTeamDetailActivity.class);
                    intent1.putExtra("teamId", teamId);
                    intent1.putExtra("teamSkill",teamSkill);
                    startActivity(intent1);
                } else {
                    ToastUtil.showMessage("暂无信息");
                }
                break;
            case R.id.llayout_zhuanzhen:
                //转诊
                WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                        .title("转诊").url(MY_REfERRAL)
                        .build());
                break;
            case R.id.tvMore:
                if (teamInfoEntity == null) {
                    ToastUtil.showMessage("您还没有家庭医生!");
                    return;
                }
                WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                        .title("家庭医生圈").url("https://portal.example/app/Community/DcUser#AllQuestion?doctorid=" + teamInfoEntity.getDoctorId())
                        .build());
                break;
        }
    }

    /**
     * The controller checks whether the user may rate this team and answers through
     * canAppraiseDoctor or cannotAppraiseDoctor.
     */
    @OnClick(R.id.tvJudge)
    public void toJudge() {
        if (teamId > 0) {
            doctorController.canJudgeDoctor(teamId);
        }else{
            ToastUtil.showMessage("没有签约团队");
        }
    }

    /**
     * Position 1 makes getServiceWebUrlSuc open the service-package page; position 0 would pick
     * the referral page.
     */
    @OnClick(R.id.tvSB)
    public void toSB() {
        doctorController.getServiceWebUrl(1);
    }

    /**
     * Does nothing until a team response with a body exists. A non-empty phone number goes through
     * a confirm dialog before a CALL intent with a "tel:" URI is started; an empty one shows a
     * toast instead.
     */
    @OnClick(R.id.btn_tel)
    public void tel() {

        if (teamInfoResponse != null && teamInfoResponse.getBody() != null) {
            final String cellPhone = teamInfoResponse.getBody().getDocPhone();
            if (!TextUtils.isEmpty(cellPhone)) {
                String dialogTitle = "您确定要拨打电话:\n" + cellPhone;
                new ShowPromptDialog(getActivity()).showPromptNoTitle(dialogTitle, "取消", "确定", new PromptDialogInterface() {
                    @Override
                    public void determineClickInterface() {
                        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + cellPhone));
                        startActivity(phoneIntent);
                    }

                    @Override
                    public void cancelClickInterface() {

                    }

                }, true);
            } else {
                ToastUtil.showMessage("医生暂无联系方式");
            }
        }
    }

    /**
     * If the flag is set but IMHelper holds no doctor account, no chat opens. Without the flag,
     * getUserIsDoc starts the chain checkIsDoc, then getMyFamilyDocIM, then getUserAndDocAccount,
     * which sets the flag, so a later tap opens the chat. The family doctor's name is stored
     * whenever a team entity exists.
     */
    @OnClick(R.id.btn_im)
    public void startIM() {

        //imcc注册登录成功后会拿到医生的im acc。如果能拿到，就直接进。如果拿不到，就去服务器请求
        if (hasDocImAcc) {
            LogJKGJUtils.e(" hasDocImAcc == true, 直接开始聊天");
            IMAccountResponse.IMAccountEntity docAccountEntity = IMHelper.getInstance().getDocAccountEntity();
            if (docAccountEntity != null) {
                IMHelper.getInstance().startP2P(docAccountEntity.getUserId());
                // 有可能在跳转 P2P 页面之前就存在未读数字
                // 所以要在启动或恢复的时候更新一次未读数字.
                updateUnread();
            }
        } else {
            LogJKGJUtils.e(" 没有拿到医生im acc， 重新去获取医生IM acc");
            controller.getUserIsDoc();
        }
        if (teamInfoEntity != null) {
            IMHelper.getInstance().setFamilyDocName(teamInfoEntity.getDocName());
        }

    }

    /**
     * A null response shows the empty view. A null body gives teamId 0 and takes the unsigned
     * branch. With a positive id, three follow-up requests start and each text field gets either
     * its value or a placeholder.
     */
    public void onGetTeamDocSuc(TeamInfoResponse teamInfoResponse) {
        if (teamInfoResponse == null) {
            multipleStatusView.showEmpty();
            return;
        }
        this.teamInfoResponse = teamInfoResponse;
        teamInfoEntity = teamInfoResponse.getBody();
        teamId = teamInfoEntity == null ? 0 : teamInfoEntity.getId();
        if (teamId > 0) {
            controller.getUserIsDoc();
            questtionController.getQuestionList(teamInfoEntity.getDoctorId());
            doctorController.getTeamMemberInfo(teamId);
            teamSkill = teamInfoEntity.getGoodField();
            if (TextUtils.isEmpty(teamInfoEntity.getName())) {
                tvName.setText("暂无信息");
            } else {
                tvName.setText(teamInfoEntity.getName());
            }
            if (TextUtils.isEmpty(teamInfoEntity.getTeamArea())) {
                tvDepartment.setText("暂无信息");
            } else {
                tvDepartment.setText(teamInfoEntity.getTeamArea());
            }
            if (TextUtils.isEmpty(teamInfoEntity.getGoodField())) {
                tvSpeciality.setText("暂无信息");
            } else {
                tvSpeciality.setText("擅长:" + teamInfoEntity.getGoodField());
            }
            // With no photo URL the current image in ivHead is kept. An empty introduction
            // likewise leaves tvIntroduction unchanged.
            if (!TextUtils.isEmpty(teamInfoEntity.getDocPhoto())) {
                ImageLoader.load(mActivity, teamInfoEntity.getDocPhoto(), ivHead, R.mipmap.ic_team);
            }
            if (!TextUtils.isEmpty(teamInfoEntity.getTeamIntroduce())) {
                tvIntroduction.setText(teamInfoEntity.getTeamIntroduce());
            }

            // Stops onResume from refetching; onHiddenChanged still refetches on every show.
            hasGetData = true;

            multipleStatusView.showContent();
        } else {
            // A zero id is treated as no signed team. The empty-layout views must be looked up
            // before getSign, because its callbacks use them.
            multipleStatusView.showEmpty();
            hasGetData = false;
            multipleStatusView.showEmpty();
            //下面这些是空布局
            tvEmptyMsg = (TextView) mRootView.findViewById(R.id.tv_empty_msg);
            btnViewSign = (Button) mRootView.findViewById(R.id.btn_view);
            getSign();
        }
    }

    /**
     * A failure follows the same empty-state path as a zero team id, including the sign-link
     * lookup.
     */
    public void onGetTeamDocFail(String msg) {
        hasGetData = false;
        multipleStatusView.showEmpty();
        //下面这些是空布局
        tvEmptyMsg = (TextView) mRootView.findViewById(R.id.tv_empty_msg);
        btnViewSign = (Button) mRootView.findViewById(R.id.btn_view);
        getSign();
    }

    /**
     * The error view, unlike the empty view, offers the retry button set up in initData.
     */
    public void onGetTeamDocError(String msg) {
        hasGetData = false;
        multipleStatusView.showError();
    }


    /**
     * Rows are cleared and rebuilt only when the list is non-empty, so a null or empty body leaves
     * the previous rows in place. Each row shows a leader label when isManager is 1 and a member
     * label otherwise. Tapping a row opens DocDetailActivity with that member entity.
     */
    public void onGetMembersSuc(TeamMemberResponse teamMemberResponse) {
        if (teamMemberResponse != null) {
            List<TeamMemberEntity> memList1 = teamMemberResponse.getBody();
            if (memList1 != null && memList1.size() > 0){
                memList.removeAllViews();
                for (final TeamMemberEntity mem : memList1) {
                    LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_team_member_simple, null);
                    TextView textViewName = (TextView) linearLayout.findViewById(R.id.tv_name);
                    textViewName.setText(mem.getName());
                    TextView tvTitle = (TextView) linearLayout.findViewById(R.id.tvTitle);
                    tvTitle.setText(mem.getGrade());
                    TextView tvSkill = (TextView) linearLayout.findViewById(R.id.tvSkill);
                    tvSkill.setText(mem.getGoodField());
                    if (mem.getIsManager() == 1) {
                        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_main);
                        textView.setText("负责人");
                    } else {
                        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_main);
                        textView.setText("成员");
                    }
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.ivHead);
                    if (!TextUtils.isEmpty(mem.getPhoto()))
                        ImageLoader.load(getActivity(), mem.getPhoto(), imageView, R.mipmap.ic_docdefault);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), DocDetailActivity.class);
                            intent.putExtra("TeamMemberEntity", mem);
                            startActivity(intent);
                        }
                    });
                    memList.addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

            }
        }
    }

    public void onGetMembersFail(String errorMsg) {

    }

    /**
     * The question area is cleared on every success, even when the body is null. initCircle adds
     * two children per question, a row and a divider, so three questions produce six children.
     */
    @Override
    public void onGetQuestListSuc(QuestionListResponse questionListResponse) {
        circleListLayout.removeAllViews();
        hasGetQuestionData = true;
        if (questionListResponse != null) {
            List<QuestionEntity> questionEntityList = questionListResponse.getBody();
            if (questionEntityList != null) {
                for (final QuestionEntity questionEntity : questionEntityList) {
                    initCircle(questionEntity);
                }
            }
        }
    }

    @Override
    public void onGetQuestListFail(String msg) {

    }

    private IMController controller;

    /**
     * Opens BindIdActivity with type 0 and fromWhere 4, passing msg as bindStatus.
     */
    public void needToBindId(String msg) {
        //需要去绑定了
        Intent intent = new Intent(getActivity(), BindIdActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("bindStatus", msg);
        intent.putExtra("fromWhere", 4);
        startActivity(intent);
    }

    /**
     * Position 0 selects the referral title and URL; any other value selects the service package.
     * The page opens with hodeTitle(true).
     */
    public void getServiceWebUrlSuc(WebEntryEntity webEntryEntity, int position) {
        String title;
        String url;
        if (position == 0) {
            title = getResources().getString(R.string.myreferral);
            url = webEntryEntity.getTransferTreatment();
        } else {
            title = getResources().getString(R.string.myservicebag);
            url = webEntryEntity.getServicePackage();
        }
        WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                .title(title).url(url).hodeTitle(true)
                .build());
    }

    public void getServiceWebUrlFailed() {
        ToastUtil.showMessage("获取数据失败，请稍后重试");
    }

    /**
     * Shows the toast for 2000, passed as its second argument.
     */
    public void cannotAppraiseDoctor() {
        ToastUtil.showMessage("本月已评价，每月只能评价一次哦~", 2000);
    }

    /**
     * Proceeds only when a team entity is present, and passes teamId and the team name to the
     * rating screen.
     */
    public void canAppraiseDoctor() {
        if (teamInfoEntity != null) {
            Intent intent = new Intent(getActivity(), JudgeDoctorActivity.class);
            intent.putExtra("teamId", teamId);
            intent.putExtra("name", teamInfoEntity.getName());
            startActivity(intent);
        }
    }

    /**
     * Receives IMController callbacks; the controller is created in initData with an instance of
     * this class.
     */
    private class DoctorIMView extends IMView {
        private IMAccountResponse.IMAccountEntity docAccount;

        //返回登录用户是否是医生
        @Override
        public void checkIsDoc(GetIsDoctorResponse.IsDoctor isDocEntity) {
            super.checkIsDoc(isDocEntity);
            if (!isDocEntity.getDoctor()) {
                LogJKGJUtils.e(" checkIsdoc false, 去获取医生IMAcc ");
                if (teamInfoResponse == null) {
                    ToastUtil.showMessage("您的家庭医生聊天账户未尚激活!");
                } else {
                    controller.getMyFamilyDocIM(teamInfoResponse.getBody().getDoctorId());
                }
            }
        }

        @Override
        public void getUserAndDocAccount(IMAccountResponse.IMAccountEntity imAccountEntity, IMAccountResponse.IMAccountEntity doctorImEntity) {
            super.getUserAndDocAccount(imAccountEntity, doctorImEntity);
            LogJKGJUtils.e(" getUserAndDocAccount 成功。。");
            IMHelper.getInstance().setImAccountEntity(imAccountEntity);
            IMHelper.getInstance().setDocAccountEntity(doctorImEntity);
            hasDocImAcc = true;
        }

        @Override
        public void getUserAndDocAccountFail(String message) {
            ToastUtil.showMessage("获取家庭医生聊天账户失败!");
        }


        @Override
        public void loginIMSuccess() {
            super.loginIMSuccess();
        }

    }

    /**
     * Refetches only while no team is displayed, the main tab index is 1 and initData has run.
     * Page tracking starts here and ends in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        int currIndex = MainActivity.getCurrIndex();
        if (!hasGetData && currIndex == 1 && doctorController != null) {
            doctorController.getTeamInfo();
        }
        MobclickAgent.onPageStart("DoctorFragment");
    }

    /**
     * Refetches every time the fragment becomes visible, whatever the value of hasGetData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && doctorController != null) {
            doctorController.getTeamInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DoctorFragment");
    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment. Any message it receives launches YanhuaActivity.
     */
    private Handler delayYanhuaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(getActivity(), YanhuaActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Posts message 0 with a 500 ms delay. It is triggered by event type 7005 with payload 6.
     */
    private void yanshiHuojian() {
        delayYanhuaHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Works only after a doctor account has been stored. Example: 150 unread shows "99+", 42 shows
     * "42", and 0 hides the badge. An exception is printed and leaves the badge as it was.
     */
    private void updateUnread() {

        try {
            if (IMHelper.getInstance().getDocAccountEntity() != null) {
                int num = IMHelper.getInstance().getUnreadCount();
                if (num > 0) {
                    MsgBadge.setVisibility(View.VISIBLE);
                    if (num > 99) {
                        MsgBadge.setText("99+");
                    } else {
                        MsgBadge.setText(num + "");
                    }
                } else {
                    MsgBadge.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every event is cast to EventBusEntity. Type 7005 carries an Integer: 3 refetches team info
     * and 6 schedules the delayed launch, while other values are ignored. Type 7006 refreshes the
     * unread badge.
     */
    @Override
    public void event(Object event) {
        super.event(event);
        EventBusEntity eventBusEntity = (EventBusEntity) event;
        if (eventBusEntity.getType() == 7005) {
            Integer msgContent = (Integer) eventBusEntity.getObject();

            if (msgContent == 3) {
                LogJKGJUtils.e(" dev recv event msgContent= " + msgContent);
                if (doctorController != null) {
                    doctorController.getTeamInfo();
                }
            } else if (msgContent == 6) {
                yanshiHuojian();
            }
        } else if (eventBusEntity.getType() == 7006) {
            updateUnread();
        }
    }

    /**
     * Inflates the row without a parent, fills it and appends it, then appends a divider whose
     * height is the 0.2dp dimension. The reply flag picks the answered or unanswered icon, and the
     * portrait loads at 60 by 60 only when a URL exists.
     */
    private void initCircle(final QuestionEntity questionEntity) {

        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.common_doc_circle_item, null);

        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        ImageView bigImg = (ImageView) convertView.findViewById(R.id.ivImg);
        ImageView ic_reply = (ImageView) convertView.findViewById(R.id.ic_reply);
        TextView tvauthor = (TextView) convertView.findViewById(R.id.tv_author);
        TextView tvReads = (TextView) convertView.findViewById(R.id.tv_reads);
        tvReads.setText("" + questionEntity.getPv());
        tvauthor.setText(questionEntity.getName());
        if (questionEntity.getReply()) {
            ic_reply.setImageResource(R.mipmap.ic_answer);
        } else {
            ic_reply.setImageResource(R.mipmap.ic_no_answer);
        }
        if (!TextUtils.isEmpty(questionEntity.getPortrait())) {
            ImageLoader.load(mActivity, questionEntity.getPortrait(), bigImg, 60, 60, R.mipmap.ic_default_img);
        }
        tvTitle.setText(questionEntity.getTitle());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null url makes the row inert. Otherwise the relative url is appended to the
                // portal host.
                if (questionEntity.getUrl() != null) {
                    WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                            .title("提问详情").url("https://portal.example" + questionEntity.getUrl())
                            .build());
                }
            }
        });

        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        tvTime.setText(questionEntity.getCreateTime());
        circleListLayout.addView(convertView);

        // 分割线
        View line = new View(getActivity());
        line.setBackgroundColor(getResources().getColor(R.color.line_color));
        LinearLayout.LayoutParams lpline = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_0_2DP));
        line.setLayoutParams(lpline);
        circleListLayout.addView(line);

    }

    /**
     * Holds the raw result of the last successful sign-info request.
     */
    public String mSignURL;

    /**
     * Reads contractId and remoteId from preferences and shows the outcome in the empty layout. An
     * empty success result returns early and leaves the views unchanged. notNeedConfirm hides the
     * button and shows the no-doctor text; failed changes nothing.
     */
    private void getSign() {
        String contractId = PreferencesUtils.getStringValues(getActivity(), "contractId");
        int remoteId = PreferencesUtils.getIntValues(getActivity(), "remoteId");
        PrivateManageController privateManageController = new PrivateManageController(getActivity());
        privateManageController.getSignInfo(contractId, remoteId, new SignResultView() {
            @Override
            public void success(final String signURL) {
                mSignURL = signURL;
                if (TextUtils.isEmpty(mSignURL)) {
                    return;
                }
                btnViewSign.setVisibility(View.VISIBLE);
                // 格式为 "团队|签约地址"
                int index = mSignURL.indexOf("|");
                String team = index >= 0 ? mSignURL.substring(0, index) : mSignURL;
                tvEmptyMsg.setText(team + getResources().getString(R.string.sign_doctor_tip));
                final String signUrl = mSignURL.substring(index + 1);
                btnViewSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link opens only when it is non-empty and contains "http".
                        if (!TextUtils.isEmpty(signUrl) && signUrl.contains("http")) {
                            WebViewActivity.jumpToMeWithTitleUrl(getActivity(), new WebCongigEntity.Builder()
                                    .hodeTitle(false).title("确认签约").url(signUrl).build());
                        }
                    }
                });
            }

            @Override
            public void notNeedConfirm(String message) {
                btnViewSign.setVisibility(View.GONE);
                tvEmptyMsg.setText(getResources().getString(R.string.no_doctor));
            }

            @Override
            public void failed() {

            }
        });
    }

}
