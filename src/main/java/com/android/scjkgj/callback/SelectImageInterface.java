package com.android.scjkgj.callback;

/**
 * 选择图片回调接口，处理相机、摄像之后的图片回调.
 */

public interface SelectImageInterface {
    /**
     * 选择完图片之后的回调
     */
    void selectPhoto();
}
