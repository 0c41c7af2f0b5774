/*
 * Shows toasts with the application context by posting through a Handler bound to the main looper,
 * so callers on any thread can use it.
 */
package com.android.scjkgj.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.scjkgj.base.BaseClientApplication;

/**
 * 提示工具：任何线程都可调用，在主线程显示
 */
public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示字符串资源
     */
    public static void showMessage(int resId) {
        showMessage(BaseClientApplication.getInstance().getString(resId));
    }

    /**
     * @param duration Toast.LENGTH_SHORT / LENGTH_LONG，或毫秒数（超过2秒按长提示）
     */
    public static void showMessage(final String msg, final int duration) {
        // A null message is dropped silently instead of being posted.
        if (msg == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // LENGTH_LONG or any value above 2000 gives a long toast, so 3000 is long, while
                // 1500 or LENGTH_SHORT is short.
                int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                Toast.makeText(BaseClientApplication.getInstance(), msg, length).show();
            }
        });
    }
}
