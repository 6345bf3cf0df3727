/*
 * Checks that a product's tick survives recycling. The tick lives on the product object, and
 * binding restores the box from it. One view holder is bound to position 0, ticked, then bound to
 * 1 and back to 0, as a scrolling RecyclerView reuses a row.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADetalleDelPedidoTest {

    /** A ticked line scrolled away (its row bound to another line) and back is still ticked, and the other line is not. */
    @Test
    public void lineaMarcadaSigueMarcadaAlVolver() {
        Context context = RuntimeEnvironment.getApplication();
        List<EDetallePedidoJSON.Producto> productos = new Gson().fromJson(
                "[{nombre:'Refresco',precio:12.0,cantidad:1},{nombre:'Pollo',precio:25.0,cantidad:2}]",
                new TypeToken<List<EDetallePedidoJSON.Producto>>() {}.getType());
        ADetalleDelPedido adapter = new ADetalleDelPedido(context, productos);
        ADetalleDelPedido.CustomViewHolder fila = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(fila, 0);
        // Ticks the box while the row shows "Refresco".
        fila.chk_verificar.performClick();

        adapter.onBindViewHolder(fila, 1);
        // Rebinding to "Pollo" must clear the box, so binding sets it from the product and does
        // not keep the previous row's state.
        assertFalse(fila.chk_verificar.isChecked());
        adapter.onBindViewHolder(fila, 0);
        // The model, not the view, keeps the tick across rebinding.
        assertTrue(productos.get(0).isChecked());
        assertTrue(fila.chk_verificar.isChecked());
    }
}
