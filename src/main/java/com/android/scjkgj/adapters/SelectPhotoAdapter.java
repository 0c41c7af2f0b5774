/*
 * Reuses CasePhotoAdapter unchanged for the new-case and posting screens. The constructor only
 * forwards the context, the delete and pick callbacks and itemNum, so all grid behaviour lives in
 * the parent.
 */
package com.android.scjkgj.adapters;

import android.content.Context;

import com.android.scjkgj.callback.SelectImageInterface;
import com.android.scjkgj.callback.SelectImagesDeleteInterface;

/**
 * 选择图片九宫格（新建病例、圈子发帖），与 CasePhotoAdapter 相同：第一格为添加按钮，其后为图片路径
 */
public class SelectPhotoAdapter extends CasePhotoAdapter {

    public SelectPhotoAdapter(Context mContext, SelectImagesDeleteInterface selectImagesDeleteInterface,
                              SelectImageInterface selectImageInterface, String itemNum) {
        super(mContext, selectImagesDeleteInterface, selectImageInterface, itemNum);
    }
}
