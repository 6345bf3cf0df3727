/*
 * Request body of dashboard; Gson leaves out a null idconductor, while the primitive tipo is
 * always sent.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashBoardPOJO {

    @SerializedName("idconductor")
    @Expose
    private Integer idconductor;
    @SerializedName("tipo")
    @Expose
    private int tipo;

    public DashBoardPOJO(Integer idconductor, int tipo) {
        this.idconductor = idconductor;
        this.tipo = tipo;
    }
}
