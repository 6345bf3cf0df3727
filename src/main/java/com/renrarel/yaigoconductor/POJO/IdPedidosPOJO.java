/*
 * Request body of verificarPedidoPendiente, carrying only the driver id as a JSON number under
 * "idconductor".
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdPedidosPOJO {

    @SerializedName("idconductor")
    @Expose
    private Integer idconductor;

    public IdPedidosPOJO(Integer idconductor) {
        this.idconductor = idconductor;
    }
}
