// Stand-in for the Huawei SDK class com.huawei.hms.maps.model.BitmapDescriptor (for host runs and tests; not the vendor's code).
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
