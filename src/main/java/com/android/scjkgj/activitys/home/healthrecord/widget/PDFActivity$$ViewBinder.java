/*
 * Binds the PDF view and the title TextView into PDFActivity's fields and routes clicks on the
 * back arrow to its onClick(View); unbind clears both fields.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.scjkgj.R;
import com.lidong.pdf.PDFView;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pdf, "field 'pdfView'");
        target.pdfView = finder.castView(view, R.id.pdf, "field 'pdfView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The back arrow gets a debounced click listener but no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.pdfView = null;
        target.tvTitle = null;
    }
}
