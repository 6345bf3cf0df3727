// Stand-in for the Huawei SDK class com.huawei.hms.location.FusedLocationProviderClient (for host runs and tests; not the vendor's code).
// One process-wide client keeps the registrations; fixes come from publicarUbicacion, which
// plays the part of the location provider.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusedLocationProviderClient {
    private static final List<Registro> registros = new ArrayList<>();

    private static class Registro {
        final LocationRequest request;
        final LocationCallback callback;
        final Looper looper;

        Registro(LocationRequest request, LocationCallback callback, Looper looper) {
            this.request = request;
            this.callback = callback;
            this.looper = looper;
        }
    }

    FusedLocationProviderClient() {
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        synchronized (registros) {
            quitar(callback);
            registros.add(new Registro(request, callback, looper));
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        synchronized (registros) {
            quitar(callback);
        }
    }

    private static void quitar(LocationCallback callback) {
        for (int i = registros.size() - 1; i >= 0; i--) {
            if (registros.get(i).callback == callback) {
                registros.remove(i);
            }
        }
    }

    /** Hands a fix to every registered callback, on the Looper it was registered with. */
    public static void publicarUbicacion(Location location) {
        List<Registro> copia;
        synchronized (registros) {
            copia = new ArrayList<>(registros);
        }
        for (Registro registro : copia) {
            final LocationResult result = LocationResult.create(Collections.singletonList(location));
            new Handler(registro.looper).post(() -> registro.callback.onLocationResult(result));
        }
    }
}
