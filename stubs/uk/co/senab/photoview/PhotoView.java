// Stand-in for PhotoView 1.3.x (uk.co.senab.photoview): an ImageView that keeps its zoom scale and reports taps (no pinch zoom).
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher mAttacher;
    private float mTapX = -1;
    private float mTapY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mAttacher = new PhotoViewAttacher(this);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PhotoViewAttacher getAttacher() {
        return mAttacher;
    }

    public float getScale() {
        return mAttacher.getScale();
    }

    public void setScale(float scale) {
        mAttacher.setScale(scale);
    }

    public float getMinimumScale() {
        return mAttacher.getMinimumScale();
    }

    public float getMaximumScale() {
        return mAttacher.getMaximumScale();
    }

    public void setMinimumScale(float minimumScale) {
        mAttacher.setMinimumScale(minimumScale);
    }

    public void setMediumScale(float mediumScale) {
        mAttacher.setMediumScale(mediumScale);
    }

    public void setMaximumScale(float maximumScale) {
        mAttacher.setMaximumScale(maximumScale);
    }

    public void setZoomable(boolean zoomable) {
        mAttacher.setZoomable(zoomable);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch and treats each ACTION_UP as a tap, even after a drag; the library
        // instead pinch- and double-tap-zooms and reports single taps only once confirmed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                mTapX = event.getX();
                mTapY = event.getY();
                performClick();
                return true;
            default:
                return true;
        }
    }

    /** A click (a tap, or performClick) is a photo tap; without coordinates it counts as the middle. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = mTapX >= 0 ? mTapX : getWidth() / 2f;
        float y = mTapY >= 0 ? mTapY : getHeight() / 2f;
        mTapX = -1;
        mTapY = -1;
        // The library's performClick fires no tap listener; here any click, even a programmatic
        // one, does.
        mAttacher.onTap(x, y);
        return handled;
    }
}
