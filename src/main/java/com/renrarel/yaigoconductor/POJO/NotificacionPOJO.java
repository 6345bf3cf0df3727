/*
 * Request body of registoDispositivo: the push token, a device identifier, a type sent as a
 * string, and the person id. The id is boxed, so a null id drops the "idpersona" key.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificacionPOJO {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("uniqueid")
    @Expose
    private String uniqueId;
    @SerializedName("tipo")
    @Expose
    private String tipo;
    @SerializedName("idpersona")
    @Expose
    private Integer idPersona;

    public NotificacionPOJO(String token, String uniqueId, String tipo, Integer idPersona) {
        this.token = token;
        this.uniqueId = uniqueId;
        this.tipo = tipo;
        this.idPersona = idPersona;
    }
}
