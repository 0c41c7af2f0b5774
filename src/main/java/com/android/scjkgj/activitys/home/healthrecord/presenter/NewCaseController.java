/*
 * Drives the new-case screen: it loads the report types, creates a case, uploads images one
 * request at a time, and can delete a case. Each result goes to the NewCaseActivity given at
 * construction. newCase hands the server-assigned case id to newCaseSuc, and that id is what
 * uploadCaseImage and deleteCase take, so creation must succeed before either is used for a new
 * case. All requests are POSTs run through HTTPCenterJKGJ.runPri with the activity as context.
 * Each operation has one success callback and one failure callback.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import com.android.scjkgj.activitys.home.healthrecord.widget.NewCaseActivity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.CaseTypeResponse;
import com.android.scjkgj.response.NewCaseResponse;
import com.android.scjkgj.response.UploadCaseImgResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 新建病例：病例类型、创建病例、逐张上传图片、删除空病例
 */
public class NewCaseController {

    /**
     * Serves as both the request context and the target of every callback.
     */
    private NewCaseActivity activity;

    public NewCaseController(NewCaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取报告类型
     */
    public void getCaseType() {
        JavaBeanRequest<CaseTypeResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_CASE_TYPE,
                RequestMethod.POST, CaseTypeResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<CaseTypeResponse>() {
            @Override
            public void onSucceed(int what, Response<CaseTypeResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    activity.getCaseTypeSuc(response.get().getBody());
                } else {
                    activity.getCaseTypeFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<CaseTypeResponse> response) {
                activity.getCaseTypeFailed();
            }
        });
    }

    /**
     * 创建病例
     *
     * @param userId        成员ID
     * @param typeId        报告类型ID
     * @param date          就诊日期 yyyy-MM-dd
     * @param place         就诊医院
     * @param doctorVisible 医生是否可见
     */
    public void newCase(int userId, int typeId, String date, String place, boolean doctorVisible) {
        JavaBeanRequest<NewCaseResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.NEW_CASE,
                RequestMethod.POST, NewCaseResponse.class);
        request.add("userId", userId);
        request.add("typeId", typeId);
        // date is sent exactly as the caller gives it, and the format noted above is not checked
        // here.
        request.add("date", date);
        request.add("place", place);
        request.add("doctorVisible", doctorVisible);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<NewCaseResponse>() {
            @Override
            public void onSucceed(int what, Response<NewCaseResponse> response) {
                LogJKGJUtils.i("zh newCase = " + response.get());
                // The body is checked because getCaseId() is read from it. A successful reply
                // without a body counts as a failure.
                if (HTTPCenterJKGJ.getInstance().suc(response) && response.get().getBody() != null) {
                    activity.newCaseSuc(response.get().getBody().getCaseId());
                } else {
                    activity.newCaseFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<NewCaseResponse> response) {
                activity.newCaseFailed();
            }
        });
    }

    /**
     * 上传一张病例图片
     */
    public void uploadCaseImage(final int caseId, String path) {
        JavaBeanRequest<UploadCaseImgResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.UPLIAD_CASE_IMG,
                RequestMethod.POST, UploadCaseImgResponse.class);
        request.add("caseId", caseId);
        // The file at path is attached as the form field image, so one call uploads exactly one
        // image.
        request.add("image", new File(path));
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<UploadCaseImgResponse>() {
            @Override
            public void onSucceed(int what, Response<UploadCaseImgResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    // A success reply without a body still counts as uploaded, with an empty url.
                    String url = response.get().getBody() == null ? "" : response.get().getBody().getPath();
                    // caseId is final so the listener can echo it to uploadCaseSuc, letting the
                    // activity match each reply to its case.
                    activity.uploadCaseSuc(caseId, url);
                } else {
                    activity.uploadFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<UploadCaseImgResponse> response) {
                activity.uploadFailed();
            }
        });
    }

    /**
     * 删除病例（创建后没有上传任何图片时）
     */
    public void deleteCase(int caseId) {
        // Uses the same DELETE_CASE endpoint and caseId field as
        // CaseDetailPresenterImp.DeleteCase, but failures here carry no message.
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.DELETE_CASE,
                RequestMethod.POST, BaseResponse.class);
        request.add("caseId", caseId);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    activity.delCaseSuc();
                } else {
                    activity.delCaseFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                activity.delCaseFailed();
            }
        });
    }
}
