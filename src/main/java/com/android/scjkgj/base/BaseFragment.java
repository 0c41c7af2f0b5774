/*
 * Base class for fragments. onCreate registers with EventBus and calls initialize; onCreateView
 * inflates initLayout, binds the views and calls createView; onActivityCreated calls initData once
 * the host is ready. Any posted event reaches event on the main thread. Views are unbound in
 * onDestroyView while the EventBus registration lasts until onDestroy, so events can arrive when
 * no views are bound.
 */
package com.android.scjkgj.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.scjkgj.callback.EventBusInterface;
import com.android.scjkgj.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Fragment基类：initialize -> 加载布局并绑定控件 -> createView -> initData
 */
public abstract class BaseFragment extends Fragment implements EventBusInterface {

    /**
     * Set in onAttach, and showLoading depends on it, so showLoading must not run before the
     * fragment is attached.
     */
    protected Activity mActivity;

    protected View mContentView;

    private LoadingDialog loadingDialog;

    public abstract int initLayout();

    public abstract void initialize(Bundle savedInstanceState);

    public abstract void createView(View view, ViewGroup viewGroup, Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initialize(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the framework adds the returned view to
        // the container itself.
        mContentView = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, mContentView);
        createView(mContentView, container, savedInstanceState);
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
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
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds here rather than in onDestroy because the view can be destroyed and recreated
        // while the fragment stays alive.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        hideLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
