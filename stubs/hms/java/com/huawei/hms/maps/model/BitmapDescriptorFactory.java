// Stand-in for the Huawei SDK class com.huawei.hms.maps.model.BitmapDescriptorFactory (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
