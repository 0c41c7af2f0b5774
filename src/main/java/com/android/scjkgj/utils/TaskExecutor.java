/*
 * Posts Runnables from any thread to the main thread's message queue after a delay.
 */
package com.android.scjkgj.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时任务
 */
public class TaskExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * delayMillis 毫秒后在主线程执行 task
     */
    public static void scheduleTaskOnUiThread(long delayMillis, Runnable task) {
        // A delay of 0 still queues the task instead of running it inline.
        MAIN.postDelayed(task, delayMillis);
    }
}
