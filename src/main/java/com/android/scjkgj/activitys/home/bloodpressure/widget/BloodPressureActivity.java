/*
 * Shows the latest blood pressure reading for a chosen family member and surrounds it with
 * knowledge articles, a local chart page and shortcut buttons. initializeAfter asks the controller
 * for the user's linked archives, and onGetMembers fills the member spinner and requests index
 * data for the current member, kept in mTop. onBloodPressureIndexSuc renders the last record of
 * the last group, grades it, recolours the circular wave and restarts it. Failures switch the
 * status view to its error state, whose retry button repeats the member request. Clicks open the
 * detail web page, the record list, the add screen or the scanner, each for mTop.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.home.bloodpressure.presenter.BloodPressureController;
import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureView;
import com.android.scjkgj.adapters.HealthMemberAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.bloodpressure.BpArticleEntity;
import com.android.scjkgj.bean.bloodpressure.BpBodyEntity;
import com.android.scjkgj.bean.bloodpressure.BpGroupEntity;
import com.android.scjkgj.bean.bloodpressure.BpRecordEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.utils.WaveHelper;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;
import com.android.scjkgj.widget.WaveView;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.android.scjkgj.widget.nicespinner.NiceSpinner;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;

/**
 * 血压
 */

public class BloodPressureActivity extends BaseActivity implements BloodPressureView {
    /**
     * Its text shows the current member's name plus a label, while its dropdown lists only the
     * other members.
     */
    @Bind(R.id.spinner_member_bp)
    NiceSpinner memberBpSpinner;

    @Bind(R.id.llayout_bp_knowledge)
    LinearLayout bpKnowledgeLLayout;

    /**
     * Request code for the scanner started from iv_scan; onActivityResult only reacts to results
     * carrying it.
     */
    public static final int REQUEST_CODE = 1000;

    @Bind(R.id.btn_record)
    Button addBtn;

    /**
     * Container for the reading widgets; createViews finds its children, so it must already be
     * bound when that runs.
     */
    @Bind(R.id.llayout_blood_pressure)
    View headerView;

    @Bind(R.id.webview_bp)
    JKGJWebview webView;
    @Bind(R.id.sv_root)
    ScrollView rootScrollView;

    @Bind(R.id.llayout_data)
    LinearLayout llayoutData;

    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;   //多布局状态控件

    private LinearLayout indexDetailsLlayout; //详情

    /**
     * Current wave colours, set to the normal palette at start and changed by the level branch or
     * clearCurrentData; startWaveView reads them.
     */
    private int behindWaveColor;
    private int frontWaveColor;
    private int bgColor;

    private ImageView waveBorderIv;
    private TextView bloodpressureValueTv;  //血压值
    private TextView bloodRateTv;  //脉搏值
    private TextView pressureLevelTv;  //血压等级
    private TextView bloodpressureDateTv;  //血压测量时间
    private TextView unitTv;  //血压单位
    private WaveHelper mWaveHelper;
    private WaveView pressureWaveView;
    private BloodPressureController mController;
    /**
     * Member whose data is shown; it stays null until onGetMembers runs, which is why the click
     * handlers check it first.
     */
    private CurrentUserArchiveEntity mTop;
    /**
     * Defaults to 5 when the starting intent carries no extra, and is forwarded unchanged to
     * BindIdActivity.
     */
    private int fromWhere = 5;
    private HealthMemberAdapter memberAdapter;
    /**
     * Starts with an empty archive list and accumulates the archives delivered to onGetMembers.
     */
    private AssUsersArchiveEntity assUsersArchive=new AssUsersArchiveEntity();
    /**
     * Value handed to WaveHelper: 0.3 for low, 0.5 for normal, 0.8 for high and 0.1 after
     * clearCurrentData.
     */
    private float rate=0.5f;
    private BpBodyEntity bpBodyEntity;

    /**
     * Level labels read at index level minus one, so index 0 to 6 match levels 1 to 7.
     */
    private  ArrayList<String> bpLevelStrs = new ArrayList<>();

    @Override
    public void initializeBefore() {
        behindWaveColor=getResources().getColor(R.color.waveview_behind_normal);
        frontWaveColor=getResources().getColor(R.color.waveview_front_normal);
        // The header views are not yet looked up at this point, so only the colours and the intent
        // extra are prepared.
        bgColor=getResources().getColor(R.color.waveview_bg_normal);
               //获取上一个页面传递过来的来源值
        fromWhere = getIntent().getIntExtra("fromWhere", 5);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {

        //将所有的控件id填充进来
        bloodpressureValueTv = (TextView)headerView. findViewById(R.id.tv_pressure_num);
        bloodRateTv = (TextView)headerView.findViewById(R.id.tv_pressure_period);
        bloodpressureDateTv = (TextView)headerView.findViewById(R.id.tv_pressure_date);
        indexDetailsLlayout = (LinearLayout)headerView.findViewById(R.id.llayout_index_details);
        pressureLevelTv = (TextView)headerView.findViewById(R.id.tv_pressure_level);
        pressureWaveView = (WaveView)headerView.findViewById(R.id.wv_pressure);
        waveBorderIv=(ImageView)headerView.findViewById(R.id.iv_wave_border);
        unitTv=(TextView)headerView.findViewById(R.id.tv_pressure_unit);
    }

    @Override
    public void initializeAfter() {
        // The retry button on the error view restarts from the member request, not from the index
        // request.
        mController = new BloodPressureController(this);
        mController.getUserAssociatedArchive();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.getUserAssociatedArchive();
            }
        });
    }

    // 收缩压与舒张压各自分级（1~7），取两者中较高的等级
    public  int getPressueLevel(int systolic, int Diastolic) {
        // Grades each pressure into bands 1 to 7 and returns the higher grade: for 135/82 the
        // systolic grade is 4 and the diastolic grade is 3, so 4 is returned.
        bpLevelStrs.add(getString(R.string.bpLevel1));
        bpLevelStrs.add(getString(R.string.bpLevel2));
        bpLevelStrs.add(getString(R.string.bpLevel3));
        bpLevelStrs.add(getString(R.string.bpLevel4));
        bpLevelStrs.add(getString(R.string.bpLevel5));
        bpLevelStrs.add(getString(R.string.bpLevel6));
        bpLevelStrs.add(getString(R.string.bpLevel7));

        int s = 1;
        int d = 1;
        // Systolic bands are below 90, 90-119, 120-129, 130-139, 140-159, 160-179 and 180 or
        // above.
        if (systolic < 90) {
            s = 1;
        } else if (systolic >= 90 && systolic <= 119) {
            s = 2;
        } else if (systolic >= 120 && systolic <= 129) {
            s = 3;
        } else if (systolic >= 130 && systolic <= 139) {
            s = 4;
        } else if (systolic >= 140 && systolic <= 159) {
            s = 5;
        } else if (systolic >= 160 && systolic <= 179) {
            s = 6;
        } else if (systolic >= 180) {
            s = 7;
        }
        // Diastolic bands are below 60, 60-79, 80-85, 86-89, 90-99, 100-109 and 110 or above.
        if (Diastolic < 60) {
            d = 1;
        } else if (Diastolic >= 60 && Diastolic <= 79) {
            d = 2;
        } else if (Diastolic >= 80 && Diastolic <= 85) {
            d = 3;
        } else if (Diastolic >= 86 && Diastolic <= 89) {
            d = 4;
        } else if (Diastolic >= 90 && Diastolic <= 99) {
            d = 5;
        } else if (Diastolic >= 100 && Diastolic <= 109) {
            d = 6;
        } else if (Diastolic >= 110) {
            d = 7;
        }
        // The worse reading wins: 118/95 grades as systolic 2 and diastolic 5, giving 5.
        return s > d ? s : d;

    }
    /**
     * BpBodyEntity  血压综合页面数据
     *
     * @param bpBodyEntity
     */

    @Override
    public void onBloodPressureIndexSuc(final BpBodyEntity bpBodyEntity) {
             // A null body shows the error view and returns before the wave is restarted or
             // content is shown.
             if(bpBodyEntity == null){
                 multipleStatusView.showError();
                 return;
             }
            this.bpBodyEntity = bpBodyEntity;
            // Scrolls back to the top so a newly selected member's reading is visible, then
            // reloads the bundled chart page.
            rootScrollView.scrollTo(0, 0); //滚动到顶部
            webView.loadUrl("file:///android_asset/BloodPressureIndexes.html", null);
            initKnows(bpBodyEntity);
            // The last group and the last record inside it are taken as the reading to display.
            if (bpBodyEntity.getGroups()!=null && !bpBodyEntity.getGroups().isEmpty()) {
                int groupSize = bpBodyEntity.getGroups().size();
                BpGroupEntity bpGroupEntity = bpBodyEntity.getGroups().get(groupSize - 1);
                if (bpGroupEntity != null) {
                    ArrayList<BpRecordEntity>  records = bpGroupEntity.getRecords();
                    if (records != null && records.size() > 0) {
                        int recordSize = records.size();
                        BpRecordEntity bloodpressureEntity = records.get(recordSize - 1);
                        // Text is the crest value, a slash and the trough value, for example
                        // "135/82".
                        bloodpressureValueTv.setText(bloodpressureEntity.getCrest().getV() + "/" + bloodpressureEntity.getTrough().getV());
                        bloodRateTv.setText(getString(R.string.heartFreq2) + bloodpressureEntity.getRate() + getString(R.string.bpm));
                        // The display time is the group's date plus the record's own time value.
                        long dateTime = bpGroupEntity.getDate() + bloodpressureEntity.getTime();
                        bloodpressureDateTv.setText(DateUtils.getDateStr(dateTime) + " " + DateUtils.getTimeStr(dateTime));

                        // Crest is passed as the systolic value and trough as the diastolic value.
                        int pressueLevel = getPressueLevel(bloodpressureEntity.getCrest().getV(), bloodpressureEntity.getTrough().getV());
                        pressureLevelTv.setText(bpLevelStrs.get(pressueLevel-1));
                           //正常8 ,低压3,高压5
                        int pressureState;
                        // Maps the level to a display state using the code's own legend: level 1
                        // gives low (3), levels 2 and 3 give normal (8), and 4 or above gives high
                        // (5). For 135/82 the level is 4, so the state is high.
                        switch (pressueLevel){
                            case 1:
                                pressureState = 3;
                                break;
                            case 2:
                                pressureState = 8;
                                break;
                            case 3:
                                pressureState = 8;
                                break;
                            default:
                                if(pressueLevel >=4){
                                    pressureState = 5;
                                }else{
                                    pressureState = 3;
                                }
                                break;
                        }

                        // Each state sets the border image, the three wave colours, the text
                        // colour and the wave rate together; only the high state switches the text
                        // to white.
                        switch(pressureState){
                            case 3:
                                waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_low);
                                behindWaveColor=getResources().getColor(R.color.waveview_behind_low);
                                frontWaveColor=getResources().getColor(R.color.waveview_front_low);
                                bgColor=getResources().getColor(R.color.waveview_bg_low);
                                bloodpressureValueTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                bloodRateTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                bloodpressureDateTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                unitTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                rate=0.3f;
                                break;
                            case 8:
                                waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_normal);
                                behindWaveColor=getResources().getColor(R.color.waveview_behind_normal);
                                frontWaveColor=getResources().getColor(R.color.waveview_front_normal);
                                bgColor=getResources().getColor(R.color.waveview_bg_normal);
                                bloodpressureValueTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                bloodRateTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                bloodpressureDateTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                unitTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
                                rate=0.5f;
                                break;
                            case 5:
                                waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_high);
                                behindWaveColor=getResources().getColor(R.color.waveview_behind_high);
                                frontWaveColor=getResources().getColor(R.color.waveview_front_high);
                                bgColor=getResources().getColor(R.color.waveview_bg_high);
                                bloodpressureValueTv.setTextColor(getResources().getColor(R.color.white));
                                bloodRateTv.setTextColor(getResources().getColor(R.color.white));
                                bloodpressureDateTv.setTextColor(getResources().getColor(R.color.white));
                                unitTv.setTextColor(getResources().getColor(R.color.white));
                                rate=0.8f;
                                break;
                            // Clears the level text and uses the high border image without
                            // touching colours or rate.
                            default:
                                pressureLevelTv.setText("");
                                waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_high);
                                break;
                        }
                    } else
                        clearCurrentData();
                } else
                    clearCurrentData();
            } else {
                // Missing groups, a null last group or an empty record list all fall back to the
                // placeholder display.
                clearCurrentData();
            }
            // The wave is restarted on every non-null result, placeholders included, before the
            // content view is shown.
            startWaveView();
        multipleStatusView.showContent();
    }


    /*
   获取当前血压数据失败
    */
    @Override
    public void onBloodPressureIndexFailed(BpBodyEntity bpBodyEntity) {
        // Resets the header to placeholders but does not restart the wave, so the previous
        // animation keeps its old colours.
        clearCurrentData();
        ToastUtil.showMessage(getResources().getString(R.string.get_data_error));
        multipleStatusView.showError();
    }

    //启动动态波动效果
    private void startWaveView() {
        // Shape, border and colours are applied to the view before the helper is rebuilt, so the
        // new animation uses the current palette.
        pressureWaveView.setShapeType(WaveView.ShapeType.CIRCLE);   //圆形
        pressureWaveView.setBorder(0, getResources().getColor(R.color.white));  //无边框
        pressureWaveView.setWaveColor(behindWaveColor,frontWaveColor, bgColor);
        // Stops the previous helper before replacing it; otherwise its animation would keep
        // running alongside the new one.
        cancelAnimation();
        mWaveHelper = new WaveHelper(pressureWaveView,rate);
        mWaveHelper.start();
    }


    /**
     * Returns the name of the archive whose user id equals the current user id; the last match
     * wins, and an empty string is returned when none matches.
     */
    private String getCurrentUserName(AssUsersArchiveEntity assUsersArchive){
        int currentUserId=assUsersArchive.getCurrentUserId();
        String name="";
        for(int i=0;i<assUsersArchive.getArchives().size();i++){
            if(assUsersArchive.getArchives().get(i).getUserId()==currentUserId)
                name=assUsersArchive.getArchives().get(i).getName();
        }
        return name;
    }


    /**
     * Edits the given entity's archive list in place and returns the same object, so the caller's
     * list loses the current user's entry.
     */
    private AssUsersArchiveEntity removeCurrentData(AssUsersArchiveEntity assUsersArchive){
        int currentUserId=assUsersArchive.getCurrentUserId();
        for(int i=0;i<assUsersArchive.getArchives().size();i++){
            if(assUsersArchive.getArchives().get(i).getUserId()==currentUserId)
                assUsersArchive.getArchives().remove(i);
        }
        return assUsersArchive;
    }


    @Override
    public void onGetMembers(AssUsersArchiveEntity assUsersArchive) {
        // A null entity or a null archive list is treated like a failed request.
        if (assUsersArchive != null && assUsersArchive.getArchives() != null) {
            // Copies the received archives into the activity's own entity before the received list
            // is modified below.
            this.assUsersArchive.getArchives().addAll(assUsersArchive.getArchives());
            this.assUsersArchive.setCurrentUserId(assUsersArchive.getCurrentUserId());
            mTop = assUsersArchive.getItem(assUsersArchive.getCurrentUserId());
                //初始化家庭成员列表
            memberBpSpinner.setText(getCurrentUserName(assUsersArchive) +getResources().getString(R.string.blood_pressure));
            final AssUsersArchiveEntity tempArchive=removeCurrentData(assUsersArchive);
            // The adapter is built on the list without the current user, so the dropdown offers
            // only the other members.
            memberAdapter= new HealthMemberAdapter(this, tempArchive.getArchives());
            memberBpSpinner.setAdapter(memberAdapter);
            //spinner 选择项改变时候触发的方法
            memberBpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  //即时改变
                    // Swaps the chosen member with the one shown: if A is shown and the list is
                    // [B, C], picking C at position 1 turns the list into [B, A] and makes C the
                    // shown member.
                    CurrentUserArchiveEntity currentItem = memberAdapter.getItem(position);
                    memberBpSpinner.setText(currentItem.getName()+ getResources().getString(R.string.blood_pressure));
                    ((ArrayList) memberAdapter.getList()).set(position,mTop);
                    memberAdapter.notifyDataSetChanged();
                    mTop=currentItem;
                    // The wave is stopped at once and restarted by onBloodPressureIndexSuc once
                    // the new member's data arrives.
                    cancelAnimation();
                    mController.bloodPressureIndex(mTop.getUserId(), 7);//请求当前页面数据，获取血压管理综合页面数据
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // First index request, for the current user found through getItem.
            mController.bloodPressureIndex(mTop.getUserId(), 7);//请求当前页面数据，获取血压管理综合页面数据
            LogJKGJUtils.d("bpdev BloodPressureActivity setMembers mTop.getUserId()="+mTop.getUserId());
            multipleStatusView.showContent();
        }else{
            multipleStatusView.showError();
        }
    }


    @Override
    public void onGetMembersFailed() {
        multipleStatusView.showError();
    }

    @Override
    public void needToBindId(String bindStatus) {
        // Opens the binding screen with the bind status and original source value, then closes
        // this screen so it is not left on the back stack.
        Intent intent = new Intent(BloodPressureActivity.this, BindIdActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("bindStatus", bindStatus);
        LogJKGJUtils.i("bprdetail bindid fromWhere="+fromWhere);
        intent.putExtra("fromWhere", fromWhere);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.btn_record, R.id.iv_scan, R.id.llayout_index_details, R.id.llayout_left,R.id.iv_left})
    public void onClick(View v) {
            // Every action except scan and back needs a member in mTop and does nothing until
            // onGetMembers has set it.
            switch (v.getId()) {
                case R.id.llayout_index_details:  //指标详情点击事件
                    if (mTop != null) {
                        // The detail link comes from the last loaded body; it is null before any
                        // successful load, which leads to the error toast.
                        String url = bpBodyEntity != null ? bpBodyEntity.getUrl() : null;
                        if (!TextUtils.isEmpty(url))
                            WebViewActivity.jumpToMeWithTitleUrl(this, new WebCongigEntity.Builder().title(getString(R.string.index_details)).url("https://health.example" + url).hodeTitle(true).build());
                        else
                            ToastUtil.showMessage(getResources().getString(R.string.index_details_info_error));
                    }
                    break;
                case R.id.llayout_left:  //血压录入记录点击事件
                    if (mTop != null) {
                        Intent intent = new Intent(BloodPressureActivity.this, PressureRecordActivity.class);
                        intent.putExtra("USER", mTop);
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_record:
                    if (mTop != null) {
                        Intent intent1 = new Intent(BloodPressureActivity.this, BloodPressureAddActivity.class);
                        intent1.putExtra("CurrentUserArchiveEntity", mTop);
                        startActivity(intent1);
                    }
                    break;
                case R.id.iv_scan:
                    // Scanner results come back through onActivityResult under REQUEST_CODE.
                    startActivityForResult(new Intent(BloodPressureActivity.this, CaptureActivity.class), REQUEST_CODE);
                    break;
                case R.id.iv_left:
                    finish();
                    break;
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with no data or extras, are ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            // 处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 shows the device-ready prompt and type 2 the device-error prompt; both
            // dialogs only close on tap, and other types show nothing.
            if (bundle.getInt("result_type") == 1) {
                bundle.getString("result_string");
                new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn(getString(R.string.device_bp_ready), getString(R.string.ok), new PromptDialogInterface() {
                    @Override
                    public void cancelClickInterface() {

                    }

                    @Override
                    public void determineClickInterface() {

                    }
                }, false);
            } else if (bundle.getInt("result_type") == 2) {
                new ShowPromptDialog(this).showPromptNoTitleAndSingleBtn(getString(R.string.device_bp_bad), getString(R.string.ok), new PromptDialogInterface() {
                    @Override
                    public void cancelClickInterface() {

                    }

                    @Override
                    public void determineClickInterface() {

                    }
                }, false);
            }
        }
    }

//    刷新指定的页面数据
    @Override
    public void event(Object data) {
        super.event(data);
        // Every event is cast to EventBusEntity, and only type 7000 triggers a reload of mTop's
        // index data.
        EventBusEntity eventBusEntity = (EventBusEntity) data;
        if(eventBusEntity.getType()==7000) {
            mController.bloodPressureIndex(mTop.getUserId(), 7);//请求当前页面数据，获取血压管理综合页面数据
            LogJKGJUtils.d("bpdev","receive  msg to update data");
        }
    }

    /**
     * Puts placeholder text and the normal palette into the header and sets rate to 0.1; the
     * caller must restart the wave for the new colours to appear.
     */
    private void clearCurrentData(){
        pressureLevelTv.setText(getResources().getString(R.string.measure_unfinished));
        bloodpressureValueTv.setText("--/--");
        bloodpressureValueTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
        bloodRateTv.setText("--"+"bpm");
        bloodRateTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
        bloodpressureDateTv.setText("");
        unitTv.setTextColor(getResources().getColor(R.color.blood_pressure_value_color));
        waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_normal);
        behindWaveColor=getResources().getColor(R.color.waveview_behind_normal);
        frontWaveColor=getResources().getColor(R.color.waveview_front_normal);
        bgColor=getResources().getColor(R.color.waveview_bg_normal);
        rate=0.1f;
    }

    private void initKnows(BpBodyEntity bpBodyEntity) {
        if(bpBodyEntity==null) return;
        // Old rows are removed first, so repeated loads do not stack duplicate articles.
        bpKnowledgeLLayout.removeAllViews();
        for (BpArticleEntity item : bpBodyEntity.getArticles()){
            View view = genKnowItem(item);
            // Each article row gets full width and a fixed height of 50 dp, converted to pixels
            // for this screen.
            int DEFAULT_HEIGHT = DensityUtil.dip2px(this, 50.0f);
            bpKnowledgeLLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DEFAULT_HEIGHT));
        }
    }

    private View genKnowItem(BpArticleEntity item) {
        final String linkUrl = item.getUrl();
        final String title = item.getTitle();
        View v = LinearLayout.inflate(this, R.layout.item_blood_pressure, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(item.getTitle());
        // Articles with an empty URL are still listed but do nothing when tapped.
        if (!TextUtils.isEmpty(linkUrl)){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article in the in-app web view with its own title, prefixing the
                    // site address to the relative link.
                    WebViewActivity.jumpToMeWithTitleUrl(BloodPressureActivity.this, new WebCongigEntity.Builder().title(title).hodeTitle(true).url("https://health.example" + linkUrl).build());
                }
            });
        }
        return v;
    }

    private void cancelAnimation(){
        if(mWaveHelper != null)
        mWaveHelper.cancel();
    }
    @Override
    public void onBackPressed() {
       // Stops the wave animation before the screen closes by back press; onDestroy stops it again
       // on every other way out.
       cancelAnimation();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers right after the superclass has finished
        // its own creation steps.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        cancelAnimation();
        super.onDestroy();
    }

    @Override
    public int setLayout() {
        // The layout must contain every id used by the binder, or binding fails.
        return R.layout.activity_blood_pressure;
    }
}
