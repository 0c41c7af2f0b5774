/*
 * Builds and shows a title-less dialog from a layout resource in one call. show inflates the
 * layout, hands it to the build listener for wiring, then sizes and places the window. Cancelling
 * by outside touch or the back key is reported to the negative listener, which receives the dialog
 * as an IDialog. Each show call creates a new dialog.
 */
package com.android.scjkgj.widget.sydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builder方式的对话框：自定义内容布局、背景变暗程度、动画、宽度占屏比例、位置；
 * 取消（点外部或返回键）时回调取消按钮监听
 */
public class SYDialog extends Dialog implements IDialog {

    private SYDialog(Context context) {
        super(context);
        // A window feature has to be requested before setContentView, which Builder.show calls
        // right after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private Context context;
        private int layoutRes;
        /**
         * Builder defaults: half dim, outside touch cancels, 80% of screen width, centred.
         */
        private float dimAmount = 0.5f;
        private int animStyle;
        private boolean cancelableOutSide = true;
        private float screenWidthP = 0.8f;
        private int gravity = Gravity.CENTER;
        private OnBuildListener buildListener;
        private IDialog.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * 背景变暗程度 0~1
         */
        public Builder setWindowBackgroundP(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener listener) {
            this.buildListener = listener;
            return this;
        }

        public Builder setNegativeButton(IDialog.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * 宽度占屏幕宽度的比例 0~1
         */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SYDialog show() {
            final SYDialog dialog = new SYDialog(context);
            // With no parent, the root's own layout size attributes are dropped, and the window
            // width set below decides the width.
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(cancelableOutSide);
            if (negativeListener != null) {
                // A cancel listener fires on the back key or an outside touch, not on a plain
                // dismiss, so closing the dialog from code does not call the negative listener.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        negativeListener.onClick(dialog);
                    }
                });
            }
            if (buildListener != null) {
                // Runs before show, so listeners and texts set here are already in place when the
                // dialog first appears.
                buildListener.onBuildChildView(dialog, view, layoutRes);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                WindowManager.LayoutParams params = window.getAttributes();
                // The fraction applies to the full display width. For example, 1080 px times 0.8
                // gives 864 px.
                params.width = (int) (dm.widthPixels * screenWidthP);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = gravity;
                params.dimAmount = dimAmount;
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Zero keeps the default window animation.
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
            }
            dialog.show();
            return dialog;
        }
    }
}
