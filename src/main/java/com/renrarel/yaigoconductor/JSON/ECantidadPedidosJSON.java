/*
 * Gson reads the JSON key "cantidad" into one int, which stays 0 when that key is absent from the
 * object.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECantidadPedidosJSON {


    @SerializedName("cantidad")
    @Expose
    int cantidad;

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }
}
