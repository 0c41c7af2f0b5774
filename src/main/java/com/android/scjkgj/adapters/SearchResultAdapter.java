/*
 * Renders map search POI results. Each row shows the title and a location line built from the
 * province, city, adName and snippet. Two click areas hand the POI to the route listener or the
 * detail listener.
 */
package com.android.scjkgj.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.services.core.PoiItem;
import com.android.scjkgj.R;
import com.android.scjkgj.callback.MapSearchDetailClickListener;
import com.android.scjkgj.callback.MapSearchRouteClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {
    private MapSearchRouteClickListener routeListener;
    MapSearchDetailClickListener detailListener;
    public SearchResultAdapter(int layoutResId, List<PoiItem> data,
                               MapSearchRouteClickListener routeListener,
                               MapSearchDetailClickListener detailListener) {
        super(layoutResId, data);
        this.routeListener = routeListener;
        this.detailListener = detailListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiItem poiItem) {
        helper.setText(R.id.result_name_tv,poiItem.getTitle());
        String provineName = poiItem.getProvinceName();
        String cityName = poiItem.getCityName();
        String adName = poiItem.getAdName();
        String snippet = poiItem.getSnippet();
        // Only non-empty parts are added, each except the snippet followed by a dash: a city A and
        // snippet B with no province or adName give A-B, and with no snippet the line ends in a
        // dash.
        StringBuilder builder = new  StringBuilder();
        if(!TextUtils.isEmpty(provineName))
            builder.append(provineName+"-");
        if(!TextUtils.isEmpty(cityName))
            builder.append(cityName+"-");
        if(!TextUtils.isEmpty(adName))
            builder.append(adName+"-");
        if(!TextUtils.isEmpty(snippet))
            builder.append(snippet);
        helper.setText(R.id.result_location_tv,builder);
        LinearLayout rightLayout = (LinearLayout) helper.getView(R.id.llayout_right);
        // New listeners are set on every bind so that each closure captures this row's poiItem and
        // replaces the handlers left from the recycled row's previous item.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routeListener.routeOnItemClick(poiItem);
            }
        });
        ((LinearLayout)helper.getView(R.id.llayout_main)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailListener.detailOnItemClick(poiItem);
            }
        });
    }
}
