/*
 * Hosts a single fragment in fragment_container, chosen either by a class name from the intent or
 * by a numeric id. createViews stores the support FragmentManager in a static field, then builds
 * the named fragment with data and token arguments. initializeAfter reads FRAGMENT_ID and, for
 * MEDICAL_FRAGMENT_ID, swaps in a MedicationFragment through the same manager. Both paths set the
 * title from the title extra, and the replace that commits later is the one shown.
 */
package com.android.scjkgj.activitys.healthmanage.step;

import android.content.Context;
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
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseFragment;

import java.io.Serializable;

/**
 * 通用的Activity
 * 通过fragmentID来绑定要显示的Fragment
 *
 */
public class NormalActivity extends BaseActivity {
    private static final String  TAG = "NormalActivity";
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tv_title)
    TextView  titleTv;

    /**
     * This field is static, so replaceFragment and updateFragment rely on createViews having set
     * it for this activity first.
     */
    public static FragmentManager mFragmentManager;
    private Fragment  mContent;
    public  static final int MEDICAL_FRAGMENT_ID=2;
    public  static final int STEPS_FRAGMENT_ID=1;
    private int mFragmentID;
    public static final String FRAGMENT_ID = "FRAGMENT_ID";
    @Override
    public void createViews(Bundle arg0) {

        mFragmentManager = getSupportFragmentManager();//得到FragmentManager
        updateFragment(this,  getIntent().getStringExtra("fragmentName"), getIntent().getSerializableExtra("data"),getIntent().getStringExtra("title"), getIntent().getStringExtra("token"));
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void initializeAfter() {
        // Without the extra the id is 0, which matches no case and leaves the container unchanged.
        mFragmentID = getIntent().getIntExtra(FRAGMENT_ID, 0);
        String title =  getIntent().getStringExtra("title");

        titleTv.setText(title);
        switch (mFragmentID) {

            case MEDICAL_FRAGMENT_ID:
                replaceFragment(new MedicationFragment());
                break;
            case STEPS_FRAGMENT_ID:
                // The steps id changes nothing here.
                break;
        }
    }

    private void replaceFragment(Fragment newContent) {
        if (mContent != newContent) {
            mContent = newContent;
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // but the change may then be lost when state is restored.
            mFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, newContent)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // The static references are cleared only while the manager still belongs to this instance,
        // so a newer NormalActivity's manager is left in place.
        if (mFragmentManager == getSupportFragmentManager()) {
            mFragmentManager = null;
            mBaseFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_normal;
    }


    private static BaseFragment mBaseFragment = null;

    /**
     * 更新fragment
     *
     * @param context   上下文
     * @param className 类名字
     * @param data      传递的数据
     */
    public void updateFragment(Context context, String className, Serializable data, String title, final String token) {
        // The title is set before the fragment is built, so it shows even when instantiation fails
        // and the method returns early.
        titleTv.setText(title);
        BaseFragment fg = null;
        try {
            // className must name a BaseFragment subclass with a public no-argument constructor.
            // Otherwise the exception is printed and no fragment is set.
            fg = (BaseFragment) Class.forName(className).newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            // The arguments carry the serializable data under key data and the token under key
            // token.
            bundle.putString("token",token);
            fg.setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (mBaseFragment != fg) {
            mBaseFragment = fg;
            mFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fg)
                    .commitAllowingStateLoss();
        }
    }
}
