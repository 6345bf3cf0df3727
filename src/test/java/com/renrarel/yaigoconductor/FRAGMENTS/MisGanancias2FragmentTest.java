/*
 * Exercises the earnings screen opened from MenuActivity's menu, against ConBackend's stub server.
 * The screen has Delivery, Encargos and Business tabs, each loading totals and a paged history
 * list. The Hoy, Mes and Total buttons choose which period the total shows. Helpers open the
 * screen, read what each period shows, and wait for a tab's total and row count. Tests cover
 * totals after real deliveries, loading a second history page, a failing dashboard, late answers
 * from a previous tab, and the new-order broadcast.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.POJO.PedidoDestinoPOJO;
import com.renrarel.yaigoconductor.POJO.PedidoEntregadoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.YaigoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import stubbackend.StubBackend;

/** A phone's height: Robolectric's default screen (470dp) leaves the history list no room under the totals. */
@Config(qualifiers = "w360dp-h780dp")
public class MisGanancias2FragmentTest extends ConBackend {

    private MenuActivity menu;
    private View vista;

    /**
     * Builds a new MenuActivity and stores it and the fragment's root view in the fields the other
     * helpers read. Idling the looper commits the fragment first.
     */
    private void abrirGanancias() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.opcionMenu(R.id.menu_ganancias);
        shadowOf(Looper.getMainLooper()).idle();
        vista = menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu).requireView();
    }

    private String texto(int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    /** The history list, laid out (a frame passes). */
    private RecyclerView historial() {
        // Fifty milliseconds of main-looper time let the list measure and lay out its rows, so
        // getChildAt returns views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return vista.findViewById(R.id.rv_tabla_historial_pedidos);
    }

    private int filas() {
        RecyclerView rv = vista.findViewById(R.id.rv_tabla_historial_pedidos);
        // -1 stands for no adapter yet, which keeps a wait for 0 rows from passing before the list
        // is set up.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Presses Hoy, Mes and Total and gives what the screen shows for each. */
    private String periodos() {
        StringBuilder s = new StringBuilder();
        // Total is pressed last, so the screen is left on the all-time total. Only the Mes entry
        // appends the date text; Hoy with 14.60, for example, adds "Al día de hoy Bs 14.60|".
        for (int b : new int[]{R.id.mis_ganancias_btn_hoy2, R.id.mis_ganancias_btn_mes2, R.id.mis_ganancias_btn_total2}) {
            vista.findViewById(b).performClick();
            s.append(texto(R.id.mis_ganancias_tv_filtro)).append(' ').append(texto(R.id.mis_ganancias_tv_total))
                    .append(b == R.id.mis_ganancias_btn_mes2 ? " " + texto(R.id.mis_ganancias_tv_fecha) : "").append('|');
        }
        return s.toString();
    }

    /** A tab: waits for its dashboard (Total shown) and its first history page. */
    private String pestana(int boton, String total, int filas) throws Exception {
        vista.findViewById(boton).performClick();
        // The wait needs both the dashboard total and the history count, since either may be shown
        // before the other.
        esperar(() -> texto(R.id.mis_ganancias_tv_total).equals(total) && filas() == filas);
        assertEquals(filas, filas());
        return periodos();
    }

    /** The driver takes the order and delivers it through the backend's own endpoints. */
    private void entregar(int id) throws Exception {
        YaigoService api = Cliente.getClient();
        // recogerPedido gives the value used as the first field of both POJOs. Destination is
        // reported before delivered, and each call must succeed.
        String n = recogerPedido(id), p = String.valueOf(id);
        assertTrue(api.pedidoendestino(new PedidoDestinoPOJO(n, p, "")).execute().body().respuestaExitosa());
        assertTrue(api.pedidoEntregado(new PedidoEntregadoPOJO(n, p, "")).execute().body().respuestaExitosa());
    }

    @Test
    public void cadaPestanaMuestraLasGananciasDeSuTipoTrasDosEntregas() throws Exception {
        entregar(1002);   // delivery, coupon on delivery paid cash: 12 x 0.8 + 5 = 14.60 (seed 1016: 8.00)
        entregar(1014);   // business: 25 x 0.9 + 5 = 27.50 (seed 1017: 27.50)
        // The expected Mes text uses the current month's Spanish name with a capital first letter,
        // so the test holds on any run date.
        String mes = LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, new Locale("es"));
        mes = mes.substring(0, 1).toUpperCase() + mes.substring(1);

        abrirGanancias();
        // Two history rows: 1002 delivered now and the seeded 1016.
        esperar(() -> filas() == 2 && texto(R.id.mis_ganancias_tv_total).equals("Bs 14.60"));
        assertEquals("Total cupón:  Bs 5.00", texto(R.id.mis_ganancias_tv_cupon));
        // All time is 22.60 = 14.60 for 1002 plus the seeded 8.00 for 1016, while Hoy and Mes show
        // only today's 14.60.
        assertEquals("Al día de hoy Bs 14.60|En el mes de Bs 14.60 " + mes + "|En total Bs 22.60|", periodos());
        RecyclerView rv = historial();
        assertEquals("A-1002", ((TextView) rv.getChildAt(0).findViewById(R.id.historial_pedido_tv_orden)).getText().toString());
        // A row shows its coupon as Bs-5.0 with one decimal, while the header totals use two.
        assertEquals("Bs-5.0", ((TextView) rv.getChildAt(0).findViewById(R.id.historial_pedido_tv_cupon)).getText().toString());
        assertEquals("10/03/2024", ((TextView) rv.getChildAt(1).findViewById(R.id.historial_pedido_tv_fecha)).getText().toString());

        // The Encargos tab has no orders: every period is 0.00, the list is empty and the coupon
        // total is hidden.
        assertEquals("Al día de hoy Bs 0.00|En el mes de Bs 0.00 " + mes + "|En total Bs 0.00|",
                pestana(R.id.bt_encargos, "Bs 0.00", 0));
        assertEquals(View.GONE, vista.findViewById(R.id.mis_ganancias_tv_cupon).getVisibility());

        // Business all-time is 55.00 = 27.50 for 1014 today plus 27.50 for the seeded 1017.
        assertEquals("Al día de hoy Bs 27.50|En el mes de Bs 27.50 " + mes + "|En total Bs 55.00|",
                pestana(R.id.bt_business, "Bs 55.00", 2));
        View fila = historial().getChildAt(0);
        assertEquals("B-1014", ((TextView) fila.findViewById(R.id.historial_pedido_tv_orden)).getText().toString());
        assertEquals("Bs 27.50", ((TextView) fila.findViewById(R.id.tv_total_conductor)).getText().toString());
        assertEquals("Imprenta Sol", ((TextView) fila.findViewById(R.id.tv_comercio)).getText().toString());

        // Returning to Delivery shows the same figures as when the screen first opened.
        assertEquals("Al día de hoy Bs 14.60|En el mes de Bs 14.60 " + mes + "|En total Bs 22.60|",
                pestana(R.id.bt_delivery, "Bs 22.60", 2));
    }

    @Test
    public void elHistorialCargaOtraPaginaAlLlegarAlFinal() throws Exception {
        // a driver with 16 delivered orders of one kind: the seed's 1016 and 15 more like it
        backend = TablaPedidosFragmentTest.conCopias(backend, 15, 15, "2024-04-%02d 10:00:00");

        // The screen opens against the backend that conCopias returned, which holds the copied
        // orders.
        abrirGanancias();
        // The first page holds 15 rows, leaving the sixteenth order for the next page.
        esperar(() -> filas() == 15 && texto(R.id.mis_ganancias_tv_total).length() > 0);
        assertEquals(15, filas());

        // A very large scroll reaches the end of the list, and two seconds of looper time let the
        // next page arrive and be laid out.
        historial().scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        esperar(() -> filas() == 16);
        assertEquals(16, filas());
        RecyclerView rv = historial();
        rv.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 15 is the sixteenth row, the seeded order, which comes after the copies.
        TextView ultima = rv.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.historial_pedido_tv_orden);
        assertEquals("A-1016", ultima.getText().toString());
    }

    @Test
    public void sinTableroNiHistorialLosBotonesNoCierranLaPantalla() throws Exception {
        backend.fallarServicio("dashboard", 500);
        synchronized (backend) {   // the server answers nothing yet: no totals, no history page
            abrirGanancias();
            // The Encargos tap happens inside the block, before the server has answered the
            // requests made when the screen opened.
            vista.findViewById(R.id.bt_encargos).performClick();
        }
        esperar(() -> filas() == 0);   // the Encargos history; its dashboard answered HTTP 500
        String total = texto(R.id.mis_ganancias_tv_total);
        // Pressing the period buttons with no dashboard data must not throw or change the total
        // shown.
        periodos();
        assertEquals(total, texto(R.id.mis_ganancias_tv_total));
    }

    @Test
    public void loQueLlegaTardeDeLaPestanaAnteriorNoSeMuestraEnLaNueva() throws Exception {
        abrirGanancias();
        esperar(() -> filas() == 1 && texto(R.id.mis_ganancias_tv_total).length() > 0);
        vista.findViewById(R.id.mis_ganancias_btn_total2).performClick();   // Delivery in total: Bs 8.00
        // lento keeps the old server, blocked by the synchronized section below, while a fresh
        // server becomes backend for the Encargos tab.
        StubBackend lento = backend;   // holds the Delivery tab's answers until Encargos has shown its own
        backend = StubBackend.start(0);
        Dialog delivery;
        synchronized (lento) {
            vista.findViewById(R.id.bt_delivery).performClick();
            // Each tab press shows a dialog; the Delivery one is kept so the test can wait for it
            // to close after lento is released.
            delivery = ShadowDialog.getLatestDialog();
            apuntarA(backend);
            vista.findViewById(R.id.bt_encargos).performClick();
            Dialog encargos = ShadowDialog.getLatestDialog();
            esperar(() -> !encargos.isShowing() && texto(R.id.mis_ganancias_tv_total).equals("Bs 0.00"));
        }
        esperar(() -> !delivery.isShowing());
        lento.stop();
        // Delivery's late answers arrive after Encargos has shown its own and must not replace the
        // 0.00 total or the empty list.
        assertEquals("Bs 0.00", texto(R.id.mis_ganancias_tv_total));
        assertEquals(0, filas());
    }

    @Test
    public void unPedidoNuevoAvisaYAceptarAbreLosPendientes() throws Exception {
        abrirGanancias();
        // filas() >= 0 waits only until the adapter exists.
        esperar(() -> filas() >= 0);

        // This broadcast action makes the screen show the new-order alert; accepting it replaces
        // the fragment with TablaPedidosFragment.
        context.sendBroadcast(new Intent("modal_nuevo_pedido"));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog aviso = ShadowDialog.getLatestDialog();
        assertEquals("Tienes un nuevo pedido pendiente", ((TextView) aviso.findViewById(R.id.message)).getText().toString());
        aviso.findViewById(R.id.positiveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment actual = menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
        assertTrue(actual instanceof TablaPedidosFragment);
    }
}
