/*
 * Screen for logging exercise minutes against a prescription. It reads the prescription id from
 * the launching intent, shows a category tree from assets as an always-expanded list, and fetches
 * the prescription's exercise items over HTTP. Each item's duration and kcal are kept in two maps
 * keyed by item id, which the row adapter reads and edits. Tapping a child category filters the
 * items by type and strength. Submit opens a date picker, posts the non-zero durations as JSON,
 * and returns the server reply to the caller.
 */
package com.android.scjkgj.activitys.sport;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.sport.AdviceItem;
import com.android.scjkgj.bean.sport.SportAdviceType;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.http.errparse.JsonErrParseUtils;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.google.gson.Gson;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

import okhttp3.Call;

public class AddSportReportActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
    @Bind(R.id.recycler_advice)
    RecyclerView recyclerView;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    private SportAdviceCateAdapter adviceCateAdapter;
    /*左边目卡分类*/
    private List<SportAdviceType.Advice> cateList;
    /**
     * Read from the "ID" extra before views are created and sent as a query parameter on both the
     * fetch and the submit; null if the extra is absent.
     */
    private String prescriptionId;
    private AddSportReportAdapter adapter;
    /**
     * Zero-based group and child positions of the last tapped category; they start at 0, which
     * matches the type 1, strength 1 view shown after loading.
     */
    public int currentGroup;
    public int currentChild;


    /**
     * Full item list from the last successful fetch; while it is null, chageCate leaves the
     * adapter untouched.
     */
    private List<AdviceItem.Item> allItemList;
    /**
     * Also null until the fetch succeeds; commit only bounds the date picker once it is set.
     */
    private AdviceItem adviceItem;

    @Override
    public void initializeBefore() {
        prescriptionId = getIntent().getStringExtra("ID");
    }

    /**
     * Item id to entered minutes as text, seeded from the server and overwritten by the adapter's
     * dialog, where "0" means cleared.
     */
    public Map<String, String> allItems = new HashMap<>();
    /**
     * Item id to kcal, filled only from the server response and copied into each posted item.
     */
    public Map<String, String> allKalItems = new HashMap<>();

    @Override
    public void createViews(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void initializeAfter() {

    }

    public void initViews() {
        titleTv.setText("填写日志");
        rightTv.setText("提交");
        rightTv.setVisibility(View.VISIBLE);
        // If the asset cannot be read this stays null and cateList is left unset, yet the category
        // adapter is still built with it.
        SportAdviceType adviceCate = DataConstant.getAdviceCate(this);
        if (adviceCate != null) {
            cateList = adviceCate.getList();
        }
        initCateExp();
        intRecyclerView();
        // Must run after the recycler adapter exists, because the asynchronous response calls
        // chageCate, which writes into that adapter.
        getData();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void intRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; data arrives only through chageCate's setList.
        adapter = new AddSportReportAdapter(this, null, R.layout.layout_report_advice_item);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化目卡分类
     */
    private void initCateExp() {
        expandableListView.setGroupIndicator(null);
        adviceCateAdapter = new SportAdviceCateAdapter(this, cateList);
        expandableListView.setAdapter(adviceCateAdapter);
        // With every group still collapsed, the visible count equals the group count, so each
        // group gets expanded once.
        int count = expandableListView.getCount();
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks keeps the groups from collapsing.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                currentGroup = groupPosition;
                currentChild = childPosition;
                // Items use 1-based type and strength, so tapping group 0, child 2 shows items
                // with type 1 and strength 3.
                chageCate(currentGroup + 1, currentChild + 1);
                adviceCateAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }

    @OnClick(R.id.tvRight)
    public void commit() {

        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog alertDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                LogJKGJUtils.e(year + "-" + month + "-" + dayOfMonth);
                // DatePicker months are zero-based and nothing is zero-padded, so 9 March 2015
                // becomes "2015-3-9".
                String time = year + "-" + (month + 1) + "-" + dayOfMonth; //日期格式2014-5-6
                integrationOfData(time);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // If the fetch has not returned yet, the picker opens with no date limits.
        if (adviceItem != null) {

            DatePicker datePicker = alertDialog.getDatePicker();
            datePicker.setMaxDate(DateUtils.getDateMillis(adviceItem.getEndDate(), "yyyy-MM-dd"));
            datePicker.setMinDate(DateUtils.getDateMillis(adviceItem.getStartDate(), "yyyy-MM-dd"));

        }

        alertDialog.show();


    }

    private void integrationOfData(String postionDate) {
        List<PostItem> list = new ArrayList<>();
        // HashMap order is unspecified, so the posted items come out in no fixed order.
        for (Map.Entry<String, String> entry : allItems.entrySet()) {
            String id = entry.getKey();
            String value = entry.getValue();
            // Empty or "0" durations are skipped, so items cleared in the dialog are not posted.
            if (TextUtils.isEmpty(value) || value.equals("0")) {


            } else {
                PostItem item = new PostItem();
                item.setDuration(value);
                item.setKcal(allKalItems.get(id));
                item.setKcalId(id);
                list.add(item);
            }
        }
        createData(postionDate, list);

    }

    /**
     * Gson serializes this class by field name, so the capitalized field names become the JSON
     * keys.
     */
    private class PostItem {
        /**
         * 总运动量Id
         */
        private String KcalId;

        private String Duration;

        private String Kcal;

        public String getKcalId() {
            return KcalId;
        }

        public void setKcalId(String kcalId) {
            KcalId = kcalId;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public String getKcal() {
            return Kcal;
        }

        public void setKcal(String kcal) {
            Kcal = kcal;
        }
    }

    /**
     * 提交数据
     */
    private void createData(String time, List<PostItem> list) {
        // Checked before the date, so with nothing entered the user sees the no-records message
        // and nothing is sent.
        if (list == null || list.size() == 0) {
            ToastUtil.showMessage("您没有填写任何记录");
            return;

        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showMessage("请选择时间");
            return;

        }

        String pFoods = new Gson().toJson(list);
        // The prescription id and date go in the query string, and the item list goes in the JSON
        // body.
        Request<String> jsonRequest = new JavaBeanRequest<>(HmpGlobal.URL_CREATESPORT + "?" +
                "prescriptionId=" + prescriptionId + "&logDate=" + time, RequestMethod.POST, String.class);
        jsonRequest.setDefineRequestBodyForJson(pFoods);

        HttpListener<String> responseListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogJKGJUtils.e("dev 创建运动报告成功");
                Intent intent = new Intent();
                // The raw response body is handed back to the caller under "KCAL".
                intent.putExtra("KCAL", response.get());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure the screen stays open with the entered values intact.
                LogJKGJUtils.e("dev 创建运动报告失败");

            }
        };
        HTTPCenterJKGJ.getInstance().runPri(this, jsonRequest, responseListener);


    }

    /**
     * 获取目标卡路里
     */
    private void getData() {

        // Asynchronous GET; the method returns at once and the fields are filled only later in
        // onResponse.
        OkHttpUtils.get().url(HmpGlobal.URL_GETKALS)
                .addParams("prescriptionId", prescriptionId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogJKGJUtils.e("dev 目标卡里路获取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogJKGJUtils.i("dev get 运动报告 suc-------------" + response);
                        LogJKGJUtils.e("dev 目标卡里路获取成功");
                        if (!TextUtils.isEmpty(response)) {
                            // Parsing the item list and seeding both maps happen before the first
                            // filter, so the rows can read their durations.
                            adviceItem = GsonUtils.parseJsonWithGson(response, AdviceItem.class);
                            if (adviceItem != null) {
                                allItemList = adviceItem.getExerciseLogModels();
                                if (allItemList != null) {
                                    int size = allItemList.size();
                                    for (int i = 0; i < size; i++) {
                                        AdviceItem.Item item = allItemList.get(i);
                                        allItems.put(item.getId(), item.getDuration());
                                        allKalItems.put(item.getId(), item.getKcal());
                                    }
                                    // Shows type 1, strength 1 first, the same category the
                                    // zero-valued current positions point to.
                                    chageCate(1, 1);
                                }
                            }
                        } else {
                            // Only an empty body reaches this branch.
                            JsonErrParseUtils.builder().build().parse(response);
                            LogJKGJUtils.e("dev 目标卡里路获取失败");
                        }

                    }
                });
    }

    /**
     * 切换右侧目卡
     *
     * @param type
     * @param strength
     */
    private void chageCate(int type, int strength) {

        List<AdviceItem.Item> list = new ArrayList<>();
        if (allItemList != null) {
            int size = allItemList.size();
            for (int i = 0; i < size; i++) {
                AdviceItem.Item item = allItemList.get(i);
                // Both values must match exactly; a pair with no items gives an empty list, which
                // still replaces the shown rows.
                if (item.getType() == type && item.getStrength() == strength) {
                    list.add(item);
                }
            }
            adapter.setList(list);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_sport_report;
    }
}
