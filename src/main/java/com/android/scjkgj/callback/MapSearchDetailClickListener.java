/*
 * Callback interface passing one AMap PoiItem to the implementer on click.
 */
package com.android.scjkgj.callback;

import com.amap.api.services.core.PoiItem;

/**
 * 地图搜索详情页地址点击监听.
 */

public interface MapSearchDetailClickListener {
    void detailOnItemClick(PoiItem item);
}
