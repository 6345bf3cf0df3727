/*
 * Request body of confirmardatosfactura, fixed at construction: driver, order, invoice number and
 * invoice total.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmFacturaPOJO {

    @SerializedName("idconductor")
    @Expose
    private String idconductor;
    @SerializedName("idsolicitudpedido")
    @Expose
    private String idsolicitudpedido;
    @SerializedName("nrofactura")
    @Expose
    private String nroFactura;
    /**
     * The total travels as text, so the server gets it exactly as passed, e.g. "81.50", with no
     * rounding from a number type.
     */
    @SerializedName("totalfactura")
    @Expose
    private String totalFactura;

    public ConfirmFacturaPOJO(String idconductor, String idsolicitudpedido, String nroFactura, String totalFactura) {
        this.idconductor = idconductor;
        this.idsolicitudpedido = idsolicitudpedido;
        this.nroFactura = nroFactura;
        this.totalFactura = totalFactura;
    }
}
