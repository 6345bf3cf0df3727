/*
 * Binds the second of two parsed actions into a view holder and checks the item count and the
 * state text. Gson reads the single-quoted, unquoted-key JSON into Accion objects. The FrameLayout
 * serves only as the parent for inflating the row.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import static org.junit.Assert.assertEquals;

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
public class AAccionesTest {

    /** An order with two actions lists both. */
    @Test
    public void pedidoConDosAcciones() {
        Context context = RuntimeEnvironment.getApplication();
        List<EDetallePedidoJSON.Accion> acciones = new Gson().fromJson("[{nAccion:'Aceptado'},{nAccion:'Recogido'}]",
                new TypeToken<List<EDetallePedidoJSON.Accion>>() {}.getType());
        AAcciones adapter = new AAcciones(context, acciones);
        AAcciones.CustomViewHolder fila = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 1 is the second action, so its text must be "Recogido" rather than the first
        // row's "Aceptado".
        adapter.onBindViewHolder(fila, 1);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Recogido", fila.estado.getText().toString());
    }
}
