/*
 * Shows the latest blood sugar reading and related articles for one family member, with a wave
 * animation whose fill level and colours follow the reading's level. initializeBefore reads the
 * default wave colours and the caller's fromWhere extra. createViews builds the list with a header
 * that holds the reading. initializeAfter then asks BloodSugarController for the family members.
 * The results come back through setFamilyMember, getFamilyMemberFailed, needToBindId, getDataSuc
 * and getDataFailed. setFamilyMember picks the member in mTop and requests that member's data, and
 * getDataSuc fills the header and starts a new wave. Every reload path cancels the running
 * WaveHelper first, because each successful load creates a new one.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.home.bloodsugar.presenter.BloodSugarController;
import com.android.scjkgj.adapters.BloodSugarAdapter;
import com.android.scjkgj.adapters.HealthMemberAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarItemEntity;
import com.android.scjkgj.bean.bloodsugar.SugarArticleEntity;
import com.android.scjkgj.bean.bloodsugar.SugarGroupEntity;
import com.android.scjkgj.bean.bloodsugar.SugarGroupItemEntity;
import com.android.scjkgj.bean.bloodsugar.SugarGroupItemValueEntity;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.DateUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;

/**
 * 血糖主界面
 */
public class BloodSugarActivity extends BaseActivity {

    private TextView bloodSugarValueTv;
    private TextView bloodSugarPeriodTv;
    private TextView bloodSugarDateTv;
    @Bind(R.id.spinner_name)
    NiceSpinner nameSpinner;
    @Bind(R.id.rv_suagr)
    RecyclerView sugarRv;
    private BloodSugarAdapter bloodSugarAdapter;
    private Button addBloodSugarBtn;
    private TextView sugarLevelTv;
    private WaveView sugarWaveView;
    private WaveHelper mWaveHelper;
    /**
     * Fill fraction handed to WaveHelper: 0.3, 0.5 or 0.8 for low, normal or high readings, and
     * 0.1 when there is no reading.
     */
    private float rate = 0.5f;
    private TextView unitTv;
    private ImageView waveBorderIv;
    /**
     * These three colours are read again by startWaveView, so each level branch must set them
     * before the wave is started.
     */
    private int behindWaveColor;    //背景波颜色
    private int frontWaveColor;
    private int bgColor;
    private TextView articlesTitleTv;
    private JKGJWebview bloodSugarWeb;
    private HealthMemberAdapter memberAdapter;
    /**
     * Member whose data is shown. It stays null until setFamilyMember runs, and the add and record
     * buttons check for that.
     */
    private CurrentUserArchiveEntity mTop;
    private ArrayList<SugarArticleEntity> articles;
    private ImageView bsHisIv;
    private ImageView bsRecordIv;
    private BloodSugarController controller;
    @Bind(R.id.iv_scan)
    ImageView scanIv;

    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Defaults to 6 when the launching intent carries no value, and is passed on unchanged to the
     * bind-id screen.
     */
    private int fromWhere = 6;
    public static final int REQUEST_CODE = 1000;


    @Override
    public void initializeBefore() {
        behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
        frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
        bgColor = getResources().getColor(R.color.waveview_bg_normal);

        // Overwrites the field's default with the caller's value, or with the same 6 if the extra
        // is missing.
        fromWhere = getIntent().getIntExtra("fromWhere", 6);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_blood_sugar;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        sugarRv.setLayoutManager(new LinearLayoutManager(this));
        // The 0.5dp dimension is truncated to an int pixel count for the divider thickness.
        int splitLine = (int) getResources().getDimension(R.dimen.DIMEN_SIZE_0_5DP);
        //添加条目分割线
        sugarRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                splitLine, R.color.splite_line));

        // Starts with no rows. The article rows are supplied later by getDataSuc.
        bloodSugarAdapter = new BloodSugarAdapter(R.layout.item_blood_sugar, null);

        // The header holds the current reading, the wave, the add button and the web index view,
        // so all of these scroll with the article list.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_blood_sugar_header, null);
        bloodSugarValueTv = (TextView) headView.findViewById(R.id.tv_sugar_num);
        bloodSugarPeriodTv = (TextView) headView.findViewById(R.id.tv_sugar_period);
        bsRecordIv = (ImageView) headView.findViewById(R.id.iv_bs_record);
        bsHisIv = (ImageView) headView.findViewById(R.id.iv_index_details);
        bloodSugarDateTv = (TextView) headView.findViewById(R.id.tv_sugar_date);
        sugarLevelTv = (TextView) headView.findViewById(R.id.tv_sugar_level);
        sugarWaveView = (WaveView) headView.findViewById(R.id.wv_sugar);
        waveBorderIv = (ImageView) headView.findViewById(R.id.iv_wave_border);
        unitTv = (TextView) headView.findViewById(R.id.tv_sugar_unit);
        addBloodSugarBtn = (Button) headView.findViewById(R.id.btn_blood_sugar_add);
        articlesTitleTv = (TextView) headView.findViewById(R.id.tv_articles_title);
        bloodSugarWeb = (JKGJWebview) headView.findViewById(R.id.wv_blood_sugar);

        // The header is attached before the adapter is set on the list.
        bloodSugarAdapter.addHeaderView(headView);
        sugarRv.setAdapter(bloodSugarAdapter);


        // Opening the add screen needs a selected member, so it passes mTop or shows an error
        // toast when none has been loaded yet.
        addBloodSugarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTop != null) {
                    Intent intent = new Intent(BloodSugarActivity.this, BloodSugarAddActivity.class);
                    intent.putExtra("top", mTop);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.get_family_member_error2));
                }
            }
        });

        //血糖记录
        bsRecordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTop != null) {
                    Intent intent = new Intent(BloodSugarActivity.this, BloodSugarReActivity.class);
                    intent.putExtra("USER", mTop);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.get_family_member_error2));
                }
            }
        });


        // Tapping a row opens the article at that position in the list from the latest successful
        // load, with the page title hidden. An empty URL shows an error toast instead.
        sugarRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogJKGJUtils.d("devlog", "blood sugar click position = " + position);
                String url = articles.get(position).getUrl();
                String title = articles.get(position).getTitle();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.jumpToMeWithTitleUrl(BloodSugarActivity.this, new WebCongigEntity
                            .Builder()
                            .url("https://health.example" + url)
                            .hodeTitle(true)
                            .title(title)
                            .build());
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.data_index_error));
                }
            }
        });


        // Starts the QR scanner. REQUEST_CODE lets onActivityResult recognise the scanner's reply.
        scanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BloodSugarActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                Toast.makeText(this, "解析结果:" + bundle.getString("result_string"), Toast.LENGTH_LONG).show();

                final ShowPromptDialog promptDialog = new ShowPromptDialog(this);
                promptDialog.showPromptNoTitleAndSingleBtn(getString(R.string
                                .device_bs_ready),getString(R.string.ok),
                        new PromptDialogInterface() {
                            @Override
                            public void determineClickInterface() {
                            }

                            @Override
                            public void cancelClickInterface() {
                            }
                        },false);




            } else if (bundle.getInt("result_type") == 2) {
                final ShowPromptDialog promptDialog = new ShowPromptDialog(this);
                promptDialog.showPromptNoTitleAndSingleBtn(getString(R.string
                                .device_bs_bad),getString(R.string.ok),
                        new PromptDialogInterface() {
                            @Override
                            public void determineClickInterface() {
                            }

                            @Override
                            public void cancelClickInterface() {
                            }
                        },false);
            }
        }
    }

    @Override
    public void initializeAfter() {
        //重新加载数据
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.getFamilyMember();
            }
        });
        controller = new BloodSugarController(this);
        controller.getFamilyMember();
    }

    /**
     * Reached when the member list can't be loaded. The status view switches to its error state,
     * which shows the retry action set up in initializeAfter.
     */
    public void getFamilyMemberFailed() {
        ToastUtil.showMessage(getResources().getString(R.string.get_family_member_error));
        multipleStatusView.showError();
    }

    public void setFamilyMember(AssUsersArchiveEntity assUsersArchiveEntity) {
        // The archive that matches the current user id becomes the member shown first.
        mTop = assUsersArchiveEntity.getItem(assUsersArchiveEntity.getCurrentUserId());
        //获取当前用户的名字
        String topName = getCurrentUserName(assUsersArchiveEntity);
        nameSpinner.setText(topName + getResources().getString(R.string.blood_sugar));
        //删除当前用户的档案
        final AssUsersArchiveEntity newArchiveEntity = removeCurrentData(assUsersArchiveEntity);
        memberAdapter = new HealthMemberAdapter(this, newArchiveEntity.getArchives());
        nameSpinner.setAdapter(memberAdapter);
        // On selection, the chosen entry is swapped with the member shown until now, so the list
        // keeps everyone except the shown member. For example, with A shown and list [B, C],
        // choosing C at position 1 gives list [B, A] and shows C.
        nameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CurrentUserArchiveEntity entity = memberAdapter.getItem(position);
                nameSpinner.setText(entity.getName() + getResources().getString(R.string
                        .blood_sugar));
                ((ArrayList) memberAdapter.getList()).set(position, mTop);
                memberAdapter.notifyDataSetChanged();
                mTop = entity;
                // The old wave is stopped before the request because getDataSuc will start a fresh
                // WaveHelper.
                cancelAnimation();
                controller.getBloodSugarInfo(mTop.getUserId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the first member's data right away. This relies on mTop having been found at the
        // start of the method.
        controller.getBloodSugarInfo(mTop.getUserId());
    }

    /**
     * Hands the bind status and fromWhere to the bind-id screen with type 0, then closes this
     * screen so the user continues there.
     */
    public void needToBindId(String needBindId) {
        Intent intent = new Intent(this, BindIdActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("bindStatus", needBindId);
        LogJKGJUtils.i("bsrdetail bindid fromWhere=" + fromWhere);
        intent.putExtra("fromWhere", fromWhere);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a new WaveHelper from whatever colours and rate the fields hold at that moment.
     * Callers must cancel any earlier helper first, since this one replaces the reference.
     */
    private void startWaveView() {
        sugarWaveView.setShapeType(WaveView.ShapeType.CIRCLE);
        sugarWaveView.setBorder(0, getResources().getColor(R.color.white));
        sugarWaveView.setWaveColor(behindWaveColor, frontWaveColor, bgColor);

        mWaveHelper = new WaveHelper(sugarWaveView, rate);

        mWaveHelper.start();
    }

    public void getDataSuc(final BloodSugarItemEntity bloodSugarEntity) {
        multipleStatusView.showContent();
        // The index page comes from a bundled asset, so it loads the same content for every
        // member.
        bloodSugarWeb.loadUrl("file:///android_asset/BloodGlucoseIndexes.html", null);
        articles = bloodSugarEntity.getArticles();
        // The adapter rows are reset to an empty list before the new articles are added, so rows
        // from the previous member or the previous load don't build up.
        clearArticlesData();
        if (articles != null && articles.size() > 0) {
            articlesTitleTv.setVisibility(View.VISIBLE);
            bloodSugarAdapter.addData(articles);
        } else {
            articlesTitleTv.setVisibility(View.GONE);
        }
        ArrayList<SugarGroupEntity> groups = bloodSugarEntity.getGroups();
        if (groups != null && groups.size() > 0) {
            unitTv.setText(getResources().getString(R.string.blood_sugar_unit));
            // The last group and its last record are taken as the latest reading. The record's
            // time is added to the group's date, for example 1000 + 250 = 1250, and the result is
            // formatted into the date and time shown.
            SugarGroupEntity group = groups.get(groups.size() - 1);
            long groupDate = group.getDate();
            ArrayList<SugarGroupItemEntity> records = group.getRecords();
            SugarGroupItemEntity sugarGroupItemEntity = records.get(records.size() - 1);
            long resultTime = groupDate + sugarGroupItemEntity.getTime();
            String dateStr = DateUtils.getDateStr(resultTime);
            String timeStr = DateUtils.getTimeStr(resultTime);
            bloodSugarDateTv.setText(dateStr + " " + timeStr);
            int period = sugarGroupItemEntity.getPeriod();
            // The record's period code picks the meal-time label: 6, 9, 10, 17, 18, 32, 96 and 128
            // each have a string, and any other code leaves the label blank.
            switch (period) {
                case 6:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.breakfast_after));
                    break;
                case 9:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.lunch_before));
                    break;
                case 10:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.lunch_after));
                    break;
                case 17:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.dinner_before));
                    break;
                case 18:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.dinner_after));
                    break;
                case 32:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.fasting));
                    break;
                case 96:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.before_dawn));
                    break;
                case 128:
                    bloodSugarPeriodTv.setText(getResources().getString(R.string.bedtime_before));
                    break;
                default:
                    bloodSugarPeriodTv.setText("");
                    break;
            }
            SugarGroupItemValueEntity value = sugarGroupItemEntity.getValue();
            float valueNumber = value.getV();
            // The float is shown as Java prints it, so a reading of 6.0 appears as "6.0".
            bloodSugarValueTv.setText(valueNumber + "");
            int level = value.getI();
            // The level code picks the label, border image, wave colours, text colour and fill
            // rate. 3 is low at 30%, 8 is normal at 50% and 5 is high at 80%. Any other code
            // blanks the label, uses the high border with white text and normal colours, and keeps
            // the previous rate.
            switch (level) {
                case 3: //偏低
                    sugarLevelTv.setText(getResources().getString(R.string.lower));
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_low);
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_low);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_low);
                    bgColor = getResources().getColor(R.color.waveview_bg_low);


                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color
                            .blood_sugar_value_color));
                    unitTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color
                            .blood_sugar_value_color));
                    bloodSugarDateTv.setTextColor(getResources().getColor(R.color
                            .blood_sugar_value_color));
                    //wave的百分比，30%
                    rate = 0.3f;
                    break;
                case 8: //正常
                    sugarLevelTv.setText(getResources().getString(R.string.normal));
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_normal);
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
                    bgColor = getResources().getColor(R.color.waveview_bg_normal);

                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color
                            .blood_sugar_value_color));
                    unitTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color
                            .blood_sugar_value_color));
                    bloodSugarDateTv.setTextColor(getResources().getColor(R.color
                            .blood_sugar_value_color));
                    rate = 0.5f;
                    break;
                case 5: //偏高
                    sugarLevelTv.setText(getResources().getString(R.string.higher));
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_high);
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_high);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_high);
                    bgColor = getResources().getColor(R.color.waveview_bg_high);

                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color.white));
                    unitTv.setTextColor(getResources().getColor(R.color.white));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color.white));
                    bloodSugarDateTv.setTextColor(getResources().getColor(R.color.white));
                    rate = 0.8f;
                    break;
                default:
                    sugarLevelTv.setText("");
                    waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_high);
                    bloodSugarValueTv.setTextColor(getResources().getColor(R.color.white));
                    unitTv.setTextColor(getResources().getColor(R.color.white));
                    bloodSugarPeriodTv.setTextColor(getResources().getColor(R.color.white));
                    bloodSugarDateTv.setTextColor(getResources().getColor(R.color.white));
                    behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
                    frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
                    bgColor = getResources().getColor(R.color.waveview_bg_normal);

                    break;
            }

        } else {
            //数据为空
            clearCurrentData();
        }
        //指数详情
        bsHisIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bloodSugarEntity.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.jumpToMeWithTitleUrl(BloodSugarActivity.this, new WebCongigEntity
                            .Builder()
                            .title(getResources().getString(R.string.index_details))
                            .url("https://health.example" + url)
                            .hodeTitle(true)
                            .build());
                } else {
                    ToastUtil.showMessage(getResources().getString(R.string.index_details_info_error));
                }
            }
        });
        // Runs after the level switch or clearCurrentData, so the wave uses the colours and rate
        // just chosen.
        startWaveView();
    }

    /**
     * 清空空当前数据并显示为空
     */
    private void clearCurrentData() {
        // Resets every header field to its placeholder and sets the normal border and colours. The
        // 0.1 rate takes effect the next time startWaveView runs.
        sugarLevelTv.setText(getResources().getString(R.string.measure_unfinished));
        unitTv.setText("- -  mmol/L");
        unitTv.setTextColor(getResources().getColor(R.color.blood_sugar_value_color));
        bloodSugarDateTv.setText("");
        bloodSugarPeriodTv.setText("");
        bloodSugarValueTv.setText("");
        waveBorderIv.setImageResource(R.mipmap.bg_blood_sugar_normal);
        behindWaveColor = getResources().getColor(R.color.waveview_behind_normal);
        frontWaveColor = getResources().getColor(R.color.waveview_front_normal);
        bgColor = getResources().getColor(R.color.waveview_bg_normal);
        //血糖最新测量值为空时，波浪最低
        rate = 0.1f;
    }

    /**
     * Blanks the header and hides the articles title before showing the error state. No wave is
     * started here.
     */
    public void getDataFailed() {
        clearCurrentData();
        articlesTitleTv.setVisibility(View.GONE);
        ToastUtil.showMessage(getResources().getString(R.string.get_data_error));
        multipleStatusView.showError();
    }

    /**
     * 去除集合中当前用户
     *
     * @param assUsersArchiveEntity
     * @return
     */
    private AssUsersArchiveEntity removeCurrentData(AssUsersArchiveEntity assUsersArchiveEntity) {
        // Every entry whose user id equals the current user id is removed from the list inside the
        // passed entity.
        int currentUserId = assUsersArchiveEntity.getCurrentUserId();
        for (int a = 0; a < assUsersArchiveEntity.getArchives().size(); a++) {
            if (assUsersArchiveEntity.getArchives().get(a).getUserId() == currentUserId) {
                assUsersArchiveEntity.getArchives().remove(a);
            }
        }
        return assUsersArchiveEntity;
    }

    /**
     * 获取当前页面授权用户名字
     *
     * @param assUsersArchiveEntity
     * @return
     */
    private String getCurrentUserName(AssUsersArchiveEntity assUsersArchiveEntity) {
        // Returns the name of the last archive whose user id matches, or "" when none matches,
        // which leaves the spinner showing only the blood-sugar suffix.
        int currentUserId = assUsersArchiveEntity.getCurrentUserId();
        String currentUserName = "";
        for (int a = 0; a < assUsersArchiveEntity.getArchives().size(); a++) {
            if (assUsersArchiveEntity.getArchives().get(a).getUserId() == currentUserId) {
                currentUserName = assUsersArchiveEntity.getArchives().get(a).getName();
            }
        }
        return currentUserName;
    }

    /**
     * 清空原有数据
     * 添加条目先清空，在添加
     */
    private void clearArticlesData() {
        // A new empty list is handed to the adapter rather than clearing its current one. The null
        // check covers calls made before createViews has created the adapter.
        ArrayList<SugarArticleEntity> articlelist = new ArrayList<>();
        if (bloodSugarAdapter != null) {
            bloodSugarAdapter.setNewData(articlelist);
        }
    }

    /**
     * 销毁动画
     */
    private void cancelAnimation() {
        // Does nothing until the first wave has been started, so it can be called from any reload
        // or exit path.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

    /**
     * Bound to the back icon through the view binder. It stops the wave before closing the screen.
     */
    @OnClick(R.id.iv_Left)
         public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                cancelAnimation();
                finish();
                break;
        }
    }

    @Override
    public void event(Object obj) {
        super.event(obj);
        //血糖数据有变化时更新数据
        if (((EventBusEntity) obj).getType() == 4000) {
            cancelAnimation();
            controller.getBloodSugarInfo(mTop.getUserId());
            LogJKGJUtils.d("devlog", "receivd the msg to refesh");
        }
    }


    @Override
    public void onBackPressed() {
        // The wave is stopped before the default back handling finishes the activity.
        cancelAnimation();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wave is cancelled again here to cover exits that bypass the back button and the back
        // icon.
        cancelAnimation();
    }
}
