/*
 * Shows a PDF report whose location and title come from the intent extras "PDFURL" and "TITLE",
 * with vertical swiping turned on. The activity passes itself to the PDF view as page-change,
 * load-complete and draw listener, but all three callbacks are empty. When no location is given, a
 * toast is shown and nothing is loaded. The back arrow simply finishes the screen.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ToastUtil;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

public class PDFActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    @Bind(R.id.pdf)
    PDFView pdfView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private String pdfurl, title;

    @Override
    public void createViews(Bundle savedInstanceState) {
        pdfurl = getIntent().getStringExtra("PDFURL");
        title = getIntent().getStringExtra("TITLE");
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(pdfurl)) {
            // The name runs from the last "/" inclusive to the end, e.g. ".../report/a.pdf" gives
            // "/a.pdf". A location with no slash makes lastIndexOf return -1, so substring throws.
            String fileName = pdfurl.substring(pdfurl.lastIndexOf("/"), pdfurl.length());
            pdfView.setSwipeVertical(true);
            // The first three arguments register this activity as the listeners whose empty
            // callbacks are below.
            pdfView.fileFromLocalStorage(this, this, this, pdfurl, fileName);
        } else {
            ToastUtil.showMessage("没有获取到报告地址");
        }
    }


    /**
     * 页面加载完成时的监听回调
     *
     * @param nbPages
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * 页面切换的监听回调
     *
     * @param page
     * @param pageCount
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * 页面绘制的回调
     *
     * @param canvas
     * @param pageWidth
     * @param pageHeight
     * @param displayedPage
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_pdf;
    }


    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        // Only the back arrow is bound to this method, and it just closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
