/*
 * Screen for creating or editing a medication reminder, built up over several user steps before
 * one save. Drugs come back from DrugAddActivity and the repeat rule from SetTimesActivity through
 * onActivityResult. Dates and dose times come from picker dialogs, and everything lands in fields
 * that save later reads. save checks that each part is present, packs a RuleEntity and a
 * DrugUIEntity into the result intent, and finishes. When the launching intent carries an existing
 * DrugUIEntity, save updates that object and first deletes its old calendar events.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.adapters.healthmanage.DrugNameAdapter;
import com.android.scjkgj.adapters.healthmanage.DrugTimeAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.DrugEntity;
import com.android.scjkgj.bean.HealthManager.DrugUIEntity;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.bean.HealthManager.WeekEntity;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.callback.OnSwipeListener;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddMedicalCallActivity extends BaseActivity {

    @Bind(R.id.iv_drug_add)
    ImageView drugAddIv;
    @Bind(R.id.list_drug_name)
    RecyclerView drugNameList;
    @Bind(R.id.list_drug_time)
    RecyclerView drugTimeList;
    @Bind(R.id.tv_time_start_set)
    TextView startTimeTv;
    @Bind(R.id.tv_time_end_set)
    TextView endTimeTv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView saveTv;
    @Bind(R.id.tv_times_set)
    TextView timesTv;

    /**
     * The 24-hour HH:mm pattern produces strings such as 14:05, the format the time list stores
     * and later hands back to DateUtils.convertTimeToString when a row is edited.
     */
    private SimpleDateFormat timeSf = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateSF = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request codes that onActivityResult uses to tell a returned drug from a returned repeat
     * rule.
     */
    public static final int REQUEST = 10086;
    public static final int REQUEST_CODE_TIMES = 10010;
    private DrugNameAdapter drugNameAdapter;
    private DrugTimeAdapter drugTimeAdapter;

    /**
     * An empty string means the date has not been picked yet, and save refuses to continue in that
     * case.
     */
    private String startDateS = "";
    private String endDateS = "";
    /**
     * -1 means no repeat rule has been chosen. handlerAddTimesBack sets it to 1 for daily, 2 for
     * weekly or 3 for an interval.
     */
    private int repeatType = -1;
    /**
     * This only changes from -1 when an interval rule is picked, but save passes it into the
     * RuleEntity whatever the repeat type.
     */
    private int interalDay = -1;
    private DrugUIEntity drugUI;
    /**
     * position and uiDbID are -1 when the launching intent omits them, and save returns them
     * unchanged.
     */
    private int position;
    private int uiDbID;
    /**
     * Null until a weekly rule is chosen; doWeekLogic then fills it with the checked days only.
     */
    private List<WeekEntity> dayInWeek = null;

    @Override
    public void initializeBefore() {
        // A null drugUI means a new reminder; a non-null one makes save update that object in
        // place.
        drugUI = (DrugUIEntity) getIntent().getSerializableExtra("DRUGUI");
        uiDbID = getIntent().getIntExtra("DBID",-1);
        position = getIntent().getIntExtra("position",-1);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
         titleTv.setText("添加提醒");
         saveTv.setVisibility(View.VISIBLE);
         saveTv.setText("保存");

         initDrugNameList();
         initDrugTimeList();
    }

    /**
     * Rows can be removed with a swipe, and tapping a row reopens the time picker on that row's
     * time.
     */
    private void initDrugTimeList() {
        drugTimeList.setLayoutManager(new LinearLayoutManager(this));
        drugTimeAdapter = new DrugTimeAdapter();
        drugTimeList.setAdapter(drugTimeAdapter);

        drugTimeAdapter.setOnDelListener(new OnSwipeListener() {
            @Override
            public void onDel(int position) {
                drugTimeAdapter.delItemData(position);
            }
        });


        drugTimeAdapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(final int position) {
                String timeStr=drugTimeAdapter.getItemData(position); 
                // The stored HH:mm text is turned back into milliseconds so the picker opens at
                // the row's current time.
                long delLong= DateUtils.convertTimeToString(timeStr);
                TimePickerDialog timePickDialog = new TimePickerDialog.Builder()
                        .setTitleStringId("时间选择")
                        .setThemeColor(0xFF0DB4C7)
                        .setCurrentMillseconds(delLong)
                        .setType(Type.HOURS_MINS)
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The final position captured at tap time picks the row that gets
                                // replaced with the new HH:mm text.
                                drugTimeAdapter.updateItem(position,getTimeToString(millseconds));
                            }
                        })
                        .build();
                timePickDialog.show(getSupportFragmentManager(), "");
            }
        });
        drugTimeList.addItemDecoration(new DividerItemDecoration(this, 1, DensityUtil.dip2px(this, 1f), R.color.bg_color));
    }

    private void initDrugNameList() {
        drugNameList.setLayoutManager(new LinearLayoutManager(this));
        drugNameAdapter = new DrugNameAdapter();
        drugNameList.setAdapter(drugNameAdapter);
        drugNameAdapter.setOnDelListener(new OnSwipeListener() {
            @Override
            public void onDel(int position) {
                drugNameAdapter.delItemData(position);
            }
        });
        drugNameList.addItemDecoration(new DividerItemDecoration(this, 1, DensityUtil.dip2px(this, 1f), R.color.bg_color));
    }


    /**
     * A flag of 0 edits the start date and any other value edits the end date. The picker runs
     * from now to one year ahead.
     */
    private void showSelectDateDialog(final int flag) {
        TimePickerDialog timePickDialog = new TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setThemeColor(0xFF0DB4C7)
                .setMinMillseconds(new Date().getTime())
                .setMaxMillseconds(DateUtils.getCurrentDateAfterOneYear())//最多显示到一年以后
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        if (flag == 0) {//开始
                            String startDate=getDateToString(millseconds);
                            // The new start date is stored only when DateUtils.judgeDateBefore
                            // accepts it against the current end date; otherwise a toast appears
                            // and both the label and field keep their old values.
                            if(DateUtils.judgeDateBefore(startDate, endDateS)) {
                                startTimeTv.setText(startDate);
                                startDateS = startDate;
                            }else {
                                ToastUtil.showMessage("开始日期要小于或等于结束日期哦~");
                                return;
                            }

                        } else {
                            String endDate=getDateToString(millseconds);
                            // Mirrors the start check: the end date must pass judgeDateBefore
                            // against the current start date before it is stored.
                            if(DateUtils.judgeDateBefore(startDateS, endDate)) {
                                endTimeTv.setText(endDate);
                                endDateS = endDate;
                            }
                            else{
                                ToastUtil.showMessage("结束日期要大于或等于开始日期哦~");
                                return;
                            }

                        }
                    }
                })
                .build();
        timePickDialog.show(getSupportFragmentManager(), "");
    }


    private void showSelectTimeDialog() {
        // The three-time limit is checked before the picker opens, so a fourth time can never be
        // added through this path.
        if (drugTimeAdapter != null && drugTimeAdapter.getItemCount() >= 3) {
            ToastUtil.showMessage("服药时间最多选择三条哦~");
            return;
        }
        TimePickerDialog timePickDialog = new TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setThemeColor(0xFF0DB4C7)
                .setType(Type.HOURS_MINS)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        drugTimeAdapter.addItem(getTimeToString(millseconds));
                    }
                })
                .build();
        timePickDialog.show(getSupportFragmentManager(), "");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. On RESULT_OK the returned intent is read directly for its
        // extras.
        if (resultCode == RESULT_OK) {
            if (REQUEST == requestCode) {
                String drugName = data.getStringExtra("drugName");
                String doseName = data.getStringExtra("doseName");

                // The returned name and dose are wrapped in a DrugEntity and appended to the drug
                // list.
                DrugEntity entity = new DrugEntity();
                entity.setDrugDose(doseName);
                entity.setDrugName(drugName);
                drugNameAdapter.addItem(entity);

            } else if (REQUEST_CODE_TIMES == requestCode) {
                handlerAddTimesBack(data);
            }
        }
    }

    private void handlerAddTimesBack(Intent data) {
        // A missing result extra gives -1, which matches no branch, so the rule and label stay as
        // they were.
        int result = data.getIntExtra("result", -1);

        if (result == 1) {//每天
            repeatType = 1;
            timesTv.setText("每天");
        } else if (result == 2) {//周
            repeatType = 2;
           List<WeekEntity> dayInWeek = (List<WeekEntity>) data.getSerializableExtra("week");
            String title=doWeekLogic(dayInWeek);
            timesTv.setText(title);
        } else if (result == 3) {//间隔
            repeatType = 3;
            // If the interval text fails to parse, repeatType is already 3 while interalDay and
            // the label keep their previous values.
            String interal = data.getStringExtra("interval");
            try {
                int interalDays = Integer.parseInt(interal);
                interalDay = interalDays;
                // An interval of 0 is labelled as daily, but repeatType stays 3 and interalDay is
                // 0.
                if (interalDays == 0) {//相当于每天
                    timesTv.setText("每天");
                } else {
                    timesTv.setText("每隔" + String.valueOf(interalDays) + "天");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the checked entries into the dayInWeek field and returns a label for the selection.
     * With at least seven entries, all seven checked gives the daily label, positions 0 to 4 only
     * gives the workday label, and positions 5 and 6 only gives the weekend label. Any other
     * selection joins the names of the checked days with the enumeration comma, for example two
     * checked days give "A、B". No checked days give an empty string.
     */
    private String doWeekLogic(List<WeekEntity> dayInWeek) {
        boolean [] weekIfChecked=new boolean[dayInWeek.size()];
        // A new list replaces the old one on each weekly pick, so days from an earlier choice do
        // not carry over.
        this.dayInWeek=new ArrayList<>();
        if(dayInWeek!=null) {
            for (int i = 0; i <dayInWeek.size() ; i++) {
                weekIfChecked[i]=dayInWeek.get(i).isChecked();
                if(weekIfChecked[i]){
                    this.dayInWeek.add(dayInWeek.get(i));
                }
            }
        }

        // Only the first seven flags take part in the shortcut labels; with fewer entries the
        // method always falls through to joining names.
        if(dayInWeek.size()>=7){
            if(weekIfChecked[0]&&weekIfChecked[1]&&weekIfChecked[2]&&weekIfChecked[3]
                    &&weekIfChecked[4]&&weekIfChecked[5]&&weekIfChecked[6]){
                return "每天";
            }
            if(weekIfChecked[0]&&weekIfChecked[1]&&weekIfChecked[2]&&weekIfChecked[3]
                    &&weekIfChecked[4]&&!weekIfChecked[5]&&!weekIfChecked[6]){

                return "工作日";
            }

            if(!weekIfChecked[0]&&!weekIfChecked[1]&&!weekIfChecked[2]&&!weekIfChecked[3]
                    &&!weekIfChecked[4]&&weekIfChecked[5]&&weekIfChecked[6]){
                return "周末";
            }
        }

        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < this.dayInWeek.size(); i++) {
            if(i==this.dayInWeek.size()-1){

                sb.append(this.dayInWeek.get(i).getWeekName());
            }else{
                sb.append(this.dayInWeek.get(i).getWeekName() + "、");
            }

        }

        return sb.toString();

    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_medical_call;
    }


    /**
     * All seven bound ids come through this one handler, and the binder wraps each in a debounced
     * listener.
     */
    @OnClick({R.id.iv_drug_add, R.id.tv_time_start_set, R.id.tv_time_end_set, R.id.tv_times_set, R.id.iv_time_add,R.id.tvRight,R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_drug_add:
                // Drugs are capped at 10, checked before DrugAddActivity is started.
                if(drugNameAdapter!=null&&drugNameAdapter.getItemCount()>=10) {
                    ToastUtil.showMessage("最多添加10个药品");
                    break;
                }
                Intent intent = new Intent(this, DrugAddActivity.class);
                startActivityForResult(intent, REQUEST);
                break;
            case R.id.tv_times_set:
                Intent timesIntent = new Intent(this, SetTimesActivity.class);
                startActivityForResult(timesIntent, REQUEST_CODE_TIMES);
                break;
            case R.id.tv_time_start_set:
                showSelectDateDialog(0);
                break;
            case R.id.tv_time_end_set:
                showSelectDateDialog(1);
                break;
            case R.id.iv_time_add://时间添加
                showSelectTimeDialog();
                break;
            case R.id.tvRight:
                save();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order: start date, end date, repeat rule, drugs, then times. The first
     * one that fails shows a toast and returns, leaving the screen open with its input intact.
     */
    private void save() {
        if(TextUtils.isEmpty(startDateS)) {
            ToastUtil.showMessage("请设置开始日期");
            return;
        }
        if(TextUtils.isEmpty(endDateS)) {
            ToastUtil.showMessage("请设置结束日期");
            return;
        }

        if(repeatType==-1){
            ToastUtil.showMessage("请设置重复");
            return;
        }

        //药品
        List<DrugEntity> drugEntities= drugNameAdapter.getData();
        if(drugEntities==null||(drugEntities!=null&&drugEntities.size()==0)){
            ToastUtil.showMessage("请设置药名");
            return;
        }

        //提醒时间
        ArrayList<String> timeList= (ArrayList<String>) drugTimeAdapter.getData();
        if(timeList==null||(timeList!=null&&timeList.size()==0)){
            ToastUtil.showMessage("请设置服药时间");
            return;
        }

       // Collects getIndex of each checked weekly entry for the RuleEntity. The list stays empty
       // when no weekly rule was picked.
       ArrayList<Integer> dayOfWeek=new ArrayList<>();
        if(dayInWeek!=null)
        for (int i = 0; i <dayInWeek.size() ; i++) {
            if(dayInWeek!=null&&dayInWeek.size()>=0&&dayInWeek.get(i)!=null){
                WeekEntity w=dayInWeek.get(i);
                if(w.isChecked()){
                   dayOfWeek.add(w.getIndex());
                }
            }

        }

        // Each drug becomes its name followed directly by its dose and a space. For example, drug
        // X with dose 2 tablets gives "X2 tablets ".
        StringBuilder drugSb=new StringBuilder();
        for (DrugEntity drugEntity: drugEntities) {
            drugSb.append(drugEntity.getDrugName());
            drugSb.append(drugEntity.getDrugDose()+" ");
        }

        // Times are followed by four spaces each, so 08:00 and 12:30 give "08:00    12:30    ".
        StringBuilder timeSb=new StringBuilder();
        for (String time : timeList) {
            timeSb.append(time + "    ");
        }

        // interalDay and dayOfWeek are passed whatever the repeat type, so a daily rule still
        // carries interalDay -1 and an empty day list.
        RuleEntity ruleEntity=new RuleEntity.Builder().startDate(startDateS).endDate(endDateS).repeatType(repeatType)
                .interalDay(interalDay).point(timeList).dayOfWeek(dayOfWeek).build();

        Intent result=new Intent();
        // The repeat label shown on screen is stored as the entity's repeat type text in both the
        // create and the edit branch.
        if(drugUI==null) {
            DrugUIEntity drug = new DrugUIEntity.Builder().ruleEntity(ruleEntity).drugNames(drugSb.toString())
                    .remindTime(timeSb.toString()).repeatType(timesTv.getText().toString()).build();

            result.putExtra("DRUG", drug);
        }else{

            // 编辑时先删除原有的日历提醒事件
            List<Long> eventIds=drugUI.getRuleEntity().getEventIds();
            for (Long id : eventIds) {
                ReminderUtils.getInstance().deleteCalendarEventById(this,id);
            }

            drugUI.setDrugNames(drugSb.toString());
            drugUI.setRemindTime( timeSb.toString());
            drugUI.setRepeatType(timesTv.getText().toString());
            drugUI.setRuleEntity(ruleEntity);
            result.putExtra("DRUG", drugUI);
        }

        // The caller gets back the id and list position it passed in, so it can find the record or
        // row to replace.
        result.putExtra("ID",uiDbID);
        result.putExtra("position",position);
        this.setResult(RESULT_OK,result);
        finish();
    }

    /**
     * Formats milliseconds as yyyy-MM-dd in the default time zone; this is the text stored in
     * startDateS and endDateS and shown on the date labels.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return dateSF.format(d);
    }

    /**
     * Formats milliseconds as HH:mm in the default time zone, keeping only the hour and minute
     * from the picker's value.
     */
    public  String getTimeToString(long time) {
        Date d = new Date(time);
        return timeSf.format(d);
    }
}
