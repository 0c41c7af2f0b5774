/*
 * Submits user feedback with optional images and tells the feedback activity whether it worked.
 * sumbitAdvice wraps each image path in a FileBinary, posts the text and the image list with
 * runPri, and calls sumbitAdviceSuc when HTTPCenterJKGJ.suc accepts the reply, otherwise
 * sumbitAdviceFailed.
 */
package com.android.scjkgj.activitys.setting.presenter;

import com.android.scjkgj.activitys.setting.widget.AdviceActivity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class AdviceController {

    private AdviceActivity activity;

    public AdviceController(AdviceActivity activity) {
        this.activity = activity;
    }

    public void sumbitAdvice(String content, List<String> selectedImages) {

        //封装请求参数
        Request<BaseResponse> request = new JavaBeanRequest<>("https://api.app.example/app/Feedback/Create", RequestMethod.POST, BaseResponse.class);

        // Each path becomes a file part, kept in list order. An empty list adds no files, and a
        // null list throws before the request is sent.
        List<Binary> binaryList = new ArrayList<>();
        for (String s : selectedImages) {
            File file = new File(s);
            Binary binary = new FileBinary(file);
            binaryList.add(binary);
        }

        request.add("content", content);
        request.add("images", binaryList);

        //发起请求

        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                // suc is the only test here, so any reply it rejects, for whatever reason, is
                // reported as a failure.
                if (HTTPCenterJKGJ.getInstance().suc(response)){
                    //提交成功
                    LogJKGJUtils.d("devuser ", "devuser sumbits advice successfully");
                    activity.sumbitAdviceSuc();
                }else {
                    //提交失败
                    activity.sumbitAdviceFailed();
                }
            }

            // Network or parse errors land here and share the same failure callback.
            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                //提交失败
                activity.sumbitAdviceFailed();
            }
        });

    }
}
