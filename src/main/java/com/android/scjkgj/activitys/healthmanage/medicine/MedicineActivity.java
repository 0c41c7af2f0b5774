/*
 * Shows the day's medication schedule. initializeAfter asks MedicalController for the day's
 * entries, and getMedicalSuc builds one row per time slot, each holding one line per drug. Each
 * drug line's taken flag lives in drugHistory, keyed by a one-pair map of slot time to drug id.
 * The whole map is saved as JSON in preferences, together with the first entry's reminder id and
 * today's yyyyMMdd date, and is reloaded only when both match. Each slot's bell asks the
 * controller to flip that reminder's disabled state, with at most one such request outstanding.
 */
package com.android.scjkgj.activitys.healthmanage.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.MedicalController;
import com.android.scjkgj.activitys.healthmanage.controller.MedicalView;
import com.android.scjkgj.activitys.healthmanage.controller.MedicineAlarmView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.medicine.MedicineEntity;
import com.android.scjkgj.bean.medicine.MedicinePreEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MedicineActivity extends BaseActivity implements MedicalView, MedicineAlarmView {

    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.llyt_medicine_container)
    LinearLayout containerLayout;
    @Bind(R.id.rlyt_empty)
    RelativeLayout emptyLayout;

    // 日期
    private String nowShortDate;
    // 远程用药id
    private String remoteId;
    // 提醒ID
    private String remindId;
    // 药品id
    private String drugId;
    // 吃药时间
    private String dayTime;

    /**
     * Created in initializeBefore. It fetches the day's entries and changes reminders, and reports
     * back through the MedicalView and MedicineAlarmView methods of this class.
     */
    private MedicalController medicalController;
    /**
     * Bell icon of the slot tapped last; setAlarmSuc repaints it.
     */
    private ImageView mAlarmIv;
    private ImageView mEatIv;
    private TextView mEatTv;
    // 提醒设置请求是否等待服务器返回
    private boolean alarmPending;
    // 布局加载器
    private LayoutInflater inflater;
    // 屏幕适配
    private float density;

    // SharePreference 保存用药信息的键值
    private final String KEY_DRUGUSE = "druguse";
    // 保存用药提醒信息的Map
    private HashMap<String, Boolean> alarmMap;
    /**
     * Entries from the last successful load. setAlarm, fillDataToMap and the disk reload all
     * iterate it, so it must be assigned before they run.
     */
    private List<MedicineEntity> list;
    // 用外部Map存储用药信息
    private HashMap<Map<String, String>, Boolean> drugHistory;

    public MedicineActivity() {
        alarmMap = new HashMap<String, Boolean>();
        // Keys are HashMaps holding exactly one time-to-drugId pair. HashMap equality and hash
        // codes follow contents, so a newly built map with the same pair finds the stored entry.
        drugHistory = new HashMap<Map<String, String>, Boolean>();
    }

    @Override
    public void initializeBefore() {
        // Eight-digit year-month-day text. It is compared as a string with the saved date, so
        // flags saved on another day are not reused.
        nowShortDate = DateUtils.getCurrentDate("yyyyMMdd");
        medicalController = new MedicalController(this);
        inflater = LayoutInflater.from(this);
        // Must be set before any drug line is inflated, because addMedicineItem sizes lines from
        // it.
        density = density();
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("用药提醒");
        rightTv.setText("处方");
        rightTv.setVisibility(View.VISIBLE);
    }

    // 添加一种药品
    private View addMedicine(final MedicineEntity medicineEntity) {

        // 顶层布局， 该条用药布局
        View medicineView = inflater.inflate(R.layout.layout_medicine_item, null);
        // 时段
        TextView unitTv = (TextView)medicineView.findViewById(R.id.tv_timestr);
        // 时间
        TextView periodTv = (TextView)medicineView.findViewById(R.id.tv_time);
        unitTv.setText(medicineEntity.getPeriod());
        periodTv.setText(medicineEntity.getTime());
        // 是否开启提醒
        final ImageView alrmIv = (ImageView)medicineView.findViewById(R.id.iv_alarm);
        // 是否关闭提醒的标志
        final boolean isDisabled = medicineEntity.isDisabled();
        // The icon starts from the server's disabled flag; later changes come only through
        // setAlarmSuc.
        if (isDisabled) {
            alrmIv.setImageResource(R.mipmap.ic_medicine_noalarm);
        } else {
            alrmIv.setImageResource(R.mipmap.ic_medicine_alarm);
        }

        // 设置监听
        alrmIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Remembered for setAlarmSuc, which updates whichever item was tapped last. Taps
                // are ignored until the reply to the previous request arrives.
                if (alarmPending) {
                    return;
                }
                alarmPending = true;
                mAlarmIv = alrmIv;
                remindId = medicineEntity.getRemindId();
                // alarmMap holds the disabled flag per reminder id, filled by setAlarm before rows
                // are built. The controller gets the negation, so a stored false sends true.
                boolean alarmFlag = alarmMap.get(remindId);
                medicalController.setMedicineAlarm(remindId, !alarmFlag, MedicineActivity.this);
            }
        });

        // 包含多个自定义的用药条目
        LinearLayout containLayout = (LinearLayout)medicineView.findViewById(R.id.llyt_medication_item_container);
        // A slot without prescriptions still shows its header row, with no drug lines.
        List<MedicinePreEntity> prsList = medicineEntity.getPrescriptions();
        if (prsList != null) {
            // 添加全部的药品到此布局中
            for (MedicinePreEntity medicinePreEntity : prsList) {
                containLayout.addView(addMedicineItem(medicineEntity.getTime(), medicinePreEntity));
            }
        }
        return medicineView;
    }

    // 添加一条用药的详情
    private View addMedicineItem(final String time, final MedicinePreEntity medicinePreEntity) {
        // 顶层布局， 该条用药布局
        View medicineView = inflater.inflate(R.layout.layout_medicine_item_m, null);
        // Fixed 50 dp line height converted to pixels. At density 2.0 that is 100 px; at 1.5 it is
        // 75 px; the cast drops any fraction.
        int itemH = (int)(density * 50);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemH);
        medicineView.setLayoutParams(lp);
        // 药品名
        TextView drugTv = (TextView)medicineView.findViewById(R.id.tv_drug_name);
        // 计量
        TextView timesTv = (TextView)medicineView.findViewById(R.id.tv_drug_cishu);
        // 是否吃药的布局
        LinearLayout ll = (LinearLayout)medicineView.findViewById(R.id.llyt_eat);
        // 是否吃药的图片
        final ImageView eatIv = (ImageView)medicineView.findViewById(R.id.iv_eat);
        // 是否吃药的文字
        final TextView eatTv = (TextView)medicineView.findViewById(R.id.tv_eat);
        drugTv.setText(medicinePreEntity.getDrugName());
        timesTv.setText(medicinePreEntity.getPertime());
        // 确定每种药吃没吃
        HashMap<String, String> tmpMap = new HashMap<>();
        // Builds the same key fillDataToMap made for this slot time and drug id, so the flag set
        // or restored there is found here.
        tmpMap.put(time, medicinePreEntity.getDrugId());
        boolean hasTake = drugHistory.get(tmpMap);
        if (hasTake) {
            eatIv.setImageResource(R.mipmap.ic_medicine_eat);
            eatTv.setText("吃了");
        } else {
            eatIv.setImageResource(R.mipmap.ic_medicine_not_eat);
            eatTv.setText("没吃");
        }

        // 设置监听
        ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String dId = medicinePreEntity.getDrugId();
                // 判断是否吃过了
                HashMap<String, String> tmpMap = new HashMap<>();
                tmpMap.put(time, dId);
                // The flag is read again at tap time because an earlier tap on this line may have
                // changed it since the line was built.
                boolean hasTake = drugHistory.get(tmpMap);
                if (hasTake) {
                    ToastUtil.showMessage("您已经吃过了");
                    return;
                } else {
                    // This handler only ever sets a pair to taken. The change is local and saved
                    // to disk at once, with no request to the server.
                    dayTime = time;
                    drugId = medicinePreEntity.getDrugId();
                    mEatIv = eatIv;
                    mEatTv = eatTv;
                    drugHistory.put(tmpMap, true);
                    eatIv.setImageResource(R.mipmap.ic_medicine_eat);
                    eatTv.setText("吃了");
                    // Rewrites the whole saved record, not just this line.
                    saveDrugUseInfoToDisk();
                }
            }
        });
        return medicineView;
    }

    @Override
    public void initializeAfter() {
        // 获取用户用药信息
        medicalController.getMedicalDay(this);
    }

    /**
     * The generated binder also wires this method. The back arrow closes the screen, and the
     * right-hand text opens PrescriptionActivity.
     */
    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:
                Intent intent = new Intent(this, PrescriptionActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 给定map的默认设置
    private void setAlarm() {
        // Seeds alarmMap from each entry's disabled flag. If two entries share a reminder id, the
        // later entry's flag wins.
        Iterator<MedicineEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            MedicineEntity medicineEntity = iterator.next();
            String remind = medicineEntity.getRemindId();
            boolean flag = medicineEntity.isDisabled();
            alarmMap.put(remind, flag);
        }
    }

    @Override
    public void getMedicalSuc(List<MedicineEntity> list) {
        // A null or empty result returns before anything is built, leaving the container and
        // empty-state layout as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        this.list = list;
        // Order matters: alarmMap and drugHistory must be filled before addMedicine runs, since
        // addMedicineItem and the click handlers read them.
        setAlarm();
        // The first entry's reminder id tags the saved record, so a different schedule makes
        // earlier flags be ignored on reload.
        remoteId = list.get(0).getRemindId();
        getDrugUseInfoFromDisk(remoteId);
        Iterator<MedicineEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            MedicineEntity medicineEntity = iterator.next();
            containerLayout.addView(addMedicine(medicineEntity));
        }
    }

    @Override
    public void getMedicalFailed(String msg) {
        emptyLayout.setVisibility(View.VISIBLE);
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setAlarmSuc() {
        // Clears the guard so a bell can be tapped again.
        alarmPending = false;
        ToastUtil.showMessage("设置成功");
        // Flips the stored disabled flag of the last tapped reminder. For example, false becomes
        // true, and the icon switches to no alarm, matching the convention in addMedicine.
        boolean flag = !alarmMap.get(remindId);
        alarmMap.put(remindId, flag);
        if (flag) {
            mAlarmIv.setImageResource(R.mipmap.ic_medicine_noalarm);
        } else {
            mAlarmIv.setImageResource(R.mipmap.ic_medicine_alarm);
        }
    }

    @Override
    public void setAlarmFailed(String msg) {
        // The stored flag and the icon stay as they were, so a later tap retries the same change.
        alarmPending = false;
        ToastUtil.showMessage(msg);
    }


    // 填充里面的数据
    private void fillDataToMap(List<MedicineEntity> list) {
        // Marks every slot-time and drug-id pair on the schedule as not taken; an existing key is
        // overwritten with false.
        Iterator<MedicineEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            MedicineEntity medicineEntity = iterator.next();
            List<MedicinePreEntity> entities = medicineEntity.getPrescriptions();
            if (entities == null) {
                continue;
            }
            Iterator<MedicinePreEntity> it = entities.iterator();
            while (it.hasNext()) {
                MedicinePreEntity medicinePreEntity = it.next();
                HashMap<String, String> tmpMap = new HashMap<>();
                tmpMap.put(medicineEntity.getTime(), medicinePreEntity.getDrugId());
                drugHistory.put(tmpMap, false);
            }
        }
    }

    // 保存用药信息到本地
    private void saveDrugUseInfoToDisk() {
        // One record per drugHistory entry. Each key map holds one pair, so the inner loop sets
        // time and drugId exactly once.
        List<SingleDrugUseInfo> data = new ArrayList<>();
        Iterator<Map.Entry<Map<String, String>, Boolean>> iterator = drugHistory.entrySet().iterator();
        while (iterator.hasNext()) {
            SingleDrugUseInfo singleDrugUseInfo = new SingleDrugUseInfo();
            Map.Entry<Map<String, String>, Boolean> entry = iterator.next();
            Map<String, String> mapKey = entry.getKey();
            Iterator<Map.Entry<String, String>> mapIt = mapKey.entrySet().iterator();
            while (mapIt.hasNext()) {
                Map.Entry<String, String> mapEntry = mapIt.next();
                singleDrugUseInfo.setTime(mapEntry.getKey());
                singleDrugUseInfo.setDrugId(mapEntry.getValue());
            }
            singleDrugUseInfo.setHasUse(entry.getValue());
            data.add(singleDrugUseInfo);
        }
        AllDrugUseInfo allDrugUseInfo = new AllDrugUseInfo();
        // Date and reminder id are stored beside the flags so getDrugUseInfoFromDisk can tell
        // whether the flags still apply.
        allDrugUseInfo.setRemoteId(remoteId);
        allDrugUseInfo.setNowDate(nowShortDate);
        allDrugUseInfo.setUseInfo(data);

        // Stored as one JSON string under KEY_DRUGUSE, replacing any earlier value.
        Gson gson = new Gson();
        String sValues = gson.toJson(allDrugUseInfo);
        PreferencesUtils.saveString(this, KEY_DRUGUSE, sValues);
    }

    // 从本地存储中获取数据，填充到drugHistory中
    /*
    * 1. 检查是否有之前保存的数据
    * 2. 如果有提取数据
    * 3. 填充之前保存好的数据
    * 4. 如果没有数据，直接填充drugHistory
    * */
    private void getDrugUseInfoFromDisk(String remoteId) {
        Gson gson = new Gson();
        // 先把今天所有的服药项都置为没吃，再用保存的记录覆盖
        fillDataToMap(list);
        String sValues = PreferencesUtils.getStringValues(this, KEY_DRUGUSE);
        // 没有保存的有效数据
        if (TextUtils.isEmpty(sValues)) {
            // Nothing saved: the pairs were already reset above, and this pass sets them to false
            // again.
            fillDataToMap(list);
        } else {    // 有保存的数据
            // Gson fills the inner classes by field name, so renaming their fields stops earlier
            // saved JSON from loading.
            AllDrugUseInfo allDrugUseInfo = gson.fromJson(sValues, AllDrugUseInfo.class);
            // Here, and when useInfo is null, every pair stays not taken.
            if (allDrugUseInfo == null) {
                return;
            }
            String rId = allDrugUseInfo.getRemoteId();
            String nDate = allDrugUseInfo.getNowDate();
            // Saved entries are reused only when both the reminder id and the date match.
            // Otherwise every scheduled pair is reset to not taken.
            if (rId.equals(remoteId)) {   // 远程id一致
                if (nDate.equals(nowShortDate)) {   // 日期一致
                    List<SingleDrugUseInfo> infos = allDrugUseInfo.getUseInfo();
                    if (infos == null) {
                        return;
                    }
                    Iterator<SingleDrugUseInfo> iterator = infos.iterator();
                    while (iterator.hasNext()) {
                        SingleDrugUseInfo singleDrugUseInfo = iterator.next();
                        HashMap<String, String> tmpMap = new HashMap<>();
                        tmpMap.put(singleDrugUseInfo.getTime(), singleDrugUseInfo.getDrugId());
                        // Saved pairs overwrite the reset ones. A saved pair that is no longer on
                        // the schedule is still added to drugHistory as an extra key.
                        drugHistory.put(tmpMap, singleDrugUseInfo.isHasUse());
                    }
                } else {    // 日期不一致
                    fillDataToMap(list);
                }
            } else {    // 远程id不一致
                fillDataToMap(list);
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_medicine;
    }

    // 获取屏幕密度
    private float density() {
        // Reads the metrics of the default display through the window manager; the density is the
        // dp-to-pixel factor.
        DisplayMetrics dm = new DisplayMetrics();
        MedicineActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * One saved record: slot time, drug id and taken flag. The field names become the JSON keys.
     */
    class SingleDrugUseInfo {
        private String time;
        private String drugId;
        private boolean hasUse;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public boolean isHasUse() {
            return hasUse;
        }

        public void setHasUse(boolean hasUse) {
            this.hasUse = hasUse;
        }
    }

    /**
     * Top-level saved object. Its reminder id and date decide whether useInfo is reused on reload.
     */
    class AllDrugUseInfo {
        private String remoteId;
        private String nowDate;
        private List<SingleDrugUseInfo> useInfo;

        public String getNowDate() {
            return nowDate;
        }

        public void setNowDate(String nowDate) {
            this.nowDate = nowDate;
        }

        public String getRemoteId() {
            return remoteId;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        public List<SingleDrugUseInfo> getUseInfo() {
            return useInfo;
        }

        public void setUseInfo(List<SingleDrugUseInfo> useInfo) {
            this.useInfo = useInfo;
        }
    }
}
