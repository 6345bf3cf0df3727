/*
 * Holds a decoded JSON reply made of outer counters and flags plus a list of Pendientes entries,
 * each with payment, coupon, sub-type, address, state and amount data. Gson fills each annotated
 * field by reflection. It matches each field to the key in its @SerializedName, not to the Java
 * field name, so keys and fields may differ in case and spelling. The class does no validation or
 * computation: callers read values through the getters and can chain the with methods to build or
 * adjust an instance.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EPedidoJSON {

    @SerializedName("DisponibleTomarBusiness")
    @Expose
    private String DisponibleTomarBusiness;

    /**
     * The DisponibleTomar accessors for the three String variants pass the stored text through
     * unchanged. Nothing here converts it to a number, so a missing key yields null.
     */
    public String getDisponibleTomarDelivery() {
        return DisponibleTomarDelivery;
    }

    public void setDisponibleTomarDelivery(String disponibleTomarDelivery) {
        this.DisponibleTomarDelivery = disponibleTomarDelivery;
    }

    public String getDisponibleTomarEncargo() {
        return DisponibleTomarEncargo;
    }

    public void setDisponibleTomarEncargo(String disponibleTomarEncargo) {
        this.DisponibleTomarEncargo = disponibleTomarEncargo;
    }

    public String getDisponibleTomarBusiness() {
        return DisponibleTomarBusiness;
    }

    public void setDisponibleTomarBusiness(String disponibleTomarBusiness) {
        this.DisponibleTomarBusiness = disponibleTomarBusiness;
    }

    /**
     * Unlike the Delivery, Encargo and Business variants, the cash counterpart is a primitive int.
     * An absent key leaves it at 0 instead of null, so a caller cannot tell a missing value from a
     * zero.
     */
    @SerializedName("DisponibleTomarCash")
    @Expose
    private int DisponibleTomarCash;

    @SerializedName("DisponibleTomarDelivery")
    @Expose
    private String DisponibleTomarDelivery;

    @SerializedName("DisponibleTomarEncargo")
    @Expose
    private String DisponibleTomarEncargo;

    /**
     * Cantidad values for Delivery, Encargo and Business are kept as String, while CantidadCash is
     * int. A caller comparing or summing them must parse the strings first, e.g.
     * Integer.parseInt("3") gives 3, and parsing null or non-numeric text throws.
     */
    @SerializedName("CantidadDelivery")
    @Expose
    private String CantidadDelivery;

    @SerializedName("CantidadEncargo")
    @Expose
    private String CantidadEncargo;

    public String getCantidadBusiness() {
        return CantidadBusiness;
    }

    public void setCantidadBusiness(String cantidadBusiness) {
        CantidadBusiness = cantidadBusiness;
    }

    @SerializedName("CantidadBusiness")
    @Expose
    private String CantidadBusiness;

    public boolean isbCostoEnvioAsumeComercio() {
        return bCostoEnvioAsumeComercio;
    }

    public void setbCostoEnvioAsumeComercio(boolean bCostoEnvioAsumeComercio) {
        this.bCostoEnvioAsumeComercio = bCostoEnvioAsumeComercio;
    }

    /**
     * This is a primitive boolean, so it reads false whenever the key is missing from the JSON.
     */
    @SerializedName("bCostoEnvioAsumeComercio")
    @Expose
    private boolean bCostoEnvioAsumeComercio;

    public String getCantidadDelivery() {
        return CantidadDelivery;
    }

    public void setCantidadDelivery(String cantidadDelivery) {
        CantidadDelivery = cantidadDelivery;
    }

    public String getCantidadEncargo() {
        return CantidadEncargo;
    }

    public void setCantidadEncargo(String cantidadEncargo) {
        CantidadEncargo = cantidadEncargo;
    }

    @SerializedName("CantidadCash")
    @Expose
    private int CantidadCash;
    /**
     * Starts as null and stays null when the reply has no Pendientes key, so callers must
     * null-check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Pendientes")
    @Expose
    private List<Pendientes> pendientes = null;

    public int getCantidadCash() {

        return CantidadCash;
    }

    public void setCantidadCash(int cantidadCash) {
        CantidadCash = cantidadCash;
    }

    public int getDisponibleTomarCash() {
        return DisponibleTomarCash;
    }

    public void setDisponibleTomarCash(int disponibleTomarCash) {
        DisponibleTomarCash = disponibleTomarCash;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference are seen by
     * this object.
     */
    public List<Pendientes> getPendientes() {
        return pendientes;
    }

    public void setPendientes(List<Pendientes> pendientes) {
        this.pendientes = pendientes;
    }

    /**
     * Makes the same assignment as setPendientes but returns this, so calls can be chained, e.g.
     * new EPedidoJSON().withPendientes(list). The list is stored by reference.
     */
    public EPedidoJSON withPendientes(List<Pendientes> pendientes) {
        this.pendientes = pendientes;
        return this;
    }

    /**
     * One entry of the pending list. Because it is a non-static inner class, code that creates one
     * with new needs an enclosing instance, e.g. outer.new Pendientes(). Primitive fields default
     * to 0 or false when their key is absent, while the boxed Integer and Double fields stay null.
     */
    public class Pendientes {

        public boolean isbMostrarInfoComercio() {
            return bMostrarInfoComercio;
        }

        public void setbMostrarInfoComercio(boolean bMostrarInfoComercio) {
            this.bMostrarInfoComercio = bMostrarInfoComercio;
        }

        @SerializedName("bMostrarInfoComercio")
        @Expose
        private boolean bMostrarInfoComercio;


        public String getMetodoPagoNombre() {
            return MetodoPagoNombre;
        }

        public void setMetodoPagoNombre(String metodoPagoNombre) {
            MetodoPagoNombre = metodoPagoNombre;
        }

        @SerializedName("MetodoPagoNombre")
        @Expose
        private String MetodoPagoNombre;

        public int getMetodoPagoId() {
            return MetodoPagoId;
        }

        public void setMetodoPagoId(int metodoPagoId) {
            MetodoPagoId = metodoPagoId;
        }

        /**
         * MetodoPagoId and MetodoPagoNombre are stored independently, and nothing here keeps the
         * id and the name consistent with each other.
         */
        @SerializedName("MetodoPagoId")
        @Expose
        private int MetodoPagoId;

        public int getCuponId() {
            return CuponId;
        }

        public void setCuponId(int cuponId) {
            CuponId = cuponId;
        }

        public int getCuponDetalleId() {
            return CuponDetalleId;
        }

        public void setCuponDetalleId(int cuponDetalleId) {
            CuponDetalleId = cuponDetalleId;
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

        /**
         * The five Cupon fields arrive as separate keys and are not cross-checked. CuponAplica is
         * an int rather than a boolean, and CuponDescuento is a double stored as given. An entry
         * without coupon keys therefore reads 0, 0, 0, 0.0 and a null code.
         */
        @SerializedName("CuponId")
        @Expose
        private int CuponId;
        @SerializedName("CuponDetalleId")
        @Expose
        private int CuponDetalleId;
        @SerializedName("CuponAplica")
        @Expose
        private int CuponAplica;
        @SerializedName("CuponDescuento")
        @Expose
        private double CuponDescuento;
        @SerializedName("CuponCodigo")
        @Expose
        private String CuponCodigo;
        /**
         * nSubTipo, sSubTipo and sSubTipoColor are three independent keys. The colour is kept as
         * raw text and is not parsed or checked here.
         */
        @SerializedName("nSubTipo")
        @Expose
        private int nSubTipo;

        public int getnSubTipo() {
            return nSubTipo;
        }

        public void setnSubTipo(int nSubTipo) {
            this.nSubTipo = nSubTipo;
        }

        public String getsSubTipo() {
            return sSubTipo;
        }

        public void setsSubTipo(String sSubTipo) {
            this.sSubTipo = sSubTipo;
        }

        public String getsSubTipoColor() {
            return sSubTipoColor;
        }

        public void setsSubTipoColor(String sSubTipoColor) {
            this.sSubTipoColor = sSubTipoColor;
        }

        @SerializedName("sSubTipo")
        @Expose
        private String sSubTipo;
        @SerializedName("sSubTipoColor")
        @Expose
        private String sSubTipoColor;
        /**
         * From here on the identifiers and counters are boxed Integer. An absent key yields null,
         * and assigning that getter result to an int throws NullPointerException.
         */
        @SerializedName("idsolicitudpedidonotificacion")
        @Expose
        private Integer idsolicitudpedidonotificacion;
        @SerializedName("idsolicitudpedido")
        @Expose
        private Integer idsolicitudpedido;
        @SerializedName("idconductor")
        @Expose
        private Integer idconductor;
        /**
         * Kept as the raw JSON string; this class does no date parsing or format check.
         */
        @SerializedName("fechaocurrencia")
        @Expose
        private String fechaocurrencia;

        public String getDireccionComercio() {
            return direccionComercio;
        }

        public void setDireccionComercio(String direccionComercio) {
            this.direccionComercio = direccionComercio;
        }

        /**
         * The key is all lower case (direccioncomercio) while the field is camel case, and
         * numero_pedido below drops its underscore in the field name. Only the annotations link
         * them, so searching the code by key will not find these fields.
         */
        @SerializedName("direccioncomercio")
        @Expose
        private String direccionComercio;

        @SerializedName("numero_pedido")
        @Expose
        private String numeroPedido;
        @SerializedName("estado")
        @Expose
        private Integer estado;
        @SerializedName("sEstado")
        @Expose
        private String sEstado;
        @SerializedName("nombreCliente")
        @Expose
        private String nombreCliente;
        @SerializedName("direccionDestino")
        @Expose
        private String direccionDestino;
        @SerializedName("nombreempresa")
        @Expose
        private String nombreempresa;
        /**
         * This field has a getter and a setter but no with method, so it cannot be set inside a
         * with chain.
         */
        @SerializedName("cantidaddetalle")
        @Expose
        private Integer cantidadDetalle;
        /**
         * The three amounts are independent Double values, and montoTotal is stored as received
         * rather than derived here. For example, a reply with montopedido 20.0 and montoenvio 5.0
         * but no montototal leaves getMontoTotal() returning null, not 25.0.
         */
        @SerializedName("montopedido")
        @Expose
        private Double montoPedido;
        @SerializedName("montoenvio")
        @Expose
        private Double montoEnvio;
        @SerializedName("montototal")
        @Expose
        private Double montoTotal;
        @SerializedName("denominacionmonetaria")
        @Expose
        private String denominacionmonetaria;

        /**
         * This id has a getter and a with method but no plain setter. The with form assigns the
         * value and returns this for chaining.
         */
        public Integer getIdsolicitudpedidonotificacion() {
            return idsolicitudpedidonotificacion;
        }

        public Pendientes withIdsolicitudpedidonotificacion(Integer idsolicitudpedidonotificacion) {
            this.idsolicitudpedidonotificacion = idsolicitudpedidonotificacion;
            return this;
        }

        public Integer getIdsolicitudpedido() {
            return idsolicitudpedido;
        }

        public void setIdsolicitudpedido(Integer idsolicitudpedido) {
            this.idsolicitudpedido = idsolicitudpedido;
        }

        public Pendientes withIdsolicitudpedido(Integer idsolicitudpedido) {
            this.idsolicitudpedido = idsolicitudpedido;
            return this;
        }

        public Integer getIdconductor() {
            return idconductor;
        }

        public void setIdconductor(Integer idconductor) {
            this.idconductor = idconductor;
        }

        public Pendientes withIdconductor(Integer idconductor) {
            this.idconductor = idconductor;
            return this;
        }

        public String getFechaocurrencia() {
            return fechaocurrencia;
        }

        public void setFechaocurrencia(String fechaocurrencia) {
            this.fechaocurrencia = fechaocurrencia;
        }

        public Pendientes withFechaocurrencia(String fechaocurrencia) {
            this.fechaocurrencia = fechaocurrencia;
            return this;
        }

        public String getNumeroPedido() {
            return numeroPedido;
        }

        public void setNumeroPedido(String numeroPedido) {
            this.numeroPedido = numeroPedido;
        }

        public Pendientes withNumeroPedido(String numeroPedido) {
            this.numeroPedido = numeroPedido;
            return this;
        }

        /**
         * The numeric estado and its text form sEstado come from separate keys, and nothing here
         * keeps them in step. sEstado also has no with method.
         */
        public Integer getEstado() {
            return estado;
        }

        public void setEstado(Integer estado) {
            this.estado = estado;
        }

        public Pendientes withEstado(Integer estado) {
            this.estado = estado;
            return this;
        }

        public String getsEstado() {
            return sEstado;
        }

        public void setsEstado(String sEstado) {
            this.sEstado = sEstado;
        }

        public String getNombreCliente() {
            return nombreCliente;
        }

        public void setNombreCliente(String nombreCliente) {
            this.nombreCliente = nombreCliente;
        }

        public Pendientes withNombreCliente(String nombreCliente) {
            this.nombreCliente = nombreCliente;
            return this;
        }

        public String getDireccionDestino() {
            return direccionDestino;
        }

        public void setDireccionDestino(String direccionDestino) {
            this.direccionDestino = direccionDestino;
        }

        public Pendientes withDireccionDestino(String direccionDestino) {
            this.direccionDestino = direccionDestino;
            return this;
        }

        public String getNombreempresa() {
            return nombreempresa;
        }

        public void setNombreempresa(String nombreempresa) {
            this.nombreempresa = nombreempresa;
        }

        public Pendientes withNombreempresa(String nombreempresa) {
            this.nombreempresa = nombreempresa;
            return this;
        }

        public Integer getCantidadDetalle() {
            return cantidadDetalle;
        }

        public void setCantidadDetalle(Integer cantidadDetalle) {
            this.cantidadDetalle = cantidadDetalle;
        }

        public Double getMontoPedido() {
            return montoPedido;
        }

        public void setMontoPedido(Double montoPedido) {
            this.montoPedido = montoPedido;
        }

        public Double getMontoEnvio() {
            return montoEnvio;
        }

        public void setMontoEnvio(Double montoEnvio) {
            this.montoEnvio = montoEnvio;
        }

        public Double getMontoTotal() {
            return montoTotal;
        }

        public void setMontoTotal(Double montoTotal) {
            this.montoTotal = montoTotal;
        }

        public String getDenominacionmonetaria() {
            return denominacionmonetaria;
        }

        public void setDenominacionmonetaria(String denominacionmonetaria) {
            this.denominacionmonetaria = denominacionmonetaria;
        }

    }
}
