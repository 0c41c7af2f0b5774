/*
 * Shows the medication reminder list. It holds entries the user added, each stored as a JSON row
 * in a local table with a rule and calendar event ids, followed by medication guidance from the
 * server that has no rule and is kept only in memory. Every add, edit or delete first uploads the
 * whole list as JSON. Calendar events, DB rows and the stored version change only after the
 * matching success callback. The public callbacks are the entry points for controller results, and
 * most of them refresh through getDataFromDb, which rebuilds the adapter from the DB rows and then
 * guideList.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.MedicalController;
import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.adapters.healthmanage.MedicationAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.HealthManager.DrugDbEntity;
import com.android.scjkgj.bean.HealthManager.DrugUIEntity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.callback.OnItemDelListener;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.dao.DrugDbDao;
import com.android.scjkgj.response.healthmanage.HmpMedicineEntity;
import com.android.scjkgj.response.healthmanage.HmpMedicineResponse;
import com.android.scjkgj.utils.AsyncExecutor;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.utils.SharedPreferencesUtils;
import com.android.scjkgj.utils.TimeUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

/**
 * 用药提醒列表页面
 */

public class MedicationFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable, OnItemListener, OnItemDelListener {
    /**
     * Request code for AddMedicalCallActivity, checked in onActivityResult.
     */
    public static final int ADD_REQUEST = 1001;
    /**
     * Upload type passed to controller.uploadServer and compared in uploadSuc; any other value
     * takes the add-or-update path.
     */
    private static final int DELETE = 1;
    private static final int ADDORUPDATE = 0;
    @Bind(R.id.recyclerView_medication)
    RecyclerView recyclerView;
    @Bind(R.id.llyt_medication)
    LinearLayout medicationLayout;
    @Bind(R.id.llayout_empty)
    RelativeLayout emptyLlayout;

    private MedicalController controller;
    private MedicationAdapter adapter;
    /**
     * Rows from the last DB query, in the same order as the first entries of the adapter, so an
     * adapter position of a user entry is also its index here.
     */
    private List<DrugDbEntity> dbList;
    // 服务器下发的用药指导（没有提醒规则，不在数据库中），排在自己添加的提醒之后
    private List<DrugUIEntity> guideList = new ArrayList<>();
    /**
     * Set from the edit result: -1 means a new entry, anything else is the id of the DB row to
     * overwrite once the upload succeeds.
     */
    private int dbID;
    /**
     * Entry returned by the edit screen, kept until uploadSuc so that doUploadSucAsyc can schedule
     * and store it.
     */
    private DrugUIEntity drugUIEntity;


    public static MedicationFragment newInstance() {
        Bundle args = new Bundle();
        MedicationFragment fragment = new MedicationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_health_manage_medication;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        controller=new MedicalController(this);
        // Flag set while the fragment exists and cleared in onDestroy.
        PreferencesUtils.saveBooleanValues(getActivity(), "yy", true);
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        adapter = new MedicationAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts the server fetch; results come back through onGetMedicineSuc or
        // onGetMedicineFailed.
        controller.getMedicineData();
    }


    @OnClick({R.id.tv_addtip, R.id.btn_addtip})
    public void onClick() {
        startActivityForResult(new Intent(getActivity(), AddMedicalCallActivity.class), ADD_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result that carries data is handled; a cancelled edit leaves the list
        // untouched.
        if (requestCode == ADD_REQUEST && resultCode == getActivity().RESULT_OK && data != null) {
            dbID = data.getIntExtra("ID", -1);
            drugUIEntity = (DrugUIEntity) data.getSerializableExtra("DRUG");
            int position = data.getIntExtra("position", -1);
            List list = new ArrayList();
            // Works on a copy so the shown list stays unchanged until the server accepts the new
            // one.
            list.addAll(adapter.getList());
            // With no DB id the entry is appended, so it lands after any guidance entries in the
            // uploaded JSON. With an id it replaces the item at position, and an out-of-range
            // position uploads the list unchanged.
            if (dbID == -1) {
                list.add(drugUIEntity);
            } else {
                if (list.size() > position) {
                    list.set(position, drugUIEntity);
                }
            }

            // The current time in milliseconds becomes the list version; after a successful upload
            // it is saved locally so that a later server fetch with the same version skips the
            // rebuild.
            String version = String.valueOf(System.currentTimeMillis());
            ServerRuleEntity entity = new ServerRuleEntity.Builder().assetId("1").content(GsonUtils.toJsonString(list)).version(version).build();
            // The literal 0 equals ADDORUPDATE, so uploadSuc takes the schedule-and-store path.
            controller.uploadServer(entity, 0, position);
        }
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onItemDelClick(final int position) {
        new ShowPromptDialog(getActivity()).showPromptNoTitle("是否删除提醒", "取消", "删除", new PromptDialogInterface() {
            @Override
            public void determineClickInterface() {
                // Confirming uploads the list without the item; the local row and calendar events
                // are removed only in uploadSuc, so a failed upload leaves them in place.
                String version = String.valueOf(System.currentTimeMillis());
                List list = new ArrayList();
                list.addAll(adapter.getList());
                list.remove(position);
                ServerRuleEntity entity = new ServerRuleEntity.Builder().assetId("1").content(GsonUtils.toJsonString(list)).version(version).build();
                LogJKGJUtils.d("删除上传的数据=" + GsonUtils.toJsonString(list));
                controller.uploadServer(entity, DELETE, position);
            }

            @Override
            public void cancelClickInterface() {

            }
        }, true);
    }

    /**
     * Dispatch after a successful upload. The add path reads the drugUIEntity field, so it relies
     * on onActivityResult having set it first.
     */
    public void uploadSuc(String version, int type, int position) {
        if (type == DELETE)
            doDelAsyc(position, getActivity());
        else
            doUploadSucAsyc(drugUIEntity.getRuleEntity(), getActivity(), version);
    }


    //进行删除的异步操作--update-ui
    private void doDelAsyc(final int position, final Context mContext) {
        // The background part deletes calendar events and the DB row; the adapter is changed
        // afterwards on the callback in onPostExecute.
        showLoading();
        LogJKGJUtils.d("tracerdel", "showLoading222222222");
        new AsyncExecutor().execute(new AsyncExecutor.Worker<Integer>() {
            @Override
            protected Integer doInBackground() {

                // 用药指导的条目没有提醒规则，也不在数据库中
                if (adapter.getItem(position).getRuleEntity() != null) {
                    //取消日历
                    List<Long> list = adapter.getItem(position).getRuleEntity().getEventIds();
                    // Removes every calendar event recorded for the entry. The dbList index equals
                    // the adapter position because getDataFromDb adds DB rows first, in order,
                    // before the guidance entries.
                    for (Long id : list) {
                        ReminderUtils.getInstance().deleteCalendarEventById(mContext, id);
                    }
                    //remove db
                    DrugDbDao.getInstance(mContext).deleteById(dbList.remove(position).getId());
                }


                return 1;
            }

            @Override
            protected void onPostExecute(Integer i) {
                // A guidance item (no rule) skips the block above and is only dropped from the
                // adapter here; when the last item goes, the empty view replaces the list.
                adapter.delItem(position);
                if (adapter != null && adapter.getItemCount() <= 0) {
                    emptyLlayout.setVisibility(View.VISIBLE);
                    medicationLayout.setVisibility(View.GONE);
                }
                hideLoading();
                LogJKGJUtils.d("tracerdel", "hideLoading22222222");
            }

            @Override
            protected void abort() {

            }

            @Override
            protected void onCanceled() {

            }
        });
    }

    //成功的异步操作--update-ui
    private void doUploadSucAsyc(final RuleEntity ruleEntity, final Context mContext, final String version) {
        // Creates the calendar events in the background, then stores the entry and refreshes the
        // list in onPostExecute.
        showLoading();
        new AsyncExecutor().execute(new AsyncExecutor.Worker<List<Long>>() {
            @Override
            protected List<Long> doInBackground() {
                LogJKGJUtils.d("tracer", "doInBackground current Thread name = " + Thread.currentThread().getName());
                // Returns the ids of the calendar events created from the rule.
                List<Long> result = ReminderUtils.getInstance().reminderLogic(mContext, ruleEntity, "吃药时间到了!");
                return result;
            }

            @Override
            protected void onPostExecute(List<Long> longs) {
                hideLoading();
                LogJKGJUtils.d("tracer", "onPostExecute current Thread name = " + Thread.currentThread().getName());
                // The ids are attached before drugUIEntity is serialized below, so a later delete
                // can cancel those events.
                ruleEntity.setEventIds(longs);
                //update UI
                if (dbID < 0) {
                    // A negative dbID inserts a new row; otherwise the row with that id is
                    // overwritten with the new JSON.
                    DrugDbDao.getInstance(getActivity()).add(new DrugDbEntity(GsonUtils.toJsonString(drugUIEntity)));
                } else {
                    DrugDbDao.getInstance(getActivity()).updateData(new DrugDbEntity(dbID, GsonUtils.toJsonString(drugUIEntity)));
                }
                // Saves the uploaded version as the local one, so the next serverGetSuc with this
                // version leaves DB and calendar alone.
                SharedPreferencesUtils.getInstance().setParam(ReminderUtils.SPKEY_DRUG, version);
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

    public void uploadFailed() {

        ToastUtil.showMessage("保存失败");
    }

    /**
     * Server copy of the list; a null entity does nothing and does not refresh.
     */
    public void serverGetSuc(RemindServerEntity entity) {
        if (entity == null)return;
        doAddCalendarAsyc(entity, getActivity());
    }

    //重数据中给本地添加数据的操作---同步
    private void doAddCalendar(RemindServerEntity serverEntity, final Context mContext) {
        // Runs on the background thread of doAddCalendarAsyc and rebuilds local state only when
        // versions differ. Example: stored "1700" and server version 1700 match, so nothing is
        // touched; stored "" (nothing saved yet) never matches.
        if (serverEntity == null) {
            return;
        }
        long serverVersion = serverEntity.getVersion();
        LogJKGJUtils.d("tracer", "serverVersion" + serverVersion);
        String localVersion = (String) SharedPreferencesUtils.getInstance().getParam(ReminderUtils.SPKEY_DRUG, "");
        LogJKGJUtils.d("tracer", "localVersion" + localVersion);
        if (!localVersion.equals(String.valueOf(serverVersion))) {
            //先删所有
            List<DrugDbEntity> list = DrugDbDao.getInstance(mContext).queryAll();
            // Every DB row came from an entry with a rule (guidance entries are skipped below), so
            // each has a rule whose event ids can be cancelled before the table is cleared.
            if (list != null && list.size() > 0) {
                for (DrugDbEntity entity : list) {
                    DrugUIEntity uiEntity = (DrugUIEntity) GsonUtils.fromJsonString(entity.getContent(), DrugUIEntity.class);
                    //删除设置的日历提醒
                    List<Long> eventIds = uiEntity.getRuleEntity().getEventIds();
                    for (Long id : eventIds) {
                        ReminderUtils.getInstance().deleteCalendarEventById(mContext, id);
                    }
                }
                LogJKGJUtils.d("----1-------删完了日程---");
            }
            //删db
            DrugDbDao.getInstance(mContext).deleteAll();
            LogJKGJUtils.d("------2-----清除数据库---");
            //再加
            List<DrugUIEntity> dataList = null;
            // Malformed content is logged and leaves dataList null, so the DB stays empty and the
            // version is not saved, and the next fetch tries again.
            try {
                dataList = (List<DrugUIEntity>) GsonUtils.fromJsonString(serverEntity.getContent(), new TypeToken<List<DrugUIEntity>>() {
                }.getType());
            } catch (Exception e) {
                LogJKGJUtils.d("qa gson util failed serverEntity content:" + serverEntity.getContent());
                e.printStackTrace();
            }
            if (dataList != null && dataList.size() > 0) {
                for (DrugUIEntity entity : dataList) {
                    LogJKGJUtils.d("tracer", "DrugUIEntity = " + entity.toString());
                    // Each entry with a rule gets fresh calendar events, and the new ids are
                    // stored in its row.
                    RuleEntity ruleEntity = entity.getRuleEntity();
                    // 用药指导的条目没有提醒规则，不写入数据库
                    if (ruleEntity == null) {
                        continue;
                    }
                    List<Long> eventIds = ReminderUtils.getInstance().reminderLogic(mContext, ruleEntity, "吃药时间到了!");
                    ruleEntity.setEventIds(eventIds);
                    DrugDbDao.getInstance(mContext).add(new DrugDbEntity(GsonUtils.toJsonString(entity)));
                }
                // The version is saved only when the server list had entries; an empty list clears
                // everything but keeps the old local version.
                SharedPreferencesUtils.getInstance().setParam(ReminderUtils.SPKEY_DRUG, String.valueOf(serverVersion));
            }
        }
    }

    private void doAddCalendarAsyc(final RemindServerEntity serverEntity, final Context mContext) {

        showLoading();
        new AsyncExecutor().execute(new AsyncExecutor.Worker<Integer>() {
            @Override
            protected Integer doInBackground() {
                LogJKGJUtils.d("tracer", "doInBackground current Thread name = " + Thread.currentThread().getName());
                // Performs the whole delete-and-recreate on the worker; the refresh runs
                // afterwards in onPostExecute.
                doAddCalendar(serverEntity, mContext);
                return 1;
            }

            @Override
            protected void onPostExecute(Integer i) {
                hideLoading();
                LogJKGJUtils.d("tracer", "onPostExecute current Thread name = " + Thread.currentThread().getName());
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
     * Without a server copy the list is shown from whatever the DB holds.
     */
    public void serverGetFailed() {
        getDataFromDb();
    }

    /**
     * Rebuilds the adapter: clears it, adds DB rows in query order, then the guidance entries. The
     * empty view is shown when nothing results, otherwise the list is shown and refreshed. A null
     * query result counts as no rows.
     */
    private void getDataFromDb() {
        adapter.clear();
        dbList = DrugDbDao.getInstance(getActivity()).queryAll();
        if (dbList != null) {
            for (DrugDbEntity entity : dbList) {
                LogJKGJUtils.d("tracer", " entity.getContent()= " + entity.getContent());
                DrugUIEntity uiEntity = (DrugUIEntity) GsonUtils.fromJsonString(entity.getContent(), DrugUIEntity.class);
                LogJKGJUtils.d("tracer", "数据添加到UI 反序列化的uiEntity=" + uiEntity.toString());
                adapter.addSilentItem(uiEntity);
            }
        }
        // Guidance entries always follow user entries, which keeps adapter positions aligned with
        // dbList.
        for (DrugUIEntity guide : guideList) {
            adapter.addSilentItem(guide);
        }
        if (adapter.getItemCount() > 0) {
            emptyLlayout.setVisibility(View.GONE);
            medicationLayout.setVisibility(View.VISIBLE);
            LogJKGJUtils.d("tracer", "adaper size " + adapter.getList().size());
            LogJKGJUtils.d("tracer", "adaper list " + adapter.getList());

            adapter.notifyDataSetChanged();
        } else {
            emptyLlayout.setVisibility(View.VISIBLE);
            medicationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With a non-empty server list: shows the list as guidance, cancels the calendar events
     * created last time, then creates new ones and records their ids.
     */
    public void onGetMedicineSuc(HmpMedicineResponse response) {
        if (response != null && response.getList()!=null&& response.getList().size() > 0) {
            //展示用药列表
            updateList(response.getList());
            //删除之前的提醒
            String sysRemind = PreferencesUtils.getStringValues(getActivity(), "HMPMedicine");
            // Ids are stored as a comma list with a trailing comma, e.g. "12,13,"; split drops the
            // trailing empty piece, and the emptiness check skips any other blank ones.
            if(!TextUtils.isEmpty(sysRemind)) {
                String[] ids = sysRemind.split(",");
                if(ids!=null) {
                    for (String id : ids) {
                        if (!TextUtils.isEmpty(id)) {
                            Long eventID = Long.parseLong(id);
                            ReminderUtils.getInstance().deleteCalendarEventById(getActivity(), eventID);
                        }
                    }
                }
            }
            //设置提醒
            StringBuilder sb = new StringBuilder();
            // One event per medicine, titled with its name, set for 9:00 of the day
            // TimeUtils.getDate returns; if parsing fails it falls back to the current time.
            for (HmpMedicineEntity entity : response.getList()) {
                String title = entity.getMedicationName();
                Long time = System.currentTimeMillis();
                try {
                    time = DateUtils.getDateConvertMillionSeconds(TimeUtils.getDate() + " 9:00");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                LogJKGJUtils.e("qa timepoint=" + time + " " + TimeUtils.getDate());
                Long id = ReminderUtils.getInstance().addCalendarEvent(getActivity(), title, "该吃" + title, time);
                sb.append(id).append(",");
                LogJKGJUtils.e("qa remind medicine res" + id);

            }
            // Replaces the stored id list, so the next successful fetch cancels exactly these
            // events.
            PreferencesUtils.saveString(getActivity(), "HMPMedicine", sb.toString());
        } else {
            //只显示自己添加的提醒，没有则显示为空
            getDataFromDb();
        }
    }

    /**
     * Maps each server medicine to a guidance entry with no rule (name, frequency, usage as remind
     * time, picture), then replaces guideList and refreshes. An exception leaves the old guideList
     * in place.
     */
    private void updateList(ArrayList<HmpMedicineEntity> list) {
        try {
            List<DrugUIEntity> uiEntities = new ArrayList<>();
            for (HmpMedicineEntity entity : list) {
                uiEntities.add(new DrugUIEntity.Builder().drugNames(entity.getMedicationName()).repeatType(entity.getMedicationFrequencyValue()).remindTime(entity.getUseage()).picture(entity.getPicture()).build());
            }
            guideList = uiEntities;
            getDataFromDb();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The toast is shown, and the user's own entries are still displayed from the DB.
     */
    public void onGetMedicineFailed() {
        ToastUtil.showMessage("获取用药提醒失败");
        getDataFromDb();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferencesUtils.saveBooleanValues(getActivity(), "yy", false);

    }
}
