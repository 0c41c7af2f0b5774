/*
 * Shows one medical case as a swipeable pager of zoomable images and offers menus to delete the
 * case, delete the current image or toggle whether doctors can see it. initializeBefore reads the
 * case id from the intent and builds the presenter; initializeAfter requests the case. getCaseSuc
 * stores the entity and rebuilds the pager. A page listener keeps currentImgIndex in step with the
 * visible page, and the delete-image and full-screen actions read that index. Successful image
 * deletion and visibility changes request the case again, so every change returns through
 * getCaseSuc. Successful case deletion posts an event and closes the activity.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.healthrecord.presenter.CaseDetailPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.view.CaseDetailView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CaseDetailEntity;
import com.android.scjkgj.bean.CaseImgEntity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.ViewPagerFixed;
import com.android.scjkgj.widget.dialog.PromptDialogInterface;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CaseDetailActivity extends BaseActivity implements CaseDetailView {

    /**
     * These fields are assigned directly by CaseDetailActivity$$ViewBinder in the same package, so
     * they must stay non-private.
     */
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.ivRight)
    ImageView rightView;
    @Bind(R.id.viewpaper_casedetail)
    ViewPagerFixed mViewpaper;
    @Bind(R.id.tv_pagenum)
    TextView pagenumView;

    /**
     * Rebuilt on each tap of the right icon; the tv_cancel, tv_delcase and tv_setcase branches of
     * itemsOnClick dismiss it.
     */
    private SelPopupWindow mSelPopupWindow;

    /**
     * Zero-based index of the visible page, reset to 0 on each pager rebuild; it selects the image
     * to delete or open full screen.
     */
    private int currentImgIndex = 0;
    /**
     * Image count of the last loaded case, used as the denominator of the page label.
     */
    private int totalImgSize = 0;
    /**
     * Holds -1 when the intent has no CASEID extra; initializeAfter treats any negative value as a
     * failed load.
     */
    private int mCaseId;
    private CaseDetailPresenterImp presenterImp;
    /**
     * One PhotoView per image, rebuilt by initViewPaper; CasePagerAdapter.getCount reads this
     * list's size.
     */
    private List<PhotoView> myZoomImageViews = new ArrayList<>();
    private DelPopupWindow mDelPopupWindow;
    /**
     * Null until the first successful getCaseSuc; the menu handlers and SelPopupWindow's
     * constructor dereference it.
     */
    private CaseDetailEntity mCaseDetailEntity;

    @Override
    public void initializeBefore() {
        mCaseId = getIntent().getIntExtra("CASEID", -1);
        presenterImp = new CaseDetailPresenterImp(this, this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("就诊病例");
        rightView.setImageResource(R.mipmap.ic_menu_title);
    }

    @Override
    public void initializeAfter() {
        // Zero and above count as valid ids; for example, an id of 0 still triggers a request.
        if (mCaseId > -1) {
            // The result comes back through getCaseSuc or getCaseFail.
            presenterImp.GetCase(mCaseId);
            rightView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
            ToastUtil.showMessage("获取病例失败");
        }
    }

    @OnClick({R.id.iv_left, R.id.ivRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ivRight:
                // A new popup is built on each tap, so its visibility label matches the entity
                // loaded at that moment. Before a case has loaded there is nothing to act on.
                if (mCaseDetailEntity == null) break;
                // The SelPopupWindow constructor reads mCaseDetailEntity to choose its label,
                // which is why the null check above must come first.
                mSelPopupWindow = new SelPopupWindow(CaseDetailActivity.this, itemsOnClick);
                mSelPopupWindow.showAtLocation((View) findViewById(R.id.activity_case_detail),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 多条目弹框点击事件的监听对象
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Shared by both popups: tv_cancel, tv_delcase and tv_setcase belong to SelPopupWindow,
        // while iv_del belongs to DelPopupWindow.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    mSelPopupWindow.dismiss();
                    break;
                case R.id.tv_delcase:
                    mSelPopupWindow.dismiss();
                    //删除
                    new ShowPromptDialog(CaseDetailActivity.this).showPromptNoTitle("是否删除病例", "取消", "删除", new PromptDialogInterface() {
                        @Override
                        public void determineClickInterface() {
                            // Runs only after the user confirms; the outcome arrives in delCaseSuc
                            // or delCaseFail.
                            presenterImp.DeleteCase(mCaseId);
                        }

                        @Override
                        public void cancelClickInterface() {

                        }
                    }, true);
                    break;
                case R.id.tv_setcase:
                    //切换医生是否可见
                    presenterImp.SetDoctorVisible(mCaseId, !mCaseDetailEntity.isDoctorVisible());
                    mSelPopupWindow.dismiss();
                    break;
                case R.id.iv_del:
                    //删除图片操作
                    mDelPopupWindow.dismiss();

                    new ShowPromptDialog(CaseDetailActivity.this).showPromptNoTitle("是否删除图片", "取消", "删除", new PromptDialogInterface() {
                        @Override
                        public void determineClickInterface() {

                            // Removing the only image removes the whole case instead. For example,
                            // with one image this calls DeleteCase; with three images on the
                            // second page it deletes images[1].
                            if (mCaseDetailEntity.getImages().size() == 1) {
                                presenterImp.DeleteCase(mCaseId);

                            } else {
                                presenterImp.DeleteImage(mCaseDetailEntity.getImages().get(currentImgIndex).getId());
                            }

                        }

                        @Override
                        public void cancelClickInterface() {

                        }
                    }, true);
                    break;
                default:
                    break;
            }
        }
    };

    private void initViewPaper() {
        // Each rebuild starts at the first page, matching the "1/" label set in getCaseSuc.
        currentImgIndex = 0;
        myZoomImageViews.clear();
        // totalImgSize must already hold the new image count, which getCaseSuc sets before calling
        // this.
        for (int i = 0; i < totalImgSize; i++) {
            PhotoView myZoomImageView = (PhotoView) LayoutInflater.from(this).inflate(R.layout.case_image_item, null, false);
            myZoomImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Tapping the photo itself opens the delete popup; its iv_del button routes
                    // through itemsOnClick.
                    mDelPopupWindow = new DelPopupWindow(CaseDetailActivity.this, itemsOnClick);
                    mDelPopupWindow.showAtLocation((View) findViewById(R.id.activity_case_detail),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }

                @Override
                public void onOutsidePhotoTap() {
                    // A tap outside the drawn image opens the current image's path in
                    // ShowImageActivity.
                    startActivity(new Intent(CaseDetailActivity.this, ShowImageActivity.class)
                            .putExtra("imgUrl", mCaseDetailEntity.getImages().get(currentImgIndex).getPath()));
                }
            });
            myZoomImageViews.add(myZoomImageView);
        }
        // A fresh adapter replaces the previous one, so the pages match the newly loaded image
        // list.
        CasePagerAdapter adapter = new CasePagerAdapter();
        adapter.setImages(mCaseDetailEntity.getImages());
        mViewpaper.setAdapter(adapter);
        mViewpaper.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public int setLayout() {
        return R.layout.activity_case_detail;
    }


    @Override
    public void getCaseSuc(CaseDetailEntity response) {
        // A null response leaves the previous entity and pages in place.
        if (response == null) {
            return;
        }
        mCaseDetailEntity = response;
        List<CaseImgEntity> data = response.getImages();
        // A case with no images is reported as a failure, and the old pages stay on screen.
        if (data != null && data.size() > 0) {
            totalImgSize = data.size();
            // For example, with three images the label starts as "1/3".
            pagenumView.setText(1 + "/" + totalImgSize);
            initViewPaper();
        } else {
            ToastUtil.showMessage("获取病例失败");
        }
    }

    @Override
    public void getCaseFail(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void delImgSuc() {
        ToastUtil.showMessage("删除图片成功");
        // Reloading rebuilds the pager from the remaining images through getCaseSuc.
        presenterImp.GetCase(mCaseId);
    }

    @Override
    public void delImgFail(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void delCaseSuc() {
        ToastUtil.showMessage("删除病例成功");
        // CaseListFragment.event reacts to type 3000 by clearing its list and loading page 1
        // again.
        EventBusEntity entity = new EventBusEntity();
        entity.setType(3000);
        EventBus.getDefault().post(entity);
        // The activity closes 500 ms later through a Handler created here, not at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        }, 500);

    }

    @Override
    public void delCaseFail(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setStatusSuc() {
        // Reloads the case so the entity carries the new visibility flag.
        presenterImp.GetCase(mCaseId);

    }

    @Override
    public void setStatusFail(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * Keeps currentImgIndex and the page label in step with the visible page.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentImgIndex = position;
            // Converts the zero-based position to a one-based label; for example, position 2 of 5
            // shows "3/5".
            pagenumView.setText((position + 1) + "/" + totalImgSize);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }


    /**
     * Serves the prebuilt PhotoViews as pages and loads each image's path into its view when the
     * page is created.
     */
    public class CasePagerAdapter extends PagerAdapter {

        /**
         * Same order as myZoomImageViews, so position n pairs image n with view n.
         */
        private List<CaseImgEntity> imgs;

        public void setImages(List<CaseImgEntity> imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            // The count follows the view list; both the views and imgs come from the same images
            // list, so their sizes match.
            return myZoomImageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The position is always below the list size, so the modulo returns the position
            // itself.
            ImageView imageView = myZoomImageViews.get(position % myZoomImageViews.size());
            container.addView(imageView);
            // The image is loaded again each time the pager instantiates the page.
            ImageLoader.loadNoDefault(container.getContext(), imgs.get(position).getPath(), imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so identity comparison
            // matches a page to its view.
            return (arg0 == arg1);
        }

    }

    /**
     * Menu with cancel, delete-case and visibility options; the constructor builds the menu and
     * also shows it at the bottom of the window.
     */
    class SelPopupWindow extends PopupWindow {

        private View mMenuView;
        private TextView tv_cancel;
        private TextView tv_del;
        private TextView tv_set;

        public SelPopupWindow(Context context, View.OnClickListener itemsOnClick) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.pop_carddetail_sel, null);
            tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
            tv_del = (TextView) mMenuView.findViewById(R.id.tv_delcase);
            tv_set = (TextView) mMenuView.findViewById(R.id.tv_setcase);
            // The label names the action the tv_setcase handler performs, the opposite of the
            // current flag.
            if (mCaseDetailEntity.isDoctorVisible()) {
                tv_set.setText("设为医生不可见");
            } else {
                tv_set.setText("设为医生可见");
            }
            tv_cancel.setOnClickListener(itemsOnClick);
            tv_del.setOnClickListener(itemsOnClick);
            tv_set.setOnClickListener(itemsOnClick);
            this.setContentView(mMenuView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            LogJKGJUtils.d("zzq frame=" + frame);
            int top = frame.top; // 状态栏的高度
            int winHeight = getWindow().getDecorView().getHeight();
            LogJKGJUtils.d("zzq winHeight=" + winHeight);
            // The offset is the part of the window below the visible frame. For example, a decor
            // height of 1920 with frame.bottom at 1776 lifts the popup by 144 px.
            int bottomMargin = winHeight - frame.bottom;
            this.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bottomMargin);
            // On finger lift above pop_layout's top the popup closes; returning true consumes
            // every touch on the content view. For example, with a top of 400, lifting at y 250
            // dismisses and lifting at y 500 does not.
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }
    }

    /**
     * Holds the delete-image button; it is built on each photo tap and shown by that caller, not
     * by this constructor.
     */
    class DelPopupWindow extends PopupWindow {

        private View mMenuView;
        private ImageView delView;

        public DelPopupWindow(Context context, View.OnClickListener itemsOnClick) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMenuView = inflater.inflate(R.layout.pop_carddetail_del, null);
            delView = (ImageView) mMenuView.findViewById(R.id.iv_del);
            delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // itemsOnClick is the listener left on delView; its iv_del branch dismisses this popup
            // before asking for confirmation.
            delView.setOnClickListener(itemsOnClick);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setContentView(mMenuView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(300);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PopupAnimation);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);
            // Uses the same rule as SelPopupWindow: lifting above pop_layout's top dismisses, and
            // all touches are consumed.
            mMenuView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });

        }
    }
}
