/*
 * Lets a user link an ID card number and name to a health archive, then opens a follow-up screen
 * chosen by the launch intent's fromWhere value. initializeAfter builds the presenter and requests
 * any existing bind proof; getConfirmInfo, the BindIdListener callback, prefills the form, and the
 * bind button hands both fields to the presenter. Results come back through the BindIdView
 * callbacks. Bind success syncs activation and requests the archive, and confirm success jumps
 * onward. Confirm failure goes to handleError as a status key, which may look up the archive and
 * offer to open or create one.
 */
package com.android.scjkgj.activitys.account.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.presenter.BindIdPresenter;
import com.android.scjkgj.activitys.account.presenter.BindIdPresenterImp;
import com.android.scjkgj.activitys.account.presenter.CreateArchController;
import com.android.scjkgj.activitys.account.presenter.SyncAppActivedController;
import com.android.scjkgj.activitys.account.view.BindIdView;
import com.android.scjkgj.activitys.account.view.CheckArchView;
import com.android.scjkgj.activitys.healthmanage.BpRemindDetailActivity;
import com.android.scjkgj.activitys.healthmanage.BsRemindDetailActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.HealthRecordActivityOLD;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.UserBindStatusEntity;
import com.android.scjkgj.callback.BindIdListener;
import com.android.scjkgj.response.arch.CheckArchResponse;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.CustomClearableEditText;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

import java.util.HashMap;

public class BindIdActivity extends BaseActivity implements BindIdView,BindIdListener {


    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.et_id)
    CustomClearableEditText idEt;
    @Bind(R.id.et_name)
    CustomClearableEditText nameEt;
    @Bind(R.id.call)
    Button callBtn;
    @Bind(R.id.mobile)
    TextView mobileTv;
    @Bind(R.id.errmsg)
    TextView errMsgTv;

    private BindIdPresenter bindIdPresenter;
    private int fromWhere;
    private String mobile;
    /**
     * The ID card used for archive lookups. It is set by getConfirmInfo or, on the first failed
     * confirm, from the ID field; once set it is reused, and later edits to the field are ignored.
     */
    private String bindUserIdCard;
    private CreateArchController createArchController;
    @Override
    public void initializeBefore() {
        // Set to -1 when the extra is absent; both jump methods send -1 to MainActivity with event
        // value 0.
        fromWhere = getIntent().getIntExtra("fromWhere", -1);
        // The number the call button dials.
        mobile = getResources().getString(R.string.service_phone);

        // Maps status keys to the message shown for each. A key mapped to an empty message, or a
        // key missing from the map, makes handleError show nothing, except for the two keys it
        // handles specifically.
        statusMap.put("Bond_Proof_Unprovided","");
        statusMap.put("Bond_Proof_Unconfirmed","您当前绑定未被确认，请尝试更新绑定信息或联系客服");
        statusMap.put("Bond_Notfound","您尚未建立档案");
        statusMap.put("Bond_Cellphone_NotMatch","您的手机号与档案预留手机号不符，请联系建档机构、家庭医生或者直接联系客服修改");


    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText(getResources().getString(R.string.bind_id));
        leftIv.setVisibility(View.VISIBLE);
        getIntent().getStringExtra("bindStatus");
        // Created here because handleError uses it for archive lookups.
        createArchController=new CreateArchController(this);

    }

    /**
     * Turns a status key into feedback for the user. Example: "Bond_Cellphone_NotMatch" first
     * shows its message; on confirm, the archive is looked up and, if found, opened in
     * ArchInfoActivity. "Bond_Notfound" looks up the archive at once and only shows a toast when
     * one exists. An empty key gives a generic failure dialog.
     */
    private void handleError(String bindStatus) {
        if(TextUtils.isEmpty(bindStatus)){
            new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn("绑定数据失败", "确定", new PromptDialogInterface() {
                @Override
                public void determineClickInterface() {

                }

                @Override
                public void cancelClickInterface() {

                }
            },false);

        }else {
            final String errMsg = statusMap.get(bindStatus);
            if ("Bond_Notfound".equals(bindStatus)) {
                if(TextUtils.isEmpty(bindUserIdCard)){
                    bindUserIdCard=idEt.getText().toString().trim();
                }
                // If no ID card comes from either source, no lookup runs and the user sees
                // nothing.
                if(!TextUtils.isEmpty(bindUserIdCard)){
                    createArchController.checkArch(bindUserIdCard, new CheckArchView() {
                        @Override
                        public void success(CheckArchResponse result) {
                            // A response without archive info is treated like a failed find, and
                            // the status message is shown.
                            if(result!=null &&result.getFileInfoNew()!=null){
                                ToastUtil.showMessage("已经建档，正在拉取数据！");
                            }else {
                                ToastUtil.showMessage(errMsg);
                            }
                        }

                        @Override
                        public void fail(String msg) {
                            ToastUtil.showMessage(msg);
                        }

                        @Override
                        public void failNoArch() {
                            // Offers to create an archive. Choosing it opens
                            // CreateArchieveActivity and closes this screen; cancel leaves the
                            // user on the form.
                            new ShowPromptDialog(BindIdActivity.this).showPromptNoTitle(errMsg, "取消", "建档", new PromptDialogInterface() {
                                @Override
                                public void determineClickInterface() {

                                    Intent intent=new Intent(BindIdActivity.this,CreateArchieveActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void cancelClickInterface() {
                                }
                            }, false);

                        }
                    });
                }

            } else if ("Bond_Cellphone_NotMatch".equals(bindStatus)) {
                // Unlike the Bond_Notfound case, the lookup here waits until the user confirms
                // this dialog.
                new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn(errMsg, "确定", new PromptDialogInterface() {
                    @Override
                    public void determineClickInterface() {

                        if(TextUtils.isEmpty(bindUserIdCard)){
                            bindUserIdCard=idEt.getText().toString().trim();
                        }
                        if(!TextUtils.isEmpty(bindUserIdCard)){
                            createArchController.checkArch(bindUserIdCard, new CheckArchView() {
                                @Override
                                public void success(CheckArchResponse result) {
                                    if(result!=null &&result.getFileInfoNew()!=null){

                                        Intent intent = new Intent(BindIdActivity.this, ArchInfoActivity.class);
                                        // Passed under the key that ArchInfoActivity reads in
                                        // initializeBefore; this screen stays open behind it.
                                        intent.putExtra("CheckArchResponse",result);
                                        startActivity(intent);

                                    }else {
                                        ToastUtil.showMessage(errMsg);
                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    ToastUtil.showMessage(msg);
                                }

                                @Override
                                public void failNoArch() {
                                    new ShowPromptDialog(BindIdActivity.this).showPromptNoTitle(errMsg, "取消", "建档", new PromptDialogInterface() {
                                        @Override
                                        public void determineClickInterface() {

                                            Intent intent=new Intent(BindIdActivity.this,CreateArchieveActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                        @Override
                                        public void cancelClickInterface() {
                                        }
                                    }, false);

                                }
                            });
                        }
                    }

                    @Override
                    public void cancelClickInterface() {

                    }
                }, false);
            } else if (!TextUtils.isEmpty(errMsg)) {
                new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn(errMsg, "确定", new PromptDialogInterface() {
                    @Override
                    public void determineClickInterface() {

                    }

                    @Override
                    public void cancelClickInterface() {

                    }
                }, false);
            }

        }
    }

    @Override
    public void initializeAfter() {
        // The presenter receives this activity in all three constructor positions, since it
        // implements both BindIdView and BindIdListener.
        bindIdPresenter=new BindIdPresenterImp(this,this,this);

        // Requests existing bind proof as soon as the presenter exists.
        bindIdPresenter.getUserBindProof();

        // Dials the service number, read in initializeBefore, directly with ACTION_CALL.
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();

                intent.setAction(Intent.ACTION_CALL);

                Uri data = Uri.parse("tel:" + mobile);

                intent.setData(data);

                BindIdActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * Filled in initializeBefore, and emptied and released in onDestroy.
     */
    private HashMap<String,String> statusMap=new HashMap<>();

    private boolean debug=true;

    /**
     * The default back handling runs first and finishes this activity; handleJumpFail then opens
     * the follow-up screen for fromWhere.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleJumpFail();
    }

    /**
     * The route taken when binding is abandoned. Example: fromWhere 2 opens
     * BpRemindDetailActivity, and 5 opens MainActivity and posts event 7005 with value 0. Any
     * value not listed starts nothing, and when reached from the back icon or cancel it leaves
     * this screen open.
     */
    private void handleJumpFail() {
        if(fromWhere==1){
            startActivity(new Intent(this, MainActivity.class));
            CommonUtils.postEventValue(7005, 2);
            finish();
        }else if(fromWhere==2){
            startActivity(new Intent(this,BpRemindDetailActivity.class));
            finish();
        }else if(fromWhere==3){
            startActivity(new Intent(this,BsRemindDetailActivity.class));
            finish();
        }else if(fromWhere==4||fromWhere==5||fromWhere==6||fromWhere==7||fromWhere==-1){
            startActivity(new Intent(this, MainActivity.class));
            CommonUtils.postEventValue(7005, 0);
            finish();
        }
    }
    /**
     * The route taken after a confirmed bind, which differs from handleJumpFail for the same
     * fromWhere. Example: 5 now opens BloodPressureActivity and 6 opens BloodSugarActivity, 4
     * opens MainActivity with event value 3, and 7 opens HealthRecordActivityOLD with refresh set
     * to true.
     */
    private void handleJumpSuc() {
        if(fromWhere==1){
            startActivity(new Intent(this, MainActivity.class));
            CommonUtils.postEventValue(7005, 2);
            finish();
        }else if(fromWhere==2||fromWhere==5){//血压
            startActivity(new Intent(this,BloodPressureActivity.class));
            finish();

        }else if(fromWhere==3||fromWhere==6){//血糖
            startActivity(new Intent(this,BloodSugarActivity.class));
            finish();
        }else if(fromWhere==4){
            startActivity(new Intent(this, MainActivity.class));
            CommonUtils.postEventValue(7005, 3);
            finish();
        }else if(fromWhere==7){
            Intent intent=new Intent(this,HealthRecordActivityOLD.class);
            intent.putExtra("refresh",true);
            startActivity(intent);
            finish();
        }else if(fromWhere==-1){
            startActivity(new Intent(this, MainActivity.class));
            CommonUtils.postEventValue(7005, 0);
            finish();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bind;
    }



    /**
     * One handler for the three views wired by the binder, told apart by view id; the back icon
     * and cancel share the abandon route.
     */
    @OnClick({R.id.iv_left, R.id.cancel, R.id.bind})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_left:
                handleJumpFail();
                break;
            case R.id.cancel:
                handleJumpFail();
                break;
            case R.id.bind:
                // Hands the two field views themselves to the presenter, not their text.
                bindIdPresenter.bindId(idEt,nameEt);
                break;
        }
    }

    /**
     * A successful bind triggers the activation sync and then an archive request; the jump onward
     * waits for confirmBindSuc.
     */
    @Override
    public void bindIdSuc() {
        SyncAppActivedController.syncAppActived();
        bindIdPresenter.getUserArchive();

    }

    @Override
    public void bindIdFailed(String errorMsg) {
        // Shows the failure text exactly as given, with no status lookup, unlike
        // confirmBindFailed.
        new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn(errorMsg, "确定", new PromptDialogInterface() {
            @Override
            public void determineClickInterface() {

            }

            @Override
            public void cancelClickInterface() {

            }
        }, false);
    }
    @Override
    public void confirmBindSuc() {

        handleJumpSuc();
    }

    @Override
    public void confirmBindFailed(String errorMsg) {
        // The text is looked up as a status key, so non-empty free text that matches no key shows
        // nothing.
        handleError(errorMsg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * Prefills both fields and remembers the ID card for later archive lookups; a null entity
     * changes nothing.
     */
    @Override
    public void getConfirmInfo(UserBindStatusEntity userBindStatusEntity) {

        if(userBindStatusEntity!=null){
            nameEt.setText(userBindStatusEntity.getName());
            idEt.setText(userBindStatusEntity.getIdCard());
            bindUserIdCard=userBindStatusEntity.getIdCard();
        }

    }

    @Override
    protected void onDestroy() {

        // The status map is emptied and released before the base class teardown runs.
        statusMap.clear();
        statusMap=null;
        super.onDestroy();

    }



}
