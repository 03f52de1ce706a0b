// Stand-in for the AMap map SDK: the map of a map view. Nothing is drawn; the camera position
// (centre and zoom) is only kept.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private float zoom = 10f;
    private LatLng target;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            target = update.target;
        }
    }
}
