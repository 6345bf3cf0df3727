/*
 * Request body of habilitar, pairing the device code, sent as "codigomovil", with the app version
 * string.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenPOJO {

    @SerializedName("codigomovil")
    @Expose
    private String codigoMovil;
    @SerializedName("appversion")
    @Expose
    private String appversion;

    public TokenPOJO(String codigoMovil, String appversion) {
        this.codigoMovil = codigoMovil;
        this.appversion = appversion;
    }
}
