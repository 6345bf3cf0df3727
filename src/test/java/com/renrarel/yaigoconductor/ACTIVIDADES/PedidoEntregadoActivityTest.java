/*
 * Drives order 1001 through the order's own screens against the stub backend, with each step
 * waiting for the backend state the next screen needs. The pickup screen shows the order and
 * recentres its map. The pickup is confirmed on the verify screen, and only once the backend
 * reports RECOGIDO is the delivery screen opened. Its "ya llegué" moves the order to EN_DESTINO
 * and starts PedidoEntregadoActivity, whose button marks it ENTREGADO and returns to MenuActivity.
 * A second test checks that the order summary's ShowAlert shows its message in a dialog.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapFragment;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConPedidoEnCurso;
import com.renrarel.yaigoconductor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubbackend.StubBackend;

/** The order's own screens (RecogerPedidoActivity, LlevarPedidoActivity, PedidoEntregadoActivity), opened on the order in progress. */
public class PedidoEntregadoActivityTest extends ConPedidoEnCurso {

    /**
     * Grabs the map through getMapAsync's callback, using a one-element array because the lambda
     * cannot assign a local; the result is whatever the callback stored by the time getMapAsync
     * returns.
     */
    private static HuaweiMap mapa(android.app.Activity a) {
        HuaweiMap[] mapa = new HuaweiMap[1];
        ((MapFragment) a.getFragmentManager().findFragmentById(R.id.fragment_map)).getMapAsync(m -> mapa[0] = m);
        return mapa[0];
    }

    @Test
    public void recogerLlevarYEntregarDesdeLasPantallasDelPedido() throws Exception {
        // The menu is kept because verificar later needs its "Ya llegué" button and the activity
        // it starts.
        MenuActivity menu = recoger(1001);
        RecogerPedidoActivity recoger = Robolectric.buildActivity(RecogerPedidoActivity.class).setup().get();
        // Lets the requests sent during setup come back before the labels are read.
        asentar();
        assertEquals("A-1001", texto(recoger, R.id.recoger_pedido_tv_orden));
        assertEquals("Pollos El Cruceño", texto(recoger, R.id.recoger_pedido_tv_nombre_comercio));
        assertEquals("ya llegué al comercio", texto(recoger, R.id.recoger_pedido_btn_ya_llegue));
        HuaweiMap mapaRecojo = mapa(recoger);
        // Parks the camera at (0, 0), zoom 3, so the next assertion can only pass if the map
        // icon's click moved it.
        mapaRecojo.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(new com.huawei.hms.maps.model.LatLng(0, 0), 3));
        recoger.findViewById(R.id.recoger_pedido_iv_mapa).performClick();
        assertEquals(-17.7841, mapaRecojo.getCameraPosition().target.latitude, 1e-9);

        // Ticks both products and the billing box, then waits until the backend has the order as
        // RECOGIDO before the delivery screen opens.
        confirmar(verificar(menu), 2, true);
        esperar(() -> backend.estadoPedido(1001) == StubBackend.RECOGIDO);

        LlevarPedidoActivity llevar = Robolectric.buildActivity(LlevarPedidoActivity.class).setup().get();
        asentar();
        assertEquals("A-1001", texto(llevar, R.id.recoger_pedido_tv_orden));
        assertEquals("ya llegué a destino", texto(llevar, R.id.recoger_pedido_btn_ya_llegue));
        // This order has a single destination, and the multipoint label is expected to stay
        // hidden.
        assertEquals(View.GONE, llevar.findViewById(R.id.txt_multipunto).getVisibility());
        llevar.findViewById(R.id.recoger_pedido_iv_mapa).performClick();
        assertEquals(17f, mapa(llevar).getCameraPosition().zoom, 0f);
        llevar.findViewById(R.id.recoger_pedido_btn_ya_llegue).performClick();
        esperar(llevar::isFinishing);
        assertEquals(StubBackend.EN_DESTINO, backend.estadoPedido(1001));
        // The intent LlevarPedidoActivity started is passed to the next build, so
        // PedidoEntregadoActivity gets its extras.
        Intent entregado = shadowOf(llevar).getNextStartedActivity();
        assertEquals(PedidoEntregadoActivity.class.getName(), entregado.getComponent().getClassName());

        PedidoEntregadoActivity entrega = Robolectric.buildActivity(PedidoEntregadoActivity.class, entregado).setup().get();
        // The greeting uses the driver name "Carlos Rojas" that ConBackend's sesion stores.
        assertEquals("Hola Carlos Rojas", texto(entrega, R.id.pedido_entregado_tv_nombre));
        entrega.findViewById(R.id.pedido_entregado_btn_entregado).performClick();
        esperar(() -> backend.estadoPedido(1001) == StubBackend.ENTREGADO);
        // peek leaves the intent queued, so the wait can poll for it and the following get still
        // returns it.
        esperar(() -> shadowOf(entrega).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(entrega).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avisoDelResumenDelPedido() {
        // Runs with the backend started but with no order taken.
        TuPedidoActivity a = Robolectric.buildActivity(TuPedidoActivity.class).setup().get();
        a.ShowAlert("Pedido actualizado");
        assertEquals("Pedido actualizado", mensajeAlerta());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
