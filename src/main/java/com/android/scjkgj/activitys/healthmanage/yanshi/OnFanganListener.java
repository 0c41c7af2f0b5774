/*
 * Callback carrying a clicked view, its position and three caller-defined values.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import android.view.View;

public interface OnFanganListener {
     void onClick(View view, int position, int eatTuerary, int timeDate, String sign);
}
