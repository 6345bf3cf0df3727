/*
 * Callback contract reporting a click on a view together with that item's position.
 */
package com.renrarel.yaigoconductor.UTILS;

import android.view.View;

public interface ItemCLickListener {
    void onItemClick(View view, int position);
}
