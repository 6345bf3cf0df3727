package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECantidadPedidosJSON {


    /**
     * A missing "cantidad" key leaves this primitive at 0 rather than null.
     */
    @SerializedName("cantidad")
    @Expose
    int catindad;

    public int getCatindad() {
        return catindad;
    }

    public void setCatindad(int catindad) {
        this.catindad = catindad;
    }
}
