// Stand-in for NetEase NIM SDK (com.netease.nimlib): pending requests answered on the main looper.
package com.netease.nimlib.session;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class Futures {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A future already decided: success with value, or failure with code (when code != 200). */
    public static <T> AbortableFuture<T> done(final T value, final int code) {
        return new AbortableFuture<T>() {
            private boolean aborted;

            @Override
            public boolean abort() {
                aborted = true;
                return true;
            }

            @Override
            public void setCallback(final RequestCallback<T> callback) {
                if (callback == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (aborted) {
                            return;
                        }
                        if (code == 200) {
                            callback.onSuccess(value);
                        } else {
                            callback.onFailed(code);
                        }
                    }
                });
            }
        };
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
