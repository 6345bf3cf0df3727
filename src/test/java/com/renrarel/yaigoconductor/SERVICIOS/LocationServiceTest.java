/*
 * Robolectric tests of LocationService against the stub backend. Each test starts the service,
 * feeds it one location fix, and checks what reached the server's ubicacion endpoint and the text
 * of notification 4545. The @After step destroys any service a test created.
 */
package com.renrarel.yaigoconductor.SERVICIOS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.renrarel.yaigoconductor.ConBackend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

public class LocationServiceTest extends ConBackend {

    private ServiceController<LocationService> servicio;

    /** Starts the service as Activar does and hands it one fix, as the device's location provider would. */
    private void iniciarYPublicar(double lat, double lon, double alt) {
        // Fine location is granted before create. The main looper is then idled so work queued
        // during create has run before the fix is published.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        servicio = Robolectric.buildService(LocationService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAltitude(alt);
        FusedLocationProviderClient.publicarUbicacion(fix);
    }

    @After
    public void detenerServicio() {
        // servicio stays null when a test fails before starting the service.
        if (servicio != null) servicio.destroy();
    }

    private String textoNotificacion() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(4545);
        // Gives null while notification 4545 has not been posted, so conditions can test it with
        // equals.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void unaUbicacionLlegaAlServidorYActualizaLaNotificacion() throws Exception {
        iniciarYPublicar(-16.5, -68.15, 3640);
        esperar(() -> "Servicio de ubicación Activado Ahora".equals(textoNotificacion()));

        assertEquals("Servicio de ubicación Activado Ahora", textoNotificacion());
        JsonObject conductor = backend.conductor(7);
        // The stub stores each coordinate as the request's text, so the altitude arrives as
        // "3640.0", the text form of the double that was sent.
        assertEquals("-16.5", conductor.get("latitud").getAsString());
        assertEquals("-68.15", conductor.get("longitud").getAsString());
        assertEquals("3640.0", conductor.get("altitud").getAsString());
    }

    @Test
    public void unConductorDesconocidoRecibeElRechazoDelServidor() throws Exception {
        // Driver 99 is unknown to the stub, so ubicacion refuses with this exact message; the app
        // toasts it, and the notification keeps its text without " Ahora".
        sesion(99, "NO-EXISTE", "Nadie", "", "");
        iniciarYPublicar(-17.78, -63.18, 400);
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Conductor no registrado, no se guarda su ubicación", ShadowToast.getTextOfLatestToast());
        assertEquals("Servicio de ubicación Activado", textoNotificacion());
    }
}
