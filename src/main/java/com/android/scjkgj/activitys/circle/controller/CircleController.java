/*
 * Sends circle and community posting requests to the server and reports each outcome to a
 * CirclePostView. Each public method builds a POST request with form fields and passes it to the
 * HTTPCenterJKGJ singleton together with an anonymous listener. The method then returns at once.
 * Results arrive later through that listener, which maps server acceptance, server rejection and
 * transport failure onto the view's text callbacks or image callbacks.
 */
package com.android.scjkgj.activitys.circle.controller;

import android.content.Context;

import com.android.scjkgj.activitys.circle.view.CirclePostView;
import com.android.scjkgj.bean.circle.AddPostEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.UploadCaseImgResponse;
import com.android.scjkgj.response.circle.AddPostResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class CircleController {
    private Context context;
    /**
     * Receives every callback from the three request methods, and is also the object cast to
     * Context when each request is run.
     */
    CirclePostView circleFucView;
    /**
     * 圈子
     * @param circleFucView
     * @param context
     */
    public CircleController(CirclePostView circleFucView,Context context){
        this.circleFucView = circleFucView;
        this.context = context;
    }

    /**
     * 添加圈子发表
     *
     * @param circleId
     * @param title
     * @param message
     */
    public void addPost(final long circleId, String title, String message) {
        String url = "https://service.example/app/Circle/CreateContent";

        // The reply is parsed into AddPostResponse, whose getBody and getMsg supply what the view
        // receives below.
        Request<AddPostResponse> request = new JavaBeanRequest<AddPostResponse>(url, RequestMethod.POST,AddPostResponse.class);
        request.add("title",title);
        request.add("message",message);
        // circleId goes out as a form value, e.g. addPost(7, "t", "m") posts title=t, message=m,
        // circleId=7.
        request.add("circleId",circleId);
        // the view is expected to be the hosting Context
        HTTPCenterJKGJ.getInstance().runPri((Context) circleFucView, request, new HttpListener<AddPostResponse>() {
            @Override
            public void onSucceed(int what, Response<AddPostResponse> response) {
                // A null response produces no callback at all.
                if (response!=null) {
                    // suc decides whether the server accepted the post; on rejection the view gets
                    // the server's own message rather than the fixed text.
                    boolean isSuc = HTTPCenterJKGJ.getInstance().suc(response);
                    if (isSuc) {
                        LogJKGJUtils.d("zh", "zzq add post suc ");
                        // A successful reply with an empty body is reported as a failure.
                        AddPostEntity entity = response.get().getBody();
                        if (entity!=null){
                            circleFucView.onUploadTextSuc(entity);
                        } else {
                            circleFucView.onUploadTextFail("请求失败！");
                        }
                    } else {
                        circleFucView.onUploadTextFail(response.get().getMsg());
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<AddPostResponse> response) {
                // Transport failures do not read the response and always report the fixed message.
                circleFucView.onUploadTextFail("请求失败！");
            }
        });
    }

    /**
     * 向医生提问
     *
     * @param doctorId
     * @param title
     * @param message
     * @param isVisible
     */
    public void addCommunityPost(final long doctorId, String title, String message, boolean isVisible) {
        // Same flow as addPost, but it sends the doctor id and a visibility flag instead of a
        // circle id.
        String url = "https://service.example/app/Community/DCQuestion";

        Request<AddPostResponse> request = new JavaBeanRequest<AddPostResponse>(url, RequestMethod.POST,AddPostResponse.class);
        request.add("doctorid",doctorId);
        request.add("title",title);
        request.add("message",message);
        request.add("visible",isVisible);
        HTTPCenterJKGJ.getInstance().runPri((Context) circleFucView, request, new HttpListener<AddPostResponse>() {
            @Override
            public void onSucceed(int what, Response<AddPostResponse> response) {
                if (response!=null) {
                    boolean isSuc = HTTPCenterJKGJ.getInstance().suc(response);
                    if (isSuc) {
                        LogJKGJUtils.d("zh", "zzq reply post suc ");
                        AddPostEntity entity = response.get().getBody();
                        // Here a success with a null body calls neither onUploadTextSuc nor
                        // onUploadTextFail, so the view hears nothing, unlike in addPost.
                        if (entity!=null){
                            circleFucView.onUploadTextSuc(entity);
                        }
                    } else {
                        // A rejected question shows the server's message, read from the parsed
                        // response.
                        circleFucView.onUploadTextFail(response.get().getMsg());
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<AddPostResponse> response) {
                circleFucView.onUploadTextFail("请求失败！");
            }
        });
    }

    /**
     * 上传图片到圈子发表
     * @param contentId
     * @param filePath
     */
    public void uploadImgFile(final long contentId, final String filePath){
        String url = "https://service.example/app/Community/AddImage";
        Request<UploadCaseImgResponse> request = new JavaBeanRequest<UploadCaseImgResponse>(url, RequestMethod.POST,UploadCaseImgResponse.class);
        // The image is sent as a file part built from filePath.
        request.add("image",new File(filePath));
        // cid ties the image to existing content, e.g. uploadImgFile(42, path) sends cid=42 with
        // the file.
        request.add("cid",contentId);
        HTTPCenterJKGJ.getInstance().runPri((Context) circleFucView, request, new HttpListener<UploadCaseImgResponse>() {
            @Override
            public void onSucceed(int what, Response<UploadCaseImgResponse> response) {
                // The parsed response is logged before the success check.
                LogJKGJUtils.i("zzq onSucceed get ArticleResponse = "+response.get());
                boolean isSuc = HTTPCenterJKGJ.getInstance().suc(response);
                if (isSuc) {
                    if (null != circleFucView) {
                        if (response.get().getBody() != null) {
                            String imgId = response.get().getBody().getImageId();
                            // contentId is the enclosing call's final parameter, so
                            // uploadImgFile(42, p) ends in onUpImgSuc(42, imageId), letting the
                            // view match replies when several uploads are in flight.
                            circleFucView.onUpImgSuc(contentId,imgId);
                        } else {
                            // A success with no body gets the same message as a rejection, so the
                            // view cannot tell the two apart.
                            circleFucView.onUpImgFail("上传图片失败！");
                        }
                    }
                } else {
                    circleFucView.onUpImgFail("上传图片失败！");
                }
            }
            @Override
            public void onFailed(int what, Response<UploadCaseImgResponse> response) {
                LogJKGJUtils.i("zzq onFailed get UploadCaseImgResponse failed = "+response.get());
                if (null != circleFucView){
                    // Both failure paths report one fixed message and never the server's text.
                    circleFucView.onUpImgFail("上传图片失败！");
                }
            }
        });
    }
}
