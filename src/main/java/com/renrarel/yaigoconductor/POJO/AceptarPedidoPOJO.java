/*
 * Request body of aceptarPedido, filled through setters and written to JSON by Gson under the
 * names in @SerializedName. The default Gson that Cliente uses skips null fields, so any setter
 * left uncalled drops that key from the request instead of sending null.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AceptarPedidoPOJO {

    @SerializedName("idsolicitudpedidonotificacion")
    @Expose
    private String idsolicitudpedidonotificacion;
    @SerializedName("idsolicitudpedido")
    @Expose
    private String idsolicitudpedido;
    /**
     * Sent as "idconductor", although the field is named idConductor.
     */
    @SerializedName("idconductor")
    @Expose
    private String idConductor;
    @SerializedName("codigoversion")
    @Expose
    private String codigoVersion;
    @SerializedName("appversion")
    @Expose
    private String appversion;

    public void setIdsolicitudpedidonotificacion(String idsolicitudpedidonotificacion) {
        this.idsolicitudpedidonotificacion = idsolicitudpedidonotificacion;
    }

    public void setIdsolicitudpedido(String idsolicitudpedido) {
        this.idsolicitudpedido = idsolicitudpedido;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public void setCodigoVersion(String codigoVersion) {
        this.codigoVersion = codigoVersion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }
}
