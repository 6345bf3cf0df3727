// Stand-in for the Huawei SDK class com.huawei.hms.maps.MapsInitializer (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps;

public final class MapsInitializer {
    private static volatile String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
