// Stand-in for PhotoView 1.3.x (uk.co.senab.photoview): keeps an ImageView's zoom scale and tap listener (no pinch zoom).
package uk.co.senab.photoview;

import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {

    public static final float DEFAULT_MAX_SCALE = 3.0f;
    public static final float DEFAULT_MID_SCALE = 1.75f;
    public static final float DEFAULT_MIN_SCALE = 1.0f;

    public interface OnPhotoTapListener {
        /** x, y: where the photo was tapped, as fractions (0..1) of its width and height */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private float mScale = DEFAULT_MIN_SCALE;
    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMidScale = DEFAULT_MID_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;
    private boolean mZoomEnabled = true;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.mImageView = imageView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        if (!mZoomEnabled) {
            return;
        }
        mScale = Math.max(mMinScale, Math.min(mMaxScale, scale));
        mImageView.invalidate();
    }

    public float getMinimumScale() {
        return mMinScale;
    }

    public float getMediumScale() {
        return mMidScale;
    }

    public float getMaximumScale() {
        return mMaxScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.mMinScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        this.mMidScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.mMaxScale = maximumScale;
    }

    public void setZoomable(boolean zoomable) {
        this.mZoomEnabled = zoomable;
        if (!zoomable) {
            mScale = mMinScale;
        }
    }

    public boolean canZoom() {
        return mZoomEnabled;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.mPhotoTapListener = listener;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return mPhotoTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.mViewTapListener = listener;
    }

    /** A tap at (x, y) in view pixels: told as a photo tap (fractions of the view) or an outside tap. */
    void onTap(float x, float y) {
        int w = mImageView.getWidth();
        int h = mImageView.getHeight();
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, x, y);
        }
        if (mPhotoTapListener == null) {
            return;
        }
        if (w > 0 && h > 0 && (x < 0 || y < 0 || x > w || y > h)) {
            mPhotoTapListener.onOutsidePhotoTap();
            return;
        }
        float fx = w > 0 ? x / w : 0.5f;
        float fy = h > 0 ? y / h : 0.5f;
        mPhotoTapListener.onPhotoTap(mImageView, fx, fy);
    }
}
