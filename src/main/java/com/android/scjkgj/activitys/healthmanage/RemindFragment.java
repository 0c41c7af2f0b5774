/*
 * Shows and edits the blood-pressure (type "2") and blood-sugar (type "3") reminders on the
 * health-manage page. On load it asks RemindController for each type's server rules. When the
 * server version differs from the one in preferences, serverGetSuc rebuilds the calendar events
 * and BloodDbDao rows on a worker, and getDataFromDb then redraws both panels from the database.
 * Edited entries arrive through onActivityResult and are uploaded with SET, deletes upload an
 * empty list with DELETE, and the 7001 event only redraws one panel. The controller answers
 * through uploadSuc or uploadFail, and bloodUIEntity carries the entry being set from the upload
 * to those callbacks.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.RemindController;
import com.android.scjkgj.activitys.healthmanage.controller.RemindView;
import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.HealthManager.BloodDbEntity;
import com.android.scjkgj.bean.HealthManager.BloodUIEntity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.dao.BloodDbDao;
import com.android.scjkgj.utils.AsyncExecutor;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.utils.SharedPreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

/**
 * 健康管理页面之提醒
 */

public class RemindFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable,RemindView  {

    /**
     * Filled by RemindFragment$$ViewBinder. Each tip text is shown while its type has no stored
     * reminder and the matching layout is hidden, and the reverse once one exists.
     */
    @Bind(R.id.tv_sugar_tip)
    TextView sugarTipTv;
    @Bind(R.id.tv_bp_tip)
    TextView bpTipTv;
    @Bind(R.id.llyt_sugar_situation)
    LinearLayout sugarSituationLayout;
    @Bind(R.id.llayout_bp_situation)
    LinearLayout bpSitutationLlayout;

    @Bind(R.id.tv_bp_monitor_time)
    TextView bpMonitorTimeTv;
    @Bind(R.id.tv_bp_remind_time)
    TextView bpRemindTimeTv;
    @Bind(R.id.tv_bp_remind_repeat)
    TextView bpRepeatTv;
    @Bind(R.id.btn_bs_set_time)
    Button btnBsSet;
    @Bind(R.id.btn_bp_set_time)
    Button btnBpSet;

    @Bind(R.id.tv_bs_monitor_time)
    TextView bsMonitorTimeTv;
    @Bind(R.id.tv_bs_remind_time)
    TextView bsRemindTimeTv;
    @Bind(R.id.tv_bs_repeat)
    TextView bsRepeatTv;


    /**
     * All stored reminder rows, as last read by getDataFromDb.
     */
    private List<BloodDbEntity> dbList;
    /**
     * Entry currently shown in the blood-pressure panel. getDataFromDb resets it to null, and it
     * is passed to the detail screen and read by doDelAsyc.
     */
    BloodUIEntity bloodPUIEntity;
    /**
     * Same role as bloodPUIEntity, for the blood-sugar panel.
     */
    BloodUIEntity bloodSUIEntity;
    /**
     * Entry being saved. onActivityResult or the 7001 event sets it, and uploadSuc and
     * uploadSucAsyc read it after the server answers, so it must still hold the uploaded entry
     * when that answer arrives.
     */
    BloodUIEntity bloodUIEntity;

    /**
     * Request codes checked in onActivityResult to tell which type an edited entry belongs to.
     */
    public static final int ADD_BP_REMIND_REQ =200;//请求后台添加血压提醒
    public static final int ADD_BS_REMIND_REQ =300;////请求后台添加血糖提醒
    /**
     * These match the type strings "2" and "3" used for database rows, preferences and server
     * requests; the int form goes to the controller and comes back in uploadSuc.
     */
    private static final int TYPE_BP = 2;//血压，后台分配的值是2
    private static final int TYPE_BS = 3;//血糖，后台分配的值是3

    /**
     * Action codes sent with uploadServer and echoed back to uploadSuc, which takes the delete
     * path for DELETE and the set path for anything else.
     */
    private final static int DELETE = 1;//删除，用于上传服务器的
    private final static int SET = 2;//设置，用于上传服务器的

    private RemindController controller;



    /**
     * Both panel layouts open their detail screen with the current entry under "BLOODUI", which is
     * null when no reminder of that type is stored. Both buttons ask to delete instead.
     */
    @OnClick({R.id.llayout_hm_bp, R.id.llayout_hm_bs, R.id.btn_bp_set_time, R.id.btn_bs_set_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llayout_hm_bp://血压提醒
                startActivity(new Intent(mActivity, BpRemindDetailActivity.class).putExtra("BLOODUI",bloodPUIEntity));
                break;
            case R.id.llayout_hm_bs://血糖提醒
                startActivity(new Intent(mActivity, BsRemindDetailActivity.class).putExtra("BLOODUI",bloodSUIEntity));
                break;

            case R.id.btn_bp_set_time://血压提醒之删除
                delBpRemind();
                break;
            case R.id.btn_bs_set_time://血糖提醒之删除
                delBsRemind();
                break;
        }
    }



    @Override
    public void initialize(Bundle savedInstanceState) {
        // The controller reports back through this fragment's RemindView methods, so it must exist
        // before initData issues requests.
        controller = new RemindController(getActivity(),this);
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Starts in the empty state; getDataFromDb switches the panels on once stored data has
        // been read.
        sugarTipTv.setVisibility(View.VISIBLE);
        sugarSituationLayout.setVisibility(View.INVISIBLE);

        bpTipTv.setVisibility(View.VISIBLE);
        bpSitutationLlayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_health_manage_remind;
    }



    @Override
    public void initData() {

        // One request per type. Each answer arrives separately through serverGetSuc or
        // serverGetFailed, so the panels can be redrawn twice.
        controller.getServerData("2");
        controller.getServerData("3");

    }

    /**
     * Hands doAddCalendar to an AsyncExecutor worker and redraws from the database in
     * onPostExecute, with the loading indicator shown in between.
     */
    private void doAddCalendarAsyc(final RemindServerEntity serverEntity, final String type, final Context context) {
        showLoading();
        new AsyncExecutor().execute(new AsyncExecutor.Worker<Integer>() {
            @Override
            protected Integer doInBackground() {
                LogJKGJUtils.d("tagA", "doInBackground current Thread name = " + Thread.currentThread().getName());
                //获取当前内容
                doAddCalendar(serverEntity, type, context);
                // The result value is unused; onPostExecute only needs the call to have finished.
                return 1;
            }

            @Override
            protected void onPostExecute(Integer result) {
                //再次获取 内容
                getDataFromDb();
                hideLoading();
                LogJKGJUtils.d("tagA", "onPostExecute current Thread name = " + Thread.currentThread().getName());
            }

            @Override
            protected void abort() {
            }

            @Override
            protected void onCanceled() {
            }
        });
    }

    /**
     * Replaces the stored reminders of one type with the server's list. Old calendar events and
     * rows of that type are removed first, then each server entry gets new calendar events, and
     * their ids are saved in that entry's row.
     */
    private void doAddCalendar(RemindServerEntity serverEntity, String type, Context context){
        List<BloodUIEntity> uiEntityList = null;
        //获取版本号 LongVersion
        long serverVersion = serverEntity.getVersion();
        LogJKGJUtils.d("tagB", "serverVersion" + serverVersion);

        //获取本地版本号
        String localVersion = ReminderUtils.getInstance().getVersion(type);
        LogJKGJUtils.d("tagB", "localVersion" + localVersion);
        // Versions compare as strings. Server 5 against stored "5" does nothing, while stored "4"
        // or any other text rebuilds everything of this type.
        if (!localVersion.equals(String.valueOf(serverVersion))) {//服务器的版本和本地版本不同时才处理

            //像系统日历表添加事件后 ，应该同时往表中添加标记（添加标记，删除标记全封装在工具类中）

            //查询数据库是否有数据 有说明 从前配置过
            List<BloodDbEntity> tempList = BloodDbDao.getInstance(context).queryByType(type);

            // Event ids come from the rule stored inside each row's JSON content, which is where
            // the add loop below puts them.
            if ((tempList != null) && (tempList.size() > 0)) {
                //如果从前配置过，删除日历表中对应的日程，   （通过数据库标记中保存的eventIds）
                for (BloodDbEntity tempEntity : tempList) {
                    BloodUIEntity bloodUIEntity = GsonUtils.fromJsonString(tempEntity.getContent(), BloodUIEntity.class);
                    RuleEntity ruleEntity = bloodUIEntity.getRuleEntity();
                    List<Long> eIds = ruleEntity.getEventIds();

                    for (Long id : eIds) {
                        ReminderUtils.getInstance().deleteCalendarEventById(context, id);
                    }
                }
                LogJKGJUtils.d("----1-------删完血压血糖提醒了日程---");
            }

            //不论是否配置过 先把db中的type类型数据删除
            BloodDbDao.getInstance(context).deleteByType(type);


            try{
                // A TypeToken subclass keeps the List<BloodUIEntity> element type that erasure
                // would drop, so Gson can build BloodUIEntity items instead of generic maps.
                Type listType = new TypeToken<List<BloodUIEntity>>() {}.getType();//必须写成这样
                uiEntityList = GsonUtils.fromJsonString(serverEntity.getContent(), listType);
            }catch (Exception e){
                // On a parse failure uiEntityList stays null. The old rows and events are already
                // gone, nothing is added and the version is not saved, so the next server answer
                // repeats this work.
                LogJKGJUtils.d("tagB remind fragment gson util failed serverEntity content:"+ serverEntity.getContent());
                e.printStackTrace();
            }

            //添加到db中
            if ((uiEntityList != null) && (uiEntityList.size() > 0)) {
                // The version is saved only when at least one entry was added, so an empty server
                // list leaves the preference unchanged and the same version is processed again
                // next time.
                for (BloodUIEntity uiEntity : uiEntityList) {
                    LogJKGJUtils.d("tagA", "BloodUIEntity = " + uiEntity.toString());
                    List<Long> eventIds = null;
                    RuleEntity ruleEntity = uiEntity.getRuleEntity();
                    String str = "时间到了";
                    // The reminder text depends on the type; any other type keeps the generic
                    // text.
                    if (type.equals("2")){
                        str = "血压测量时间到了!";
                    }else if (type.equals("3")){
                        str = "血糖测量时间到了!";
                    }
                    // The ids returned by reminderLogic are set on the rule before uiEntity is
                    // serialized below, so the stored content holds the ids that later deletes
                    // read back.
                    eventIds = ReminderUtils.getInstance().reminderLogic(context, ruleEntity,str);
                    ruleEntity.setEventIds(eventIds);//不做数据刷新
                    //往db中添加数据
                    BloodDbDao.getInstance(context).add(new BloodDbEntity(type, GsonUtils.toJsonString(uiEntity)));
                }
                //存版本号
                saveVersion(type,String.valueOf(serverVersion));
            }

        }
    }
    /**
     * 请求后台数据获取成功，写日程
     *
     */
    @Override
    public void serverGetSuc(RemindServerEntity serverEntity, String type) {
        // Both type requests land here, and each one starts its own worker with the current
        // activity as context.
        doAddCalendarAsyc(serverEntity, type, getActivity());
    }

    /**
     * Redraws both panels from every stored row. It first resets to the empty state and clears the
     * current entries, then fills a panel for each row of type "2" or "3". If several rows share a
     * type, the last one read wins, and rows of any other type are ignored.
     */
    private void getDataFromDb() {
        dbList = BloodDbDao.getInstance(getActivity()).queryAll();
        if (dbList != null) {
            LogJKGJUtils.d("tagB", " remindfragment getDataFromDb dbList size: " + dbList.size());
        }

        // Clearing these first stops a deleted type from leaving a stale entry for the detail
        // screen or doDelAsyc.
        bloodPUIEntity = null;
        bloodSUIEntity = null;
        sugarTipTv.setVisibility(View.VISIBLE);
        sugarSituationLayout.setVisibility(View.INVISIBLE);
        btnBpSet.setVisibility(View.INVISIBLE);
        btnBsSet.setVisibility(View.INVISIBLE);

        bpTipTv.setVisibility(View.VISIBLE);
        bpSitutationLlayout.setVisibility(View.INVISIBLE);

        if ((dbList!=null)&&(dbList.size() > 0)){
            for (BloodDbEntity bDbEntity : dbList) {

                LogJKGJUtils.d("tagB", " entity.getContent()= "+ bDbEntity.getContent());
                // The content string is the same JSON that doAddCalendar and uploadSucAsyc write.
                BloodUIEntity uiEntity = GsonUtils.fromJsonString(bDbEntity.getContent(), BloodUIEntity.class);
                LogJKGJUtils.d("tagB", "数据添加到UI 反序列化的uiEntity="+uiEntity.toString());
                if (bDbEntity.getType().equals("2")){//血压

                    bpTipTv.setVisibility(View.GONE);
                    bpSitutationLlayout.setVisibility(View.VISIBLE);

                    bloodPUIEntity = uiEntity;

                    bpMonitorTimeTv.setText("监测时间:" + uiEntity.getDrugNames());
                    bpRemindTimeTv.setText("提醒时间:" + uiEntity.getRemindTime());
                    bpRepeatTv.setText("重复:" + uiEntity.getRepeatType());
                    btnBpSet.setVisibility(View.VISIBLE);

                }else if (bDbEntity.getType().equals("3")){//血糖
                    sugarTipTv.setVisibility(View.GONE);

                    btnBsSet.setVisibility(View.VISIBLE);
                    sugarSituationLayout.setVisibility(View.VISIBLE);

                    bloodSUIEntity = uiEntity;
                    bsMonitorTimeTv.setText("监测时间:" + uiEntity.getDrugNames());
                    bsRemindTimeTv.setText("提醒时间:" + uiEntity.getRemindTime());
                    bsRepeatTv.setText("重复:" + uiEntity.getRepeatType());

                }
            }
        }else{
            //没有数据 显示无数据
            bpTipTv.setVisibility(View.VISIBLE);
            btnBpSet.setVisibility(View.INVISIBLE);
            bpSitutationLlayout.setVisibility(View.INVISIBLE);

            sugarTipTv.setVisibility(View.VISIBLE);
            btnBsSet.setVisibility(View.INVISIBLE);
            sugarSituationLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows one entry in its panel without touching the other panel or the database. Callers pass
     * bloodUIEntity itself, so the field assigned as the current entry below is the one displayed.
     */
    private void updateUI(BloodUIEntity uiEntity) {
        LogJKGJUtils.d("tagB", "数据添加到UI 反序列化的uiEntity="+uiEntity.toString());
        if (uiEntity.getType().equals("2")){//血压

            //先显示血压的情况

            bpTipTv.setVisibility(View.GONE);
            bpSitutationLlayout.setVisibility(View.VISIBLE);

            bloodPUIEntity = bloodUIEntity;

            bpMonitorTimeTv.setText("监测时间:" + uiEntity.getDrugNames());
            bpRemindTimeTv.setText("提醒时间:" + uiEntity.getRemindTime());
            bpRepeatTv.setText("重复:" + uiEntity.getRepeatType());
            btnBpSet.setVisibility(View.VISIBLE);

        }else if (uiEntity.getType().equals("3")){
        //先显示血糖的情况
            btnBsSet.setVisibility(View.VISIBLE);
            bloodSUIEntity = bloodUIEntity;

            sugarTipTv.setVisibility(View.GONE);
            sugarSituationLayout.setVisibility(View.VISIBLE);
            bsMonitorTimeTv.setText("监测时间:" + uiEntity.getDrugNames());
            bsRemindTimeTv.setText("提醒时间:" + uiEntity.getRemindTime());
            bsRepeatTv.setText("重复:" + uiEntity.getRepeatType());

        }
    }

    @Override
    public void serverGetFailed() {

        // With no server answer, the panels fall back to what the database already holds.
        getDataFromDb();
    }

    /**
     * action used to upload server
     */
    @Override
    public void uploadSuc(String version ,int action ,int type) {

        //分类处理
        if(action == DELETE){//删除操作 删除成功 之后，服务器端删除成功后，客户端也需要进行删除操作（eventIds,db）
            // DELETE means the server now holds an empty list for this type, so the local calendar
            // events and rows go too.
            doDelAsyc(getActivity(),type);
        }else{//set 设置操作
            // SET uses the entry saved by onActivityResult; its rule is captured here before the
            // worker starts.
            final RuleEntity ruleEntity = bloodUIEntity.getRuleEntity();

            //像系统日历表添加事件后 ，应该同时往表中添加标记（添加标记，删除标记全封装在工具类中）
            //查询数据库是否有数据 有说明 从前配置过
            List<BloodDbEntity> tempList = BloodDbDao.getInstance(getActivity()).queryByType(bloodUIEntity.getType());


            // Only the calendar events of the old rows are removed here; the rows themselves are
            // replaced later in uploadSucAsyc.
            if ((tempList != null) && (tempList.size() > 0)) {
                //如果从前配置过，删除日历表中对应的日程，   （通过数据库标记中保存的eventIds）
                for (BloodDbEntity tempEntity : tempList) {
                    BloodUIEntity bloodUIEntity = GsonUtils.fromJsonString(tempEntity.getContent(), BloodUIEntity.class);
                    RuleEntity ruleEntity1 = bloodUIEntity.getRuleEntity();
                    List<Long> eIds = ruleEntity1.getEventIds();

                    for (Long id : eIds) {
                        ReminderUtils.getInstance().deleteCalendarEventById(getActivity(), id);
                    }
                }
            }
            LogJKGJUtils.d("----1------- ---tagB先删完血压血糖提醒了日程---");

            // Same type-to-text choice as in doAddCalendar.
            String str = "时间到了";
            if (bloodUIEntity.getType().equals("2")){
                str = "血压测量时间到了!";
            }else if (bloodUIEntity.getType().equals("3")){
                str = "血糖测量时间到了!";
            }

            uploadSucAsyc(ruleEntity, str, version, getActivity());
        }



    }

    /**
     * Deletes the calendar events of the current panel entry for delType, then all rows of that
     * type, and redraws. It reads bloodPUIEntity or bloodSUIEntity, which getDataFromDb set when
     * the panel was drawn; any other delType only redraws.
     */
    private void doDelAsyc(final Context mContext,final int delType) {

        showLoading();
        LogJKGJUtils.d("tagAdel", "showLoading222222222");
        new AsyncExecutor().execute(new AsyncExecutor.Worker<Integer>() {
            @Override
            protected Integer doInBackground() {

                if (delType == TYPE_BP){//血压

                    List<Long> eIds = bloodPUIEntity.getRuleEntity().getEventIds();
                    for (Long id : eIds) {
                        ReminderUtils.getInstance().deleteCalendarEventById(mContext, id);
                    }
                    //本地db中 血压记录也删除
                    BloodDbDao.getInstance(mContext).deleteByType(delType+"");//删除数据库标记

                }else if(delType == TYPE_BS){//血糖
                    List<Long> eIds = bloodSUIEntity.getRuleEntity().getEventIds();
                    for (Long id : eIds) {
                        ReminderUtils.getInstance().deleteCalendarEventById(mContext, id);
                    }
                    //本地db中 血糖记录也删除
                    BloodDbDao.getInstance(mContext).deleteByType(delType+"");
                }
                return 1;
            }
            @Override
            protected void onPostExecute(Integer integer) {
                hideLoading();
                getDataFromDb();
            }
            @Override
            protected void abort() {
            }
            @Override
            protected void onCanceled() {

            }
        });
    }

    /**
     * 上传服务器保存成功 ，请求服务器处理成功后回调，
     * 把系统日历表中更新，db更新，本地更新
     * 把版本存下来
     * @param ruleEntity
     * @param str
     */
    private void uploadSucAsyc(final RuleEntity ruleEntity,final String str,final String version,final Context context) {

        // Creates the new calendar events on a worker. Then, in onPostExecute, it stores their ids
        // on the rule, replaces this type's row with bloodUIEntity, saves the version and redraws
        // only that panel.
        showLoading();
        new AsyncExecutor().execute(new AsyncExecutor.Worker<List<Long>>() {
            // Holds the ids between doInBackground and onPostExecute; the result parameter carries
            // the same list.
            List<Long> eventIds;
            @Override
            protected List<Long> doInBackground() {
                LogJKGJUtils.d("tagA", "doInBackground current Thread name = " + Thread.currentThread().getName());

                //像系统日历表添加事件（日程）后 ，return值应该同时往表中添加标记（添加标记，删除标记全封装在工具类中）
                eventIds = ReminderUtils.getInstance().reminderLogic(context, ruleEntity, str);
                return eventIds;
            }

            @Override
            protected void onPostExecute(List<Long> integer) {
                LogJKGJUtils.d("tagA", "onPostExecute current Thread name = " + Thread.currentThread().getName());
                LogJKGJUtils.d("tagB 添加日历后存数据库时 ruleEntity=" + ruleEntity);

                // Set before bloodUIEntity is serialized below, so the stored row holds the new
                // ids for later deletes.
                ruleEntity.setEventIds(eventIds);

                //先查询db中是否有这个类型的数据  有就覆盖一下 ，没有就新建一下
                List<BloodDbEntity> tempList = BloodDbDao.getInstance(getActivity()).queryByType(bloodUIEntity.getType());
                // Either way one new row of this type is written: a missing row is simply added,
                // while existing rows are deleted first.
                if(tempList == null || tempList.size() == 0){//查询后为空
                    //保存到db
                    BloodDbDao.getInstance(getActivity()).add(new BloodDbEntity(bloodUIEntity.getType(), GsonUtils.toJsonString(bloodUIEntity)));
                    LogJKGJUtils.d("tagB 添加日历后新增到数据库时 ruleEntity=" + bloodUIEntity.getRuleEntity());
                }else{//覆盖
                    BloodDbDao.getInstance(getActivity()).deleteByType(bloodUIEntity.getType());
                    //保存到db
                    BloodDbDao.getInstance(getActivity()).add(new BloodDbEntity(bloodUIEntity.getType(), GsonUtils.toJsonString(bloodUIEntity)));
                    LogJKGJUtils.d("tagB 添加日历后修改到数据库时 ruleEntity=" + bloodUIEntity.getRuleEntity());
                }

                //保存版本号到 sharedPreferences
                saveVersion(bloodUIEntity.getType(),version);
                //刷新界面
                updateUI(bloodUIEntity);

                hideLoading();
            }
            @Override
            protected void abort() {
            }
            @Override
            protected void onCanceled() {

            }
        });
    }

    @Override
    public void uploadFail() {
        // Calendar events, rows, UI and the stored version stay as they were.
        ToastUtil.showMessage("保存失败");
        //不存 版本
    }

    /**
     * 血压或血糖的版本号存到 sharedPreferences
     * @param type
     * @param version
     */
    private void saveVersion(String type,String version) {

        // Only types "2" and "3" have a preference key; any other type is ignored.
        if (type.equals("2"))
            SharedPreferencesUtils.getInstance().setParam(ReminderUtils.SPKEY_BP, version);
        else if (type.equals("3"))
            SharedPreferencesUtils.getInstance().setParam(ReminderUtils.SPKEY_BS, version);

    }

    /**
     * Asks for confirmation, then uploads an empty blood-pressure list with DELETE. Local data is
     * removed only after uploadSuc confirms.
     */
    private void delBpRemind() {//血压
        ShowPromptDialog promptDialog = new ShowPromptDialog(getActivity());
        PromptDialogInterface promptDialogInterface = new PromptDialogInterface() {
            @Override
            public void determineClickInterface() {

                //请求设置空，删除
                List<BloodUIEntity> uiEntityList = new ArrayList<BloodUIEntity>();//设置一个空的集合
                //用当前时间戳作为版本号
                String version = System.currentTimeMillis() + "";
                // The current time in milliseconds serves as the version sent to the server.
                ServerRuleEntity serverEntity = new ServerRuleEntity.Builder().assetId(TYPE_BP + "").
                        content(GsonUtils.toJsonString(uiEntityList)).version(version).build();
                LogJKGJUtils.d("删除上传的血压数据=" + GsonUtils.toJsonString(uiEntityList));
                controller.uploadServer(serverEntity,DELETE,TYPE_BP);//1表示 删除  2表示设置
                               }

            @Override
            public void cancelClickInterface() {

            }
        };
        promptDialog.showPromptNoTitle("是否删除提醒", "取消", "删除", promptDialogInterface, true);
    }

    /**
     * Same flow as delBpRemind, for blood sugar.
     */
    private void delBsRemind() {//血糖
        ShowPromptDialog promptDialog = new ShowPromptDialog(getActivity());
        PromptDialogInterface promptDialogInterface = new PromptDialogInterface() {
            @Override
            public void determineClickInterface() {



                //请求设置空，删除
                List<BloodUIEntity> uiEntityList = new ArrayList<BloodUIEntity>();//设置一个空的集合
                //用当前时间戳作为版本号
                String version = System.currentTimeMillis() + "";
                ServerRuleEntity serverEntity = new ServerRuleEntity.Builder().assetId(TYPE_BS + "").
                        content(GsonUtils.toJsonString(uiEntityList)).version(version).build();
                LogJKGJUtils.d("删除上传的血糖数据=" + GsonUtils.toJsonString(uiEntityList));
                controller.uploadServer(serverEntity,DELETE,TYPE_BS);//1表示 删除  2表示设置

            }

            @Override
            public void cancelClickInterface() {

            }
        };
        promptDialog.showPromptNoTitle("是否删除提醒", "取消", "删除", promptDialogInterface, true);
    }
    /**
     * Created with an empty Bundle; no arguments are read in this class.
     */
    public static RemindFragment newInstance() {
        Bundle args = new Bundle();
        RemindFragment RemindFragment = new RemindFragment();
        RemindFragment.setArguments(args);
        return RemindFragment;
    }

    /**
     * Handles only type 7001, which redraws one panel from the event's entry and keeps that entry
     * as bloodUIEntity; a null entry is ignored. The cast assumes every event reaching here is an
     * EventBusEntity.
     */
    @Override
    public void event(Object event) {
        super.event(event);
        EventBusEntity busEntity = (EventBusEntity)event;
        switch (busEntity.getType()){
            case 7001://刷新提醒界面
                {
                BloodUIEntity uiEntity = (BloodUIEntity)busEntity.getObject();
                if (uiEntity != null){
                    bloodUIEntity = uiEntity;
                    updateUI(bloodUIEntity);
                }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity mActivity = getActivity();
        // Only a successful result with data is handled. The request code decides the type written
        // into the entry and sent as assetId.
        if (resultCode == mActivity.RESULT_OK && null != data) {
            if (requestCode == ADD_BP_REMIND_REQ) {//修改的血压提醒
                // Kept in bloodUIEntity because uploadSuc and uploadSucAsyc read it once the
                // server answers.
                bloodUIEntity = (BloodUIEntity) data.getSerializableExtra("BLOODUI_RES");
                bloodUIEntity.setType(2+"");
                // The server content is a list, here holding the single edited entry, matching the
                // list form that doAddCalendar parses.
                List<BloodUIEntity> uiEntityList = new ArrayList<BloodUIEntity>();
                uiEntityList.add(bloodUIEntity);
                //用当前时间戳作为版本号
                String version = System.currentTimeMillis() + "";
                ServerRuleEntity serverEntity = new ServerRuleEntity.Builder().assetId("2").
                        content(GsonUtils.toJsonString(uiEntityList)).version(version).build();
                controller.uploadServer(serverEntity,SET,TYPE_BP);//1表示 删除  2表示设置

            } else if (requestCode == ADD_BS_REMIND_REQ) {//修改的血糖提醒
                // Same steps for blood sugar, with type "3".
                bloodUIEntity = (BloodUIEntity) data.getSerializableExtra("BLOODUI_RES");
                bloodUIEntity.setType(3+"");
                List<BloodUIEntity> uiEntityList = new ArrayList<BloodUIEntity>();
                uiEntityList.add(bloodUIEntity);
                //用当前时间戳作为版本号
                String version = System.currentTimeMillis() + "";
                ServerRuleEntity serverEntity = new ServerRuleEntity.Builder().assetId("3").
                        content(GsonUtils.toJsonString(uiEntityList)).version(version).build();
                controller.uploadServer(serverEntity,SET,TYPE_BS);//1表示 删除  2表示设置

            }
        }
    }

}
