// Stand-in for the Huawei SDK class com.huawei.hms.maps.CameraUpdate (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;
    /** Whole camera position (newCameraPosition); null when only target and zoom change. */
    final CameraPosition posicion;

    CameraUpdate(LatLng target, float zoom, CameraPosition posicion) {
        this.target = target;
        this.zoom = zoom;
        this.posicion = posicion;
    }
}
