package com.renrarel.yaigoconductor.informacion_seguimiento;

import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the route between two "lat,lng" points. No directions service is reachable, so the
 * route is the straight line from the origin to the destination.
 */
public class DirectionFinder {
    private DirectionFinderListener listener;
    private String origin;
    private String destination;

    public DirectionFinder(DirectionFinderListener listener, String origin, String destination) throws UnsupportedEncodingException {
        this.listener = listener;
        this.origin = origin;
        this.destination = destination;
    }

    public void execute() {
        listener.onDirectionFinderStart();
        Route route = new Route();
        route.points = Arrays.asList(aLatLng(origin), aLatLng(destination));
        List<Route> routes = new ArrayList<>();
        routes.add(route);
        listener.onDirectionFinderSuccess(routes);
    }

    private static LatLng aLatLng(String punto) {
        String[] partes = punto.split(",");
        return new LatLng(Double.parseDouble(partes[0]), Double.parseDouble(partes[1]));
    }
}
