// Stand-in for the Huawei SDK class com.huawei.hms.location.LocationServices (for host runs and tests; not the vendor's code).
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {
    private static final FusedLocationProviderClient fusedClient = new FusedLocationProviderClient();

    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fusedClient;
    }
}
