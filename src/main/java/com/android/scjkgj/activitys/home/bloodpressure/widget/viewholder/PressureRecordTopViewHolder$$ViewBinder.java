/*
 * Connects the holder's webView field to the view with id webview_bp found in the given source,
 * and sets that field back to null on unbind so the holder drops the view.
 */
package com.android.scjkgj.activitys.home.bloodpressure.widget.viewholder;

import butterknife.ButterKnife;

import com.android.scjkgj.R;

public class PressureRecordTopViewHolder$$ViewBinder<T extends PressureRecordTopViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webview_bp, "field 'webView'"), R.id.webview_bp, "field 'webView'");
    }

    @Override public void unbind(T target) {
        target.webView = null;
    }
}
