/*
 * Gson target for the data of the detallePedidoID response: a currency denomination and the
 * orders, typed as EDetallePedidoJSON.Pedido.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EDetalleIdPedidoJSON {

    @SerializedName("denominacionmonetaria")
    @Expose
    private String denominacionmonetaria;
    /**
     * Null, not empty, when the response has no pedidos key.
     */
    @SerializedName("pedidos")
    @Expose
    private List<EDetallePedidoJSON.Pedido> pedidos = null;

    public String getDenominacionmonetaria() {
        return denominacionmonetaria;
    }

    public List<EDetallePedidoJSON.Pedido> getPedidos() {
        return pedidos;
    }
}
