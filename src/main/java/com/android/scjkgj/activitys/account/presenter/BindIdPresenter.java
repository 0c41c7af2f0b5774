/*
 * Declares the three operations a binding screen calls: bind an ID card, fetch the archive, and
 * fetch the binding proof.
 */
package com.android.scjkgj.activitys.account.presenter;

import com.android.scjkgj.widget.CustomClearableEditText;

/**
 * 类描述：接口、业务逻辑入口
 */

public interface BindIdPresenter {
    void bindId(CustomClearableEditText idCardEdit, CustomClearableEditText nameEdit);

    void getUserArchive();

    void getUserBindProof();
}
