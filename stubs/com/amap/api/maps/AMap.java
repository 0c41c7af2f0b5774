// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMap): the map controller. Draws nothing; keeps the markers,
// circles, lines, camera and listeners it is given so the app's code (and tests) can read them back.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        overlays.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        return polyline;
    }

    /** removes every marker, circle and line */
    public void clear() {
        overlays.clear();
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    /**
     * Returns every marker that was added and not removed, wherever the camera points and whether
     * or not it is visible, whereas the SDK lists only the markers inside the current screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return ofType(Marker.class);
    }

    /** stand-in only: the circles on the map */
    public List<Circle> getCircles() {
        return ofType(Circle.class);
    }

    /** stand-in only: the lines on the map */
    public List<Polyline> getPolylines() {
        return ofType(Polyline.class);
    }

    private <T> List<T> ofType(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object o : overlays) {
            if (type.isInstance(o)) {
                list.add(type.cast(o));
            }
        }
        return list;
    }

    public void moveCamera(CameraUpdate update) {
        // Bounds are handled differently from the SDK, which fits them to the view's pixel size
        // less the padding: here the padding is ignored and the zoom is estimated from the wider
        // span alone. A span of 0.5 degrees gives log2(360 / 0.5) = log2(720), about 9.49, clamped
        // to 3..19; a single point (span 0) gives 17.
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
            zoom = span <= 0 ? 17f : (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /**
     * Applies the move at once, unlike the SDK, which animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** stand-in only: a tap on the marker, as the map would report it; true when the listener consumed it */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** stand-in only: a tap on the map */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    void notifyLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }
}
