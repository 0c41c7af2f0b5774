/*
 * Turns a button into a countdown. startTimer disables it, and a main-thread Runnable lowers the
 * remaining seconds once per second and shows them as text. At zero it restores the saved text and
 * re-enables the button. The countdown pauses while detached and resumes when attached again.
 */
package com.android.scjkgj.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码的倒计时按钮：startTimer后不可点，显示剩余秒数，倒计时结束恢复
 */
public class TimeButton extends AppCompatButton {

    /**
     * 倒计时长度（秒）
     */
    private long length = 60;
    private long left;
    private CharSequence normalText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs one second after each display, so length 3 shows 3, 2 and 1 and restores after
            // about three seconds.
            left--;
            if (left > 0) {
                setText(left + "秒后重新获取");
                handler.postDelayed(this, 1000);
            } else {
                setText(normalText);
                setEnabled(true);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置倒计时长度（秒）
     */
    public void setLenght(long length) {
        this.length = length;
    }

    /**
     * 开始倒计时
     */
    public void startTimer() {
        if (length <= 0) {
            return;
        }
        handler.removeCallbacks(tick);
        // Saves the label only when the button is not already counting down, so restarting
        // mid-count keeps the real label instead of the countdown text.
        if (isEnabled() || normalText == null) {
            normalText = getText();
        }
        left = length;
        setEnabled(false);
        setText(left + "秒后重新获取");
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (left > 0) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
