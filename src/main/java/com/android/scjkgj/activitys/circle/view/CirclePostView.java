/*
 * Callbacks through which CircleController reports text-post and image-upload results.
 */
package com.android.scjkgj.activitys.circle.view;

import com.android.scjkgj.bean.circle.AddPostEntity;

public interface CirclePostView {
    void onUploadTextSuc(AddPostEntity postBean);

    void onUploadTextFail(String error);

    void onUpImgSuc(long contentId, String imgId);

    void onUpImgFail(String error);
}
