/*
 * Shows a health archive screen: a header with the selected member's name, address and portrait,
 * and icons that open that member's record pages. initializeAfter creates the presenter and
 * requests the associated archives. Results come back through the HealthRecordView callbacks
 * setMembers, getMembersFailed, getFamilyError and needToBindId. mTop, selPos and tokenAcess hold
 * the selected member, and record icons pass them to NormalActivity along with a fragment class
 * name and a title. Two icons first fetch a key through the controller, then open a web page whose
 * address is built from stored preferences.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.healthmanage.step.NormalActivity;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenter;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.presenter.YixiangBingliController;
import com.android.scjkgj.activitys.home.healthrecord.view.HealthRecordView;
import com.android.scjkgj.activitys.home.healthrecord.view.YingxiangBingliKeyView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;
import com.android.scjkgj.widget.dialog.SelMemDialog;
import com.umeng.analytics.MobclickAgent;

public class HealthRecordActivityOLD extends BaseActivity implements HealthRecordView {

    /**
     * Each value is sent as the fragmentName extra. Because these are strings, renaming or moving
     * a fragment class is not caught at compile time.
     */
    public static final String BASICINFO_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.PersonInfoFragment";
    public static final String DAILYMNONITOR_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.DailyMonitorFragment";
    public static final String SUIFANG_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.VisitRecordTypeFragment";
    public static final String EVLUATE_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.EvaluateReportFragment";
    public static final String CASELIST_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.CaseListFragment";
    public static final String BODYCHECK_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.BodyCheckRecordFragment";
    public static final String HOSCASE_FRAGMENT = "com.android.scjkgj.activitys.home.healthrecord.widget.DianzibingliFragment";

    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    private HealthRecordPresenter presenter;
    private CurrentUserArchiveEntity mTop;         // 顶部人员信息
    /**
     * Index in assUsersArchive's list of the member shown in the header. The dialog opens with it
     * selected, and onMemSel compares against it.
     */
    private int selPos;
    /**
     * Token of the shown member, set in updateUI. Only the evaluation page receives it.
     */
    private String tokenAcess;
    private YixiangBingliController ybController;
    /**
     * Created here and never replaced, so the reference handed to SelMemDialog stays valid while
     * setMembers refills its list.
     */
    private AssUsersArchiveEntity assUsersArchive = new AssUsersArchiveEntity();

    public AssUsersArchiveEntity getAssUsersArchive() {
        return assUsersArchive;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launching intent and
        // processExtraData would read stale extras.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        // Reloads only if the new intent carries refresh=true and the presenter has already been
        // created in initializeAfter.
        if (getIntent().getBooleanExtra("refresh", false) && presenter != null) {
            presenter.getUserAssociatedArchive();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_health_record;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        tvTitle.setText("健康档案");
    }

    @Override
    public void initializeAfter() {
        // This listener is registered before presenter is assigned. A retry tap is handled on the
        // main thread only after this method returns, by which time presenter is set.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getUserAssociatedArchive();
            }
        });
        presenter = new HealthRecordPresenterImp(this, this);
        // The answer arrives later in setMembers or in one of the failure callbacks.
        presenter.getUserAssociatedArchive();
        ybController = new YixiangBingliController(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_switch, R.id.iv_basicinfo, R.id.iv_suifang, R.id.iv_tijian, R.id.iv_jiance, R.id.iv_jiuzhen, R.id.iv_pingguhm, R.id.iv_hoscase, R.id.iv_yingxiang})
    public void onClick(View view) {
        // Built before the switch so each record case only adds extras. The back, switch and
        // web-page cases leave it unused.
        Intent intent = new Intent(HealthRecordActivityOLD.this, NormalActivity.class);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_switch:
                // The dialog gets the current selection and the shared archive holder, so it lists
                // whatever setMembers last loaded.
                new SelMemDialog(this, selPos, assUsersArchive, new SelMemDialog.SelMemCallBack() {
                    @Override
                    public void onMemSel(int pos, CurrentUserArchiveEntity item) {
                        // The header and token change only when a different member is picked.
                        // Choosing the entry already at selPos, the member shown, does nothing.
                        if (selPos != pos) {
                            selPos = pos;
                            mTop = item;
                            updateUI(mTop);
                        }
                    }
                }).show();
                break;
            case R.id.iv_basicinfo:
                // data carries whatever mTop holds at tap time, which is null before setMembers
                // has resolved a member.
                intent.putExtra("fragmentName", BASICINFO_FRAGMENT);
                intent.putExtra("title", "基本信息");
                intent.putExtra("data", mTop);
                startActivity(intent);
                break;
            case R.id.iv_suifang:
                intent.putExtra("fragmentName", SUIFANG_FRAGMENT);
                intent.putExtra("title", "随访记录");
                intent.putExtra("data", mTop);
                startActivity(intent);
                break;
            case R.id.iv_tijian:
                intent.putExtra("fragmentName", BODYCHECK_FRAGMENT);
                intent.putExtra("title", "体检记录");
                intent.putExtra("data", mTop);
                startActivity(intent);
                break;
            case R.id.iv_jiance:
                intent.putExtra("fragmentName", DAILYMNONITOR_FRAGMENT);
                intent.putExtra("title", "日常监测");
                intent.putExtra("data", mTop);
                startActivity(intent);
                break;
            case R.id.iv_jiuzhen:
                intent.putExtra("fragmentName", CASELIST_FRAGMENT);
                intent.putExtra("title", "就诊病例");
                intent.putExtra("data", mTop);
                startActivity(intent);
                break;
            case R.id.iv_pingguhm:
                intent.putExtra("fragmentName", EVLUATE_FRAGMENT);
                intent.putExtra("title", "健康评估");
                intent.putExtra("data", mTop);
                // Unlike the other record pages, this one also receives the shown member's token.
                intent.putExtra("token", tokenAcess);
                startActivity(intent);
                break;
            case R.id.iv_hoscase:
                showHosCase();
                break;
            case R.id.iv_yingxiang:
                showYingXiang();
                break;
            default:
                break;
        }
    }

    /**
     * 获取住院病例页面
     */
    private void showHosCase() {
        // Both the key and any failure message come back asynchronously through this callback.
        ybController.getYixiangBingliKey(new YingxiangBingliKeyView() {
            @Override
            public void getYingxiangBingliKeySuc(String successMsg) {
                // remoteId, contractId and BINGLIURL are read when the callback runs, not when the
                // icon was tapped.
                int pid = PreferencesUtils.getIntValues(HealthRecordActivityOLD.this, "remoteId");
                String contractId = PreferencesUtils.getStringValues(HealthRecordActivityOLD.this, "contractId");
                String bingLiUrl = PreferencesUtils.getStringValues(HealthRecordActivityOLD.this, "BINGLIURL");
                if (!TextUtils.isEmpty(bingLiUrl) && !TextUtils.isEmpty(successMsg)) {
                    // For example, with remoteId 15 and key k1 the address becomes BINGLIURL +
                    // "?docid=0&pid=15&areacode=" + contractId + "&key=k1". The values are joined
                    // as they are, without encoding.
                    WebViewActivity.jumpToMeWithTitleUrl(HealthRecordActivityOLD.this, new WebCongigEntity.Builder().title("住院病例")
                            .url(bingLiUrl + "?docid=" + "0" + "&pid=" + pid + "&areacode=" + contractId + "&key=" + successMsg)
                            .hodeTitle(true)
                            .build());
                } else {
                    // Shown when either the stored base address or the returned key is empty.
                    ToastUtil.showMessage("获取数据失败");
                }
            }

            @Override
            public void getYingxiangBingliKeyFail(String failMsg) {
                ToastUtil.showMessage(failMsg);
            }
        });
    }

    /**
     * 获取到钥匙后再打开医学影像页面
     */
    private void showYingXiang() {
        // Same key request and address format as showHosCase; only the page title differs.
        ybController.getYixiangBingliKey(new YingxiangBingliKeyView() {
            @Override
            public void getYingxiangBingliKeySuc(String successMsg) {
                int pid = PreferencesUtils.getIntValues(HealthRecordActivityOLD.this, "remoteId");
                String contractId = PreferencesUtils.getStringValues(HealthRecordActivityOLD.this, "contractId");
                String bingLiUrl = PreferencesUtils.getStringValues(HealthRecordActivityOLD.this, "BINGLIURL");
                if (!TextUtils.isEmpty(bingLiUrl) && !TextUtils.isEmpty(successMsg)) {
                    WebViewActivity.jumpToMeWithTitleUrl(HealthRecordActivityOLD.this, new WebCongigEntity.Builder().title("医学影像")
                            .url(bingLiUrl + "?docid=" + "0" + "&pid=" + pid + "&areacode=" + contractId + "&key=" + successMsg)
                            .hodeTitle(true)
                            .build());
                } else {
                    ToastUtil.showMessage("获取数据失败");
                }
            }

            @Override
            public void getYingxiangBingliKeyFail(String failMsg) {
                ToastUtil.showMessage(failMsg);
            }
        });
    }

    private void updateUI(CurrentUserArchiveEntity mTop) {
        // If getItem resolved no member, the header keeps its old content and tokenAcess keeps its
        // old value.
        if (mTop == null) return;
        tvName.setText(mTop.getName());
        tvAddress.setText(mTop.getHomeAddress());
        ImageLoader.load(this, mTop.getPortrait(), ivHead, R.mipmap.ic_avatar_man);
        tokenAcess = mTop.getHmpToken();
    }

    @Override
    public void getFamilyError(String err_code) {
        // Two known codes map to string resources, and any other code leaves errMsg empty. In
        // every case the user is sent to BindIdActivity with fromWhere 7 and this screen finishes.
        Resources res = getResources();
        String errMsg = "";
        if (err_code.equals("Bond_Notfound")) {
            errMsg = res.getString(R.string.no_same_info);
        } else if (err_code.equals("Bond_Proof_Unconfirmed")) {
            errMsg = res.getString(R.string.no_match_info);
        }
        Intent intent = new Intent(this, BindIdActivity.class);
        intent.putExtra("fromWhere", 7);
        intent.putExtra("errmsg", errMsg);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause so that tracking covers only the
        // time the screen is visible. The page name is used as written.
        MobclickAgent.onPageStart("HealthRecordYanshiActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HealthRecordYanshiActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void getMembersFailed() {
        // The error view's retry button calls the presenter again, as set up in initializeAfter.
        multipleStatusView.showError();
    }

    @Override
    public void setMembers(AssUsersArchiveEntity data) {
        // A null response or a null archive list leaves the list, the selection and the status
        // view unchanged.
        if (data != null && data.getArchives() != null) {
            multipleStatusView.showContent();
            // Refills the list owned by this activity rather than replacing the holder object.
            // SelMemDialog receives that same holder, so it sees what was loaded here.
            assUsersArchive.getArchives().clear();
            selPos = 0;
            assUsersArchive.getArchives().addAll(data.getArchives());
            assUsersArchive.setCurrentUserId(data.getCurrentUserId());
            mTop = data.getItem(data.getCurrentUserId());
            // indexOf matches by equals. For example, a current member third in the list gives
            // selPos 2, while not found (-1) or a null mTop gives 0.
            int index = assUsersArchive.getArchives().indexOf(mTop);
            selPos = index >= 0 ? index : 0;
            updateUI(mTop);
        }
    }

    @Override
    public void needToBindId(String bindStatus) {
        // Unlike getFamilyError, this opens the bind screen without finishing this activity, so
        // going back returns here.
        Intent intent = new Intent(this, BindIdActivity.class);
        intent.putExtra("bindStatus", bindStatus);
        intent.putExtra("fromWhere", 7);
        startActivity(intent);
    }
}
