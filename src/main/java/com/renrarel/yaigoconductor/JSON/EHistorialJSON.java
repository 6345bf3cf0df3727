/*
 * Plain data holder for one history record: Gson fills it from a JSON object and can write it back
 * out, binding each field to the exact, case-sensitive key in its @SerializedName. @Expose only
 * matters when the Gson instance is built to skip unannotated fields. Nothing here parses, checks
 * or converts values: each getter returns what Gson or a setter last stored. Chained with* methods
 * exist for only some fields; each sets its field on this same object and returns it.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EHistorialJSON {

    @SerializedName("nroOrden")
    @Expose
    private String nroOrden;

    /**
     * Boxed Double, so a missing "costo" key leaves null rather than 0.0; a caller that unboxes it
     * into a double without a null check throws NullPointerException.
     */
    @SerializedName("costo")
    @Expose
    private Double costo;

    @SerializedName("viajeBono")
    @Expose
    private String viajeBono;

    @SerializedName("imgRubro")
    @Expose
    private String imgRubro;

    @SerializedName("metodoPago")
    @Expose
    private String metodoPago;

    /**
     * Both totals are kept as text, unlike costo, so any arithmetic on them needs a parse by the
     * caller, and that parse fails on null or non-numeric text.
     */
    @SerializedName("totalconductor")
    @Expose
    private String totalconductor;

    @SerializedName("totalyaigo")
    @Expose
    private String totalyaigo;

    @SerializedName("sucursalNombre")
    @Expose
    private String sucursalNombre;

    @SerializedName("fecha")
    @Expose
    private String fecha;

    @SerializedName("hora")
    @Expose
    private String hora;

    /**
     * Integer rather than int, so an absent rating reads as null and stays distinct from an
     * explicit 0.
     */
    @SerializedName("calificacion")
    @Expose
    private Integer calificacion;

    /**
     * This key starts with an uppercase letter while most keys here do not; Gson matches keys
     * exactly, so JSON carrying "metodoPagoNombre" would leave this field null.
     */
    @SerializedName("MetodoPagoNombre")
    @Expose
    private String MetodoPagoNombre;


    /*DATOS DE CUPON PROMOCIONAL*/

    @SerializedName("CuponAplica")
    @Expose
    private int CuponAplica;

    /**
     * The coupon fields, including CuponAplica above, are primitives except CuponCodigo, so an
     * absent key leaves 0 or 0.0 and cannot be told apart from a value the server sent as zero.
     */
    @SerializedName("CuponId")
    @Expose
    private int CuponId;

    /**
     * Plain double: a missing discount reads as 0.0, never null, unlike costo.
     */
    @SerializedName("CuponDescuento")
    @Expose
    private double CuponDescuento;

    @SerializedName("CuponCodigo")
    @Expose
    private String CuponCodigo;


    public String getMetodoPagoNombre() {
        return MetodoPagoNombre;
    }

    public void setMetodoPagoNombre(String metodoPagoNombre) {
        MetodoPagoNombre = metodoPagoNombre;
    }

    public int getCuponId() {
        return CuponId;
    }

    public void setCuponId(int cuponId) {
        CuponId = cuponId;
    }

    public int getCuponAplica() {
        return CuponAplica;
    }

    public void setCuponAplica(int cuponAplica) {
        CuponAplica = cuponAplica;
    }

    public double getCuponDescuento() {
        return CuponDescuento;
    }

    public void setCuponDescuento(double cuponDescuento) {
        CuponDescuento = cuponDescuento;
    }

    public String getCuponCodigo() {
        return CuponCodigo;
    }

    public void setCuponCodigo(String cuponCodigo) {
        CuponCodigo = cuponCodigo;
    }

    public String getImgRubro() {
        return imgRubro;
    }

    public void setImgRubro(String imgRubro) {
        this.imgRubro = imgRubro;
    }

    /**
     * Mutates this instance and returns it rather than a copy, so new
     * EHistorialJSON().withNroOrden("A1").withCosto(10.0) yields one object holding both values.
     */
    public EHistorialJSON withImgRubro(String imgRubro) {
        this.imgRubro = imgRubro;
        return this;
    }

    public String getNroOrden() {
        return nroOrden;
    }

    public void setNroOrden(String nroOrden) {
        this.nroOrden = nroOrden;
    }

    public EHistorialJSON withNroOrden(String nroOrden) {
        this.nroOrden = nroOrden;
        return this;
    }


    public Double getCosto() {
        return costo;
    }

    public void setCosto(Double costo) {
        this.costo = costo;
    }

    public EHistorialJSON withCosto(Double costo) {
        this.costo = costo;
        return this;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public EHistorialJSON withMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
        return this;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public EHistorialJSON withFecha(String fecha) {
        this.fecha = fecha;
        return this;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public EHistorialJSON withHora(String hora) {
        this.hora = hora;
        return this;
    }

    public Integer getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(Integer calificacion) {
        this.calificacion = calificacion;
    }

    public EHistorialJSON withCalificacion(Integer calificacion) {
        this.calificacion = calificacion;
        return this;
    }

    public String getViajeBono() {
        return viajeBono;
    }

    public void setViajeBono(String viajeBono) {
        this.viajeBono = viajeBono;
    }

    public EHistorialJSON withViajeBono(String viajeBono) {
        this.viajeBono = viajeBono;
        return this;
    }

    public String getTotalconductor() {
        return totalconductor;
    }

    public void setTotalconductor(String totalconductor) {
        this.totalconductor = totalconductor;
    }

    public String getTotalyaigo() {
        return totalyaigo;
    }

    public void setTotalyaigo(String totalyaigo) {
        this.totalyaigo = totalyaigo;
    }

    public String getSucursalNombre() {
        return sucursalNombre;
    }

    public void setSucursalNombre(String sucursalNombre) {
        this.sucursalNombre = sucursalNombre;
    }


}
