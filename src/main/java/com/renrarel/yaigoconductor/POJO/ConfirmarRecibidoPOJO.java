/*
 * Request body of confirmarRecibidoPedido, pairing the notification id with the order id. Both are
 * set once in the constructor and there are no setters, so a body cannot change after creation.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmarRecibidoPOJO {

    @SerializedName("idsolicitudpedidonotificacion")
    @Expose
    private String idsolicitudpedidonotificacion;
    @SerializedName("idsolicitudpedido")
    @Expose
    private String idsolicitudpedido;

    public ConfirmarRecibidoPOJO(String idsolicitudpedidonotificacion, String idsolicitudpedido) {
        this.idsolicitudpedidonotificacion = idsolicitudpedidonotificacion;
        this.idsolicitudpedido = idsolicitudpedido;
    }
}
