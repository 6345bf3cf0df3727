/*
 * Robolectric test of the in-progress orders screen. Two orders are given to driver 7, and one of
 * them is moved to picked up through the app's own Retrofit client. The screen must then show a
 * pickup button for the first and a delivery button for the second. It must also start call and
 * WhatsApp intents for the customer's phone and open the matching fragment for each button.
 * enCurso opens the screen and waits for both rows; actual reads the current fragment after
 * idling.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static com.renrarel.yaigoconductor.FRAGMENTS.TablaPedidosFragmentTest.tarjeta;
import static com.renrarel.yaigoconductor.FRAGMENTS.TablaPedidosFragmentTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.POJO.ConfirmarRecibidoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TuPedidoFragmentTest extends ConBackend {

    private MenuActivity menu;

    private RecyclerView enCurso() throws Exception {
        // The screen is opened through the menu option, and the looper is idled so the transaction
        // is done before the list is looked up. The method is called again after leaving the
        // screen, because the earlier list belonged to the fragment that was replaced.
        menu.opcionMenu(R.id.menu_en_curso);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = menu.findViewById(R.id.rv_pedidos_aceptados);
        esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    private Fragment actual() {
        // Idling first commits pending fragment transactions, so the navigation a click started is
        // visible to findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
    }

    @Test
    public void pedidosEnCursoConSuBotonRecogerOLlevar() throws Exception {
        backend.reasignarPedido(1001, 7);
        backend.reasignarPedido(1002, 7);
        // 1002 already picked up (state 15), as the pickup screen leaves it
        String notificacion = backend.pedido(1002).get("notificacion").getAsString();
        // The notification id is read back because reasignarPedido has just given the order a new
        // one, and the stub only accepts a pickup confirmation carrying the order's current id.
        assertEquals("0", Cliente.getClient().confirmarRecibidoPedido(new ConfirmarRecibidoPOJO(notificacion, "1002")).execute().body().getCodigo());
        // CALL_PHONE is granted so the call button can start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        RecyclerView rv = enCurso();
        assertEquals("2 Pedido(s) en curso", texto(menu.findViewById(android.R.id.content), R.id.tv_en_curso));
        // The stub lists a driver's active orders in seed order, so 1001, still accepted, comes
        // first and offers pickup, while 1002, already picked up, offers delivery.
        assertEquals("Pedido #A-1001", texto(tarjeta(rv, 0), R.id.tu_pedido_tv_orden));
        assertEquals("Recoger pedido", texto(tarjeta(rv, 0), R.id.btn_pedido_aceptado));
        assertEquals("Llevar pedido", texto(tarjeta(rv, 1), R.id.btn_pedido_aceptado));

        tarjeta(rv, 0).findViewById(R.id.tu_pedido_btn_llamar).performClick();
        Intent llamada = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:59176543210", llamada.getAction() + " " + llamada.getData());
        tarjeta(rv, 0).findViewById(R.id.tu_pedido_btn_whatsapp).performClick();
        Intent whatsapp = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://api.whatsapp.com/send?phone=59176543210", whatsapp.getAction() + " " + whatsapp.getData());

        tarjeta(rv, 1).findViewById(R.id.btn_pedido_aceptado).performClick();
        assertTrue(actual() instanceof LlevarPedidoFragment);
        assertEquals(Integer.valueOf(1002), PasoDeParametros.pedidoActual.getIdsolicitudpedido());

        tarjeta(enCurso(), 0).findViewById(R.id.btn_pedido_aceptado).performClick();
        assertTrue(actual() instanceof RecogerPedidoFragment);
        assertEquals(Integer.valueOf(1001), PasoDeParametros.pedidoActual.getIdsolicitudpedido());
    }
}
