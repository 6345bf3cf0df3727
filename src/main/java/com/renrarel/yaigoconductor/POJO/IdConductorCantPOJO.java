/*
 * Request body of cantidadpendientes; the driver id goes under "idpersona" and is omitted if
 * setIdPersona was never called.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdConductorCantPOJO {

    @SerializedName("idpersona")
    @Expose
    private Integer idPersona;

    public void setIdPersona(Integer idPersona) {
        this.idPersona = idPersona;
    }
}
