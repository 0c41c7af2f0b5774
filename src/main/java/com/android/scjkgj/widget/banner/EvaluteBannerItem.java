/*
 * Holds the pair of health-evaluation entries shown side by side on one banner page. The default
 * array starts with two null slots.
 */
package com.android.scjkgj.widget.banner;

import com.android.scjkgj.bean.HealthEvaluateEntity;

public class EvaluteBannerItem {

    private HealthEvaluateEntity[] listArray = new HealthEvaluateEntity[2];

    public HealthEvaluateEntity[] getListArray() {
        return listArray;
    }

    public void setListArray(HealthEvaluateEntity[] listArray) {
        this.listArray = listArray;
    }
}
