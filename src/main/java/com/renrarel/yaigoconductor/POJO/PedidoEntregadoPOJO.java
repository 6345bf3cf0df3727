/*
 * Request body of pedidoEntregado, with the same keys and constructor order as PedidoDestinoPOJO:
 * notification id, order id, then the code under "codigofin". For equal arguments the JSON of both
 * is identical.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PedidoEntregadoPOJO {

    @SerializedName("idsolicitudpedidonotificacion")
    @Expose
    private String idsolicitudpedidonotificacion;
    @SerializedName("idsolicitudpedido")
    @Expose
    private String idsolicitudpedido;
    @SerializedName("codigofin")
    @Expose
    private String codigoFin;

    public PedidoEntregadoPOJO(String idsolicitudpedidonotificacion, String idsolicitudpedido, String codigoFin) {
        this.idsolicitudpedidonotificacion = idsolicitudpedidonotificacion;
        this.idsolicitudpedido = idsolicitudpedido;
        this.codigoFin = codigoFin;
    }
}
