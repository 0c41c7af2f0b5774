/*
 * Gives one app-wide HTTP entry point on top of NoHttp. A lazily built singleton holds a request
 * queue created with the value 5, and a separate static download queue is created with the value 2
 * on first use. Each request goes into the queue together with an HttpResponseListener that wraps
 * the caller's callback. suc checks a finished response for the status "OK".
 */
package net.jalvovia.lib;

import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

public class HTTPCenter
{
    private static HTTPCenter instance;
    protected RequestQueue requestQueue;
    protected static DownloadQueue downloadQueue;

    protected HTTPCenter()
    {
        requestQueue = NoHttp.newRequestQueue(5);
    }

    /**
     * synchronized so that two threads calling at the same moment cannot build two instances.
     */
    public static synchronized HTTPCenter getInstance()
    {
        if (instance == null)
        {
            instance = new HTTPCenter();
        }
        return instance;
    }

    public <T> boolean suc(Response<T> result)
    {
        // The parsed body must be a BaseResponse, or the cast throws; the check is case-sensitive,
        // so "ok" gives false.
        if (result != null)
            return "OK".equals(((BaseResponse) result.get()).getStatus());
        return false;
    }

    public static DownloadQueue getDownloadInstance()
    {
        if (downloadQueue == null)
        {
            downloadQueue = NoHttp.newDownloadQueue(2);
        }
        return downloadQueue;
    }

    public <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback, boolean canCancel, boolean isLoading)
    {
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }

    public <T> void run(Context context,Request<T> request, HttpListener<T> callback){
        // Shortcut for add with what set to 0, the request cancelable, and the loading flag off.
        requestQueue.add(0, request, new HttpResponseListener<T>(context, request, callback, true, false));
    }

    public void cancelBySign(Object sign)
    {
        requestQueue.cancelBySign(sign);
    }

    public void cancelAll()
    {
        requestQueue.cancelAll();
    }

    public void stopAll()
    {
        requestQueue.stop();
    }
}
