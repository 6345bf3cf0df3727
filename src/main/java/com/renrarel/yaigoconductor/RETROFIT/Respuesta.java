/*
 * Envelope of every YaigoService reply: a code, a message, typed data and a timestamp.
 */
package com.renrarel.yaigoconductor.RETROFIT;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Respuesta<T> {

    @SerializedName("Codigo")
    @Expose
    public String Codigo;
    @SerializedName("Mensaje")
    @Expose
    public String Mensaje;
    @SerializedName("Data")
    @Expose
    private T Data;
    @SerializedName("FechaHora")
    @Expose
    private String FechaHora;

    /**
     * Success means Codigo is exactly "0"; a null code or any other code, such as "1", is a
     * failure. Calling equals on the literal avoids a NullPointerException when Codigo is null.
     */
    public boolean respuestaExitosa() {
        return "0".equals(Codigo);
    }

    public String getCodigo() {
        return Codigo;
    }

    public String getMensaje() {
        return Mensaje;
    }

    public T getData() {
        return Data;
    }

    public String getFechaHora() {
        return FechaHora;
    }
}
