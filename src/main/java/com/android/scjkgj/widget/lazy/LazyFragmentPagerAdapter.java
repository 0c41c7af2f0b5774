/*
 * Provides a ViewPager's pages as fragments and batches adds, attaches and detaches into one
 * transaction that finishUpdate commits. Each fragment is tagged from the container id and
 * getItemId, so a page instantiated again finds its detached fragment and reattaches it instead of
 * calling getItem. Fragments marked Laziable are held in mLazyItems instead of being added.
 * setPrimaryItem adds one only when its position becomes the current page.
 */
package com.android.scjkgj.widget.lazy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载的Fragment页面适配器：实现了Laziable的页面，只有切到该页时才加入（创建视图、加载数据），
 * 其余页面同FragmentPagerAdapter，预先加入
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * 标记接口：实现它的Fragment按需加载
     */
    public interface Laziable {
    }

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Holds Laziable fragments that getItem has created but that are not yet added, keyed by
     * position.
     */
    private final SparseArray<Fragment> mLazyItems = new SparseArray<>();

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * 第position页的Fragment
     */
    protected abstract Fragment getItem(ViewGroup container, int position);

    public long getItemId(int position) {
        // Tags use this id, so two positions returning the same id would share one fragment.
        return position;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            // The tag needs the container id, and fragments are added into that container by id.
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), getItemId(position));
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(container, position);
            if (fragment instanceof Laziable) {
                // 切到这一页时再加入
                mLazyItems.put(position, fragment);
            } else {
                mCurTransaction.add(container.getId(), fragment, name);
            }
        }
        if (fragment != mCurrentPrimaryItem) {
            // Pages other than the current one start hidden from the menu and marked not visible
            // to the user.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // A lazy fragment that was never shown was never added, so it is only dropped from the
        // map. Other fragments are detached, which keeps them in the manager for a later attach.
        if (mLazyItems.get(position) == object) {
            mLazyItems.remove(position);
        } else {
            mCurTransaction.detach((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
        Fragment lazy = mLazyItems.get(position);
        if (lazy != null) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            // Added under the same tag, so later instantiateItem calls find it in the manager and
            // attach it rather than treating it as lazy again.
            mCurTransaction.add(container.getId(), lazy, makeFragmentName(container.getId(), getItemId(position)));
            mLazyItems.remove(position);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Executes the batch synchronously rather than scheduling it, and does not throw if
            // state has already been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A lazy fragment not yet added has no view, so it matches no page view until
        // setPrimaryItem adds it.
        return ((Fragment) object).getView() == view;
    }
}
