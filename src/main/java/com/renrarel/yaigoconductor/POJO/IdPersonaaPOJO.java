/*
 * Request body of listaHistorial; all three fields are ints, so each one is always present in the
 * JSON, including a 0.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdPersonaaPOJO {

    @SerializedName("idpersona")
    @Expose
    private int idPersona;
    @SerializedName("tipo")
    @Expose
    private int tipo;
    @SerializedName("skip")
    @Expose
    private int skip;

    public IdPersonaaPOJO(int idPersona, int tipo, int skip) {
        this.idPersona = idPersona;
        this.tipo = tipo;
        this.skip = skip;
    }
}
