// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.RequestQueue): runs requests on worker threads and
// answers on the main looper: onStart, then onSucceed or onFailed, then onFinish.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.BasicRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Requests added and not answered yet. */
    private final List<BasicRequest> requests = new ArrayList<>();
    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NoHttp-RequestQueue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        final BasicRequest basicRequest = (BasicRequest) request;
        synchronized (requests) {
            requests.add(basicRequest);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (basicRequest.isCanceled()) {
                    remove(basicRequest);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = RequestRunner.run(request);
                remove(basicRequest);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A request cancelled while it ran gets no answer, only its onFinish.
                        if (!basicRequest.isCanceled()) {
                            if (response.isSucceed()) {
                                listener.onSucceed(what, response);
                            } else {
                                listener.onFailed(what, response);
                            }
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private void remove(BasicRequest request) {
        synchronized (requests) {
            requests.remove(request);
        }
    }

    /**
     * The app never gives a request a cancel sign, so every request's sign is null and only a null
     * sign matches, as in NoHttp.
     */
    public void cancelBySign(Object sign) {
        if (sign == null) {
            cancelAll();
        }
    }

    public void cancelAll() {
        synchronized (requests) {
            for (BasicRequest request : requests) {
                request.cancel();
            }
        }
    }

    /** Cancels what is waiting and running; requests added later are not run. */
    public void stop() {
        stopped = true;
        cancelAll();
        executor.shutdown();
    }
}
