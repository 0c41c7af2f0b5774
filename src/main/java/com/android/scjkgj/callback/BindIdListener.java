/*
 * Callback interface that hands one UserBindStatusEntity to its implementer.
 */
package com.android.scjkgj.callback;

import com.android.scjkgj.bean.UserBindStatusEntity;

public interface BindIdListener {
    void getConfirmInfo(UserBindStatusEntity userBindStatusEntity);
}
