// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMapUtils): straight-line distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

public class AMapUtils {

    /** metres along the great circle (StandInPlaces.distance); 0 when a point is missing (the SDK logs and returns 0) */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return 0f;
        }
        return (float) StandInPlaces.distance(new LatLonPoint(a.latitude, a.longitude),
                new LatLonPoint(b.latitude, b.longitude));
    }
}
