/*
 * Base class for activities. onCreate registers the activity with ActivityManager and EventBus and
 * then runs the subclass hooks in order, and onDestroy undoes each registration. Every posted
 * EventBus event, of any type, is delivered on the main thread to event, which does nothing unless
 * a subclass overrides it.
 */
package com.android.scjkgj.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.scjkgj.callback.EventBusInterface;
import com.android.scjkgj.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Activity基类：初始化顺序 initializeBefore -> setContentView -> 绑定控件 -> createViews -> initializeAfter
 */
public abstract class BaseActivity extends AppCompatActivity implements EventBusInterface {

    private LoadingDialog loadingDialog;

    public abstract int setLayout();

    public abstract void initializeBefore();

    public abstract void createViews(Bundle savedInstanceState);

    public abstract void initializeAfter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        initializeBefore();
        setContentView(setLayout());
        // Binding must come after setContentView, because the views exist in the hierarchy only
        // once the layout is set.
        ButterKnife.bind(this);
        createViews(savedInstanceState);
        initializeAfter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        event(object);
    }

    @Override
    public void event(Object object) {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before destruction so its window does not outlive the
        // activity.
        hideLoading();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Removes this activity from the shared list; finish is skipped because the activity is
        // already finishing here.
        ActivityManager.getInstance().finishActivity(this);
        super.onDestroy();
    }
}
