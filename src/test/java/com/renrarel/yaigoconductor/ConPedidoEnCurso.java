package com.renrarel.yaigoconductor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.ACTIVIDADES.VerificarPedidoActivity;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Driver 7 with an accepted order, opened as the app opens it: "Pedidos en curso" card, "Recoger pedido". */
public abstract class ConPedidoEnCurso extends ConBackend {
    protected ActivityController<MenuActivity> menuControl;

    /** Accepts the order for driver 7, lists the orders in progress and taps the card's "Recoger pedido". */
    protected MenuActivity recoger(int idPedido) throws Exception {
        aceptarPedido(idPedido);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);

        menuControl = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = menuControl.get();
        menu.opcionMenu(R.id.menu_en_curso);
        esperar(() -> lista(menu) != null && lista(menu).getChildCount() > 0);
        lista(menu).getChildAt(0).findViewById(R.id.btn_pedido_aceptado).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static RecyclerView lista(MenuActivity menu) {
        return menu.findViewById(R.id.rv_pedidos_aceptados);
    }

    /** "Ya llegué" and the dialog's button: the VerificarPedidoActivity it starts, running. */
    protected VerificarPedidoActivity verificar(MenuActivity menu) throws Exception {
        menu.findViewById(R.id.recoger_pedido_btn_ya_llegue).performClick();
        Dialog ventana = ShadowDialog.getLatestDialog();
        ventana.findViewById(R.id.ventana_ya_llegue_btn_verificar).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        VerificarPedidoActivity activity = Robolectric.buildActivity(VerificarPedidoActivity.class, intent).setup().get();
        asentar();
        return activity;
    }

    /** Ticks the first {@code productos} product boxes and, if asked, the billing box; then confirms the pickup. */
    protected static void confirmar(VerificarPedidoActivity a, int productos, boolean facturacion) {
        RecyclerView rv = a.findViewById(R.id.verificar_pedido_rv_productos);
        for (int i = 0; i < productos; i++) rv.getChildAt(i).findViewById(R.id.chk_verificar).performClick();
        if (facturacion) a.findViewById(R.id.chk_verificar_facturacion).performClick();
        a.findViewById(R.id.verificar_pedido_btn_llevar_a_cliente).performClick();
    }

    /** Lets the requests already sent (the order checks) come back: runs the main looper for half a second. */
    protected void asentar() throws InterruptedException {
        long fin = System.currentTimeMillis() + 500;
        esperar(() -> System.currentTimeMillis() > fin);
    }

    protected static String texto(android.app.Activity a, int id) {
        return texto(a.getWindow().getDecorView(), id);
    }

    protected static String texto(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits for the alert with this message and taps its Aceptar. */
    protected void aceptarAlerta(String mensaje) throws InterruptedException {
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && mensajeAlerta().equals(mensaje));
        assertEquals(mensaje, mensajeAlerta());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
    }

    protected static String mensajeAlerta() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }
}
