/*
 * Robolectric tests of driver activation against the backend stub that ConBackend provides. A
 * known driver is greeted, finishes activation, and starts MenuActivity and LocationService; the
 * menu built from that intent shows the pending-orders table. An unknown code gets the server's
 * rejection in an alert, and the activity stays open.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.FRAGMENTS.TablaPedidosFragment;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.SERVICIOS.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ActivateActivityTest extends ConBackend {

    @Test
    public void activarConductorConocidoAbreElMenuConPedidosPendientesYLaUbicacion() throws Exception {
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        assertEquals("Hola, Carlos Rojas", ((TextView) activity.findViewById(R.id.tv_activate_nombre)).getText().toString());

        // activar is called directly with a null view instead of through a click.
        activity.activar(null);
        // Activation finishes asynchronously, so the test waits until the activity is finishing
        // before checking what it started.
        esperar(() -> activity.isFinishing());

        Intent menu = shadowOf(activity).getNextStartedActivity();
        Intent servicio = shadowOf(activity).getNextStartedService();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(LocationService.class.getName(), servicio.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Building the menu from the captured intent with no saved state runs onCreate's intent
        // branch, which here ends on the pending table.
        MenuActivity menuActivity = Robolectric.buildActivity(MenuActivity.class, menu).setup().get();
        assertTrue(menuActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof TablaPedidosFragment);
    }

    @Test
    public void conductorDesconocidoRecibeElRechazoDelServidorYSeQueda() throws Exception {
        // Replaces the session with a code the backend does not know.
        sesion(99, "NO-EXISTE", "Nadie", "", "");
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();

        activity.activar(null);
        esperar(() -> ShadowDialog.getLatestDialog() != null);

        Dialog alerta = ShadowDialog.getLatestDialog();
        String mensaje = ((TextView) alerta.findViewById(R.id.message)).getText().toString();
        assertEquals("El código NO-EXISTE no corresponde a ningún conductor registrado", mensaje);
        assertFalse(activity.isFinishing());
        // On rejection, no activity is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
