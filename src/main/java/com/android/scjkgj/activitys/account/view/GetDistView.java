/*
 * Callbacks that deliver a loaded list of Area entries, or a failure message.
 */
package com.android.scjkgj.activitys.account.view;

import com.android.scjkgj.bean.arch.Area;

import java.util.ArrayList;

public interface GetDistView {
    public void success(ArrayList<Area> list);
    public void fail(String msg);

}
