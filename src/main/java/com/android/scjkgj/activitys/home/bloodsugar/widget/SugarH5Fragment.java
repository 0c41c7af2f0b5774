/*
 * Shows blood sugar data as bundled HTML pages in a web view, with a radio group choosing the
 * number of days. The tag argument picks the mode: 0 asks the presenter for statistics over 7, 30
 * or 90 days, and any other value asks for a curve over 1, 7, 30 or 90 days. initialize must run
 * before initData, because the listener needs the presenter, userId and tag. Success callbacks
 * load a local asset page, and failure callbacks show the message as a toast. An event of type
 * 6000 repeats the request for whichever range is checked.
 */
package com.android.scjkgj.activitys.home.bloodsugar.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodsugar.presenter.BloodSugarRecordPresenter;
import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarCurveView;
import com.android.scjkgj.activitys.home.bloodsugar.view.BloodSugarStatisticView;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.bloodsugar.CurveRecord;
import com.android.scjkgj.bean.bloodsugar.StatisticRecord;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.JKGJWebview;

public class SugarH5Fragment extends BaseFragment implements BloodSugarStatisticView, BloodSugarCurveView {

    /**
     * Bundle keys shared by newInstance and initialize.
     */
    private static final String USERID = "userid";

    private static final String TAG = "tag";

    /**
     * initData treats 0 as statistics mode and any other value as curve mode, but event refreshes
     * only for 0 and 1.
     */
    private int tag; // 1: 血糖曲线

    private int userId;

    /**
     * A single presenter serves as the source for both view interfaces, because this fragment is
     * passed in as the statistic view and as the curve view.
     */
    private BloodSugarRecordPresenter bsRecordController;

    @Bind(R.id.webview_bs_record)
    JKGJWebview webView;

    @Bind(R.id.rg_bs)
    RadioGroup radioGroup;

    @Bind(R.id.rb_bs_1)
    RadioButton bs1Rb;

    @Bind(R.id.rb_bs_7)
    RadioButton bs7Rb;

    public static SugarH5Fragment newInstance(int userId, int tag) {
        SugarH5Fragment fragment = new SugarH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt(USERID, userId);
        bundle.putInt(TAG, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The null check keeps the existing presenter if initialize runs again on the same
        // instance.
        if (bsRecordController == null) {
            bsRecordController = new BloodSugarRecordPresenter(getActivity(), this, this);
        }
        // The arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and the next line throws.
        Bundle bundle = getArguments();
        userId = bundle.getInt(USERID);
        tag = bundle.getInt(TAG);
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_bloodsugar_record_h5;
    }

    @Override
    public void initData() {

        // Statistics mode offers no 1-day range, so the 1-day button is hidden below.
        if (tag == 0) {

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_bs_7 :
                            LogJKGJUtils.d("zh ", "tongji request");
                            bsRecordController.getRecordStatistic(userId, 7);
                            break;
                        case R.id.rb_bs_30 :
                            bsRecordController.getRecordStatistic(userId, 30);
                            break;
                        case R.id.rb_bs_90 :
                            bsRecordController.getRecordStatistic(userId, 90);
                            break;
                        default :
                            break;
                    }
                }
            });

            bs1Rb.setVisibility(View.GONE);
            // The button is checked after the listener is installed, so the selection change sends
            // the first request, a 7-day statistic.
            bs7Rb.setChecked(true);

        } else {

            // Curve mode maps each button to its day count. For example, rb_bs_30 calls
            // getRecordCurve(userId, 30).
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {

                        case R.id.rb_bs_1 :
                            LogJKGJUtils.d("zh ", "quxian request");
                            bsRecordController.getRecordCurve(userId, 1);
                            break;

                        case R.id.rb_bs_7:
                            bsRecordController.getRecordCurve(userId, 7);
                            break;
                        case R.id.rb_bs_30 :
                            bsRecordController.getRecordCurve(userId, 30);
                            break;
                        case R.id.rb_bs_90 :
                            bsRecordController.getRecordCurve(userId, 90);
                            break;
                        default :
                            break;
                    }
                }
            });

            bs1Rb.setVisibility(View.VISIBLE);
            // The 1-day button is shown again and checked, so the first curve request covers 1
            // day.
            bs1Rb.setChecked(true);

        }

    }

    /**
     * The page is chosen from d alone. For example, d = 30 loads BloodGlucoseBight30.html. A d
     * outside 1, 7, 30 and 90 leaves url as the empty string.
     */
    @Override
    public void getCurveRecordSuc(CurveRecord result, int d) {

        String url = "";
        LogJKGJUtils.d("zh", "quxian to load");
        switch (d) {
            case 1:
                url = "file:///android_asset/BloodGlucoseBight1.html";

                break;
            case 7:
                url = "file:///android_asset/BloodGlucoseBight7.html";

                break;
            case 30:
                url = "file:///android_asset/BloodGlucoseBight30.html";

                break;
            case 90:
                url = "file:///android_asset/BloodGlucoseBight90.html";

                break;
        }
        webView.loadUrl(url, null);

    }

    @Override
    public void getCurveRecordFail(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * Every statistics range loads the same records page; the range does not change the URL.
     */
    @Override
    public void getStatisticRecordSuc(StatisticRecord result) {
        String url = "";
        LogJKGJUtils.d("zh", "tongji  to load");
        url = "file:///android_asset/BloodGlucoseRecords.html";
        webView.loadUrl(url, null);
    }

    @Override
    public void getStatisticRecordFail(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void event(Object object) {
        super.event(object);
        // The cast assumes every object posted to this fragment is an EventBusEntity.
        EventBusEntity bus = (EventBusEntity) object;
        int type = bus.getType();
        if(type == 6000){
            // The request follows the current selection. If no button is checked, the id is -1 and
            // falls through to default, so no request is sent.
            int checkId = radioGroup.getCheckedRadioButtonId();
            if(tag == 0){
                switch (checkId) {
                    case R.id.rb_bs_7 :
                        bsRecordController.getRecordStatistic(userId, 7);
                        break;
                    case R.id.rb_bs_30 :
                        bsRecordController.getRecordStatistic(userId, 30);
                        break;
                    case R.id.rb_bs_90 :
                        bsRecordController.getRecordStatistic(userId, 90);
                        break;
                    default :
                        break;
                }
            } else if(tag == 1){
                switch (checkId) {
                    case R.id.rb_bs_1 :
                        bsRecordController.getRecordCurve(userId, 1);
                        break;
                    case R.id.rb_bs_7:
                        bsRecordController.getRecordCurve(userId, 7);
                        break;
                    case R.id.rb_bs_30 :
                        bsRecordController.getRecordCurve(userId, 30);
                        break;
                    case R.id.rb_bs_90 :
                        bsRecordController.getRecordCurve(userId, 90);
                        break;
                    default :
                        break;
                }
            }
        }
    }
}
