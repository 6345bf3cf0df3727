// Stand-in for the Huawei SDK class com.huawei.hms.maps.model.Marker (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps.model;

public class Marker {
    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
