/*
 * Drives the delivery screen, LlevarPedidoFragment inside MenuActivity, against the stub backend
 * from ConBackend. Each test first takes and picks up an order through the real client and copies
 * it into the static PasoDeParametros fields the screen reads. It then opens MenuActivity with the
 * LlevarPedido extra. Tests cover the customer data, the map marker and the outgoing intents, the
 * arrival and delivered steps with their amounts, a retry after a lost connection, the finishing
 * code, and an order reassigned to another driver. Dialogs are found by waiting until the newest
 * one holds a given view.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapFragment;
import com.huawei.hms.maps.model.MarkerOptions;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.JSON.EPedidoConDetalleJSON;
import com.renrarel.yaigoconductor.POJO.IdPedidosPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.YaigoConductor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubbackend.StubBackend;

public class LlevarPedidoFragmentTest extends ConBackend {

    /** Takes the order and confirms its pickup through the backend, then keeps it as the card "Llevar pedido" does. */
    private void pedidoRecogido(int id) throws Exception {
        recogerPedido(id);
        // Keeps the order whose id matches among those the pending-order call returns. If none
        // matches, pedidoActual keeps whatever it held before, and the estado check below fails or
        // throws.
        for (EPedidoConDetalleJSON p : Cliente.getClient().verificarPedidoPendiente(new IdPedidosPOJO(7)).execute().body().getData()) {
            if (p.getIdsolicitudpedido() == id) PasoDeParametros.pedidoActual = p;
        }
        // Stops the test here unless the backend reports estado 15 for the order just picked up.
        assertEquals(15, (int) PasoDeParametros.pedidoActual.getEstado());
        // SubTipo and the two coupon fields are static state kept next to pedidoActual, so they
        // are filled before pantallaEntrega builds the activity.
        PasoDeParametros.SubTipo = PasoDeParametros.pedidoActual.getDetallePedido().getsSubTipo();
        PasoDeParametros.CUPON_APLICA_A = PasoDeParametros.pedidoActual.getDetallePedido().getCuponAplica();
        PasoDeParametros.CUPON_DESCUENTO = PasoDeParametros.pedidoActual.getDetallePedido().getCuponDescuento();
        // Granted while no activity exists yet, so the fragment already has them when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    /** MenuActivity as VerificarPedidoActivity opens it after the pickup. */
    private ActivityController<MenuActivity> pantallaEntrega() {
        // The LlevarPedido extra is set to true; with it, the first test finds
        // LlevarPedidoFragment in fragment_menu.
        Intent intent = new Intent(context, MenuActivity.class).putExtra("LlevarPedido", true);
        // setup() drives the activity through create, start and resume, which is why
        // YaigoConductor reports the app open in the first test.
        return Robolectric.buildActivity(MenuActivity.class, intent).setup();
    }

    private void clic(MenuActivity menu, int id) {
        menu.findViewById(id).performClick();
    }

    private String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The sheets and alerts appear after a backend reply, so this waits until the newest dialog
     * contains the given view; an older dialog without that view does not satisfy it.
     */
    private Dialog sheetCon(int id) throws Exception {
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pantallaDeEntregaMuestraClienteDireccionMapaYContactos() throws Exception {
        pedidoRecogido(1001);
        ActivityController<MenuActivity> c = pantallaEntrega();
        MenuActivity menu = c.get();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof LlevarPedidoFragment);
        assertEquals("María López", ((TextView) menu.findViewById(R.id.recoger_pedido_tv_nombre_cliente)).getText().toString());
        assertEquals("Barrio Equipetrol, calle 9 #12\nPortón negro", ((TextView) menu.findViewById(R.id.recoger_pedido_tv_direccion_cliente)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_menu_cabecera).getVisibility());
        assertTrue(YaigoConductor.isAplicacionAbierta());

        // The map arrives through a callback that may run later, so it is held in an
        // AtomicReference. The wait needs at least one marker before reading it.
        AtomicReference<HuaweiMap> mapa = new AtomicReference<>();
        ((MapFragment) menu.getFragmentManager().findFragmentById(R.id.fragment_llevar_map)).getMapAsync(mapa::set);
        esperar(() -> mapa.get() != null && !mapa.get().getMarkers().isEmpty());
        MarkerOptions marcador = mapa.get().getMarkers().get(0);
        assertEquals("Barrio Equipetrol, calle 9 #12", marcador.getTitle());
        // The marker latitude and the camera longitude match the point the Waze and Google Maps
        // links below use, -17.7712,-63.1955.
        assertEquals(-17.7712, marcador.getPosition().latitude, 1e-9);
        assertEquals(-63.1955, mapa.get().getCameraPosition().target.longitude, 1e-9);

        // Each click is checked by taking the next started intent, so the clicks and the reads
        // must stay in this order.
        clic(menu, R.id.btn_recoger_pedido_pedidoWaze);
        assertEquals("https://waze.com/ul?ll=-17.7712,-63.1955", shadowOf(menu).getNextStartedActivity().getDataString());
        clic(menu, R.id.recoger_pedido_googlemaps);
        assertEquals("https://www.google.com/maps/dir/Current+Location/-17.7712,-63.1955", shadowOf(menu).getNextStartedActivity().getDataString());
        clic(menu, R.id.recoger_pedido_img_llamar);
        Intent llamada = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, llamada.getAction());
        assertEquals("tel:33341122", llamada.getDataString());
        clic(menu, R.id.recoger_pedido_img_whatsapp);
        assertEquals("https://api.whatsapp.com/send?phone=33341122", shadowOf(menu).getNextStartedActivity().getDataString());

        // Pausing clears the open-app flag that resume set.
        c.pause();
        assertFalse(YaigoConductor.isAplicacionAbierta());
    }

    @Test
    public void yaLlegueMarcaElDestinoYEntregadoCierraElPedidoConSuGanancia() throws Exception {
        pedidoRecogido(1002);
        MenuActivity menu = pantallaEntrega().get();

        // For this order, Llegué moves the backend to EN_DESTINO and goes straight to the
        // delivered sheet, with no code dialog as order 1004 has.
        clic(menu, R.id.recoger_pedido_btn_ya_llegue);
        Dialog hoja = sheetCon(R.id.btn_dialog_entregado_fin);
        assertEquals(StubBackend.EN_DESTINO, backend.estadoPedido(1002));
        assertEquals("Bs 12.00", texto(hoja, R.id.tv_dialog_entregado_envio));
        assertEquals("Bs 60.00", texto(hoja, R.id.tv_dialog_entregado_total));
        assertEquals("Cupón (Envío)", texto(hoja, R.id.tv_dialog_entregado_txtcupon));
        assertEquals("Bs-5.00", texto(hoja, R.id.tv_dialog_entregado_cupon));
        // The client pays the total minus the coupon: 60.00 - 5.00 = 55.00.
        assertEquals("Bs 55.00", texto(hoja, R.id.tv_dialog_entregado_recibe_cliente));
        assertEquals("Bs 5.00", texto(hoja, R.id.tv_dialog_entregado_recibe_yaigo));
        // This order is collected in cash; order 1004 shows the POS text instead.
        assertEquals("Cobre en efectivo al cliente:", texto(hoja, R.id.tv_dialog_sms_conciliacion_pago));

        hoja.findViewById(R.id.btn_dialog_entregado_fin).performClick();
        // Delivering clears pedidoActual, and waiting on that null orders the backend checks after
        // the delivery call has finished.
        esperar(() -> PasoDeParametros.pedidoActual == null);
        assertNull(PasoDeParametros.pedidoActual);
        assertEquals(StubBackend.ENTREGADO, backend.estadoPedido(1002));
        // envio 12 x 0.8 plus the 5 of the coupon the driver did not collect in cash
        assertEquals(14.6, backend.pedido(1002).get("ganancia").getAsDouble(), 1e-9);
        // After delivery, the screen starts a new MenuActivity and closes the sheet.
        assertEquals(MenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(hoja.isShowing());
    }

    @Test
    public void sinConexionElSiguienteYaLlegueVuelveAEnviarLaLlegada() throws Exception {
        pedidoRecogido(1002);
        MenuActivity menu = pantallaEntrega().get();
        // A server started and stopped at once gives an address that refuses connections; apuntarA
        // points the client at it, so the first Llegué fails.
        StubBackend caido = StubBackend.start(0);
        caido.stop();
        apuntarA(caido);

        clic(menu, R.id.recoger_pedido_btn_ya_llegue);
        Dialog alerta = sheetCon(R.id.message);
        assertTrue(texto(alerta, R.id.message).startsWith("No es posible establecer conexión con el Servicio."));
        // Dismissing the alert leaves the delivery screen in place, so the same button can be
        // pressed again after the client points back at the live backend.
        alerta.findViewById(R.id.positiveBtn).performClick();

        apuntarA(backend);
        clic(menu, R.id.recoger_pedido_btn_ya_llegue);
        sheetCon(R.id.btn_dialog_entregado_fin);
        // Only the second attempt reaches the backend, and it moves the order to EN_DESTINO.
        assertEquals(StubBackend.EN_DESTINO, backend.estadoPedido(1002));
    }

    @Test
    public void pedidoConCodigoDeFinalizacionLoPideAntesDelDestino() throws Exception {
        pedidoRecogido(1004);
        MenuActivity menu = pantallaEntrega().get();

        clic(menu, R.id.recoger_pedido_btn_ya_llegue);
        // Order 1004 needs a finishing code: Llegué shows the code dialog first, and the backend
        // keeps the order RECOGIDO until a code is accepted.
        Dialog codigo = sheetCon(R.id.et_dialog_codigo);
        assertEquals(StubBackend.RECOGIDO, backend.estadoPedido(1004));
        ((EditText) codigo.findViewById(R.id.et_dialog_codigo)).setText("4821");
        // The accepted code moves the order to EN_DESTINO and closes the code dialog before the
        // delivered sheet opens.
        codigo.findViewById(R.id.btn_dialog_codigo).performClick();

        Dialog hoja = sheetCon(R.id.btn_dialog_entregado_fin);
        assertFalse(codigo.isShowing());
        assertEquals(StubBackend.EN_DESTINO, backend.estadoPedido(1004));
        assertEquals("Bs 8.00", texto(hoja, R.id.tv_dialog_entregado_envio));
        // This order's shipping is 8.00, and it is collected with the business POS rather than in
        // cash.
        assertEquals("Cobre con el POS del comercio:", texto(hoja, R.id.tv_dialog_sms_conciliacion_pago));
        hoja.findViewById(R.id.btn_dialog_entregado_fin).performClick();
        esperar(() -> PasoDeParametros.pedidoActual == null);
        assertEquals(StubBackend.ENTREGADO, backend.estadoPedido(1004));
    }

    @Test
    public void codigoDeFinalizacionErradoMuestraElRechazoDelServidor() throws Exception {
        pedidoRecogido(1004);
        MenuActivity menu = pantallaEntrega().get();

        clic(menu, R.id.recoger_pedido_btn_ya_llegue);
        Dialog codigo = sheetCon(R.id.et_dialog_codigo);
        ((EditText) codigo.findViewById(R.id.et_dialog_codigo)).setText("1111");
        codigo.findViewById(R.id.btn_dialog_codigo).performClick();

        Dialog alerta = sheetCon(R.id.message);
        // The server's rejection text appears in an alert, while the code dialog stays open for
        // another try and the order state does not move.
        assertEquals("El código de finalización es incorrecto", texto(alerta, R.id.message));
        assertTrue(codigo.isShowing());
        assertEquals(StubBackend.RECOGIDO, backend.estadoPedido(1004));
    }

    @Test
    public void entregarUnPedidoQueYaNoEsDelConductorAlertaYVuelveAlMenu() throws Exception {
        pedidoRecogido(1001);
        MenuActivity menu = pantallaEntrega().get();
        clic(menu, R.id.recoger_pedido_btn_ya_llegue);
        Dialog hoja = sheetCon(R.id.btn_dialog_entregado_fin);

        // The reassignment happens after the sheet is shown, so only the delivered call sees it.
        backend.reasignarPedido(1001, 8);
        hoja.findViewById(R.id.btn_dialog_entregado_fin).performClick();
        Dialog alerta = sheetCon(R.id.message);
        assertEquals("El pedido ya no está asignado a usted", texto(alerta, R.id.message));
        // The refused delivery leaves the order ACEPTADO on the backend and keeps pedidoActual set
        // on the device.
        assertEquals(StubBackend.ACEPTADO, backend.estadoPedido(1001));
        assertTrue(PasoDeParametros.pedidoActual != null);

        alerta.findViewById(R.id.positiveBtn).performClick();
        // Accepting the alert starts a new MenuActivity.
        assertEquals(MenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
