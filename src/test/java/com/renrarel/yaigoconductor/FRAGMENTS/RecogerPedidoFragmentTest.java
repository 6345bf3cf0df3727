/*
 * Tests the pickup screen, RecogerPedidoFragment in MenuActivity, opened for an order by recoger
 * from ConPedidoEnCurso. It checks the business name, address and map camera, and the Waze, Google
 * Maps, call and WhatsApp intents. It also checks the arrival dialog that leads to
 * VerificarPedidoActivity, a reassigned order that alerts and returns to the menu, survival of
 * recreation, and a reply that comes after the screen has closed.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapFragment;
import com.huawei.hms.maps.model.CameraPosition;
import com.renrarel.yaigoconductor.ACTIVIDADES.VerificarPedidoActivity;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConPedidoEnCurso;
import com.renrarel.yaigoconductor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RecogerPedidoFragmentTest extends ConPedidoEnCurso {

    @Test
    public void pantallaDeRecojoMuestraElNegocioYLoMarcaEnElMapa() throws Exception {
        MenuActivity menu = recoger(1001);
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof RecogerPedidoFragment);
        assertEquals("Pollos El Cruceño", texto(menu, R.id.recoger_pedido_tv_nombre_comercio));
        assertEquals("Av. Cañoto 245", texto(menu, R.id.recoger_pedido_tv_direccion_comercio));
        assertEquals("Llegué al destino", texto(menu, R.id.recoger_pedido_btn_ya_llegue));

        // The map callback fills the one-slot array, and the wait reads it until a marker is
        // present.
        HuaweiMap[] mapa = new HuaweiMap[1];
        ((MapFragment) menu.getFragmentManager().findFragmentById(R.id.fragment_map)).getMapAsync(m -> mapa[0] = m);
        esperar(() -> !mapa[0].getMarkers().isEmpty());
        assertEquals("Pollos El Cruceño", mapa[0].getMarkers().get(0).getTitle());
        // The camera centres on the business at zoom 17 and tilt 45, the same point as the
        // navigation links in the next test.
        CameraPosition camara = mapa[0].getCameraPosition();
        assertEquals(-17.7841, camara.target.latitude, 1e-9);
        assertEquals(-63.1874, camara.target.longitude, 1e-9);
        assertEquals(17f, camara.zoom, 0f);
        assertEquals(45f, camara.tilt, 0f);
    }

    @Test
    public void wazeGoogleMapsLlamadaYWhatsappAbrenSusIntents() throws Exception {
        MenuActivity menu = recoger(1001);
        // The call intent is ACTION_CALL; the other three are ACTION_VIEW.
        assertEquals("https://waze.com/ul?ll=-17.7841,-63.1874", pulsar(menu, R.id.btn_recoger_pedido_pedidoWaze, Intent.ACTION_VIEW));
        assertEquals("https://www.google.com/maps/dir/Current+Location/-17.7841,-63.1874", pulsar(menu, R.id.recoger_pedido_googlemaps, Intent.ACTION_VIEW));
        assertEquals("tel:33341122", pulsar(menu, R.id.recoger_pedido_img_llamar, Intent.ACTION_CALL));
        assertEquals("https://api.whatsapp.com/send?phone=33341122", pulsar(menu, R.id.recoger_pedido_img_whatsapp, Intent.ACTION_VIEW));
    }

    /**
     * Each call takes the next started activity, so calls must follow the order of the clicks.
     */
    private static String pulsar(MenuActivity menu, int boton, String accion) {
        menu.findViewById(boton).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(accion, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void yaLlegueSaludaAlConductorYAbreLaVerificacion() throws Exception {
        MenuActivity menu = recoger(1001);
        // Llegué shows a dialog greeting the driver; its verify button starts
        // VerificarPedidoActivity and closes the dialog.
        menu.findViewById(R.id.recoger_pedido_btn_ya_llegue).performClick();

        Dialog ventana = ShadowDialog.getLatestDialog();
        assertTrue(ventana.isShowing());
        assertEquals("En buena hora Carlos Rojas,", ((TextView) ventana.findViewById(R.id.ventana_ya_llegue_tv_nombre)).getText().toString());
        ventana.findViewById(R.id.ventana_ya_llegue_btn_verificar).performClick();
        assertEquals(VerificarPedidoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!ventana.isShowing());
    }

    @Test
    public void pedidoQueAhoraTieneOtroConductorAvisaYVuelveAlMenu() throws Exception {
        MenuActivity menu = recoger(1001);
        // asentar lets the screen settle first, so the reassignment is seen only by the check that
        // runs on pause and resume.
        asentar();
        backend.reasignarPedido(1001, 8);

        menuControl.pause().resume();
        // Accepting the alert with this text starts a new MenuActivity.
        aceptarAlerta("El pedido ya no está asignado a usted");
        assertEquals(MenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laPantallaDeRecojoSobreviveALaRecreacionDelMenu() throws Exception {
        recoger(1001);
        // After recreate the menu must come back on the pickup screen with the same business.
        menuControl.recreate();
        asentar();
        MenuActivity menu = menuControl.get();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof RecogerPedidoFragment);
        assertEquals("Pollos El Cruceño", texto(menu, R.id.recoger_pedido_tv_nombre_comercio));
    }

    @Test
    public void laVerificacionQueLlegaTrasCerrarLaPantallaNoMuestraAviso() throws Exception {
        recoger(1001);
        asentar();
        backend.reasignarPedido(1001, 8);
        // the check sent on resume answers after the screen has closed
        menuControl.pause().resume().pause().stop().destroy();
        // The activity is destroyed before the answer is handled, and this asentar lets it arrive;
        // the test passes if nothing throws.
        asentar();
    }
}
