/*
 * Request body of ubicacion: one location sample built through setters. Coordinates, altitude,
 * precision, speed and timestamp are strings, so the caller chooses their format and the server
 * receives them unchanged. Any field left null is omitted from the JSON.
 */
package com.renrarel.yaigoconductor.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeguimientoPOJO {

    /**
     * Boxed, so a null user id leaves "idusuario" out of the request.
     */
    @SerializedName("idusuario")
    @Expose
    private Integer idusuario;
    @SerializedName("latitud")
    @Expose
    private String latitud;
    @SerializedName("longitud")
    @Expose
    private String longitud;
    @SerializedName("altitud")
    @Expose
    private String altitud;
    /**
     * Primitive, so it is always sent, as 0 when setDisponibilidad was not called.
     */
    @SerializedName("disponibilidad")
    @Expose
    private int disponibilidad;
    @SerializedName("precision")
    @Expose
    private String precision;
    @SerializedName("velocidad")
    @Expose
    private String velocidad;
    @SerializedName("fechaseguimiento")
    @Expose
    private String fechaseguimiento;

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public void setAltitud(String altitud) {
        this.altitud = altitud;
    }

    public void setDisponibilidad(int disponibilidad) {
        this.disponibilidad = disponibilidad;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public void setVelocidad(String velocidad) {
        this.velocidad = velocidad;
    }

    public void setFechaseguimiento(String fechaseguimiento) {
        this.fechaseguimiento = fechaseguimiento;
    }
}
