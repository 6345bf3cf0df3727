/*
 * A route as ordered LatLng points; DirectionFinder fills it with only the origin and destination.
 */
package com.renrarel.yaigoconductor.informacion_seguimiento;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {
    public List<LatLng> points;
}
