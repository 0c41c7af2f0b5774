/*
 * Shows a daily diet plan as tabbed pages. initializeBefore creates a HealthManageController,
 * createViews builds a DietPagerAdapter and links the tab strip to the pager, and initializeAfter
 * asks the controller for a diet key string. On success the key selects one entry from the bundled
 * yinshi.json asset, and the breakfast, lunch, snack and dinner lists are each turned into
 * DayPlanEntity rows and pushed into the adapter. The callback writes into the adapter built in
 * init, so that must have run before the result arrives. An empty response, a reported failure or
 * any parse error switches to a no-data panel, and tapping that panel opens a generic diet
 * picture.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.activitys.home.healthrecord.widget.PictureActivity;
import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.healthintervene.DayPlanComputedItem;
import com.android.scjkgj.bean.healthintervene.DayPlanComputedItemSub;
import com.android.scjkgj.bean.healthintervene.DayPlanComputedRes;
import com.android.scjkgj.bean.healthintervene.DayPlanEntity;
import com.android.scjkgj.callback.OnPlanItemListener;
import com.android.scjkgj.response.healthintervene.DietEntryResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.lazy.LazyViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.jalvovia.lib.GsonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

//健康方案
public class HealthInterveneActivity extends BaseActivity implements OnPlanItemListener {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    LazyViewPager viewPager;
    @Bind(R.id.flayout_root)
    LinearLayout frameLayout;
    @Bind(R.id.no_data)
    RelativeLayout icNoData;
    /**
     * Created in init and filled meal by meal from the diet callback.
     */
    private DietPagerAdapter adapter;
    private HealthManageController healthManageController;
    private int dayPos;
    private int subTask;

    @Override
    public int setLayout() {
        return R.layout.activity_health_intervene;
    }

    @Override
    public void initializeBefore() {
        // The overridden callbacks turn the controller's diet string into adapter data, or into
        // the no-data panel on failure.
        healthManageController = new HealthManageController(this, new HealthManageView() {

            @Override
            public void onGetDietStrSuc(String dietStr) {
                LogJKGJUtils.e("zzq diet str res222 =" + dietStr);
                // A null or empty string is handled like a failure: the no-data panel replaces the
                // pager container and parsing is skipped.
                if (TextUtils.isEmpty(dietStr)) {
                    showEmpty();
                    return;
                }

                try{
                    // The response body carries a key, not the plan itself: getDiet() names the
                    // top-level member of yinshi.json that holds the meals. For example, a diet
                    // value "X" selects object.get("X"), and a key missing from the asset makes
                    // get throw into the catch below.
                    DietEntryResponse dietEntryResponse = (DietEntryResponse) GsonUtils.fromJsonString(dietStr, DietEntryResponse.class);
                    // If the asset cannot be read, the returned text is not valid JSON, so the
                    // JSONObject constructor throws and the catch block shows the no-data panel.
                    String json = readAssetsTxt(HealthInterveneActivity.this, "yinshi.json");
                    JSONObject object = new JSONObject(json);
                    Object diet = object.get(dietEntryResponse.getBody().getDiet());
                    // The selected JSON entry is serialised again with toString and parsed by Gson
                    // into DayPlanComputedRes, whose four meal lists feed the loops below.
                    DayPlanComputedRes dayPlanComputedRes = (DayPlanComputedRes) GsonUtils.fromJsonString(diet.toString(), DayPlanComputedRes.class);

                    ArrayList<DayPlanComputedItem> zaocan = dayPlanComputedRes.getBreakfast();

                    ArrayList<DayPlanEntity> entities = new ArrayList<DayPlanEntity>();
                    // Each computed item becomes one row: its name becomes the type, its count
                    // gets the unit 份 appended (a count of 2 gives "2份"), and its examples are
                    // joined into the description.
                    for (DayPlanComputedItem computedItem : zaocan) {
                        DayPlanEntity dayPlanItem = new DayPlanEntity();
                        dayPlanItem.setCanTitle(false);
                        dayPlanItem.setType(computedItem.getName());
                        dayPlanItem.setUnit(computedItem.getCount() + "份");
                        StringBuilder sb = new StringBuilder();
                        ArrayList<DayPlanComputedItemSub> example = computedItem.getExample();
                        // Each example is written as name(desc) followed by a space. Two examples
                        // A/a and B/b therefore give "A(a) B(b) ", with a trailing space.
                        for (DayPlanComputedItemSub sub : example) {
                            sb.append(sub.getName() + "(" + sub.getDesc() + ")");
                            sb.append(" ");
                        }
                        dayPlanItem.setDesc(sb.toString());
                        entities.add(dayPlanItem);
                    }
                    // Each meal is handed to the adapter as soon as it is built. If a later meal
                    // fails, the earlier meals are already set, but the no-data panel still hides
                    // the pager.
                    adapter.setBreakFast(entities);

                    //午餐
                    ArrayList<DayPlanComputedItem> lunch = dayPlanComputedRes.getLunch();
                    ArrayList<DayPlanEntity> lunchEntities = new ArrayList<DayPlanEntity>();
                    // A null lunch list or a null example list makes the for-each throw a
                    // NullPointerException, which the catch below turns into the no-data panel;
                    // the same holds for snack and dinner.
                    for (DayPlanComputedItem computedItem : lunch) {
                        DayPlanEntity dayPlanItem = new DayPlanEntity();
                        dayPlanItem.setCanTitle(false);
                        dayPlanItem.setType(computedItem.getName());
                        dayPlanItem.setUnit(computedItem.getCount() + "份");
                        StringBuilder sb = new StringBuilder();
                        ArrayList<DayPlanComputedItemSub> example = computedItem.getExample();
                        for (DayPlanComputedItemSub sub : example) {
                            sb.append(sub.getName() + "(" + sub.getDesc() + ")");
                            sb.append(" ");
                        }
                        dayPlanItem.setDesc(sb.toString());
                        lunchEntities.add(dayPlanItem);
                    }
                    adapter.setLunch(lunchEntities);


                    //加餐
                    ArrayList<DayPlanComputedItem> snack = dayPlanComputedRes.getSnack();
                    ArrayList<DayPlanEntity> snackEntities = new ArrayList<DayPlanEntity>();
                    for (DayPlanComputedItem computedItem : snack) {
                        DayPlanEntity dayPlanItem = new DayPlanEntity();
                        dayPlanItem.setCanTitle(false);
                        dayPlanItem.setType(computedItem.getName());
                        dayPlanItem.setUnit(computedItem.getCount() + "份");
                        StringBuilder sb = new StringBuilder();
                        ArrayList<DayPlanComputedItemSub> example = computedItem.getExample();
                        for (DayPlanComputedItemSub sub : example) {
                            sb.append(sub.getName() + "(" + sub.getDesc() + ")");
                            sb.append(" ");
                        }
                        dayPlanItem.setDesc(sb.toString());
                        snackEntities.add(dayPlanItem);
                    }
                    adapter.setSnack(snackEntities);


                    //晚餐
                    ArrayList<DayPlanComputedItem> dinner = dayPlanComputedRes.getDinner();
                    ArrayList<DayPlanEntity> dinnerEntities = new ArrayList<DayPlanEntity>();
                    // Dinner uses the same name, count and example formatting as the three meals
                    // before it.
                    for (DayPlanComputedItem computedItem : dinner) {
                        DayPlanEntity dayPlanItem = new DayPlanEntity();
                        dayPlanItem.setCanTitle(false);
                        dayPlanItem.setType(computedItem.getName());
                        dayPlanItem.setUnit(computedItem.getCount() + "份");
                        StringBuilder sb = new StringBuilder();
                        ArrayList<DayPlanComputedItemSub> example = computedItem.getExample();
                        for (DayPlanComputedItemSub sub : example) {
                            sb.append(sub.getName() + "(" + sub.getDesc() + ")");
                            sb.append(" ");
                        }
                        dayPlanItem.setDesc(sb.toString());
                        dinnerEntities.add(dayPlanItem);
                    }
                    adapter.setDinner(dinnerEntities);
                }catch (Exception e){
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            icNoData.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.GONE);
                        }
                    });
                }

            }

            @Override
            public void onGetDietStrFail(String msg) {
                // The message is passed to onGetInterveneListFail first, then the no-data panel is
                // shown.
                onGetInterveneListFail(msg);
                showEmpty();
            }
        });
    }

    /**
     * Unlike the catch block, this changes visibility on the calling thread.
     */
    private void showEmpty() {
        icNoData.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.GONE);
    }

    public void onGetInterveneListFail(String msg) {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        titleTv.setText("健康方案");
        adapter = new DietPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page from the adapter's page titles and
        // keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initializeAfter() {
        // Starts the diet request; the result comes back through the onGetDietStr callbacks
        // registered in initializeBefore.
        healthManageController.getYinShiData2();

    }

    /**
     * Receives every posted event. Only EventBusEntity events of type 7008 are handled, and their
     * payload is cast to String, so a non-string payload for that type throws ClassCastException.
     */
    @Subscribe
    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof EventBusEntity) {
            EventBusEntity e = (EventBusEntity) event;
            // 7008: diet result event
            if (e.getType() == 7008) {
                String dietRes = (String) e.getObject();
                LogJKGJUtils.i("zzq dietRes intervene activity =" + dietRes);
                onGetDietRes(dietRes);
            }
        }
    }

    public void onGetDietRes(String dietRes) {
    }


    @OnClick(R.id.iv_left)
    public void leftClick() {
        finish();
    }

    @OnClick(R.id.no_data)
    public void dietPicture() {
        // 暂无健康方案时，点开通用的饮食图
        startActivity(new Intent(this, PictureActivity.class));
    }

    @OnClick(R.id.tvRight)
    public void history() {
        // Opens the plan history page in WebViewActivity with the title 历史记录 and hodeTitle(true)
        // passed to the config builder.
        WebViewActivity.jumpToMeWithTitleUrl(this, new WebCongigEntity.Builder().title("历史记录").url("https://health.example/app/HealthPlan/UserScheme").hodeTitle(true).build());
    }

    @Override
    public void onItemClick(int type, int subType, String txt) {

    }

    /**
     * Reads a whole asset as UTF-8 text into a buffer sized from available(). Any IOException is
     * printed, and an empty string is returned instead.
     */
    public static String readAssetsTxt(Context context, String fileName) {
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
