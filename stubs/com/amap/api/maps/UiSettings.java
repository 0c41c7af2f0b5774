// Stand-in for AMap 3D map SDK (com.amap.api.maps.UiSettings): the map's own controls, kept as set.
package com.amap.api.maps;

/**
 * Only stores each value: the MapView here is an empty view, so no zoom or location control is
 * ever drawn.
 */
public final class UiSettings {
    private int zoomPosition;
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public int getZoomPosition() {
        return zoomPosition;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
