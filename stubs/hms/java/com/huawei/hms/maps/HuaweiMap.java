// Stand-in for the Huawei SDK class com.huawei.hms.maps.HuaweiMap (for host runs and tests; not the vendor's code).
// Draws nothing: it keeps the markers, camera and settings it is given.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private boolean myLocationEnabled;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return new Marker(options);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.posicion != null) {
            cameraPosition = update.posicion;
        } else {
            cameraPosition = new CameraPosition(update.target, update.zoom, cameraPosition.bearing, cameraPosition.tilt);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
