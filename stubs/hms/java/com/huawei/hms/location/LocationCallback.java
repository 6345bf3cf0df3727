// Stand-in for the Huawei SDK class com.huawei.hms.location.LocationCallback (for host runs and tests; not the vendor's code).
package com.huawei.hms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
