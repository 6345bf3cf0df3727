// Stand-in for the Huawei SDK class com.huawei.hms.maps.model.LatLng (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
