/*
 * Decodes a drawable resource into a down-sampled Bitmap in two passes. A bounds-only decode reads
 * the image size, calculateInSampleSize picks a power-of-two reduction factor from it, and a
 * second decode loads pixels at that reduced size.
 */
package com.renrarel.yaigoconductor.UTILS;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageResizer {
    public static int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        final int height = opts.outHeight;
        final int width = opts.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles the factor while halving by it still keeps both sides at or above the
            // request. For 2000x1000 with a 500x250 request, the halves are 1000x500: factor 1
            // passes and becomes 2, 2 passes and becomes 4, and 4 fails (125<250), so 4 is
            // returned and the result is 500x250.
            while (((halfHeight / inSampleSize) >= reqHeight) && ((halfWidth / inSampleSize) >= reqWidth)) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, and the
        // null bitmap it returns is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = ImageResizer.calculateInSampleSize(options, reqWidth, reqHeight);

        // Must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }
}
