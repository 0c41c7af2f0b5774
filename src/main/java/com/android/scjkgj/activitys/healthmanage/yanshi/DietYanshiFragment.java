/*
 * Shows a demonstration diet plan as a list of meals and food portions and lets the user record
 * how many grams of a food were eaten. initialize fills a default list, createView swaps in any
 * list saved under the current date key, and the adapter displays it with this fragment as its
 * click listener. Tapping a food row opens a dimmed popup with a ruler. Confirming writes the
 * ruler value into that entry, refreshes the row and saves the whole list as JSON under that date
 * key, and the target field carries the ruler value from the listener to confirm.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.presenter.OnItemClickListener;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.HealthManager.HealthManageDietEntity;
import com.android.scjkgj.utils.DensityUtil;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.TimeUtils;
import com.android.scjkgj.widget.CommonPopupWindow;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;
import com.google.gson.reflect.TypeToken;
import com.zkk.view.rulerview.RulerView;

import java.util.ArrayList;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

public class DietYanshiFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable, OnItemClickListener {

    /**
     * Packs the given list into the fragment's arguments under the key "LIST".
     */
    public static DietYanshiFragment newInstance(ArrayList<HealthManageDietEntity> doctorDietList) {
        Bundle args = new Bundle();
        DietYanshiFragment fragment = new DietYanshiFragment();
        args.putParcelableArrayList("LIST", doctorDietList);
        fragment.setArguments(args);
        return fragment;
    }


    @Bind(R.id.recyclerView_diet)
    RecyclerView recyclerView;

    @Bind(R.id.diet_root)
    LinearLayout dietRoot;

    /**
     * Popup views, reassigned each time onItemClick builds a popup, so they point at the most
     * recent popup's content.
     */
    private TextView titleTv;
    private TextView descTv;
    private TextView targetTv;

    /**
     * The fragment's root view, stored at the end of createView.
     */
    private View rootView;

    //将数据转为json串存储到缓存当中
    private String DIET_DATA = "DIET_DATA";

    private int taskDoneNum;

    private DietYanshiAdapter adapter;


    private ArrayList<HealthManageDietEntity> doctorDietList;
    /**
     * Starts empty and is filled by initialize; createView may replace it with the list restored
     * from the cache, and after that it is the same list object the adapter holds.
     */
    List<DietYanshiEntity> yanshiEntityList = new ArrayList<>();


    @Override
    public void initialize(Bundle save) {

        // Each meal begins with a header entry (isHead 1) holding its time label, here breakfast.
        // It is followed by food entries (isHead 0) with a title, suggested grams, a type from 1
        // to 6 that picks the icon, and a portion description.
        DietYanshiEntity yanshiEntity11 = new DietYanshiEntity();
        yanshiEntity11.setTime("早餐");
        yanshiEntity11.setIsHead(1);
        yanshiEntityList.add(yanshiEntity11);

        DietYanshiEntity yanshiEntity = new DietYanshiEntity();
        yanshiEntity.setIsHead(0);
        yanshiEntity.setTitle("水果");
        yanshiEntity.setSuggestNum(100);
        yanshiEntity.setType(4);
        yanshiEntity.setDesc("中等大小的半个");
        yanshiEntityList.add(yanshiEntity);

        DietYanshiEntity yanshiEntity2 = new DietYanshiEntity();
        yanshiEntity2.setIsHead(0);
        yanshiEntity2.setTitle("大豆类");
        yanshiEntity2.setSuggestNum(240);
        yanshiEntity2.setType(6);
        yanshiEntity2.setDesc("1杯");
        yanshiEntityList.add(yanshiEntity2);

        DietYanshiEntity yanshiEntity3 = new DietYanshiEntity();
        yanshiEntity3.setIsHead(0);
        yanshiEntity3.setTitle("谷薯杂豆类");
        yanshiEntity3.setSuggestNum(50);
        yanshiEntity3.setType(1);
        yanshiEntity3.setDesc("2-3匙");
        yanshiEntityList.add(yanshiEntity3);

        // Lunch header, followed by four food entries.
        DietYanshiEntity yanshiEntity111 = new DietYanshiEntity();
        yanshiEntity111.setTime("午餐");
        yanshiEntity111.setIsHead(1);
        yanshiEntityList.add(yanshiEntity111);

        DietYanshiEntity yanshiEntitya = new DietYanshiEntity();
        yanshiEntitya.setIsHead(0);
        yanshiEntitya.setTitle("蔬菜类");
        yanshiEntitya.setSuggestNum(75);
        yanshiEntitya.setType(3);
        yanshiEntitya.setDesc("炒熟后约半碗");
        yanshiEntityList.add(yanshiEntitya);

        DietYanshiEntity yanshiEntityb = new DietYanshiEntity();
        yanshiEntityb.setIsHead(0);
        yanshiEntityb.setTitle("谷薯杂豆类");
        yanshiEntityb.setSuggestNum(200);
        yanshiEntityb.setType(1);
        yanshiEntityb.setDesc("煮熟后约一碗");
        yanshiEntityList.add(yanshiEntityb);

        DietYanshiEntity yanshiEntityc = new DietYanshiEntity();
        yanshiEntityc.setIsHead(0);
        yanshiEntityc.setTitle("肉蛋类");
        yanshiEntityc.setSuggestNum(100);
        yanshiEntityc.setType(5);
        yanshiEntityc.setDesc("一副扑克牌大小");
        yanshiEntityList.add(yanshiEntityc);

        DietYanshiEntity yanshiEntityd = new DietYanshiEntity();
        yanshiEntityd.setIsHead(0);
        yanshiEntityd.setTitle("大豆类");
        yanshiEntityd.setSuggestNum(100);
        yanshiEntityd.setType(6);
        yanshiEntityd.setDesc("一副扑克牌大小");
        yanshiEntityList.add(yanshiEntityd);

        // Dinner header, followed by three food entries.
        DietYanshiEntity yanshiEntity1111 = new DietYanshiEntity();
        yanshiEntity1111.setTime("晚餐");
        yanshiEntity1111.setIsHead(1);
        yanshiEntityList.add(yanshiEntity1111);

        DietYanshiEntity yanshiEntitya1 = new DietYanshiEntity();
        yanshiEntitya1.setIsHead(0);
        yanshiEntitya1.setTitle("蔬菜类");
        yanshiEntitya1.setSuggestNum(75);
        yanshiEntitya1.setType(3);
        yanshiEntitya1.setDesc("炒熟后约半碗");
        yanshiEntityList.add(yanshiEntitya1);

        DietYanshiEntity yanshiEntity11b = new DietYanshiEntity();
        yanshiEntity11b.setIsHead(0);
        yanshiEntity11b.setTitle("谷薯杂豆类");
        yanshiEntity11b.setSuggestNum(100);
        yanshiEntity11b.setType(1);
        yanshiEntity11b.setDesc("煮熟后约一碗");
        yanshiEntityList.add(yanshiEntity11b);

        DietYanshiEntity yanshiEntityc1 = new DietYanshiEntity();
        yanshiEntityc1.setIsHead(0);
        yanshiEntityc1.setTitle("肉蛋类");
        yanshiEntityc1.setSuggestNum(50);
        yanshiEntityc1.setType(5);
        yanshiEntityc1.setDesc("普通鸡翅中大小");
        yanshiEntityList.add(yanshiEntityc1);

        // Snack section; its two foods set record to false explicitly, which makes their rows show
        // the record prompt layout.
        DietYanshiEntity yanshiEntity2222 = new DietYanshiEntity();
        yanshiEntity2222.setTime("加餐");
        yanshiEntity2222.setIsHead(1);
        yanshiEntityList.add(yanshiEntity2222);

        DietYanshiEntity yanshiEntity111ccv = new DietYanshiEntity();
        yanshiEntity111ccv.setIsHead(0);
        yanshiEntity111ccv.setTitle("奶类");
        yanshiEntity111ccv.setSuggestNum(150);
        yanshiEntity111ccv.setType(2);
        yanshiEntity111ccv.setDesc("大半杯");
        yanshiEntityList.add(yanshiEntity111ccv);

        DietYanshiEntity yanshiEntity1112222 = new DietYanshiEntity();
        yanshiEntity1112222.setIsHead(0);
        yanshiEntity1112222.setRecord(false);
        yanshiEntity1112222.setTitle("水果");
        yanshiEntity1112222.setSuggestNum(200);
        yanshiEntity1112222.setType(4);
        yanshiEntity1112222.setDesc("一中个网球大小");
        yanshiEntityList.add(yanshiEntity1112222);

        DietYanshiEntity yanshiEntity11122232 = new DietYanshiEntity();
        yanshiEntity11122232.setIsHead(0);
        yanshiEntity11122232.setRecord(false);
        yanshiEntity11122232.setTitle("谷薯杂豆类");
        yanshiEntity11122232.setSuggestNum(100);
        yanshiEntity11122232.setType(1);
        yanshiEntity11122232.setDesc("普通CD大小");
        yanshiEntityList.add(yanshiEntity11122232);


    }

    /**
     * Builds the adapter with this fragment as its OnItemClickListener, loads the list and
     * attaches it with a vertical linear layout.
     */
    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {

        adapter = new DietYanshiAdapter(this);

        // The cache key is DIET_DATA followed by TimeUtils.getDate(), the same key confirm writes
        // under, so a list saved earlier under an equal key replaces the default list.
        String dietDataCache = ACache.get(getActivity()).getAsString(DIET_DATA + TimeUtils.getDate());
        // An empty or null cache string keeps the list from initialize.
        if (!TextUtils.isEmpty(dietDataCache)) {
            yanshiEntityList = (List<DietYanshiEntity>) GsonUtils.fromJsonString(dietDataCache, new TypeToken<ArrayList<DietYanshiEntity>>() {
            }.getType());
        }

        // The adapter keeps this very list, which confirm later serialises through getData.
        adapter.addData(yanshiEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        this.rootView = view;

    }


    @Override
    public void initData() {
        taskDoneNum = 0;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_health_manage_diet_main_yanshi;
    }

    /**
     * Called by the adapter with the tapped row's adapter position; a fresh popup is built on each
     * tap.
     */
    @Override
    public void onItemClick(int position) {
        // Only food rows register for clicks, so position indexes a food entry; data and position
        // are captured by the popup's listeners below.
        DietYanshiEntity data = adapter.getData().get(position);
        // The popup fills the screen width and is 300 dp high, converted to pixels for the current
        // display.
        int height = DensityUtil.dip2px(getActivity(), 300);
        CommonPopupWindow window = new CommonPopupWindow(getActivity(), R.layout.ruler_pop,
                LinearLayout.LayoutParams.MATCH_PARENT, height) {
            @Override
            protected void initView() {
                View view = getContentView();
                titleTv = (TextView) view.findViewById(R.id.tv_title);
                descTv = (TextView) view.findViewById(R.id.tv_desc);
                targetTv = (TextView) view.findViewById(R.id.tv_target);

                // Title, description and icon repeat the row's content, using the same
                // type-to-icon mapping as the adapter.
                titleTv.setText(data.getTitle());
                descTv.setText(data.getDesc());
                ImageView dietTagIv = (ImageView) view.findViewById(R.id.iv_diet_img);
                DietYanshiEntity yanshiEntity = data;
                if (yanshiEntity.getType() == 1) {
                    ImageLoader.loadLocal(context, R.mipmap.ic_grains, dietTagIv);
                } else if (yanshiEntity.getType() == 2) {
                    ImageLoader.loadLocal(context, R.mipmap.ic_milk, dietTagIv);
                } else if (yanshiEntity.getType() == 3) {
                    ImageLoader.loadLocal(context, R.mipmap.ic_vegetable, dietTagIv);
                } else if (yanshiEntity.getType() == 4) {
                    ImageLoader.loadLocal(context, R.mipmap.ic_fruits, dietTagIv);
                } else if (yanshiEntity.getType() == 5) {
                    ImageLoader.loadLocal(context, R.mipmap.ic_dannai, dietTagIv);
                } else if (yanshiEntity.getType() == 6) {
                    ImageLoader.loadLocal(context, R.mipmap.ic_doulei, dietTagIv);
                }


                RulerView rulerHeight = (RulerView) view.findViewById(R.id.ruler_height);
                // Every ruler move shows the value and stores it in target, so confirm saves
                // whatever the ruler last reported.
                rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                    @Override
                    public void onValueChange(float value) {
                        targetTv.setText("" + value);
                        target = value;
                    }
                });
                // target is shared by all popups and is reset to the ruler's start value when a new one opens.
                target = 150;
                rulerHeight.setValue(150, 10, 1000, 1);


                TextView cancel = (TextView) view.findViewById(R.id.cancel);
                // Cancel closes the popup and restores full window opacity without touching the
                // entry.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().
                                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                TextView confirm = (TextView) view.findViewById(R.id.confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().
                                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);

                        // Marks the entry recorded so its row swaps to the state layout, and
                        // truncates the ruler value to whole grams: 152.7 becomes 152.
                        data.setRecord(true);
                        data.setNum((int) target);
                        // Refreshing only the tapped row reruns its refreshData, which recolours
                        // it against the suggestion.
                        adapter.notifyItemChanged(position);

                        //存json串
                        String dietData = GsonUtils.toJsonString(adapter.getData());
                        // The whole list, headers included, is saved so createView can restore the
                        // same rows in order.
                        ACache.get(getActivity()).put(DIET_DATA + TimeUtils.getDate(), dietData);
                    }
                });


            }

            @Override
            protected void initEvent() {

            }
        };

        // Restores full opacity whenever the popup is dismissed, which also runs after cancel and
        // confirm call dismiss.
        window.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        CommonPopupWindow.LayoutGravity gravityy = new CommonPopupWindow.LayoutGravity(40);
        // The popup is anchored to dietRoot, the layout the binder stored.
        window.showBashOfAnchor(dietRoot, gravityy, 0, 0);

        // Dims the activity window to 30% opacity while the popup is open; each dismissal path
        // sets it back to 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Last ruler value, starting at 150. It is reset for each popup and read by confirm.
     */
    private float target = 150;

    RulerView ruler_height;


}
