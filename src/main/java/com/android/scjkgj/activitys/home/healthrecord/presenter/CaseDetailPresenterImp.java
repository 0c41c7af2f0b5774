/*
 * Sends the four case-detail requests (load a case, delete one image, delete the case, set doctor
 * visibility) as POSTs through HTTPCenterJKGJ. Each outcome goes to the CaseDetailView given at
 * construction. Every method builds a JavaBeanRequest, adds its form fields and runs it with
 * runPri, and its listener calls the matching Suc or Fail method. A reply that arrives but fails
 * the shared suc check carries the server's message through msgOf, while a transport failure
 * always gets the fixed default text. The calls share no state besides the context and view, so
 * they may be made in any order.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.healthrecord.view.CaseDetailView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.CaseDetailResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 病例详情：获取病例、删除图片、删除病例、设置医生是否可见
 */
public class CaseDetailPresenterImp {

    /**
     * Passed to every runPri call and held for the presenter's lifetime.
     */
    private Context context;
    /**
     * Gets exactly one callback per request, either the Suc or the Fail method of that operation.
     */
    private CaseDetailView caseDetailView;

    public CaseDetailPresenterImp(Context context, CaseDetailView caseDetailView) {
        this.context = context;
        this.caseDetailView = caseDetailView;
    }

    /**
     * 服务器未给出原因时使用的提示
     */
    private String msgOf(Response<? extends BaseResponse> response, String def) {
        // Falls back to def when the response, its parsed body or its msg is null, or when msg is
        // empty. For example, a failing GetCase reply with msg "" yields "获取病例失败".
        if (response != null && response.get() != null && response.get().getMsg() != null
                && response.get().getMsg().length() > 0) {
            return response.get().getMsg();
        }
        return def;
    }

    /**
     * 获取病例详情
     */
    public void GetCase(int caseId) {
        JavaBeanRequest<CaseDetailResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_CASE,
                RequestMethod.POST, CaseDetailResponse.class);
        // The case is identified only by caseId, and no user id is sent.
        request.add("caseId", caseId);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<CaseDetailResponse>() {
            @Override
            public void onSucceed(int what, Response<CaseDetailResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    // The body from getBody() is handed over as is, with no null check here.
                    caseDetailView.getCaseSuc(response.get().getBody());
                } else {
                    caseDetailView.getCaseFail(msgOf(response, "获取病例失败"));
                }
            }

            @Override
            public void onFailed(int what, Response<CaseDetailResponse> response) {
                // onFailed has no server message to read, so it always reports the default text.
                caseDetailView.getCaseFail("获取病例失败");
            }
        });
    }

    /**
     * 删除病例中的一张图片
     */
    public void DeleteImage(int imageId) {
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.DELETE_CASEIMG,
                RequestMethod.POST, BaseResponse.class);
        request.add("imageId", imageId);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    caseDetailView.delImgSuc();
                } else {
                    caseDetailView.delImgFail(msgOf(response, "删除图片失败"));
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                caseDetailView.delImgFail("删除图片失败");
            }
        });
    }

    /**
     * 删除病例
     */
    public void DeleteCase(int caseId) {
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.DELETE_CASE,
                RequestMethod.POST, BaseResponse.class);
        request.add("caseId", caseId);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    caseDetailView.delCaseSuc();
                } else {
                    caseDetailView.delCaseFail(msgOf(response, "删除病例失败"));
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                caseDetailView.delCaseFail("删除病例失败");
            }
        });
    }

    /**
     * 设置病例是否对医生可见
     */
    public void SetDoctorVisible(int caseId, boolean visible) {
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.SET_DOCVIS,
                RequestMethod.POST, BaseResponse.class);
        request.add("caseId", caseId);
        // visible is sent as a boolean form field next to caseId. setStatusSuc carries no value,
        // so the server does not echo back the new state.
        request.add("visible", visible);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    caseDetailView.setStatusSuc();
                } else {
                    caseDetailView.setStatusFail(msgOf(response, "设置失败"));
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                caseDetailView.setStatusFail("设置失败");
            }
        });
    }
}
