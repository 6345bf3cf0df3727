/*
 * Robolectric tests of the menu's pending-orders list against the stub backend. Each test opens
 * MenuActivity, lets the list load its first page, then drives tabs, scrolling, the take button,
 * broadcasts or device registration. It then checks both the drawn cards and the backend's state.
 * abrirMenu must run first, because it sets the menu and rv fields that cantidad, orden and
 * pestana read. Order state is arranged before the menu opens, either through the backend's
 * reasignarPedido or wholesale with conCopias, which restarts the backend on an enlarged seed.
 * tarjeta and texto are static so TuPedidoFragmentTest can reuse them.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaDrm;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.UUID;

import stubbackend.StubBackend;

public class TablaPedidosFragmentTest extends ConBackend {

    /**
     * Set by abrirMenu, as is rv; every helper that reads rows goes through rv, so rv stays null
     * until a test opens the menu.
     */
    private MenuActivity menu;
    private RecyclerView rv;

    /**
     * setup() takes the activity through its start-up lifecycle. The controller is returned so a
     * test can later pause and resume the same activity instance.
     */
    private ActivityController<MenuActivity> abrirMenu() throws Exception {
        ActivityController<MenuActivity> c = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = c.get();
        rv = menu.findViewById(R.id.rv_tabla_pedidos);
        // The condition is a full first page of ten rows: the stub's sincronizacion cuts a tab's
        // free orders into pages of tamPagina, and the Delivery tab has more than ten.
        esperar(() -> cantidad() == 10);
        return c;
    }

    /**
     * Gives zero before an adapter is attached, so conditions can call it from the moment the
     * activity is built.
     */
    private int cantidad() {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The card the adapter draws for row i. */
    static View tarjeta(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        // A fresh holder of view type 0 is created and bound off-screen, so any row's card can be
        // read even if the list never laid that row out. The card is never attached to rv.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /**
     * Gives null while row i does not exist yet, so conditions can compare it with equals while
     * the list is still loading or empty.
     */
    private String orden(int i) {
        return cantidad() > i ? texto(tarjeta(rv, i), R.id.pedido_pendiente_tv_orden) : null;
    }

    /**
     * Gives null when no dialog has been shown or the latest one has no R.id.message view, so it
     * also fits conditions that wait for an alert.
     */
    static String mensajeAlerta() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** The stub backend again, on the seed plus copies 2001, 2002... of the seed's order at index modelo, each delivered on fechaEntrega (%d: the copy) if given. */
    static StubBackend conCopias(StubBackend anterior, int modelo, int copias, String fechaEntrega) throws Exception {
        // The path is relative to the working directory, so these tests must run from the
        // directory that holds stubs/backend/seed.json.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray pedidos = seed.getAsJsonArray("pedidos");
        // modelo is a position in the seed's pedidos array, not an order id;
        // encargosPaginaSegunSuPropiaCantidad passes 12 to copy order 1013.
        JsonObject original = pedidos.get(modelo).getAsJsonObject();
        for (int i = 1; i <= copias; i++) {
            JsonObject p = original.deepCopy();
            p.addProperty("id", 2000 + i);
            p.addProperty("notificacion", 6000 + i);
            // Copies get ids 2000+i and notification ids 6000+i, and their number keeps the
            // original's two-character prefix. A model numbered E-1013 thus gives E-2001, E-2002
            // and so on.
            p.addProperty("numero", original.get("numero").getAsString().substring(0, 2) + (2000 + i));
            if (fechaEntrega != null) p.addProperty("fechaEntrega", String.format(fechaEntrega, i));
            pedidos.add(p);
        }
        // The enlarged seed goes to a temporary file that is deleted when the JVM exits; the new
        // server reads it once, while it is being built.
        Path archivo = Files.createTempFile("seed", ".json");
        archivo.toFile().deleteOnExit();
        Files.write(archivo, new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        // The previous server is stopped and replaced, not updated, so any reassignment made on it
        // is lost. Callers therefore arrange orders after conCopias and must keep the returned
        // backend.
        anterior.stop();
        StubBackend b = StubBackend.start(0, archivo);
        // Port 0 lets the system pick a free port, so the new server's address differs from the
        // old one's, and the app has to be pointed at it again.
        apuntarA(b);
        return b;
    }

    /**
     * The condition names the new tab's first order rather than a row count, because two tabs can
     * share a count (Encargos and Business list one each) and only the first row tells them apart.
     * Null stands for a tab with nothing to list, where the empty-message layout shows instead.
     */
    private void pestana(int boton, String primera) throws Exception {
        menu.findViewById(boton).performClick();
        esperar(() -> primera == null ? menu.findViewById(R.id.ll__pedido_mensaje).isShown() : primera.equals(orden(0)));
    }

    @Test
    public void pestanasMuestranCantidadesYTomarSegunDisponible() throws Exception {
        backend.reasignarPedido(1012, 7);   // one in progress: the driver (limit 2) may take 1 more
        backend.reasignarPedido(1015, 8);   // the only cash order is another driver's
        abrirMenu();
        // The in-progress button is read below, so the condition waits until it is shown.
        esperar(() -> menu.findViewById(R.id.btn_pedido_en_curso).isShown());

        View raiz = menu.findViewById(android.R.id.content);
        assertEquals("11", texto(raiz, R.id.tv_pedidos_cantidad));
        assertEquals("Delivery 11|Encargos 1|Business 1|Cash 0", texto(raiz, R.id.bt_pedidos_delivery) + "|"
                + texto(raiz, R.id.bt_pedidos_encargos) + "|" + texto(raiz, R.id.bt_pedidos_business) + "|" + texto(raiz, R.id.bt_pedidos_cash));
        // The stub gives Disponible as the driver's limit minus the orders in progress: 2 - 1 = 1.
        assertEquals(1, PasoDeParametros.Disponible);
        assertEquals("Pedido #A-1001", orden(0));
        // With one order free to take, only the first card shows its take button, while the second
        // card, bound the same way, has it gone.
        assertEquals(View.VISIBLE, tarjeta(rv, 0).findViewById(R.id.pedido_pendient_btn_tomar).getVisibility());
        assertEquals(View.GONE, tarjeta(rv, 1).findViewById(R.id.pedido_pendient_btn_tomar).getVisibility());
        assertEquals("Pedidos en curso (1)", texto(raiz, R.id.btn_pedido_en_curso));

        // The Encargos and Business tabs each list a single free order, 1013 and 1014, which
        // matches the counts of 1 on their buttons.
        pestana(R.id.bt_pedidos_encargos, "Pedido #E-1013");
        assertEquals(1, cantidad());
        pestana(R.id.bt_pedidos_business, "Pedido #B-1014");
        assertEquals("1", texto(raiz, R.id.tv_pedidos_cantidad));
        // Cash lists nothing, because its only order was given to driver 8 above and the stub's
        // free list needs a null driver.
        pestana(R.id.bt_pedidos_cash, null);
        assertEquals("0", texto(raiz, R.id.tv_pedidos_cantidad));
        assertFalse(rv.isShown());

        // The click replaces the fragment; idling the main looper commits that transaction before
        // the fragment is looked up.
        menu.findViewById(R.id.btn_pedido_en_curso).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof TuPedidoFragment);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a phone's screen: several cards fit in the list
    public void lasTarjetasSeLeenYAlLlegarAlFinalCargaLaSegundaPagina() throws Exception {
        abrirMenu();
        // A short idle lets the list lay out its first cards, so rv.getChildAt(0) exists and has
        // measured sizes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int id : new int[]{R.id.pedido_pendiente_tv_orden, R.id.pedido_pendient_btn_tomar}) {
            TextView t = rv.getChildAt(0).findViewById(id);   // the first card as the list draws it: its text fits one line
            // The text fits on one line when its drawn width is no more than the view's width
            // minus the padding on both sides.
            assertTrue(t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() >= t.getPaint().measureText(t.getText().toString()));
        }
        // Scrolling far past the end reaches the last card, and the next page (skip 1) brings rows
        // 10 and 11 of the twelve free deliveries. The count becomes 12 and the last row is order
        // 1012.
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        esperar(() -> cantidad() == 12);
        assertEquals(12, cantidad());
        assertEquals("Pedido #A-1012", orden(11));
        assertFalse(menu.findViewById(R.id.progress_bar_tabla).isShown());

        // a reload starts again from the first page
        context.sendBroadcast(new Intent("menu_activity_pendiente"));
        // Reloading asks for skip 0 again, so the count drops from 12 back to 10 and the list
        // starts at A-1001.
        esperar(() -> cantidad() == 10);
        assertEquals(10, cantidad());
        assertEquals("Pedido #A-1001", orden(0));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void encargosPaginaSegunSuPropiaCantidad() throws Exception {
        backend = conCopias(backend, 12, 20, null);   // 21 encargos: the seed's 1013 and 20 more like it
        backend.reasignarPedido(1011, 8);   // 10 deliveries left, no more than the encargos the first page lists
        backend.reasignarPedido(1012, 8);
        abrirMenu();
        pestana(R.id.bt_pedidos_encargos, "Pedido #E-1013");
        // The Encargos pages follow their own total of 21: skip 1 brings the count to 20 and skip
        // 2 to 21. With only ten free deliveries, a count of 20 can come only from paging on the
        // Encargos total.
        for (int n : new int[]{20, 21}) {
            rv.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            esperar(() -> cantidad() == n);
            assertEquals(n, cantidad());
        }
    }

    @Test
    public void laRespuestaTardiaDeOtraPestanaNoSeMuestra() throws Exception {
        abrirMenu();
        StubBackend lento = backend;   // holds the Delivery tab's answer until Encargos has shown its own
        backend = StubBackend.start(0);
        Dialog delivery;
        // Holding lento's monitor stalls its replies, because the stub answers each request inside
        // synchronized (this). The Delivery click therefore gets no answer until this block ends.
        synchronized (lento) {
            menu.findViewById(R.id.bt_pedidos_delivery).performClick();
            delivery = ShadowDialog.getLatestDialog();
            // The app is pointed at the fresh backend, so the Encargos request is answered at once
            // while the Delivery one is still held.
            apuntarA(backend);
            pestana(R.id.bt_pedidos_encargos, "Pedido #E-1013");
        }
        // Once the block ends the late Delivery answer can arrive. The test waits for that tab's
        // dialog to close before checking that the list still shows the Encargos row and count.
        esperar(() -> !delivery.isShowing());
        lento.stop();
        assertEquals("Pedido #E-1013", orden(0));
        assertEquals(1, cantidad());
        assertEquals("1", texto(menu.findViewById(android.R.id.content), R.id.tv_pedidos_cantidad));
    }

    @Test
    public void tomarConElGpsActivoAbreTuPedido() throws Exception {
        abrirMenu();
        // While the GPS-sent preference is unset, the take is stopped with this alert and order
        // 1001 keeps no driver.
        tarjeta(rv, 0).findViewById(R.id.pedido_pendient_btn_tomar).performClick();
        assertEquals("No puede aceptar un pedido si no está activado", mensajeAlerta());
        assertEquals(null, backend.conductorPedido(1001));

        // With the preference set, the same click reaches the stub's aceptarPedido, which gives
        // 1001 to driver 7 and moves it to ACEPTADO.
        new Preferences(context).setEnviadoGPS(true);
        tarjeta(rv, 0).findViewById(R.id.pedido_pendient_btn_tomar).performClick();
        esperar(() -> menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof TuPedidoFragment);

        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof TuPedidoFragment);
        assertEquals(Integer.valueOf(7), backend.conductorPedido(1001));
        assertEquals(StubBackend.ACEPTADO, backend.estadoPedido(1001));
        // The in-progress text changes after the take, so the test waits for the count of 1
        // instead of reading it at once.
        esperar(() -> "1 Pedido(s) en curso".equals(texto(menu.findViewById(android.R.id.content), R.id.tv_en_curso)));
        assertEquals("1 Pedido(s) en curso", texto(menu.findViewById(android.R.id.content), R.id.tv_en_curso));
    }

    @Test
    public void tomaRechazadaMuestraElMensajeYSuAceptarRecargaLaLista() throws Exception {
        new Preferences(context).setEnviadoGPS(true);
        abrirMenu();
        backend.reasignarPedido(1001, 8);   // another driver took it meanwhile

        // The card still shows 1001, loaded before the reassignment. The stub refuses
        // aceptarPedido because the order already has a driver, and it sends this message.
        tarjeta(rv, 0).findViewById(R.id.pedido_pendient_btn_tomar).performClick();
        esperar(() -> "El pedido #A-1001 ya fue tomado por otro conductor".equals(mensajeAlerta()));
        assertEquals("El pedido #A-1001 ya fue tomado por otro conductor", mensajeAlerta());

        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        // Accepting the alert reloads the list. 1001 is no longer free, so 1002 becomes the first
        // row, and the table fragment stays in place.
        esperar(() -> "Pedido #A-1002".equals(orden(0)));
        assertEquals("Pedido #A-1002", orden(0));
        assertEquals(Integer.valueOf(8), backend.conductorPedido(1001));
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu) instanceof TablaPedidosFragment);
    }

    /** The device's DRM id, which the host lacks. */
    @Implements(MediaDrm.class)
    public static class DrmDelDispositivo {
        /**
         * Robolectric swaps in this constructor, property read and release for MediaDrm's, so a
         * device id can be read on the host; the constructor ignores its UUID.
         */
        @Implementation
        protected void __constructor__(UUID uuid) {
        }

        @Implementation
        protected byte[] getPropertyByteArray(String propiedad) {
            // A fixed three-byte id, which registroHuaweiGuardaLaMarcaYOcultaLaAlerta expects to
            // find at the start of the registered uniqueid.
            return new byte[]{12, -3, 40};
        }

        @Implementation
        protected void release() {
        }
    }

    @Test
    @Config(shadows = DrmDelDispositivo.class)
    public void registroHuaweiGuardaLaMarcaYOcultaLaAlerta() throws Exception {
        ActivityController<MenuActivity> c = abrirMenu();   // no READ_PHONE_STATE yet: no token to send
        View alerta = menu.findViewById(R.id.menu_llalerta);
        esperar(alerta::isShown);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The pause and resume cycle gives the activity another chance to register now that the
        // permission is granted; the condition is the stored registration flag.
        c.pause().resume();
        esperar(() -> new Preferences(context).getRegistoDispositivo());

        // The stub's registoDispositivo keeps token, uniqueid and tipo exactly as they were sent,
        // so the token must equal the one the app holds in its "pref" preferences.
        String token = context.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("HuaweiPushToken", null);
        assertTrue(token, token.startsWith("104000001:HCM:"));
        JsonObject dispositivo = backend.conductor(7).getAsJsonObject("dispositivo");
        assertEquals(token, dispositivo.get("token").getAsString());
        assertEquals("HUAWEI", dispositivo.get("tipo").getAsString());
        assertEquals("[12, -3, 40]CO", dispositivo.get("uniqueid").getAsString());
        assertTrue(new Preferences(context).getRegistoDispositivo());
        assertFalse(alerta.isShown());
        // ivAlerta is a static field on MenuActivity, so it is read from the class, not from the
        // menu instance.
        assertFalse(MenuActivity.ivAlerta.isShown());
    }

    @Test
    public void registroSinTokenMuestraElIconoConElMensajeDelServidor() throws Exception {
        abrirMenu();
        // Without a token, the stub's registoDispositivo answers Codigo "1" with the message
        // checked below, and the app shows both the alert bar and its icon.
        esperar(() -> MenuActivity.ivAlerta.isShown());
        assertTrue(menu.findViewById(R.id.menu_llalerta).isShown());
        assertTrue(MenuActivity.ivAlerta.isShown());

        MenuActivity.ivAlerta.performClick();
        assertEquals("No se pudo registrar el dispositivo: no hay token de notificaciones. "
                + "Revise los permisos de notificaciones de la aplicación", mensajeAlerta());
        assertFalse(new Preferences(context).getRegistoDispositivo());
        // Gson leaves null fields out of the copy that conductor() returns, so a driver who never
        // registered has no dispositivo key at all.
        assertFalse(backend.conductor(7).has("dispositivo"));
    }
}
