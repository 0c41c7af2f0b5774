/*
 * Loading indicator: a dialog showing a continuously rotating image. Touching outside does not
 * dismiss it, and it does not dim what is behind it.
 */
package com.android.scjkgj.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.android.scjkgj.R;

public class LoadingDialog extends Dialog {

	/**
	 * Holds the dialog most recently created by getInstance; show() clears it when the owning
	 * activity is finishing.
	 */
	static LoadingDialog instance;

	Context context;
	View view;
	OnDialogDismiss onDialogDismiss;
	private ImageView loadingIv;
	private Animation circle_anim;

	public interface OnDialogDismiss {
		public void onDismiss();
	}

	public OnDialogDismiss getOnDialogDismiss() {
		return onDialogDismiss;
	}

	public void setOnDialogDismiss(OnDialogDismiss onDialogDismiss) {
		this.onDialogDismiss = onDialogDismiss;
	}

	/**
	 * 创建新实例并保存为当前实例
	 */
	public static LoadingDialog getInstance(Context context) {
		// Each call builds a fresh dialog and replaces the stored one, so earlier instances are
		// neither reused nor dismissed here.
		instance = new LoadingDialog(context);
		return instance;
	}

	public LoadingDialog(Context context) {
		super(context, R.style.DialogTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		this.context = context;

		view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
		setContentView(view);

		loadingIv = (ImageView) view.findViewById(R.id.imageview_progress_gif);

		// The linear interpolator keeps the rotation at a constant speed instead of easing at each
		// turn.
		circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotate);
		LinearInterpolator interpolator = new LinearInterpolator();
		circle_anim.setInterpolator(interpolator);

		getWindow().getAttributes().dimAmount = 0;// 设置对话框外部的透明度
		getWindow().getAttributes().alpha = (float) 1.0;// 设置自定义弹出框的透明度
	}

	@Override
	public void show() {
		// context must be an Activity or this cast throws; while the activity is finishing the
		// dialog is not shown and no animation starts.
		if (!((Activity) context).isFinishing()) {
			super.show();
			if (circle_anim != null) {
				loadingIv.startAnimation(circle_anim);
			}

		} else {
			instance = null;
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * Any exception thrown by dismiss is caught and only printed.
	 */
	public void dismissHUD() {
		try {
			this.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
