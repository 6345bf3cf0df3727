// Stand-in for the Huawei SDK class com.huawei.hms.location.SettingsClient (for host runs and tests; not the vendor's code).
// The host's location settings are not checked; the app ignores the answer.
package com.huawei.hms.location;

public class SettingsClient {
    SettingsClient() {
    }

    public void checkLocationSettings(LocationSettingsRequest request) {
    }
}
