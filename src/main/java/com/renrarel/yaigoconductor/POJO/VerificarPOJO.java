/*
 * Request body shared by verificacionpedidoencurso and Confirmarnolecturafactura: driver id and
 * order id, both as strings.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificarPOJO {

    @SerializedName("idconductor")
    @Expose
    private String idconductor;
    @SerializedName("idsolicitudpedido")
    @Expose
    private String idsolicitudpedido;

    public VerificarPOJO(String idconductor, String idsolicitudpedido) {
        this.idconductor = idconductor;
        this.idsolicitudpedido = idsolicitudpedido;
    }
}
