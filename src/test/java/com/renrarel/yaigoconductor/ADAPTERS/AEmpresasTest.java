/*
 * Opens a company card's detail dialog and checks its totals. The card is built with a goods total
 * of 67.0 and one parsed order whose fields are all at their defaults, so it has no delivery
 * price. The dialog appears only after the backend answers for the order in IDSOLICITUDPEDIDO.
 * Without a delivery price, the total with delivery equals the goods total.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AEmpresasTest extends ConBackend {

    /** The detail link of a card made without a delivery price shows order 1001's goods total as the total with delivery. */
    @Test
    public void detalleSinPrecioDeEnvio() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static order id is set before the card is bound and clicked.
        PasoDeParametros.IDSOLICITUDPEDIDO = "1001";
        // "[{}]" yields one Pedido with every field at its Gson default.
        List<EDetallePedidoJSON.Pedido> pedidos = new Gson().fromJson("[{}]", new TypeToken<List<EDetallePedidoJSON.Pedido>>() {}.getType());
        AEmpresas adapter = new AEmpresas(activity, pedidos, 67.0, "Pollos");
        AEmpresas.CustomViewHolder tarjeta = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(tarjeta, 0);
        tarjeta.detalle.performClick();

        // Waits for the dialog's total-with-delivery view, because the dialog is filled only after
        // a server answer reaches the main looper.
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_costo_total_con_envio) != null);
        Dialog detalle = ShadowDialog.getLatestDialog();
        assertEquals("Bs 67.0", ((TextView) detalle.findViewById(R.id.tv_detalle_orden_total)).getText().toString());
        // 67.0 plus no delivery gives 67.0.
        assertEquals("Bs 67.0", ((TextView) detalle.findViewById(R.id.tv_costo_total_con_envio)).getText().toString());
    }
}
