/*
 * Builds the "me" tab, which shows the user's own archive summary and score. Taps on its menu
 * entries open screens or web pages, or start presenter requests. initialize creates the presenter
 * with this fragment as its view, plus the archive controller. initData asks for the associated
 * archives and the evaluation report, and uses a stored flag to show or hide the evaluation entry.
 * The MeView methods store what they receive in personInfo, mUsers and MyEvalute, which onClick
 * and its helpers read later, so a tap before data arrives ends in a toast or does nothing.
 */
package com.android.scjkgj.activitys.me.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.presenter.CreateArchController;
import com.android.scjkgj.activitys.account.view.CheckArchView;
import com.android.scjkgj.activitys.account.widget.ArchInfoActivity;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.account.widget.CreateArchieveActivity;
import com.android.scjkgj.activitys.healthmanage.step.NormalActivity;
import com.android.scjkgj.activitys.me.presenter.MePresenter;
import com.android.scjkgj.activitys.me.presenter.MePresenterImp;
import com.android.scjkgj.activitys.me.view.MeView;
import com.android.scjkgj.activitys.me.widget.device.MyDeviceActivity;
import com.android.scjkgj.activitys.me.widget.family.MyFamilyActivity;
import com.android.scjkgj.activitys.me.widget.msg.MyMsgActivity;
import com.android.scjkgj.activitys.setting.widget.SettingActivity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.activitys.home.healthrecord.widget.PDFActivity;
import com.android.scjkgj.bean.EvaluateReportEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.WebEntryEntity;
import com.android.scjkgj.response.arch.CheckArchResponse;
import com.android.scjkgj.utils.CircleImageView;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import net.jalvovia.lib.GsonUtils;

public class MeFragment extends BaseFragment implements MeView {
    /**
     * A fixed page opened by the referral entry. Unlike the service-package entry, its URL is not
     * fetched through the presenter.
     */
    private static String MY_REfERRAL = "https://referral.example/Referral/AppUser";//转诊列表
    @Bind(R.id.iv_back)
    ImageView backView;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.bind_id)
    TextView bindIdbtn;
    @Bind(R.id.member_img)
    CircleImageView memberIv;
    @Bind(R.id.member_name)
    TextView memberNameTv;
    @Bind(R.id.tv_integral)
    TextView scoreTv;
    @Bind(R.id.tv_pinggu)
    TextView pingguTv;
    @Bind(R.id.view_pinggu_line)
    View pingguLineTv;
    @Bind(R.id.llyout_person)
    LinearLayout personLlayout;

    private MePresenter mePresenter;
    private CreateArchController createArchController;
    /**
     * Becomes true once setFlowData receives a non-null archive list, even an empty one, and false
     * again after needToBindId. While it is true, onHiddenChanged skips re-querying the archives.
     */
    private boolean hasFamilyMember = false;
    /**
     * The first archive in the list, taken as the user's own. It stays null until setFlowData gets
     * at least one archive, and the person and evaluation entries check it before use.
     */
    private CurrentUserArchiveEntity personInfo;
    /**
     * The whole archive list handed to MyFamilyActivity. It is null until setFlowData receives a
     * list.
     */
    private AssUsersArchiveEntity mUsers;
    /**
     * The report URL taken from getMyEvaluateReportSuc and sent as PDFURL when tv_myreport is
     * tapped.
     */
    private String MyEvalute;

    @Override
    public void initialize(Bundle bundle) {
        mePresenter = new MePresenterImp(this,this);
        // createArchController is used only by createArch below.
        createArchController=new CreateArchController(getActivity());
    }

    @Override
    public void createView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // The tab has no back navigation, so the header's back icon is hidden.
        backView.setVisibility(View.GONE);
        titleView.setText("我");
    }

    @Override
    public void initData() {
        // onHiddenChanged repeats the archives request while hasFamilyMember is false, and the
        // event handler below reruns this whole method.
        mePresenter.getUserAssociatedArchive();
        mePresenter.getMyEvaluateReport();
        checkIsHuangHua();
    }

    /**
     * Read from the remoteId preference when the flag is set; otherwise it stays -1.
     */
    private int personId = -1;
    /**判断是否是黄华的用户，是的话有 个人评估报告，否则没有*/
    private void checkIsHuangHua(){
        // The flag only toggles the evaluation entry and its divider line. When it is false, both
        // are hidden.
        if (PreferencesUtils.getBooleanValues(getActivity(),"isFromHuangHua")){ // 判断是否是从黄华过来的

            personId = PreferencesUtils.getIntValues(getActivity(), "remoteId");
            pingguLineTv.setVisibility(View.VISIBLE);
            pingguTv.setVisibility(View.VISIBLE);
        }else {
            pingguLineTv.setVisibility(View.GONE);
            pingguTv.setVisibility(View.GONE);
        }
    }

    public void toMyFamily(){
        // Only setFlowData sets mUsers, and only with a non-null archive list, so until then the
        // tap shows the no-data toast.
        if (mUsers!=null){
            Intent intent=new Intent(getActivity(), MyFamilyActivity.class);
            intent.putExtra("mUsers",mUsers);
            startActivity(intent);
        }else{
            ToastUtil.showMessage("暂无数据");
        }
    }


    @OnClick({R.id.llyout_person,R.id.tv_myjudge,R.id.tv_mymsg,R.id.tv_setting,R.id.tv_myreferral,
            R.id.tv_myservicebag, R.id.tv_device, R.id.tv_createArch, R.id.tv_myfamily,R.id.tv_integral,R.id.tv_pinggu,R.id.tv_myreport,R.id.tv_qrcode})
    public void onClick(View v) {
        // c stays null for entries handled by a helper or a presenter call, and then the shared
        // launch below is skipped.
        Class<?> c = null;
        // Created before the switch so each case can add extras first. The target class is set
        // only at the end.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.llyout_person:
                // With no personInfo yet, c stays null and the tap does nothing.
                if (null != personInfo){
                    c = PersonInfoActivity.class;
                    intent.putExtra("personInfo", personInfo);
                }
                break;
            case R.id.tv_myreferral://myreferral
                //跳转转诊
                WebCongigEntity webCongig_myreferral = new WebCongigEntity.Builder().title("转诊列表").url(MY_REfERRAL).build();
                WebViewActivity.jumpToMeWithTitleUrl(getActivity(), webCongig_myreferral);
                break;
            case R.id.tv_myservicebag://myservicebag
                // The request is asynchronous. The page opens from getServiceWebUrlSuc, or
                // getServiceWebUrlFailed shows a toast.
                mePresenter.getServiceWebUrl(1);
                break;
            case R.id.tv_device:// 绑定设备
                c = MyDeviceActivity.class;
                break;
            case R.id.tv_myfamily://我的家庭成员
                toMyFamily();
                break;
            case R.id.tv_setting:// 设置
                c = SettingActivity.class;
                break;
            case R.id.tv_myjudge:// 我的评价
                getMyAppraiseURL();
                break;
            case R.id.tv_mymsg:// 我的消息
                c = MyMsgActivity.class;
                break;
            case R.id.tv_createArch://建档
                createArch();
                break;
            case R.id.tv_integral://积分
                c = MyScoreActivity.class;
                break;
            case R.id.tv_pinggu:
                jumpToPinggu();
                break;
            case R.id.tv_myreport://个人评估报告（PDF）
                c = PDFActivity.class;
                intent.putExtra("PDFURL", MyEvalute);
                intent.putExtra("TITLE", "我的评估报告");
                break;
            case R.id.tv_qrcode://我的二维码
                c = QRCodeActivity.class;
                break;
        }
        // One launch point for every case that picked a class. setClass goes onto the intent that
        // already carries that case's extras.
        if (null != c) {
            intent.setClass(getActivity(), c);
            startActivity(intent);
        }

    }

    /**建档*/
    private void createArch() {
        // setFlowData saves the id card to preferences, so once the archives have loaded, this
        // path checks the existing archive first.
        String idCard = PreferencesUtils.getStringValues(getActivity(),"idCard");
        if (!TextUtils.isEmpty(idCard)){//根据身份证号建档
            showLoading();
            // Loading is shown before the check and hidden in each of the three callbacks, so
            // every outcome clears it.
            createArchController.checkArch(idCard, new CheckArchView() {
                @Override
                public void success(CheckArchResponse response) {
                    hideLoading();
                    // An existing archive opens ArchInfoActivity with the response. A null
                    // response or null file info falls through to creating a new archive, the same
                    // as failNoArch.
                    if (response!=null && response.getFileInfoNew()!=null){
                        Intent intent=new Intent(getActivity(), ArchInfoActivity.class);
                        intent.putExtra("CheckArchResponse",response);
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(getActivity(), CreateArchieveActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    hideLoading();
                    ToastUtil.showMessage(errorMsg);
                }

                @Override
                public void failNoArch() {
                    hideLoading();
                    Intent intent=new Intent(getActivity(), CreateArchieveActivity.class);
                    startActivity(intent);
                }
            });
        }else{//无身份证号跳转到该页面绑定身份证号建档
           // With no stored id card there is nothing to check, so the create screen opens
           // directly.
           startActivity(new Intent(getActivity(), CreateArchieveActivity.class));
        }
    }

    //跳转到评估报告列表
    private void jumpToPinggu(){
        // personInfo comes from setFlowData and is also sent as the data extra to the evaluation
        // list screen.
        if (personInfo!=null){
            Intent intent = new Intent(getActivity(), NormalActivity.class);
            // The fragment is named by a class-name string rather than a class reference. Moving
            // or renaming EvaluateReportFragment is therefore not caught at compile time here.
            intent.putExtra("fragmentName", "com.android.scjkgj.activitys.home.healthrecord.widget.EvaluateReportFragment");
            intent.putExtra("title", "我的评估");
            intent.putExtra("data",personInfo);
            startActivity(intent);
        }else{
            ToastUtil.showMessage("暂未获取到信息，请稍候重试");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_me;
    }


    @Override
    public void setFlowData(AssUsersArchiveEntity mUsers) {//第一个人为本人
        // Receiving archives means binding is done, so the bind button is hidden and the person
        // block shown. This happens even when the list is null or empty.
        bindIdbtn.setVisibility(View.GONE);
        personLlayout.setVisibility(View.VISIBLE);
        if (null != mUsers && null != mUsers.getArchives()) {
            hasFamilyMember = true;
            this.mUsers=mUsers;
            if (mUsers.getArchives().size() > 0) {
                // The cast requires the first element to be a CurrentUserArchiveEntity.
                personInfo = (CurrentUserArchiveEntity) mUsers.getArchives().get(0);
                // The literal sits on the left of equals, so a gender of "男" picks ic_avatar_man.
                // Any other value, including null, picks ic_avatar_women.
                ImageLoader.load(getActivity(), personInfo.getPortrait(), memberIv, "男".equals(personInfo.getGender()) ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_women);
                String memberName = personInfo.getName();
                memberNameTv.setText(memberName);
                if (!TextUtils.isEmpty(memberName)) {
                    setChatNick(memberName);
                }
                // Keeps the stored id card current so createArch can look up the archive by it. An
                // empty id card leaves the old stored value untouched.
                if (!TextUtils.isEmpty(personInfo.getIdCard())){
                    LogJKGJUtils.e("meFragment get user arch update idcard");
                    PreferencesUtils.saveString(getActivity(), "idCard", personInfo.getIdCard());
                }
            }
        }
    }

    @Override
    public void needToBindId(String bindStatus) {
        hasFamilyMember = false;
        bindIdbtn.setVisibility(View.VISIBLE);
        personLlayout.setVisibility(View.GONE);
        // Each call replaces the previous listener, so the tap sends the bindStatus from the
        // latest call.
        bindIdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BindIdActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("bindStatus", bindStatus);
                intent.putExtra("fromWhere", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getServiceWebUrlSuc(WebEntryEntity entity, int type) {
        String title;
        String url;
        // type 0 picks the referral title and URL from entity; any other value picks the service
        // package. The onClick in this fragment requests type 1.
        if (type == 0){//转诊
            title = getResources().getString(R.string.myreferral);
            url = entity.getTransferTreatment();
        }else {//服务包
            title = getResources().getString(R.string.myservicebag);
            url = entity.getServicePackage();
        }
        WebCongigEntity webCongigMy = new WebCongigEntity.Builder()
                .title(title)
                .url(url)
                .hodeTitle(true)
                .build();
        WebViewActivity.jumpToMeWithTitleUrl(getActivity(),  webCongigMy);
    }

    @Override
    public void getServiceWebUrlFailed() {
        ToastUtil.showMessage("获取数据失败，请稍后重试");
    }

    @Override
    public void getScoreSuc(int score) {
        // For example, a score of 120 shows 积分：120分. On failure, dashes replace the number.
        scoreTv.setText("积分：" + score + "分");
    }

    @Override
    public void getScoreFailed() {
        scoreTv.setText("积分：-- 分");
    }

    @Override
    public void getMyEvaluateReportSuc(String json) {
        // Empty json or a null parse result leaves MyEvalute at its previous value.
        if (!TextUtils.isEmpty(json)){
            EvaluateReportEntity reportEntity = (EvaluateReportEntity) GsonUtils.fromJsonString(json, EvaluateReportEntity.class);
            if (reportEntity != null){
                MyEvalute = reportEntity.getUrl();
            }
        }
    }

    private void getMyAppraiseURL() {
        String url = PreferencesUtils.getStringValues(getActivity(), "YONGHUPJURL");
        int remoteId = PreferencesUtils.getIntValues(getActivity(), "remoteId");
        // Checked before the page is built, so an unset URL gives a toast instead of opening a
        // page addressed by the id alone.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showMessage("暂无评价");
            return;
        }
        // The id is appended as plain text; for example, a stored URL U and remoteId 42 give U42.
        WebCongigEntity webCongig = new WebCongigEntity.Builder()
                .title("我的评价")
                .hodeTitle(false)
                .url(url + remoteId)
                .build();
        WebViewActivity.jumpToMeWithTitleUrl(getActivity(), webCongig);

    }

    private void setChatNick(String memberName) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-queries only when the tab is being shown and no archive list has arrived, or
            // after needToBindId reset the flag.
            if (!hasFamilyMember) {//如果已经有家庭成员、无需在调用查询家庭成员接口
                mePresenter.getUserAssociatedArchive();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so Umeng analytics sees one
        // visit per resume-pause cycle.
        MobclickAgent.onPageStart("MeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MeFragment");
    }

    @Override
    public void event(Object event) {
        super.event(event);
        // Every event that reaches this override must be an EventBusEntity, or the cast throws.
        // For type 7005, the payload must also be an Integer for the unboxing cast.
        EventBusEntity eventBusEntity = (EventBusEntity) event;
        if (eventBusEntity.getType() == 7005) {
            int archiveIdCode = (int) eventBusEntity.getObject();
            if (archiveIdCode == 2) {
                initData();
            }
        }
    }
}
