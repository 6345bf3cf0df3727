// Stand-in for the Huawei SDK class com.huawei.hms.maps.OnMapReadyCallback (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
