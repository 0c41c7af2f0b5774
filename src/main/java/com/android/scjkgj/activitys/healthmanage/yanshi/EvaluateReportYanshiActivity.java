/*
 * Shows a family member's health evaluation summary and a demo intervention plan whose tasks can
 * be ticked off. On create, the presenter loads the associated archives; setMembers picks the
 * current member, and updateUI shows them, saves their token under "access_token_health" and
 * queries the evaluation. A successful result fills the summary, schedules a scroll to top and
 * builds the plan from the TAG_YANSHI cache entry or, when that is empty, the "yanshi.txt" asset.
 * Task clicks from the adapter come back through the five-argument onClick, which updates tasks,
 * writes the list back to the cache and redraws. onDestroy stops the ring and restores the token
 * read in initializeBefore.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthintervene.widget.HealthInterveneActivity;
import com.android.scjkgj.activitys.healthmanage.EcgManager;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageView;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenter;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.view.HealthRecordView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.response.healthmanage.DayShedules;
import com.android.scjkgj.response.healthmanage.EvaluateResponse;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.SelMemDialog;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EvaluateReportYanshiActivity extends BaseActivity implements OnFanganListener{

    @Bind(R.id.recyclerView_healthplan)
    RecyclerView recyclerViewPlan;
    @Bind(R.id.scrollview_yanshi)
    ScrollView scrollView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_gxy)
    TextView tvGxy;
    @Bind(R.id.tv_tnb)
    TextView tvTnb;
    @Bind(R.id.tv_dxzhz)
    TextView tvDxzhz;
    @Bind(R.id.tv_qxxxxg)
    TextView tvQxxxxg;
    @Bind(R.id.tv_fa)
    TextView tvFa;
    @Bind(R.id.tv_date)
    TextView dateTv;
    @Bind(R.id.iv_head)
    ImageView ivHead;


    /**
     * Index of the member picked in SelMemDialog. setMembers sets it to the current member's
     * index.
     */
    private int selPos;
    /**
     * Member whose data is on screen, set by setMembers or the member dialog; showXindian reads
     * name, id card, birthday and gender from it.
     */
    private CurrentUserArchiveEntity mTop;
    /**
     * Archive list handed to SelMemDialog; setMembers appends to its archives instead of replacing
     * them.
     */
    private AssUsersArchiveEntity assUsersArchive = new AssUsersArchiveEntity();

    private HealthRecordPresenter hrProsenter;
    private HealthManageController healthManageController;
    private HealthPlanYanshiAdapter yanshiAdapter;
    /**
     * Plan days parsed from JSON; index 0 is the day whose medication and ECG tasks get stamped
     * with the current time.
     */
    private List<YanshiData> yanshiDatas;
    private Gson gson = new Gson();
    private MediaPlayer mp;
    /**
     * Id of the latest evaluation for the shown member; while empty, the report rows only show a
     * toast.
     */
    private String evaluationId;
    /**
     * Cache key for the plan JSON; because setYanshiData reads the cache before the asset, ticks
     * written back under this key survive later visits.
     */
    public static final String TAG_YANSHI="YANSHI";

    @Override
    public void initializeBefore() {
        // Captures the account's own token before any member is chosen, so onDestroy can put it
        // back after updateUI has overwritten it.
        mainToken = PreferencesUtils.getStringValues(this, "access_token_health");
    }

    private String mainToken = "";

    @Override
    public int setLayout() {
        return R.layout.a_evaluate_report_yanshi;
    }
    /**
     * All five bound ids arrive here from the generated binder.
     */
    @OnClick({R.id.iv_left,R.id.iv_switch,R.id.llayout_evaluate,R.id.rlyt_report_title,R.id.rlyt_ganyufangan})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_switch:
                 // Opens the dialog at the current selPos; the callback switches only when a
                 // different index is picked, so choosing the same member again triggers no new
                 // query.
                 new SelMemDialog(EvaluateReportYanshiActivity.this, selPos, assUsersArchive, new SelMemDialog.SelMemCallBack(){

                    @Override
                    public void onMemSel(int selPos, CurrentUserArchiveEntity sel) {
                        if (EvaluateReportYanshiActivity.this.selPos != selPos) {
                            EvaluateReportYanshiActivity.this.selPos = selPos;
                            EvaluateReportYanshiActivity.this.mTop = sel;
                            updateUI(EvaluateReportYanshiActivity.this.mTop);
                        }
                    }
                }).show();
                break;
            // Falls through so the report body and its title row open the same page.
            case R.id.llayout_evaluate://跳转到评估报告详情
            case R.id.rlyt_report_title:
                // Without an evaluation id there is no report to address, so a toast is shown and
                // nothing opens.
                if(TextUtils.isEmpty(evaluationId)) {
                    ToastUtil.showMessage("暂无评估报告");
                    return;
                }
                // Uses the token currently saved, which updateUI set to the shown member's, so the
                // page shows that member's report.
                String url=HmpGlobal.EVALUATE_URL + PreferencesUtils.getStringValues(this, "access_token_health") + "&id="+evaluationId;

                WebCongigEntity webCongigEntity = new WebCongigEntity.Builder()
                        .url(url)
                        .hodeTitle(true)
                        .title("评估报告")
                        .rubish( true )
                        .build();
                WebViewActivity.jumpToMeWithTitleUrl(this, webCongigEntity);
                break;
            case R.id.rlyt_ganyufangan://跳转到干预方案
                Intent intent=new Intent(this, HealthInterveneActivity.class);
                startActivity(intent);
                break;
        }
    }




    /**
     * Saves the member's token before calling QueryEvaluate, so anything reading
     * "access_token_health" during the query sees the selected member's token.
     */
    private void updateUI(CurrentUserArchiveEntity cur) {
        tvName.setText(cur.getName());
        ImageLoader.loadNoDefault(this,cur.getPortrait(),ivHead);
        //保存个人健康平台的accessToke
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", cur.getHmpToken());
        healthManageController.QueryEvaluate();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        initData();
    }

    /**
     * Sets up both callbacks and the list's layout manager and adapter before requesting archives,
     * so the adapter exists when the first evaluation result calls setYanshiData.
     */
    public void initData(){
        tvTitle.setText("健康干预");

        hrProsenter = new HealthRecordPresenterImp(this, new HealthRecordView() {
            @Override
            public void setMembers(AssUsersArchiveEntity assUsersArchiveEntity) {
                // With no entity or no archive list this returns quietly, leaving mTop null and no
                // member shown.
                if (!(assUsersArchiveEntity != null && assUsersArchiveEntity.getArchives() != null)) {
                    return;
                }
                EvaluateReportYanshiActivity.this.assUsersArchive.getArchives().addAll(assUsersArchiveEntity.getArchives());
                EvaluateReportYanshiActivity.this.assUsersArchive.setCurrentUserId(assUsersArchiveEntity.getCurrentUserId());
                // Looks up the current member by id, then finds that object in the collected list;
                // if it is not found, indexOf gives -1 and selPos falls back to 0, while a member
                // third in the list gives selPos 2.
                EvaluateReportYanshiActivity.this.mTop = assUsersArchiveEntity.getItem(assUsersArchiveEntity.getCurrentUserId());
                int pos = EvaluateReportYanshiActivity.this.assUsersArchive.getArchives().indexOf(EvaluateReportYanshiActivity.this.mTop);
                EvaluateReportYanshiActivity.this.selPos = pos < 0 ? 0 : pos;
                updateUI(EvaluateReportYanshiActivity.this.mTop);
            }

            @Override
            public void getMembersFailed() {

            }

            @Override
            public void getFamilyError(String message) {

            }

            @Override
            public void needToBindId(String url) {
            }

        });
        healthManageController=new HealthManageController(this, new HealthManageView() {
            @Override
            public void onGetPersonScheduleSuc(ArrayList<DayShedules> data) {
                super.onGetPersonScheduleSuc(data);
            }

            @Override
            public void onGetPersonScheduleFail(String message) {
                super.onGetPersonScheduleFail(message);
            }

            @Override
            public void onGetEvaluateSuc(EvaluateResponse data) {
                super.onGetEvaluateSuc(data);
                // Only a non-null payload updates the views; any other result leaves the previous
                // values in place.
                if(data!=null&&data.getData()!=null){
                    evaluationId=data.getData().getEvaluationId();
                    dateTv.setText(data.getData().getCommitTimeApp());
                    tvGxy.setText(data.getData().getGxy());
                    tvTnb.setText(data.getData().getTnb());
                    tvDxzhz.setText(data.getData().getDxzhz());
                    tvQxxxxg.setText(data.getData().getQxxxxgb());
                    tvFa.setText(data.getData().getFa());
                    // Posts message 0 with a 200 ms delay, so the scroll to top runs after this
                    // callback returns and the new text has been applied.
                    handler.sendEmptyMessageDelayed(0,200);
                    setYanshiData();
                }
            }

            @Override
            public void onGetEvaluateFail(String message) {
                super.onGetEvaluateFail(message);
            }
        });
        // Vertical scrolling is switched off so the list does not scroll by itself; the enclosing
        // ScrollView moves the whole page instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }
            //此方法为禁止recyclerview上下滑动的方法
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPlan.setLayoutManager(linearLayoutManager);
        yanshiAdapter = new HealthPlanYanshiAdapter(this,this);
        recyclerViewPlan.setAdapter(yanshiAdapter);

        // Starts the chain of setMembers, updateUI, QueryEvaluate and setYanshiData.
        hrProsenter.getUserAssociatedArchive();
    }

    /**
     * Message 0 scrolls the page to the top; message 1 starts the ring and shows the medication
     * reminder dialog.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:/**自动滑动到顶部**/
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                    break;
                case 1:
                    // After releaseRing, mp is null, so later reminders show the dialog silently.
                    if(mp!=null)
                    mp.start();
                    new YongyaoTipDialog(EvaluateReportYanshiActivity.this, new YongyaoTipListener() {
                        @Override
                        public void positiveListener() {
                            releaseRing();
                        }

                        // The negative choice does nothing here, so a playing ring keeps looping
                        // until releaseRing runs in onDestroy.
                        @Override
                        public void negativeListener() {

                        }
                    }).show();
                    break;
            }
        }
    };

    @Override
    public void initializeAfter() {
        initRing();
    }


    /**
     * Creates the player once, set to loop so it rings until stopped; a failure is only printed
     * and leaves mp null.
     */
    private void initRing() {
        try {
            if(mp==null){
                mp = MediaPlayer.create(this, R.raw.naoling);
                mp.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the cached JSON and falls back to the asset on first use. On day 0, titles
     * containing "用药" or "心电测量" get the current HH:mm, for example "08:30". Each unfinished "用药"
     * task posts message 1 after 1 s, so two such tasks give two dialogs. This runs on every
     * evaluation success, which includes member switches. The stamped list is saved back before
     * the adapter is refreshed.
     */
    private void setYanshiData(){

        String yanshi=ACache.get(EvaluateReportYanshiActivity.this).getAsString(TAG_YANSHI);
        String data="";
        if(TextUtils.isEmpty(yanshi)){
            data=readAssetsTxt(EvaluateReportYanshiActivity.this,"yanshi");
        }else{
            data=yanshi;
        }
        yanshiDatas = gson.fromJson(data, new TypeToken<List<YanshiData>>(){}.getType());
        if(yanshiDatas!=null) {
            List<YanshiData.Task> tasks = yanshiDatas.get(0).getTask();
            String time = DateUtils.getCurrentDate("HH:mm");
            for(int i=0;i<tasks.size();i++) {
                YanshiData.Task task = tasks.get(i);
                if(task.getTitle().contains("用药")) {
                    task.setTime(time);
                    if(!task.isFinish())
                        handler.sendEmptyMessageDelayed(1,1000);
                }else if(task.getTitle().contains("心电测量")) {
                    task.setTime(time);
                }
            }
        }
        String fangan=gson.toJson(yanshiDatas);
        ACache.get(EvaluateReportYanshiActivity.this).put(TAG_YANSHI,fangan);
        yanshiAdapter.setYanshiDatas(yanshiDatas);
    }

    /**
     * Type 0 comes from the finish icon, type 1 from the rest of the task row. For "心电" tasks, a
     * tick marks the task finished and a row click starts the ECG flow. For other tasks, a tick
     * marks it finished, and a row click opens the diet screen only when the title contains "饮食".
     * Ticking only ever sets finished to true, and the list is saved and redrawn after every
     * click.
     */
    @Override
    public void onClick(View view, int fanganPos, int taskPos, int type, String title ) {
        List<YanshiData.Task> tasks = yanshiDatas.get(fanganPos).getTask();
        for(int i=0;i<tasks.size();i++){
            if(taskPos==i){
                YanshiData.Task task = tasks.get(i);
                if(task.getTitle().contains("心电")){
                    if(type==0) {
                        task.setFinish(true);
                    }else{
                        showXindian();
                    }
                }else {
                    if(type==0)
                        task.setFinish(true);
                    else if(task.getTitle().contains("饮食")) {
                        Intent intent=new Intent(this, NormalYanshiActivity.class);
                        intent.putExtra(NormalYanshiActivity.FRAGMENT_ID, NormalYanshiActivity.YINSHI_FRAGMENT_ID);
                        intent.putExtra("title", "饮食");
                        startActivity(intent);
                    }
                }
                break;
            }
        }
        String fangan=gson.toJson(yanshiDatas);
        ACache.get(EvaluateReportYanshiActivity.this).put(TAG_YANSHI,fangan);
        yanshiAdapter.setYanshiDatas(yanshiDatas);
    }

    /**
     * Starts the ECG module for the member shown, then the measurement prompt. "查看结果" opens
     * the results page in the in-app web view.
     */
    private void showXindian(){
        // Uses the shown member's details, so mTop must already be set by setMembers or the member
        // dialog.
        new EcgManager(this).checkEcgApk(mTop.getName(), mTop.getIdCard(), mTop.getBirthday(), mTop.getGender());
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        showPromptDialog.showPrompt("开始测量", "请您在五分钟内上传心电数据！", "取消", "查看结果", new PromptDialogInterface() {
            @Override
            public void determineClickInterface() {
                // The results page is addressed by the shown member's id card number.
                String idCode = mTop.getIdCard();
                WebCongigEntity webCongigEntity = new WebCongigEntity.Builder()
                        .title("心电测量")
                        .url("http://health.example/hi/Routine/QueryRoutineInfo?idCard="+idCode)
                        .hodeTitle(true)
                        .build();
                WebViewActivity.jumpToMeWithTitleUrl(EvaluateReportYanshiActivity.this, webCongigEntity);
            }

            @Override
            public void cancelClickInterface() {
            }
        },true);
    }


    /**
     * @return 读取Asset目录下文件。
     */
    public static String readAssetsTxt(Context context, String fileName) {
        // Opens "<fileName>.txt" from the assets, sizes the buffer from available(), reads it in
        // one call and decodes the bytes as UTF-8.
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName+".txt");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When opening or reading fails, this fixed message string is returned instead of the file
        // content, so callers never get null.
        return "读取错误，请检查文件名";
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending scroll and reminder messages, so neither touches the views nor starts the
        // ring after destroy.
        handler.removeCallbacksAndMessages(null);
        releaseRing();
        // restore the main account's token
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", mainToken);
    }

    /**
     * Stops the player only while it is playing, then releases it and clears mp, so a second call
     * does nothing and later reminders skip start.
     */
    private void releaseRing() {
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
    }
}
