/*
 * Drives the home screen's remote and local lookups for a HomeFragment: news, slides, the user's
 * binding proof, new messages, and app and ECG update info. Each request method builds a POST
 * JavaBeanRequest and hands it to the HTTPCenterJKGJ singleton, with the fragment's activity as
 * the context. Results go back through the fragment's callbacks, mostly only after the response
 * passes the center's suc check. The fragment is the shared target of every callback.
 * checkHasNewMsg reads MsgDao off the main thread through RxJava, and downloadFileAsString is a
 * blocking GET that returns the body as one string.
 */
package com.android.scjkgj.activitys.home;

import android.content.Context;

import com.android.scjkgj.bean.UpdateEntity;
import com.android.scjkgj.dao.MsgDao;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.ArticleResponse;
import com.android.scjkgj.response.SlideResponse;
import com.android.scjkgj.response.UpdateResponse;
import com.android.scjkgj.response.UserBindResponse;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import standin.ServerRoute;

public class HomeController {
    /**
     * Assigned only in the constructor. Every request takes its context from this fragment, and
     * every result is reported back to it.
     */
    private HomeFragment mFragment;

    /**
     * Overwritten by each downloadFileAsString call with the URL that call opened; no other method
     * reads it.
     */
    private URL url;

    public HomeController(HomeFragment mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * 加载新闻
     */
    public void loadNews(int requestCateId) {
        // Always asks for page 1 of category requestCateId, so only the first page of a category
        // is loaded from here.
        JavaBeanRequest request = new JavaBeanRequest("https://api.health.example/app/ArticleApi/GetList", RequestMethod.POST, ArticleResponse.class);
        request.add("page", 1);
        request.add("cid", requestCateId);
        HTTPCenterJKGJ.getInstance().runPri(mFragment.getActivity(), request, new HttpListener<ArticleResponse>() {
            @Override
            public void onSucceed(int what, Response<ArticleResponse> response) {
                LogJKGJUtils.i("devB onSucceed get ArticleResponse = " + response.get());
                // The body is forwarded only when suc accepts the response. A rejected response
                // calls neither onGetNews nor onGetNewsFail, so the fragment hears nothing in that
                // case.
                if (HTTPCenterJKGJ.getInstance().suc(response) && mFragment!= null) {
                    mFragment.onGetNews(response.get().getBody());
                }
            }

            @Override
            public void onFailed(int what, Response<ArticleResponse> response) {
                LogJKGJUtils.i("devB onFailed get ArticleResponse failed = " + response.get());
                // onGetNewsFail is reached only through a transport-level failure, not through a
                // server rejection.
                if (mFragment!= null) {
                    mFragment.onGetNewsFail();
                }
            }
        });
    }

    /**
     * 获取轮播图
     */
    public void loadSlides() {
        JavaBeanRequest<SlideResponse> request = new JavaBeanRequest<>("https://api.health.example/app/SlideApi/GetList", RequestMethod.POST, SlideResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(mFragment.getActivity(), request, new HttpListener<SlideResponse>() {
            @Override
            public void onSucceed(int what, Response<SlideResponse> response) {
                LogJKGJUtils.i("devB onSucceed loadSlides " + response.get());
                // As with news, a rejected slide response produces no callback at all; only
                // onFailed reports an error.
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    if (mFragment != null) {
                        mFragment.onGetSlides(response.get().getBody());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<SlideResponse> response) {
                mFragment.onGetSlidesFail();
            }
        });
    }

    /**
     * 判断登录用户是不是院内人
     */
    public void checkUserIsFromHuangHua() {
        // Same endpoint as checkHasBindInfo, but this variant reports only an accepted proof. A
        // rejection calls nothing, and a failure is only logged.
        String requestUrl = "https://api.health.example/app/PHService/GetCurrentUserBindingProof";
        JavaBeanRequest request = new JavaBeanRequest<>(requestUrl, RequestMethod.POST, UserBindResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(mFragment.getActivity(), request, new HttpListener<UserBindResponse>() {
            @Override
            public void onSucceed(int what, Response<UserBindResponse> response) {
                if (response != null && HTTPCenterJKGJ.getInstance().suc(response)) {
                    mFragment.onGetBindInfoSuc(response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<UserBindResponse> response) {
                LogJKGJUtils.d("devA", "failed");
            }
        });
    }

    /**
     * 判断当前用户是否有绑定信息
     */
    public void checkHasBindInfo() {
        JavaBeanRequest request = new JavaBeanRequest<>("https://api.health.example/app/PHService/GetCurrentUserBindingProof", RequestMethod.POST, UserBindResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(mFragment.getActivity(), request, new HttpListener<UserBindResponse>() {
            @Override
            public void onSucceed(int what, Response<UserBindResponse> response) {
                // A null response triggers nothing. A rejection and a transport failure both end
                // in onHasNotBindInfo, each with its own message, so the fragment can tell them
                // apart only by that text.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        mFragment.onHasBindInfo(response.get());
                    } else {
                        mFragment.onHasNotBindInfo("无绑定信息");
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<UserBindResponse> response) {
                LogJKGJUtils.d("devA", "failed");
                mFragment.onHasNotBindInfo("获取绑定信息失败");
            }
        });
    }


    /**
     * Reports whether MsgDao holds new messages. Any error thrown by the query is turned into
     * false instead of being propagated, so the fragment always gets a boolean.
     */
    public void checkHasNewMsg(Context context) {
        // The DAO query is deferred until subscription, so it runs on the io scheduler and its
        // errors reach the error callback.
        Observable.defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        return Observable.just(MsgDao.getInstance(context).hasNewMsg());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasNewMsg) {
                        // Runs on the main thread because of observeOn, so the fragment may touch
                        // views here.
                        mFragment.getHasNewMsg(hasNewMsg);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mFragment.getHasNewMsg(false);
                    }
                });
    }

    /**
     * 获取ecg最新的版本
     */
    public void getEcgUpdateInfo() {
        JavaBeanRequest request = new JavaBeanRequest<>("https://api.health.example/app/ClientIssueApi/Electrocardio", RequestMethod.POST, UpdateResponse.class);
        // Sent with runPriSlient rather than runPri, the same as getUpdateInfo. The empty onFailed
        // means a failed check is dropped without notice.
        HTTPCenterJKGJ.getInstance().runPriSlient(mFragment.getActivity(), request, new HttpListener<UpdateResponse>() {
            @Override
            public void onSucceed(int what, Response<UpdateResponse> response) {
                LogJKGJUtils.i("devC onSucceed checkECGUpdate " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    if (response != null) {
                        UpdateEntity updateEntity = response.get().getBody();
                        if (updateEntity != null) {
                            // The entity's id is used as the remote version code and fileSource as
                            // the download URL. Both go to the fragment without any comparison,
                            // which leaves the version decision to it.
                            int remoteVersionCode = updateEntity.getId();
                            String url = updateEntity.getFileSource();
                            mFragment.getUpdateEcgInfoSuc(remoteVersionCode, url);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<UpdateResponse> response) {

            }
        });
    }

    /**
     * 获取apk最新的版本
     */

    public void getUpdateInfo() {
        JavaBeanRequest request = new JavaBeanRequest<>("https://api.health.example/app/ClientIssueApi/GetNew", RequestMethod.POST, UpdateResponse.class);
        HTTPCenterJKGJ.getInstance().runPriSlient(mFragment.getActivity(), request, new HttpListener<UpdateResponse>() {

            @Override
            public void onSucceed(int what, Response<UpdateResponse> response) {
                LogJKGJUtils.i("devC onSucceed checkUpdate " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {

                    UpdateEntity updateEntity = response.get().getBody();
                    int remoteVersionCode = updateEntity.getId();
                    // Example: a remote id of 20190601 is above the threshold, so NewVersion is
                    // stored as true and getUpdateInfoSuc may fire. An id of 20190523 or lower
                    // stores false.
                    if (remoteVersionCode > 20190523) {  //版本号为 yyyyMMdd 的形式
                        PreferencesUtils.saveBooleanValues(mFragment.getActivity(), "NewVersion", true);
                        String updateInfo = updateEntity.getDescription();
                        String url = response.get().getBody().getFileSource();
                        boolean isForceUpdate = response.get().getBody().isForced();
                        if (!Global.showUpdateDialog) {
                            mFragment.getUpdateInfoSuc(url, updateInfo, "发现新版本", isForceUpdate);
                            // Set right after the callback, so later calls skip the dialog while
                            // this flag stays true. The NewVersion preference is still rewritten
                            // on every accepted check.
                            Global.showUpdateDialog = true;
                        }
                    } else {
                        PreferencesUtils.saveBooleanValues(mFragment.getActivity(), "NewVersion", false);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<UpdateResponse> response) {

            }
        });
    }

    /**
     * Blocks the calling thread while it connects and reads, so Android forbids calling it on the
     * main thread; the URL passes through ServerRoute.rewrite first. Lines are joined with their
     * line breaks dropped, so "a\nb" comes back as "ab". Any exception during connect or read is
     * printed, and whatever was read up to that point is returned.
     */
    public String downloadFileAsString(String urlStr) {
        StringBuffer buffer = new StringBuffer();
        String inputLine = "";
        BufferedReader in = null;
        try {
            url = new URL(ServerRoute.rewrite(urlStr));
            HttpURLConnection httpConnection  = (HttpURLConnection)url.openConnection();
            in = new BufferedReader(
                    new InputStreamReader(
                            httpConnection.getInputStream()));
            while (((inputLine = in.readLine()) != null)) {
                buffer.append(inputLine);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogJKGJUtils.e("下载的字符串 = "+buffer.toString());
        return buffer.toString();
    }

}
