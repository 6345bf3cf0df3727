/*
 * Request body of detallePedidoID; here the order id is an Integer, so it is sent as a JSON
 * number, not a string.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetallePedidoPOJO {

    @SerializedName("idsolicitudpedido")
    @Expose
    private Integer idsolicitudpedido;

    public DetallePedidoPOJO(Integer idsolicitudpedido) {
        this.idsolicitudpedido = idsolicitudpedido;
    }
}
