/*
 * Runs a Worker's doInBackground on a shared thread pool and posts the outcome back to the main
 * thread through a Handler. For each execute call, either onPostExecute gets the result or abort
 * runs after an Exception, and both run on the main looper.
 */
package com.android.scjkgj.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行 Worker.doInBackground，结果回到主线程的 onPostExecute
 */
public class AsyncExecutor {

    /**
     * The pool and handler are static, so every AsyncExecutor instance shares them. A cached pool
     * creates a new thread whenever none is idle, so it has no fixed upper limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public <T> void execute(final Worker<T> worker) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    // Only Exception is caught. An Error thrown here ends the task without calling
                    // either callback.
                    result = worker.doInBackground();
                } catch (final Exception e) {
                    e.printStackTrace();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            worker.abort();
                        }
                    });
                    // The early return keeps onPostExecute from also being posted after a failure.
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result is passed as is, including null, so onPostExecute must accept
                        // a null value.
                        worker.onPostExecute(result);
                    }
                });
            }
        });
    }

    /**
     * Subclasses must implement doInBackground. The other hooks are empty by default, so a
     * subclass overrides only the ones it needs.
     */
    public static abstract class Worker<T> {

        protected abstract T doInBackground();

        /**
         * doInBackground 抛出异常时调用
         */
        protected void abort() {
        }

        protected void onCanceled() {
        }

        protected void onPostExecute(T data) {
        }
    }
}
