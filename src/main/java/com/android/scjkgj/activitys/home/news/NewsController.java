package com.android.scjkgj.activitys.home.news;

import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.ArticleResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 热门资讯列表
 */
public class NewsController {
    private NewsMoreActivity mActivity;

    public NewsController(NewsMoreActivity activity) {
        mActivity = activity;
    }

    /**
     * Posts the 1-based page number as "page". Results go back through mActivity.onGetNews.
     */
    public void loadNews(int mPage) {
        Request<ArticleResponse> request = new JavaBeanRequest<ArticleResponse>("https://app.example/app/ArticleApi/GetList", RequestMethod.POST, ArticleResponse.class);
        request.add("page", mPage);
        HTTPCenterJKGJ.getInstance().runPri(mActivity, request, new HttpListener<ArticleResponse>() {
            @Override
            public void onSucceed(int what, Response<ArticleResponse> response) {
                LogJKGJUtils.i("zzq onSucceed get ArticleResponse = " + response.get() + "");
                // The list receives a response that suc() accepts while mActivity is still set;
                // any other response is passed on as no page, which ends loading.
                if (HTTPCenterJKGJ.getInstance().suc(response) && mActivity != null) {
                    mActivity.onGetNews(response.get().getBody());
                } else if (mActivity != null) {
                    mActivity.onGetNews(null);
                }
            }

            @Override
            public void onFailed(int what, Response<ArticleResponse> response) {
                // A failure is passed on as no page, so the list stops loading more.
                LogJKGJUtils.i("zzq onFailed get ArticleResponse failed = " + response.get() + "");
                if (mActivity != null) {
                    mActivity.onGetNews(null);
                }

            }
        });
    }

}
