/*
 * Shows a family member's latest blood pressure, blood sugar and height/weight readings plus a
 * heart web page, and opens detail screens when those cards are tapped. initData reads the member
 * from the arguments and calls onMemberChanged, which asks DailyMonitorController for the monitor
 * data and separately downloads a config text to build the heart page address. The public methods
 * getDailyMonitorSuc and getDailyMonitorFailed fill each card through initPressure, initSugar and
 * initHW, or reset it with the set*Empty helpers. monitorBodyEntity keeps the last successful
 * result so the height/weight click can pass it on.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
import com.android.scjkgj.activitys.home.healthrecord.presenter.DailyMonitorController;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.dailymonitor.BodyPresCrestEntity;
import com.android.scjkgj.bean.dailymonitor.BodyPresTroughEntity;
import com.android.scjkgj.bean.dailymonitor.DailyMonitorBodyEntity;
import com.android.scjkgj.bean.dailymonitor.DailyMonitorBodyPreEnitity;
import com.android.scjkgj.bean.dailymonitor.DailyMonitorBodySugarEnitity;
import com.android.scjkgj.bean.dailymonitor.HwEnitity;
import com.android.scjkgj.utils.AsyncExecutor;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.JKGJWebview;

import java.util.ArrayList;

import org.json.JSONObject;

public class DailyMonitorFragment extends BaseFragment {
    @Bind(R.id.root_scl)
    ScrollView scrollView;

    @Bind(R.id.tv_pressure_date)
    TextView pressureDateTv;
    @Bind(R.id.iv_pressure_pointer)
    ImageView pressurePointerIv;
    @Bind(R.id.tv_pressure_level)
    TextView pressureLevelTv;
    @Bind(R.id.tv_pressure_hight_value)
    TextView pressureHightValueTv;
    @Bind(R.id.tv_pressure_low_value)
    TextView pressureLowValueTv;
    /**
     * This is created in initData, and onMemberChanged uses it, so onMemberChanged must not run
     * before initData.
     */
    private DailyMonitorController controller;
    @Bind(R.id.tv_pressure_rate_value)
    TextView pressureRateValueTv;
    @Bind(R.id.tv_sugar_date)
    TextView sugarDateTv;
    @Bind(R.id.tv_sugar_level)
    TextView sugarLevelTv;
    @Bind(R.id.tv_suagr_after_value)
    TextView suagrAfterValueTv;
    @Bind(R.id.tv_suagr_before_value)
    TextView suagrBeforeValueTv;
    @Bind(R.id.iv_suagr_point)
    ImageView sugarPointIv;
    @Bind(R.id.llayout_pressure)
    LinearLayout pressureLlayout;
    @Bind(R.id.llayout_sugar)
    LinearLayout sugarLlayout;
    @Bind(R.id.web_heart)
    JKGJWebview webViewHeart;

    @Bind(R.id.tv_weight_value)
    TextView weightTv;
    @Bind(R.id.tv_height_value)
    TextView heightTv;
    @Bind(R.id.tv_hw_date)
    TextView hwDateTv;

    private CurrentUserArchiveEntity currentUserArchiveEntity;
    /**
     * Holds the last entity passed to getDailyMonitorSuc, or null after a null result or a
     * failure. onClick reads its height/weight list.
     */
    DailyMonitorBodyEntity monitorBodyEntity;

    private String mIdCard;

    public DailyMonitorFragment() {

    }

    public static BaseFragment newInstance() {
        return new DailyMonitorFragment();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_daily_monitor;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void createView(View view, ViewGroup viewGroup, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        controller = new DailyMonitorController(this);
        // Requires the arguments bundle to carry a CurrentUserArchiveEntity under "data". Without
        // it, this line or the next throws.
        currentUserArchiveEntity = (CurrentUserArchiveEntity) getArguments().getSerializable("data");
        onMemberChanged(currentUserArchiveEntity.getUserId(), currentUserArchiveEntity.getIdCard());
        // Scrolls back to the top so the screen starts at the first card.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

    }

    /**
     * click listener for widget member change
     *
     * @param userID
     */
    public void onMemberChanged(int userID, String familyIdCard) {
        // Both requests start here and finish independently, so the cards and the heart page can
        // update in either order.
        controller.getDailyMonitorData(userID, familyIdCard);
        mIdCard = familyIdCard;
        getHeartURL(familyIdCard);
    }

    /**
     * 获取心脏的url
     */
    public void getHeartURL(final String familyIdCard) {
        new AsyncExecutor().execute(new AsyncExecutor.Worker<String>() {
            @Override
            protected void abort() {

            }

            @Override
            protected String doInBackground() {
                String result = CommonUtils.downloadFileAsString("https://heart-config.example/app/hz.txt");
                return result;
            }

            @Override
            protected void onCanceled() {

            }

            @Override
            protected void onPostExecute(String url) {
                LogJKGJUtils.e("zzq getHeartURL result = " + url);
                // Any download or parse failure lands here, is printed, and blanks the heart page.
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    // The downloaded text must be JSON whose "xinlv" string is a URL prefix, and
                    // the id card is appended to it: prefix P and id card C give P followed by C.
                    // A missing key makes getString throw, which also sends the page to
                    // about:blank.
                    String newUrl = jsonObject.getString("xinlv") + familyIdCard;
                    webViewHeart.loadUrl(newUrl, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    webViewHeart.loadUrl("about:blank", null);
                }
            }
        });
    }

    /**
     * 处理动画逻辑
     */
    private void handlerAnimator(ImageView ownView, int rotateAngle) {
        // The rotation always animates from 0 to the target angle. A second call therefore
        // restarts the pointer at 0 rather than turning it on from its current position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ownView, "rotation", 0f, rotateAngle);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }


    private void initPressure(DailyMonitorBodyPreEnitity enitity) {
        // A null entity resets the card. Otherwise the date, pulse, systolic and diastolic values
        // are written and the gauge pointer is turned.
        if (enitity == null) {
            setPressureEmpty();
            return;
        }

        //日期
        String pressureDate = DateUtils.getDateStr(enitity.getTime());
        pressureDateTv.setText("上次测量 : " + pressureDate);

        //脉率
        int rate = enitity.getRate();
        pressureRateValueTv.setText(String.valueOf(rate));

        //收缩压
        BodyPresCrestEntity crest = enitity.getCrest();
        int crestLevel = crest.getI();
        int crest_Data = crest.getV();
        pressureHightValueTv.setText(String.valueOf(crest_Data));

        //舒张压
        BodyPresTroughEntity trough = enitity.getTrough();
        int troughLevel = trough.getI();
        int trough_Data = trough.getV();
        pressureLowValueTv.setText(String.valueOf(trough_Data));

        // Worked case: a first argument of 8 and a second of 5 give 3, so the pointer turns to 315
        // degrees and shows 高. Any pair that pressureLogic does not cover returns 0, which leaves
        // the angle at 0 and the level text empty.
        int result = pressureLogic(troughLevel, crestLevel);
        int rotateAngle = 0;
        String level = "";

        // Angles 45, 180 and 315 place the pointer for low, normal and high. The sugar gauge uses
        // the same three angles.
        if (result == 1) {
            rotateAngle = 45;
            level = "低";
        } else if (result == 2) {
            rotateAngle = 180;
            level = "正常";
        } else if (result == 3) {
            rotateAngle = 315;
            level = "高";
        }

        pressureLevelTv.setText(level);
        handlerAnimator(pressurePointerIv, rotateAngle);
    }


    private void initSugar(DailyMonitorBodySugarEnitity enitity) {
        if (enitity == null) {
            setSugarEmpty();
            return;
        }
        //餐后
        float afterV = enitity.getAfterV();
        // -1 marks a missing reading and shows a dash instead of a number. For example, 7.8 is
        // shown as "7.8" and -1 as "-- ".
        if (afterV == -1f)
            suagrAfterValueTv.setText("--" + " ");
        else
            suagrAfterValueTv.setText(String.valueOf(afterV));

        //餐前
        float fastingV = enitity.getFastingV();
        if (fastingV == -1f)
            suagrBeforeValueTv.setText("--" + " ");
        else
            suagrBeforeValueTv.setText(String.valueOf(fastingV));

        //等级
        int rotateAngle = 0;
        int num = enitity.getMeasuringR();
        // Codes 3, 8 and 5 map to low, normal and high. Any other code clears the level text
        // and points to 0 degrees.
        switch (num) {
            case 3:
                rotateAngle = 45;
                sugarLevelTv.setText("低");
                break;
            case 8:
                rotateAngle = 180;
                sugarLevelTv.setText("正常");
                break;
            case 5:
                rotateAngle = 315;
                sugarLevelTv.setText("高");
                break;
            default:
                sugarLevelTv.setText("");
                break;
        }
        // This runs even for an unknown code, in which case it animates a rotation from 0 to 0.
        handlerAnimator(sugarPointIv, rotateAngle);

        //日期
        String sugarDate = DateUtils.getDateStr(enitity.getTime());
        sugarDateTv.setText("上次测量 : " + sugarDate);
    }


    @OnClick({R.id.llayout_pressure, R.id.llayout_sugar, R.id.llayout_hw})
    public void onClick(View view) {
        // Each id here must match a view that bind gave a listener. The pressure and sugar screens
        // open with no extras.
        switch (view.getId()) {
            case R.id.llayout_pressure:
                Intent pressureIntent = new Intent(getActivity(), BloodPressureActivity.class);
                startActivity(pressureIntent);
                break;
            case R.id.llayout_sugar:
                Intent sugarIntent = new Intent(getActivity(), BloodSugarActivity.class);
                startActivity(sugarIntent);
                break;
            case R.id.llayout_hw:
                // The height/weight history opens only when the last result holds at least one
                // entry. After a failure monitorBodyEntity is null, so the toast is shown instead.
                if (monitorBodyEntity == null || monitorBodyEntity.getHw() == null
                        || monitorBodyEntity.getHw().size() == 0) {
                    ToastUtil.showMessage("您还没有身高体重数据");
                } else {
                    Intent hwIntent = new Intent(getActivity(), HWActivity.class);
                    hwIntent.putExtra("DailyMonitorBodyEntity", monitorBodyEntity);
                    startActivity(hwIntent);
                }
                break;
        }
    }

    /**
     * 生成结果
     *
     * @param crestLevel  收缩等级
     * @param troughLevel 舒张等级
     * @return 1.低 2.正常  3.高
     */
    private int pressureLogic(int crestLevel, int troughLevel) {
        // Combines two level codes (3, 5 or 8) into 1, 2 or 3. With a first argument of 5 the
        // answer is always 3. With 3 or 8 the second argument decides: (3, 3) gives 1, (3, 8)
        // gives 2 and (8, 3) gives 2. Any first argument other than 3, 5 or 8, or any second
        // argument outside those three codes when the first is 3 or 8, leaves the result at 0.
        int num = 0;
        if (crestLevel == 3) {
            switch (troughLevel) {
                case 3:
                    num = 1;
                    break;
                case 5:
                    num = 3;
                    break;
                case 8:
                    num = 2;
                    break;
            }
        } else if (crestLevel == 5) {
            num = 3;
        } else if (crestLevel == 8) {
            switch (troughLevel) {
                case 3:
                    num = 2;
                    break;
                case 5:
                    num = 3;
                    break;
                case 8:
                    num = 2;
                    break;
            }
        }
        return num;
    }

    /**
     * 表示有数据
     */
    public void getDailyMonitorSuc(DailyMonitorBodyEntity entity) {
        // A null entity clears all three cards and drops the stored result, the same as
        // getDailyMonitorFailed but without the toast.
        if (entity == null) {
            this.monitorBodyEntity = null;
            setSugarEmpty();
            setPressureEmpty();
            setHwEmpty();
        } else {
            // The result is stored before the cards are filled, so a later height/weight click
            // sees this result.
            this.monitorBodyEntity = entity;
            //血压
            initPressure(entity.getPressure());
            //血糖
            initSugar(entity.getGlucose());
            //身高体重
            ArrayList<HwEnitity> hwList = entity.getHw();
            // With an empty or null list, the height/weight card is blanked.
            if (hwList != null && hwList.size() > 0)
                initHW(hwList.get(0));  //只会获取第一个数据
            else
                setHwEmpty();
        }
    }

    /**
     * Height arrives as a string and is divided by 10 before the cm suffix is added, so "1705"
     * becomes 170.5cm. Weight is shown as received. If parsing fails, the exception is caught and
     * printed and none of the three fields change. A null entry returns with the card untouched.
     */
    private void initHW(HwEnitity hwEnitity) {
        if (hwEnitity == null) return;
        try {
            float heightFlt = Float.parseFloat(hwEnitity.getHeight()) / 10f;
            heightTv.setText(heightFlt + "cm");
            weightTv.setText(hwEnitity.getWeight() + "kg");
            hwDateTv.setText("上次测量 : " + hwEnitity.getEnteringTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 表示没有数据
     */
    public void getDailyMonitorFailed() {
        // Clearing the stored result means the height/weight card stops opening the detail screen.
        this.monitorBodyEntity = null;
        setSugarEmpty();
        setPressureEmpty();
        setHwEmpty();
        ToastUtil.showMessage("暂未获取到数据");
    }

    private void setPressureEmpty() {
        // Only the text is reset. The pointer keeps whatever rotation it last had.
        pressureLevelTv.setText("-- ");
        pressureDateTv.setText("--月--日");
        pressureRateValueTv.setText("--");
        pressureHightValueTv.setText("-- ");
        pressureLowValueTv.setText("-- ");
    }

    private void setSugarEmpty() {
        // As with pressure, the sugar pointer is left at its last angle.
        suagrAfterValueTv.setText("-- ");
        suagrBeforeValueTv.setText("-- ");
        sugarLevelTv.setText("--");
        sugarDateTv.setText("--月--日");
    }

    private void setHwEmpty() {
        heightTv.setText("-- ");
        weightTv.setText("--");
        hwDateTv.setText("--月--日");
    }


}
