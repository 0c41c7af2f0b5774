/*
 * Shows a blood pressure chart as a bundled HTML page inside a web view held by a list row. The
 * constructor picks the page once from tag: 0 (TAG_WEEK) loads BloodPressureRecord7.html, 1 loads
 * BloodPressureRecord30.html, and 2 loads BloodPressureRecord90.html. Each later refreshData
 * passes the entity to the base class and reloads that same page, so nothing from the entity
 * reaches the page here.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseHolder;
import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;
import com.android.scjkgj.webview.JKGJWebview;

public class PressureRecordTopViewHolder extends BaseHolder<BloodPressureEntity> {

    @Bind(R.id.webview_bp)
    JKGJWebview webView;
    private Context context;
    private int tag;
    private final int TAG_WEEK = 0;
    private final int TAG_ONEMONTH = 1;
    private final int TAG_THREEMONTH = 2;

    public PressureRecordTopViewHolder(Context context, int resId, ViewGroup viewGroup,int userid,int tag) {
        // The switch below calls webView, so the field must already be bound by the time super
        // returns.
        super(resId, viewGroup,userid);
        this.context = context;
        this.tag = tag;

        // A tag other than 0, 1 or 2 matches no case, so no page is loaded from here.
        switch (tag){
            case TAG_WEEK:
                webView.loadUrl("file:///android_asset/BloodPressureRecord7.html", null);
                break;
            case TAG_ONEMONTH:
                webView.loadUrl("file:///android_asset/BloodPressureRecord30.html", null);
                break;
            case TAG_THREEMONTH:
                webView.loadUrl("file:///android_asset/BloodPressureRecord90.html", null);
                break;
        }
    }

    @Override
    public void refreshData(BloodPressureEntity data,int pos) {
        super.refreshData(data,pos);
        // reload repeats whatever page the constructor chose; data and pos do not change which
        // page is shown.
        webView.reload();
    }
}
