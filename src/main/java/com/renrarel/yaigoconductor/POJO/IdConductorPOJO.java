/*
 * Request body of sincronizacion, filled by setters. The two String fields are left out of the
 * JSON while null. tipo and skip are primitives and are always sent, as 0 when never set, so a
 * caller that skips setSkip still sends "skip":0.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdConductorPOJO {

    @SerializedName("idconductor")
    @Expose
    private String idconductor;
    @SerializedName("fechaseguimiento")
    @Expose
    private String fechaseguimiento;
    @SerializedName("tipo")
    @Expose
    private int tipo;
    @SerializedName("skip")
    @Expose
    private int skip;

    public void setIdconductor(String idconductor) {
        this.idconductor = idconductor;
    }

    public void setFechaseguimiento(String fechaseguimiento) {
        this.fechaseguimiento = fechaseguimiento;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
