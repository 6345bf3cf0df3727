/*
 * Tests the pending-orders adapter. The pendientes helper builds a Pendientes JSON with one order
 * per flag value and parses it through EPedidoJSON. The first test shows that orders added after
 * an empty-query filter appear once, and that Clear empties only the shown list, so the next
 * filter brings every order back. The second test shows that a card bound first to an order that
 * hides its commerce info and then to one that shows it makes that info visible again.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.renrarel.yaigoconductor.JSON.EPedidoJSON;
import com.renrarel.yaigoconductor.JSON.EPedidoJSON.Pendientes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class APedidosTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<Pendientes> pendientes(String... mostrarInfoComercio) {
        StringBuilder json = new StringBuilder("{Pendientes:[");
        for (String mostrar : mostrarInfoComercio) {
            // "{Pendientes:[" is 13 characters long, so a comma is written only before the second
            // and later entries. Every entry has the same ids and amount; only
            // bMostrarInfoComercio changes.
            json.append(json.length() > 13 ? "," : "").append("{idsolicitudpedidonotificacion:5001,idsolicitudpedido:1001,")
                    .append("fechaocurrencia:'2024-05-20 11:05:00',montopedido:62.0,sSubTipo:'',bMostrarInfoComercio:").append(mostrar).append("}");
        }
        return new Gson().fromJson(json.append("]}").toString(), EPedidoJSON.class).getPendientes();
    }

    /** Pedidos added after an empty-query filter show once; Clear empties only the shown list, so a later filter brings all back. */
    @Test
    public void filtroVacioNoUneLasListas() throws InterruptedException {
        APedidos adapter = new APedidos(context, null);
        adapter.adicionarPedidos(pendientes("true"));
        filtrar(adapter);
        adapter.adicionarPedidos(pendientes("true"));
        // 1 + 1 = 2: the order added after the filter is not counted twice.
        assertEquals(2, adapter.getItemCount());

        adapter.Clear();
        filtrar(adapter);
        // The filter restores both orders, so Clear left the full list in place.
        assertEquals(2, adapter.getItemCount());
    }

    /** A card that hid the commerce info, recycled for a pedido that shows it, shows it again. */
    @Test
    public void tarjetaRecicladaMuestraElComercio() {
        APedidos adapter = new APedidos(context, null);
        adapter.adicionarPedidos(pendientes("false", "true"));
        APedidos.CustomViewHolder tarjeta = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(tarjeta, 0);
        // The same card is rebound, as a RecyclerView recycles it, from a hidden-info order to a
        // shown one.
        adapter.onBindViewHolder(tarjeta, 1);
        assertEquals(View.VISIBLE, tarjeta.layout_info_comercio.getVisibility());
        assertEquals(View.VISIBLE, tarjeta.tv_pendiente_comercio.getVisibility());
        assertEquals(View.VISIBLE, tarjeta.tv_pendiente_comercio_direccion.getVisibility());
    }

    /**
     * Same loop as the history test: up to 500 passes of 10 ms, idling the main looper until the
     * filter listener has run.
     */
    private static void filtrar(APedidos adapter) throws InterruptedException {
        boolean[] hecho = {false};
        adapter.getFilter().filter("", n -> hecho[0] = true);
        for (int i = 0; i < 500 && !hecho[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
