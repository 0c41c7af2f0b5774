// Stand-in for AMap search SDK (com.amap.api.services.poisearch.PoiSearch): keyword POI search. Does the real work
// over the place list in StandInPlaces (keyword in name or type, city, circular bound with distance sort, pages from 0)
// and answers on the main looper, as the SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * This stub ignores the context and keeps only the query, while the SDK's PoiSearch needs the
     * context to reach its search service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final int page = q == null ? 0 : q.getPageNum();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (q == null || (TextUtils.isEmpty(q.getQueryString()) && TextUtils.isEmpty(q.getCategory()))) {
                    listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                listener.onPoiSearched(search(q, b, page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * Unlike the SDK's searchPOI, which declares AMapException, this one declares no exception,
     * and with a null query it fails with a NullPointerException instead of a parameter error.
     */
    public PoiResult searchPOI() {
        return search(query, bound, query.getPageNum());
    }

    private static PoiResult search(Query q, final SearchBound b, int page) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : StandInPlaces.all()) {
            if (!matches(item, q.getQueryString()) || !matches(item, q.getCategory()) || !inCity(item, q.getCity())) {
                continue;
            }
            if (b != null) {
                int d = (int) Math.round(StandInPlaces.distance(b.getCenter(), item.getLatLonPoint()));
                if (d > b.getRange()) {
                    continue;
                }
                item.setDistance(d);
            }
            found.add(item);
        }
        if (b != null && b.isDistanceSort()) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem o1, PoiItem o2) {
                    return o1.getDistance() - o2.getDistance();
                }
            });
        }
        int size = Math.max(1, q.getPageSize());
        int pageCount = (found.size() + size - 1) / size;
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = page * size; i >= 0 && i < found.size() && i < (page + 1) * size; i++) {
            pageItems.add(found.get(i));
        }
        return new PoiResult(q, b, pageItems, pageCount);
    }

    /** every word of the keyword must occur in the name, type or address */
    private static boolean matches(PoiItem item, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }
        String text = (item.getTitle() + "|" + item.getTypeDes() + "|" + item.getAdName() + item.getSnippet()).toLowerCase();
        for (String word : keyword.trim().toLowerCase().split("[\\s|]+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** empty city = whole country; else city code or city name */
    private static boolean inCity(PoiItem item, String city) {
        if (TextUtils.isEmpty(city)) {
            return true;
        }
        return city.equals(item.getCityCode()) || item.getCityName().startsWith(city.replace("市", ""));
    }
}
