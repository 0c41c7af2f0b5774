// Stand-in for PhotoView 1.3.x (uk.co.senab.photoview): keeps an ImageView's zoom scale and tap listener (no pinch zoom).
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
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

    /** Where the photo is drawn in the view (its drawable through the image matrix); without a sized drawable, the whole view. */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mImageView.getImageMatrix().mapRect(r);
        r.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        return r;
    }

    /** A tap at (x, y) in view pixels: told as a photo tap (fractions of the photo) or, off the photo, an outside tap. */
    void onTap(float x, float y) {
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(mImageView, x, y);
        }
        if (mPhotoTapListener == null) {
            return;
        }
        RectF r = getDisplayRect();
        if (r.width() > 0 && r.height() > 0 && !r.contains(x, y)) {
            mPhotoTapListener.onOutsidePhotoTap();
            return;
        }
        float fx = r.width() > 0 ? (x - r.left) / r.width() : 0.5f;
        float fy = r.height() > 0 ? (y - r.top) / r.height() : 0.5f;
        mPhotoTapListener.onPhotoTap(mImageView, fx, fy);
    }
}
