/*
 * Tests the menu options against the stub backend. Activating GPS starts LocationService and sets
 * the GPS flag in Preferences. Deactivating stops the service, clears the flag once the service is
 * destroyed, and makes "Tomar" on a pending order show a refusal. Further tests cover the
 * permissions check and sign-out, which empties the DatosUsuario preferences, stops the service
 * and finishes the menu.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES.mnu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.SERVICIOS.LocationService;
import com.renrarel.yaigoconductor.UTILS.Permisos;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

public class MenuActivityTest extends ConBackend {

    @Test
    public void activarGpsIniciaLaUbicacionYEnciendeLaBandera() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // opcionMenu reports the item as handled by returning true.
        assertTrue(menu.opcionMenu(R.id.menu_activar_gps));

        Intent servicio = shadowOf(menu).getNextStartedService();
        assertEquals(LocationService.class.getName(), servicio.getComponent().getClassName());
        assertTrue(new Preferences(context).getEnviadoGPS());
    }

    @Test
    public void desactivarGpsDetieneLaUbicacionYNoDejaTomarPedidos() throws Exception {
        new Preferences(context).setEnviadoGPS(true);
        // The service is created first so that its destroy can be run after the menu stops it.
        ServiceController<LocationService> servicio = Robolectric.buildService(LocationService.class).create();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.opcionMenu(R.id.menu_desactivar_gps);

        assertEquals(LocationService.class.getName(), shadowOf(menu).getNextStoppedService().getComponent().getClassName());
        servicio.destroy(); // what the system does on stopService
        // The flag is checked only after the destroy step, not straight after the menu option.
        assertFalse(new Preferences(context).getEnviadoGPS());

        RecyclerView lista = menu.findViewById(R.id.rv_tabla_pedidos);
        // The pending list fills from a server answer delivered on the main looper, so the test
        // waits for a first row.
        esperar(() -> lista.getChildCount() > 0);
        lista.getChildAt(0).findViewById(R.id.pedido_pendient_btn_tomar).performClick();
        TextView mensaje = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("No puede aceptar un pedido si no está activado", mensaje.getText().toString());
    }

    @Test
    public void conTodosLosPermisosConcedidosLaVerificacionLoConfirma() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // With all seven permissions granted the check passes; denying only coarse location is
        // enough to make it fail.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.VIBRATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        assertTrue(new Permisos(menu).verificarTodosLosPermisos());
        shadowOf(menu.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(new Permisos(menu).verificarTodosLosPermisos());
    }

    @Test
    public void cerrarSesionBorraLaSesionDetieneLaUbicacionYCierraElMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.opcionMenu(R.id.menu_cerrar_sesion);

        // ConBackend's sesion wrote the driver profile here; after sign-out the file has no
        // entries.
        assertTrue(context.getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(LocationService.class.getName(), shadowOf(menu).getNextStoppedService().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
