/*
 * Hosts one fragment chosen by an integer intent extra, under a title passed as a string extra.
 * BaseActivity drives the hooks: setLayout supplies the layout, createViews stores the fragment
 * manager in a static field, and initializeAfter reads the extras and puts the matching fragment
 * into the container. Event bus messages of type 7012 whose payload is 7007 open a medication
 * dialog.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.MedicationFragment;
import com.android.scjkgj.activitys.healthmanage.medicine.MedicineActivity;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.widget.MedicineDialog;

public class NormalYanshiActivity extends BaseActivity {
    private static final String TAG = "NormalActivity";
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    private Fragment mContent;

    public static final String FRAGMENT_ID = "FRAGMENT_ID";
    /**
     * Only the MEDICAL and YINSHI ids select a fragment in initializeAfter. Any other value, such
     * as this one or the default 0, leaves the container empty and the right-hand text at its
     * layout visibility.
     */
    public static final int STEPS_FRAGMENT_ID = 1;
    public static final int MEDICAL_FRAGMENT_ID = 2;
    public static final int YINSHI_FRAGMENT_ID = 3;

    public static FragmentManager mFragmentManager;
    private static BaseFragment mBaseFragment;

    private int mFragmentID = 0;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout()
    {
        return R.layout.activity_normal;
    }

    @Override
    public void createViews(Bundle savedInstanceState)
    {
        mFragmentManager = getSupportFragmentManager();
    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:// 处方提醒
                startActivity(new Intent(this, MedicineActivity.class));
                break;
        }
    }

    @Override
    public void initializeAfter() {
        mFragmentID = getIntent().getIntExtra(FRAGMENT_ID, 0);

        // A missing title extra gives null, and TextView shows null as an empty title.
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);

        switch (mFragmentID) {
            case MEDICAL_FRAGMENT_ID:{//用药
                replaceFragment(new MedicationFragment());
                // The right-hand prescription-reminder text is shown only with the medication
                // fragment.
                findViewById(R.id.tvRight).setVisibility(View.VISIBLE);
                break;
            }
            case YINSHI_FRAGMENT_ID:{//饮食

                replaceFragment(new DietYanshiFragment());

                break;
            }
        }
    }

    private void replaceFragment(Fragment fragment) {
        // This is a reference comparison, and every caller passes a new instance, so the replace
        // always runs. commitAllowingStateLoss lets it go ahead even after the activity has saved
        // its state.
        if(mContent != fragment) {
            mContent = fragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void event(Object obj) {
        super.event(obj);

        // Every event is cast to EventBusEntity. For type 7012 the payload is read as an Integer
        // code, and only 7007 opens the dialog.
        EventBusEntity eventBusEntity = (EventBusEntity) obj;
        LogJKGJUtils.e("zzq normal push Yongyao handleMedicineMsg event111" + eventBusEntity.getType() );
        if (eventBusEntity.getType() == 7012) {
            Integer tab = (Integer) eventBusEntity.getObject();
            LogJKGJUtils.e("zzq normal push Yongyao handleMedicineMsg tab=" + tab);
            switch (tab){
                case 7007:
                    LogJKGJUtils.e("zzq  normal push Yongyao main SIGN_MEDICINE ");
                    showMedicineDialog();
                    break;

            }
        }
    }

    /*用药弹窗*/
    private void showMedicineDialog() {
        MedicineDialog mDialog = new MedicineDialog(this);
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The field is static and outlives this instance, so it is cleared only while it still
        // holds this activity's manager. A newer instance's value is left alone.
        if (mFragmentManager == getSupportFragmentManager()) {
            mFragmentManager = null;
        }
        super.onDestroy();
    }
}
