/*
 * Drives the home screen. It inflates fragment_main, then asks HomeController, created with this
 * fragment, for news, slides, app and ECG update info and the user's binding, and fetches two JSON
 * configurations itself through AsyncExecutor. Public callbacks receive these results: they fill
 * the news list, slide banner and evaluation banner, store identity and remote URLs in
 * preferences, and switch layout sections on or off. personRemoteId and myIdCard are assigned only
 * in onGetBindInfoSuc, yet the daily-monitor jump and scan results read them, so those paths see 0
 * and null until the binding reply arrives. Every click goes through onClick, and a scan returns
 * through onActivityResult.
 */
package com.android.scjkgj.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.cyys.CyysActivity;
import com.android.scjkgj.activitys.healthintervene.widget.HealthInterveneActivity;
import com.android.scjkgj.activitys.healthmanage.EcgManager;
import com.android.scjkgj.activitys.healthmanage.EvaluateReportActivity;
import com.android.scjkgj.activitys.healthmanage.EvaluateReportActivityOLD;
import com.android.scjkgj.activitys.healthmanage.HealthManageActivity;
import com.android.scjkgj.activitys.healthmanage.SportActivity;
import com.android.scjkgj.activitys.healthmanage.step.NormalActivity;
import com.android.scjkgj.activitys.healthmanage.yanshi.NormalYanshiActivity;
import com.android.scjkgj.activitys.healthmap.HealthMapMainActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.HealthRecordActivityNew;
import com.android.scjkgj.activitys.home.news.NewsMoreActivity;
import com.android.scjkgj.activitys.me.widget.msg.MyMsgActivity;
import com.android.scjkgj.activitys.schedule.CheckScheduleListActivity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.HealthEvaluateEntity;
import com.android.scjkgj.bean.MsgGroup;
import com.android.scjkgj.bean.NewsListEntity;
import com.android.scjkgj.bean.SlideEntity;
import com.android.scjkgj.bean.ZhijiUrlEntity;
import com.android.scjkgj.response.UserBindResponse;
import com.android.scjkgj.utils.AsyncExecutor;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.utils.ViewFindUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.UpdateDialog;
import com.android.scjkgj.widget.banner.BannerItem;
import com.android.scjkgj.widget.banner.EvaluteBanner;
import com.android.scjkgj.widget.banner.EvaluteBannerItem;
import com.android.scjkgj.widget.banner.SimpleImageBanner;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;
import com.flyco.banner.anim.select.RotateEnter;
import com.flyco.banner.transform.ZoomOutSlideTransformer;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;

import net.jalvovia.lib.GsonUtils;

/***
 * 主页
 */
public class HomeFragment extends BaseFragment {

    //扫一扫
    public static final int REQUEST_CODE = 1000;

    @Bind(R.id.tv_askdoc)
    TextView askDocTv;

    //家庭医生
    @Bind(R.id.llyt_home_center)
    LinearLayout centerLayout;

    //标题
    @Bind(R.id.tvName)
    TextView titleTv;

    //提醒小红点
    @Bind(R.id.msg_num2)
    TextView hasNewMsgTv;

    /**
     * Carousel of assessment pairs, filled by getEvaluates after the binding reply has provided an
     * ID and ID card.
     */
    @Bind(R.id.banner_evaluate)
    EvaluteBanner evaluateBanner;

    //listview
    @Bind(R.id.lv_listview_data)
    LinearLayout listView;

    //家庭医生
    @Bind(R.id.llyt_healthintervene)
    LinearLayout llytHealthManage;

    //中间的模块儿
    @Bind(R.id.llayout_mid)
    LinearLayout midLlayout;

    //健康管理
    @Bind(R.id.llyt_jkgl)
    LinearLayout jkglLayout;

    //下拉
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Gets five category tabs in createView; the selected tab's position is the category passed to
     * loadNews.
     */
    @Bind(R.id.tablayout)
    TabLayout tabLayout;

    /**
     * Remote person ID from the binding reply. It is 0 until onGetBindInfoSuc runs, yet it is
     * appended to scan measurement URLs and passed to the daily-monitor screen.
     */
    private int personRemoteId;
    /**
     * ID card from the binding reply; null until onGetBindInfoSuc, used by getEvaluates and
     * jumpToJiance.
     */
    private String myIdCard;
    /**
     * Created with the fragment and given a reference to it; initData, the refresh and tab
     * listeners, onResume, the event handler and the scan click all issue requests through it.
     */
    private HomeController homeController = new HomeController(this);

    /**
     * Slide banner, looked up again from the content view each time initBanner runs.
     */
    private SimpleImageBanner sib;

    @Override
    public int initLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void createView(View view, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The refresh spinner cycles through these four colours.
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefreshing stops a second pull from sending another slide request while one is
                // pending. onGetSlides or onGetSlidesFail clears it and stops the spinner.
                if(!isRefreshing){
                    isRefreshing = true;
                    // A pull refresh reloads only the slides; the news rows, evaluation banner and
                    // message dot are left as they are.
                    homeController.loadSlides();//获取轮播图
                }
            }
        });

        // Tabs are added in this order, so positions 0 to 4 are the category values loadNews
        // receives.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("慢性病"));
        tabLayout.addTab(tabLayout.newTab().setText("老年人"));
        tabLayout.addTab(tabLayout.newTab().setText("孕产妇"));
        tabLayout.addTab(tabLayout.newTab().setText("婴幼儿"));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both branches pass the tab position, so selecting the third tab calls
                // loadNews(2). Position 0 repeats the category that initData loads first.
                if(tab.getPosition() == 0){
                    homeController.loadNews(0);
                }else {
                    homeController.loadNews(tab.getPosition());
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload the news.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    /**
     * True from the moment a pull refresh sends its slide request until a slide success or failure
     * callback arrives.
     */
    private boolean isRefreshing = false;

    /**
     * Allows getZhijiValues one retry per fragment instance after an empty download; once set, it
     * is never cleared.
     */
    private boolean zhijiRetried = false;


    /**
     * Looks the banner up again, sets its select animation, items and page transformer, then
     * starts auto-scrolling. The item click listener is empty, so each slide's targetUrl is not
     * opened here.
     */
    private void initBanner(View rootView, ArrayList<BannerItem> entities) {
        sib = (SimpleImageBanner) ViewFindUtils.find(rootView, R.id.sib_indicator_right_with_text);
        //设置banner动画效果
        sib.setSelectAnimClass(RotateEnter.class);
        sib.setSource(entities);
        //设置Banner动画效果
        sib.setTransformerClass(ZoomOutSlideTransformer.class);
        sib.startScroll();

        sib.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void initData() {
        // Category 0 matches the first tab, so the first screen shows the same list as selecting
        // that tab.
        homeController.loadNews(0);//加载所有内容
        homeController.loadSlides();//获取轮播图
        homeController.getUpdateInfo();
        homeController.getEcgUpdateInfo();
        // The event handler below repeats this check when a binding finishes, so the title, layout
        // sections and stored IDs can be refreshed without recreating the fragment.
        homeController.checkUserIsFromHuangHua();//判断当前登录用户是不是健康黄骅
        /**
         * 获取智及健康配置地址
         */
        getZhijiValues();
    }


    /**
     * 获取评估模型
     */
    public void getEvaluates(final int rid, final String idcard) {
        // The download runs in doInBackground, and the result string is parsed and given to the
        // banner in onPostExecute.
        new AsyncExecutor().execute(new AsyncExecutor.Worker<String>() {
            @Override
            protected String doInBackground() {
                /**
                 * 获取评估列表
                 */
                String url = "https://portal.example/app/hh-jkpg.json";
                String data = homeController.downloadFileAsString(url);
                return data;
            }

            @Override
            protected void abort() {
            }

            @Override
            protected void onCanceled() {
            }

            @Override
            protected void onPostExecute(String data) {
                // A null or empty parse result returns early and leaves the banner as it was.
                ArrayList<HealthEvaluateEntity> healthEvaluateEntityArrayList = (ArrayList<HealthEvaluateEntity>) GsonUtils.fromJsonString(data, new TypeToken<ArrayList<HealthEvaluateEntity>>() {
                }.getType());
                if (healthEvaluateEntityArrayList == null || healthEvaluateEntityArrayList.size() <= 0) {
                    return;
                }
                for (int j = 0; j < healthEvaluateEntityArrayList.size(); j++) {
                    HealthEvaluateEntity h = healthEvaluateEntityArrayList.get(j);
                    String url = h.getUrl();
                    // Entries with a non-empty URL get the person parameters appended. For
                    // example, rid 42 with ID card X turns a URL ending in ?a=1 into one ending in
                    // ?a=1&PersonId=42&IdCard=X. Empty URLs stay as they are.
                    if (!TextUtils.isEmpty(url)) {
                        url = url + "&PersonId=" + rid + "&IdCard=" + idcard;
                    }
                    h.setUrl(url);
                    healthEvaluateEntityArrayList.set(j, h);
                }
                ArrayList<EvaluteBannerItem> entities = new ArrayList<>();
                HealthEvaluateEntity[] listArray;
                //每页显示两个评估
                for (int i = 0; i + 1 < healthEvaluateEntityArrayList.size(); i = i + 2) {
                    listArray = new HealthEvaluateEntity[]{healthEvaluateEntityArrayList.get(i),
                            healthEvaluateEntityArrayList.get(i + 1)};
                    EvaluteBannerItem item = new EvaluteBannerItem();
                    item.setListArray(listArray);
                    entities.add(item);
                }
                // Runs even when no pair was formed, in which case the banner is given an empty
                // item list.
                evaluateBanner.setSource(entities).startScroll();
            }
        });

    }

    /**
     * Sets the center layout's height to half the screen width; a 1080-pixel-wide screen gives 540
     * pixels.
     */
    private void setLayoutParams() {
        ViewGroup.LayoutParams linearParams = centerLayout.getLayoutParams();
        linearParams.height = DensityUtil.getScreenWidth(getActivity()) / 2;
        centerLayout.setLayoutParams(linearParams);
    }

    /**
     * 设置广告图
     */
    public ArrayList<BannerItem> getList(ArrayList<SlideEntity> slideEntities) {
        // Builds one BannerItem per slide, in order. The image URL is the portal host followed by
        // the slide's image path and /720, so path /a.jpg becomes host/a.jpg/720. Title and target
        // URL are copied unchanged.
        ArrayList<BannerItem> entities = new ArrayList<>();
        for (int i = 0; i < slideEntities.size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = "https://portal.example" + slideEntities.get(i).getImage() + "/720";
            item.title = slideEntities.get(i).getTitle();
            item.targetUrl = slideEntities.get(i).getUrl();
            LogJKGJUtils.d("zh ", "homeBanner imageUrl = " + item.imgUrl);
            entities.add(item);
        }
        return entities;
    }

    /**
     * Inflates one news row without a parent, fills it, and appends it to listView followed by a
     * thin divider, so each entry adds two children.
     */
    private void initNewsItem(final NewsListEntity newsListEntity) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.common_home_news_item, null);
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        ImageView img = (ImageView) itemView.findViewById(R.id.ivImg);
        //加载图片
        if (!TextUtils.isEmpty(newsListEntity.getFeatureImage())) {
            ImageLoader.load(mActivity, newsListEntity.getFeatureImage() + "/120", img, 60, 60, R.mipmap.ic_default_img);
        }
        title.setText(newsListEntity.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL makes the row do nothing on tap. Otherwise the relative URL is
                // prefixed with the portal host and opened in WebViewActivity under the 文章详情
                // title.
                if (newsListEntity.getUrl() != null) {
                    WebCongigEntity webCongigEntity = new WebCongigEntity.Builder()
                            .title("文章详情")
                            .url("https://portal.example" + newsListEntity.getUrl())
                            .hodeTitle(true).build();
                    WebViewActivity.jumpToMeWithTitleUrl(getActivity(), webCongigEntity);
                }
            }
        });
        TextView textView = (TextView) itemView.findViewById(R.id.tvSub);
        textView.setText(newsListEntity.getSummary());
        listView.addView(itemView);

        View view = new View(getActivity());
        view.setBackgroundColor(getResources().getColor(R.color.line_color));
        // The divider spans the full width with the height of DIMEN_SIZE_0_2DP.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_0_2DP));
        view.setLayoutParams(layoutParams);
        listView.addView(view);
    }

    /**
     * Always clears the list first. A null result therefore leaves it empty, while an empty
     * non-null list shows only the end image.
     */
    public void onGetNews(final ArrayList<NewsListEntity> list) {
        listView.removeAllViews();
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    initNewsItem(list.get(i));
                }
            }
            // The end image goes after all rows and dividers, stretched to full width by FIT_XY.
            ImageView end = new ImageView(getActivity());
            end.setScaleType(ImageView.ScaleType.FIT_XY);
            end.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            end.setImageResource(R.mipmap.list_end_bg);
            listView.addView(end);
        }
    }


    /**
     * Failure leaves whatever rows were shown before.
     */
    public void onGetNewsFail() {

    }

    public void onGetSlides(ArrayList<SlideEntity> list) {
        //这部分作刷新操作
        if(isRefreshing){
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        if (list != null && list.size() > 0) {
            initBanner(mContentView, getList(list));
        }
    }

    public void onGetSlidesFail() {
        // The toast appears only when the failure belongs to a pull refresh; a failed initial load
        // stays silent.
        if(isRefreshing){
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
            ToastUtil.showMessage(getString(R.string.refresh_fail));
        }
    }

    /**
     * Does nothing if the reply or its body is null. Otherwise it stores the remote ID and ID card
     * in fields and preferences along with the contract ID, then requests the evaluation banner
     * with the same two values.
     */
    public void onGetBindInfoSuc(UserBindResponse userBindResponse) {
        if (userBindResponse != null && userBindResponse.getBody() != null) {
            boolean isFromHuangHua = userBindResponse.getBody().isFromHuangHua();
            personRemoteId = userBindResponse.getBody().getRemoteId();
            myIdCard = userBindResponse.getBody().getIdCard();
            PreferencesUtils.saveBooleanValues(getActivity(), "isFromHuangHua", isFromHuangHua);
            /*保存一部分有用的信息*/
            PreferencesUtils.saveIntValues(getActivity(), "remoteId", personRemoteId);
            PreferencesUtils.saveString(getActivity(), "contractId", userBindResponse.getBody().getContractId());
            PreferencesUtils.saveString(getActivity(), "idCard", myIdCard);
            /*获取历史评估*/
            getEvaluates(personRemoteId, myIdCard);
            //针对健康黄骅做处理
            if (isFromHuangHua) {
                titleTv.setText("健康黄骅");
                midLlayout.setVisibility(View.GONE);
                centerLayout.setVisibility(View.VISIBLE);
                jkglLayout.setVisibility(View.VISIBLE);
            } else {
                midLlayout.setVisibility(View.GONE);
                centerLayout.setVisibility(View.VISIBLE);
                jkglLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    public void getHasNewMsg(boolean hasNewMsg) {
        // The red dot is shown for true and removed from layout for false; event type 1000 sets
        // the same view from a message count.
        if (hasNewMsg) {
            hasNewMsgTv.setVisibility(View.VISIBLE);
        } else {
            hasNewMsgTv.setVisibility(View.GONE);
        }
    }


    public void onHasBindInfo(UserBindResponse userBindResponse) {
        // Only a confirmed binding may scan: it opens the QR scanner for a result. An unconfirmed
        // binding, a null reply or a null body all open BindIdActivity with type 0 and fromWhere
        // -1.
        if (userBindResponse != null && userBindResponse.getBody() != null) {
            boolean isConfirmd = userBindResponse.getBody().isConfirmd();
            if (isConfirmd) {
                //扫描设备
                //界面跳转
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The reply comes back through onActivityResult, matched by REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                //界面跳转
                Intent intent = new Intent(getActivity(), BindIdActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("fromWhere", -1);
                startActivity(intent);
            }
        } else {
            //界面跳转
            Intent intent = new Intent(getActivity(), BindIdActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("fromWhere", -1);
            startActivity(intent);
        }
    }


    /**
     * The failure message is ignored; the user is always sent to the same binding screen.
     */
    public void onHasNotBindInfo(String msg) {
        //界面跳转
        Intent intent = new Intent(getActivity(), BindIdActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("fromWhere", -1);
        startActivity(intent);
    }


    public void getUpdateEcgInfoSuc(int installcode, String updateUrl) {
        // The URL is saved under ECGURL before EcgManager is given the install code and URL.
        PreferencesUtils.saveString(getActivity(), "ECGURL", updateUrl);
        EcgManager ecgManager = new EcgManager(getActivity());
        ecgManager.updateApk(installcode, updateUrl);
    }

    public void getUpdateInfoSuc(String url, String title, String msg, boolean isNeedUpdate) {
        // A null URL shows no dialog. A null title or message becomes an empty string so
        // UpdateDialog always gets text.
        if (url == null) {
            return;
        }
        if (title == null) {
            title = "";
        }
        if (msg == null) {
            msg = "";
        }

        // JKGJ followed by the current millisecond clock value, so each download gets a different
        // file name.
        String fileName = "JKGJ" + System.currentTimeMillis();
        UpdateDialog dialog = new UpdateDialog(getActivity(), msg, title, fileName, url, isNeedUpdate);
        dialog.show();
    }


    @Override
    public void onResume() {
        // Each resume checks again for new messages and starts the page timing that onPause ends.
        super.onResume();
        //检查是否有新消息
        homeController.checkHasNewMsg(getActivity());
        //友盟页面统计
        MobclickAgent.onPageStart("HomeFragment");
    }

    /**
     * The IDs listed here must match the listeners the ViewBinder sets. An ID handled in the
     * switch but missing from this list never receives a click.
     */
    @OnClick({R.id.iv_scan, R.id.llyt_healthintervene, R.id.tv_bloodsugar, R.id.tv_bloodpressure,
            R.id.llyt_healthmap, R.id.lyhealthdoc,
            R.id.tv_home_banshi, R.id.tv_home_guahao, R.id.tv_home_jiance, R.id.tv_home_yinshi, R.id.tv_home_yongyao,
            R.id.tv_askdoc, R.id.tvMore, R.id.msg_layout,
            R.id.tv_schedule, R.id.tv_home_sport,R.id.rlyt_jiankangjihua, R.id.tv_home_manage})
    public void onClick(View view) {
        switch (view.getId()) {

            //二维码扫描
            case R.id.iv_scan:
                //判断是否身份证绑定
                homeController.checkHasBindInfo();
                break;
            case R.id.llyt_healthintervene://家庭医生
                // Accounts matched by the account check below get a prompt instead of the
                // evaluation or record screen.
                if (fuckShizhang()) {
                    ToastUtil.showMessage("您还没有参与体检，请联系家庭医生。");
                } else {
                    //跳转至干预评估
                    jumpToGanyu();
                }
                break;
            case R.id.tv_bloodsugar://血糖
                startActivity(new Intent(getActivity(), BloodSugarActivity.class));
                break;
            case R.id.tv_bloodpressure://血压
                startActivity(new Intent(getActivity(), BloodPressureActivity.class));
                break;
            case R.id.llyt_healthmap: //健康地图
                startActivity(new Intent(getActivity(), HealthMapMainActivity.class));
                break;
            case R.id.lyhealthdoc://健康档案
                if (fuckShizhang()) {
                    ToastUtil.showMessage("您还没有参与体检，请联系家庭医生。");
                } else {
                    startActivity(new Intent(getActivity(), HealthRecordActivityNew.class));
                }
                break;
            // Both of these entries only show the 敬请期待 toast.
            case R.id.tv_home_banshi://办事网上
                ToastUtil.showMessage("敬请期待");
                break;
            case R.id.tv_home_guahao://网上挂号
                ToastUtil.showMessage("敬请期待");
                break;
            case R.id.tv_home_jiance://日常监测
                jumpToJiance();
                break;
            case R.id.tv_home_yinshi://饮食
                jumpToYinshi();
                break;
            case R.id.tv_home_yongyao://用药提醒
                // Passes FRAGMENT_ID 2 and the title 用药提醒 as extras to NormalYanshiActivity.
                Intent intent3 = new Intent(getActivity(), NormalYanshiActivity.class);
                intent3.putExtra("FRAGMENT_ID", 2);
                intent3.putExtra("title", "用药提醒");
                startActivity(intent3);
                break;
            case R.id.tv_askdoc://在线咨询
                startActivity(new Intent(getActivity(), CyysActivity.class));
                break;
            case R.id.tvMore:
                startActivity(new Intent(mActivity, NewsMoreActivity.class));
                break;
            case R.id.msg_layout:
                startActivity(new Intent(mActivity, MyMsgActivity.class));
                break;

            case R.id.tv_home_sport:
                startActivity(new Intent(mActivity, SportActivity.class));
                break;
            //查检日程
            case R.id.tv_schedule:
                startActivity(new Intent(getActivity(), CheckScheduleListActivity.class));
                break;
            // Opens EvaluateReportActivityOLD, while the health-intervene entry opens
            // EvaluateReportActivity.
            case R.id.rlyt_jiankangjihua:
                //健康计划跳转
                startActivity(new Intent(getActivity(), EvaluateReportActivityOLD.class));
                break;
            case R.id.tv_home_manage://健康管理
                startActivity(new Intent(getActivity(), HealthManageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only replies to REQUEST_CODE that carry data and extras. result_type 1 carries
        // the scanned text, type 2 shows a failure toast and dialog, and any other type is
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //扫码后的回调的一些操作
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String deviceSn = bundle.getString("result_string");
                /**
                 * 体征检测仪：解析身高体重后跳转测量页面
                 */
                LogJKGJUtils.d("zzq device sn=" + deviceSn);
                // Codes from the two scale hosts are parsed locally and sent to the measurement
                // page. Any other text is opened with &pid appended, so X?a=1 with pid 42 opens
                // X?a=1&pid=42.
                if (isSGTZJKC(deviceSn)) {
                    HW hw;
                    // A space anywhere in the text selects the parser that looks for "data =",
                    // otherwise the one that looks for "data=".
                    if (deviceSn.contains(" ")) {
                        hw = getHWData(deviceSn);
                    } else {//兼容部分数据中间没有空格
                        hw = getHWDataNOBlank(deviceSn);
                    }
                    // Height is still null when parsing failed, because both parsers set it only
                    // after a long enough slice.
                    if (hw.getHeight() != null) {
                        String url = "http://measure.example/equ/SendHWIndex?pid=" + personRemoteId + "&height=" + hw.getHeight() + "&weight=" + hw.getWeight();
                        WebCongigEntity webCongigEntity = new WebCongigEntity.Builder().title("测量").url(url).hodeTitle(false).build();
                        WebViewActivity.jumpToMeWithTitleUrl(getActivity(), webCongigEntity);
                    } else {
                        Toast.makeText(getActivity(), "数据解析错误！", Toast.LENGTH_LONG).show();
                    }
                    /**
                     * 其他设备
                     */
                } else {
                    //结果回来跳转相应的界面
                    WebCongigEntity webCongigEntity = new WebCongigEntity.Builder().title("测量").url(deviceSn + "&pid=" + personRemoteId).hodeTitle(false).build();
                    WebViewActivity.jumpToMeWithTitleUrl(getActivity(), webCongigEntity);
                    return;
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                // Both dialog buttons do nothing; the dialog only tells the user to scan again.
                new ShowPromptDialog(getActivity()).showPromptNoTitleAndSingleBtn(
                        "设备识别失败，请重新识别", "确认",
                        new PromptDialogInterface() {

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

    /**
     * 是否为杉沣提供的测量设备（初步判断）
     */
    private boolean isSGTZJKC(String deviceSn) {
        // Matches when the text names one of the two hosts and contains both data and devid. Only
        // substrings are checked, not their order.
        return deviceSn != null
                && deviceSn.length() > 0
                && (deviceSn.contains("portal.example") || deviceSn.contains("health.scale-china.cn"))
                && deviceSn.contains("data")
                && deviceSn.contains("devid");
    }

    /**
     * 解析杉沣提供的身高体重测量数据（"data =" 与 "devid" 之间）
     */
    private HW getHWData(String deviceSn) {
        // Takes the text between "data =" and devid. If it is longer than 20 characters, height
        // comes from characters 7-10 and weight from 12-15. For example, the slice
        // xxxxxxx1705x0650xxxxx (21 characters) gives height 1705 and weight 0650, kept as
        // strings.
        String height = "";
        String weight = "";
        HW hw = new HW();
        if (!TextUtils.isEmpty(deviceSn)) {
            if ((deviceSn.contains("portal.example") || deviceSn.contains("health.scale-china.cn"))
                    && deviceSn.contains("data") && deviceSn.contains("devid")) {
                // The +6 skips the six characters of "data ="; anything after them, such as a
                // leading space, stays in the slice and shifts the offsets.
                String result = deviceSn.substring(deviceSn.indexOf("data =") + 6, deviceSn.indexOf("devid"));
                LogJKGJUtils.e("result = " + result);
                // A slice of 20 characters or fewer leaves both values null, which the caller
                // reports as a parse error.
                if (result.length() > 20) {
                    height = result.substring(7, 11);
                    LogJKGJUtils.e("height = " + height);
                    weight = result.substring(12, 16);
                    LogJKGJUtils.e("weight = " + weight);
                    hw.setHeight(height);
                    hw.setWeight(weight);
                } else {
                    LogJKGJUtils.e("数据错误 ");
                }
            } else {
                LogJKGJUtils.e("数据错误 ");
            }
        } else {
            LogJKGJUtils.e("数据错误 ");
        }
        LogJKGJUtils.e("身高：" + height + "   体重：" + weight);
        return hw;
    }

    /**
     * 适合结果中没有空格（"data=" 与 "devid" 之间）
     */
    private HW getHWDataNOBlank(String deviceSn) {
        // Does the same as getHWData but looks for "data=" and skips its five characters, then
        // applies the same offsets and length rule.
        String height = "";
        String weight = "";
        HW hw = new HW();
        if (!TextUtils.isEmpty(deviceSn)) {
            if ((deviceSn.contains("portal.example") || deviceSn.contains("health.scale-china.cn"))
                    && deviceSn.contains("data") && deviceSn.contains("devid")) {
                String result = deviceSn.substring(deviceSn.indexOf("data=") + 5, deviceSn.indexOf("devid"));
                LogJKGJUtils.e("result = " + result);
                if (result.length() > 20) {
                    height = result.substring(7, 11);
                    LogJKGJUtils.e("height = " + height);
                    weight = result.substring(12, 16);
                    LogJKGJUtils.e("weight = " + weight);
                    hw.setHeight(height);
                    hw.setWeight(weight);
                } else {
                    LogJKGJUtils.e("数据错误 ");
                }
            } else {
                LogJKGJUtils.e("数据错误 ");
            }
        } else {
            LogJKGJUtils.e("数据错误 ");
        }
        LogJKGJUtils.e("身高：" + height + "   体重：" + weight);
        return hw;
    }

    /**
     * Holds the two sliced strings; both stay null unless a parser sets them.
     */
    class HW {
        String height;
        String weight;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * 跳转至饮食界面
     */
    private void jumpToYinshi() {
        // The diet entry opens HealthInterveneActivity with no extras.
        Intent intent = new Intent(getActivity(), HealthInterveneActivity.class);
        startActivity(intent);
    }

    /**
     * 检查当前账号是否被限制使用部分功能
     */
    private boolean fuckShizhang() {
        // Reads the username stored under the shizhang key and compares it with two fixed numbers.
        // Returning true makes onClick show a prompt instead of opening the record or evaluation
        // screen.
        String username = PreferencesUtils.getStringValues(getActivity(), "shizhang");
        //屏蔽这两个号码的权限
        if (username.equals("13000000001") || username.equals("13000000002")) {
            return true;
        }
        return false;
    }

    /**
     * 跳转至干预评估界面
     */
    private void jumpToGanyu() {
        Intent intent = new Intent(getActivity(), EvaluateReportActivity.class);
        startActivity(intent);
    }

    /**
     * 界面跳转
     */
    private void jumpToJiance() {
        // Passes the current personRemoteId and myIdCard in a CurrentUserArchiveEntity, so they
        // are 0 and null if the binding reply has not arrived. The fully qualified fragment class
        // name goes in the fragmentName extra.
        CurrentUserArchiveEntity ca = new CurrentUserArchiveEntity();
        ca.setUserId(personRemoteId);
        ca.setIdCard(myIdCard);
        Intent intent = new Intent(getActivity(), NormalActivity.class);
        intent.putExtra("fragmentName", "com.android.scjkgj.activitys.home.healthrecord.widget.DailyMonitorFragment");
        intent.putExtra("title", "日常监测");
        intent.putExtra("data", ca);
        startActivity(intent);
    }

    /**
     * 获取智及健康的配置信息
     */
    public void getZhijiValues() {
        // Downloads the remote configuration and copies its thirteen URLs into preferences, each
        // under a fixed key.
        new AsyncExecutor().execute(new AsyncExecutor.Worker<String>() {
            @Override
            protected String doInBackground() {
                String url = "https://portal.example/app/zjjk.json";
                String data = homeController.downloadFileAsString(url);
                return data;
            }

            @Override
            protected void onPostExecute(String data) {
                super.onPostExecute(data);
                LogJKGJUtils.e("下载的网址data = " + data);
                // Non-empty data that fails to parse is only logged and not retried; an empty
                // download is retried once.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Gson parses before any key is written, so a malformed file leaves
                        // earlier preference values in place.
                        ZhijiUrlEntity zhijiUrlEntity = new Gson().fromJson(data, ZhijiUrlEntity.class);
                        if (zhijiUrlEntity != null) {
                            String archiveIdUrl = zhijiUrlEntity.getArchiveIdUrl();
                            String sportTargetUrl = zhijiUrlEntity.getSportTargetUrl();
                            String uploadSportUrl = zhijiUrlEntity.getUploadSportUrl();
                            String healthcareUrl = zhijiUrlEntity.getHealthcareUrl();
                            String zjjkReportUrl = zhijiUrlEntity.getZjjkReportUrl();
                            String zjjkYinshiUrl = zhijiUrlEntity.getZjjkYinshiUrl();
                            String yongyaoUrl = zhijiUrlEntity.getYongyaoUrl();
                            String bingliUrl = zhijiUrlEntity.getBingliUrl();
                            String yinsiUrl = zhijiUrlEntity.getYinsiUrl();
                            String binglikeyUrl = zhijiUrlEntity.getBinglikeyUrl();
                            String yonghuPjUrl = zhijiUrlEntity.getPjYonghuUrl();
                            String danganUrl = zhijiUrlEntity.getJkdanganUrl();
                            String tqdanganUrl = zhijiUrlEntity.getDanganUrl();
                            PreferencesUtils.saveString(getActivity(), "ARCHIVEURL", archiveIdUrl);
                            PreferencesUtils.saveString(getActivity(), "TARGETURL", sportTargetUrl);
                            PreferencesUtils.saveString(getActivity(), "UPLOADURL", uploadSportUrl);
                            PreferencesUtils.saveString(getActivity(), "CAREURL", healthcareUrl);
                            PreferencesUtils.saveString(getActivity(), "REPORTURL", zjjkReportUrl);
                            PreferencesUtils.saveString(getActivity(), "YINSHIURL", zjjkYinshiUrl);
                            PreferencesUtils.saveString(getActivity(), "YONGYAOURL", yongyaoUrl);
                            PreferencesUtils.saveString(getActivity(), "BINGLIURL", bingliUrl);
                            PreferencesUtils.saveString(getActivity(), "YINSIURL", yinsiUrl);
                            PreferencesUtils.saveString(getActivity(), "BINGLIKEYURL", binglikeyUrl);
                            PreferencesUtils.saveString(getActivity(), "YONGHUPJURL", yonghuPjUrl);
                            PreferencesUtils.saveString(getActivity(), "DANGANURL", danganUrl);
                            PreferencesUtils.saveString(getActivity(), "TQDANGANURL", tqdanganUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!zhijiRetried) {
                    // The flag is set before the retry so a second empty result stops here instead
                    // of looping.
                    zhijiRetried = true;
                    getZhijiValues();
                }
            }
        });
    }

    @Override
    public void event(Object object) {
        super.event(object);
        // Every event is cast to EventBusEntity. Type 1000 carries a MsgGroup whose count shows or
        // hides the red dot, and type 7005 carries an Integer.
        EventBusEntity entity = (EventBusEntity) object;
        if (entity.getType() == 1000) {
            MsgGroup msgGroup = (MsgGroup) entity.getObject();
            int count = msgGroup.getCount();

            hasNewMsgTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        } else if (entity.getType() == 7005) {
            int type = (Integer) entity.getObject();
            // Only the value 0 triggers a new binding check, which refreshes the title, layout
            // sections and stored IDs through the binding callback.
            if (type == 0) {//首页发起的绑定结束（BindIdActivity fromWhere=-1 发送 0）
                LogJKGJUtils.d("update ui after bind suc");
                homeController.checkUserIsFromHuangHua();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the page timing that onResume started.
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

    }
}
