// Stand-in for lidong android_pdf (com.lidong.pdf): a PDF view that keeps the document address and listeners it is given (the renderer is native; nothing is rendered).
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

public class PDFView extends View {

    private boolean mSwipeVertical;
    private String mFileUrl;
    private String mFileName;
    private OnPageChangeListener mOnPageChangeListener;
    private OnLoadCompleteListener mOnLoadCompleteListener;
    private OnDrawListener mOnDrawListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.mSwipeVertical = swipeVertical;
    }

    public boolean isSwipeVertical() {
        return mSwipeVertical;
    }

    /** Keeps the document address, its local file name and the listeners. */
    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener,
                                     OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener,
                                     String fileUrl, String fileName) {
        this.mOnPageChangeListener = onPageChangeListener;
        this.mOnLoadCompleteListener = onLoadCompleteListener;
        this.mOnDrawListener = onDrawListener;
        this.mFileUrl = fileUrl;
        this.mFileName = fileName;
        // No listener is ever called here, while the library's view calls them as the document
        // loads, pages change and layers are drawn.
        invalidate();
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public String getFileName() {
        return mFileName;
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return mOnPageChangeListener;
    }

    public OnLoadCompleteListener getOnLoadCompleteListener() {
        return mOnLoadCompleteListener;
    }

    public OnDrawListener getOnDrawListener() {
        return mOnDrawListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the file name is drawn, centred at 14 dp, in place of the pages, and nothing is
        // drawn before a document is set.
        if (mFileName == null) {
            return;
        }
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mFileName, getWidth() / 2f, getHeight() / 2f, mPaint);
    }
}
