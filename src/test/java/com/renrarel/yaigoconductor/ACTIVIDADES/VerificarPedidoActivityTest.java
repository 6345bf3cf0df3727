/*
 * Tests the pickup verification screen, opened on order 1001 through recoger and verificar. One
 * test reads the totals, the product rows and the help link, then confirms the pickup. The backend
 * must then report RECOGIDO, the local order must have estado 15, and the menu must be started
 * with LlevarPedido. Other tests cover a confirm refused for an unticked product or unchecked
 * billing, a confirm with no product list, and an order reassigned to another driver before the
 * confirm, which alerts and returns to the menu with the backend unchanged.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConPedidoEnCurso;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubbackend.StubBackend;

public class VerificarPedidoActivityTest extends ConPedidoEnCurso {

    @Test
    public void verificarYConfirmarRecojoPasaAlEstado15YAbreLaEntrega() throws Exception {
        VerificarPedidoActivity a = verificar(recoger(1001));
        assertEquals("Pedido #A-1001", texto(a, R.id.verificar_pedido_tv_orden));
        assertEquals("María López", texto(a, R.id.tv_verificar_nombre_cliente));
        // The count (3) is not the number of rows, which the assertion below puts at 2.
        assertEquals("3 Producto(s) en total", texto(a, R.id.verificar_pedido_tv_total_items));
        assertEquals("Bs 67.00", texto(a, R.id.verificar_pedido_tv_total_carrito));
        assertEquals("Bs 10.00", texto(a, R.id.verificar_pedido_tv_envio));
        // Total is goods plus delivery: 67.00 + 10.00 = 77.00.
        assertEquals("Bs 77.00", texto(a, R.id.verificar_pedido_tv_total));
        RecyclerView rv = a.findViewById(R.id.verificar_pedido_rv_productos);
        assertEquals(2, rv.getChildCount());
        assertEquals("Pollo(Cuarto)", texto(rv.getChildAt(0), R.id.card_detalle_pedido_tv_nombre_presentacion));
        // Extras and notes share one TextView, separated by a newline.
        assertEquals("Extras: Papas fritas(5.0).\nNotas: pecho", texto(rv.getChildAt(0), R.id.card_detalle_pedido_tv_extras_obs));
        assertEquals("Bs 50.00", texto(rv.getChildAt(0), R.id.card_detalle_pedido_tv_precio));

        a.findViewById(R.id.img_verificar_ayuda).performClick();
        // getNextStartedActivity consumes this intent, so the one read after confirming is the
        // menu's.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("goAyuda", false));

        confirmar(a, 2, true);
        esperar(a::isFinishing);
        assertEquals(StubBackend.RECOGIDO, backend.estadoPedido(1001));
        // The confirm updates the in-memory order as well as the backend.
        assertEquals(15, PasoDeParametros.pedidoActual.getEstado().intValue());
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getBooleanExtra("LlevarPedido", false));
    }

    @Test
    public void productoSinMarcarOFacturacionSinVerificarNoConfirma() throws Exception {
        VerificarPedidoActivity a = verificar(recoger(1001));
        // Only one of the two products is ticked, so the confirm is refused and the backend stays
        // ACEPTADO.
        confirmar(a, 1, true);
        assertEquals("Verifica el pedido antes de confirmarlo.", mensajeAlerta());
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView rv = a.findViewById(R.id.verificar_pedido_rv_productos);
        // Ticks the second row; the first was ticked by confirmar, so both products are now
        // ticked.
        rv.getChildAt(1).findViewById(R.id.chk_verificar).performClick();
        ((android.widget.CheckBox) a.findViewById(R.id.chk_verificar_facturacion)).setChecked(false);
        a.findViewById(R.id.verificar_pedido_btn_llevar_a_cliente).performClick();
        assertEquals("Verifica los datos de facturación antes de confirmarlo.", mensajeAlerta());
        // Gives any request the tap might have sent time to arrive before checking that the state
        // did not change.
        asentar();
        assertEquals(StubBackend.ACEPTADO, backend.estadoPedido(1001));
        assertFalse(a.isFinishing());
    }

    @Test
    public void pedidoSinListaDeProductosSeConfirmaConLaFacturacion() throws Exception {
        MenuActivity menu = recoger(1001);
        // The product list is cleared before the screen is built, so it opens with no product
        // rows.
        PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().setPedidos(null);
        VerificarPedidoActivity a = verificar(menu);
        assertEquals("1 Producto(s) en total", texto(a, R.id.verificar_pedido_tv_total_items));
        // With no products to tick, the billing box alone is enough to confirm.
        confirmar(a, 0, true);
        esperar(a::isFinishing);
        assertEquals(StubBackend.RECOGIDO, backend.estadoPedido(1001));
    }

    @Test
    public void recojoDeUnPedidoQueAhoraTieneOtroConductorAvisaYVuelveAlMenu() throws Exception {
        VerificarPedidoActivity a = verificar(recoger(1001));
        // The order moves to driver 8 after the screen opened, so only the confirm request meets
        // the change.
        backend.reasignarPedido(1001, 8);
        confirmar(a, 2, true);
        aceptarAlerta("El pedido ya no está asignado a usted");
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // The refused pickup leaves the order ACEPTADO and with driver 8.
        assertEquals(StubBackend.ACEPTADO, backend.estadoPedido(1001));
        assertEquals(Integer.valueOf(8), backend.conductorPedido(1001));
    }
}
