/*
 * Holds one order as received in JSON, with a nested order detail: Gson binds each field to the
 * exact key in its @SerializedName and turns the "detallepedido" object into an EDetallePedidoJSON
 * in the same pass. No conversion happens in this class, so dates, coordinates and the currency
 * value stay as the strings the JSON carries, and callers parse them. Boolean and int fields are
 * primitives that read false or 0 when their key is missing, while the boxed Integer fields stay
 * null. Plain setters and chained with* methods write the same fields, and with* returns this, so
 * chained calls all change one object.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EPedidoConDetalleJSON {


    /**
     * Boxed Integer ids stay null when their key is absent, so null here means "not sent" and is
     * not confused with 0, unlike the primitive MetodoPagoId.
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
     * Date fields are plain strings; no format is enforced or parsed here, so whatever text the
     * JSON carries is returned unchanged.
     */
    @SerializedName("fechaocurrencia")
    @Expose
    private String fechaocurrencia;
    @SerializedName("fechaaceptacion")
    @Expose
    private String fechaaceptacion;
    @SerializedName("fecharechazo")
    @Expose
    private String fecharechazo;
    /**
     * The numeric motivorechazoid and the text motivorechazotro are stored separately; nothing in
     * this class keeps them consistent with each other or with fecharechazo.
     */
    @SerializedName("motivorechazoid")
    @Expose
    private Integer motivorechazoid;
    /**
     * The Java name differs from the JSON key "numero_pedido": the field can be renamed without
     * affecting parsing as long as this annotation string stays, while editing the string changes
     * which key fills it.
     */
    @SerializedName("numero_pedido")
    @Expose
    private String numeroPedido;
    @SerializedName("imagenrubro")
    @Expose
    private String imagenrubro;
    @SerializedName("rubro")
    @Expose
    private String rubro;
    @SerializedName("motivorechazotro")
    @Expose
    private String motivorechazotro;
    /**
     * Coordinates arrive as text; turning them into numbers with Double.parseDouble throws
     * NumberFormatException on empty or malformed text and NullPointerException when the key was
     * absent.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("fechaseguimiento")
    @Expose
    private String fechaseguimiento;
    /**
     * The numeric estado and the text sEstado are separate keys; neither is derived from the other
     * here, so they can disagree if the JSON sends mismatched values.
     */
    @SerializedName("estado")
    @Expose
    private Integer estado;
    @SerializedName("sEstado")
    @Expose
    private String sEstado;
    /**
     * metodopago, MetodoPagoNombre and MetodoPagoId come from three distinct keys and are set
     * independently.
     */
    @SerializedName("metodopago")
    @Expose
    private String metodopago;
    @SerializedName("fechacreacion")
    @Expose
    private String fechacreacion;
    @SerializedName("fechaedicion")
    @Expose
    private String fechaedicion;
    @SerializedName("nombreCliente")
    @Expose
    private String nombreCliente;
    @SerializedName("direccionDestino")
    @Expose
    private String direccionDestino;
    @SerializedName("nombreempresa")
    @Expose
    private String nombreempresa;
    @SerializedName("denominacionmonetaria")
    @Expose
    private String denominacionmonetaria;
    /**
     * Gson builds the nested object from the "detallepedido" value; when that key is missing or
     * null this field stays null, so callers check it before reading the detail.
     */
    @SerializedName("detallepedido")
    @Expose
    private EDetallePedidoJSON detallePedido;


    /**
     * Primitive booleans read false when their key is absent, the same as an explicit false.
     */
    @SerializedName("bCostoEnvioAsumeComercio")
    @Expose
    private boolean bCostoEnvioAsumeComercio;

    @SerializedName("bEntregaPagadaPorComercio")
    @Expose
    private boolean bEntregaPagadaPorComercio;


    /**
     * Key starts uppercase; Gson matching is case-sensitive, so a lowercase "metodoPagoNombre" in
     * the JSON would leave this null.
     */
    @SerializedName("MetodoPagoNombre")
    @Expose
    private String MetodoPagoNombre;

    /**
     * Primitive int, so an absent key gives 0 and cannot be told apart from an id the server sent
     * as 0.
     */
    @SerializedName("MetodoPagoId")
    @Expose
    private int MetodoPagoId;


    @SerializedName("msgConciliacionPago")
    @Expose
    private String msgConciliacionPago;


    /**
     * Reads false both when the server sends false and when the key is missing.
     */
    @SerializedName("solicitarCodigoFinalizacion")
    @Expose
    private boolean solicitarCodigoFinalizacion;

    public boolean isSolicitarCodigoFinalizacion() {
        return solicitarCodigoFinalizacion;
    }

    public void setSolicitarCodigoFinalizacion(boolean solicitarCodigoFinalizacion) {
        this.solicitarCodigoFinalizacion = solicitarCodigoFinalizacion;
    }

    /**
     * This setter sits apart from its getter and with* method below; all three work on the same
     * field.
     */
    public void setIdsolicitudpedidonotificacion(Integer idsolicitudpedidonotificacion) {
        this.idsolicitudpedidonotificacion = idsolicitudpedidonotificacion;
    }

    public boolean isbCostoEnvioAsumeComercio() {
        return bCostoEnvioAsumeComercio;
    }

    public void setbCostoEnvioAsumeComercio(boolean bCostoEnvioAsumeComercio) {
        this.bCostoEnvioAsumeComercio = bCostoEnvioAsumeComercio;
    }

    public boolean isbEntregaPagadaPorComercio() {
        return bEntregaPagadaPorComercio;
    }

    public void setbEntregaPagadaPorComercio(boolean bEntregaPagadaPorComercio) {
        this.bEntregaPagadaPorComercio = bEntregaPagadaPorComercio;
    }

    public String getMetodoPagoNombre() {
        return MetodoPagoNombre;
    }

    public void setMetodoPagoNombre(String metodoPagoNombre) {
        MetodoPagoNombre = metodoPagoNombre;
    }

    public int getMetodoPagoId() {
        return MetodoPagoId;
    }

    public void setMetodoPagoId(int metodoPagoId) {
        MetodoPagoId = metodoPagoId;
    }

    public Integer getIdsolicitudpedidonotificacion() {
        return idsolicitudpedidonotificacion;
    }
    /**
     * Sets the field on this same instance and returns it, so calls such as
     * withIdsolicitudpedido(5).withEstado(1) chain on one object instead of creating copies.
     */
    public EPedidoConDetalleJSON withIdsolicitudpedidonotificacion(Integer idsolicitudpedidonotificacion) {
        this.idsolicitudpedidonotificacion = idsolicitudpedidonotificacion;
        return this;
    }



    public Integer getIdsolicitudpedido() {
        return idsolicitudpedido;
    }

    public void setIdsolicitudpedido(Integer idsolicitudpedido) {
        this.idsolicitudpedido = idsolicitudpedido;
    }

    public EPedidoConDetalleJSON withIdsolicitudpedido(Integer idsolicitudpedido) {
        this.idsolicitudpedido = idsolicitudpedido;
        return this;
    }
    public Integer getIdconductor() {
        return idconductor;
    }

    public void setIdconductor(Integer idconductor) {
        this.idconductor = idconductor;
    }

    public EPedidoConDetalleJSON withIdconductor(Integer idconductor) {
        this.idconductor = idconductor;
        return this;
    }

    public String getFechaocurrencia() {
        return fechaocurrencia;
    }

    public void setFechaocurrencia(String fechaocurrencia) {
        this.fechaocurrencia = fechaocurrencia;
    }

    public EPedidoConDetalleJSON withFechaocurrencia(String fechaocurrencia) {
        this.fechaocurrencia = fechaocurrencia;
        return this;
    }

    public String getFechaaceptacion() {
        return fechaaceptacion;
    }

    public void setFechaaceptacion(String fechaaceptacion) {
        this.fechaaceptacion = fechaaceptacion;
    }

    public EPedidoConDetalleJSON withFechaaceptacion(String fechaaceptacion) {
        this.fechaaceptacion = fechaaceptacion;
        return this;
    }

    public String getFecharechazo() {
        return fecharechazo;
    }

    public void setFecharechazo(String fecharechazo) {
        this.fecharechazo = fecharechazo;
    }

    public EPedidoConDetalleJSON withFecharechazo(String fecharechazo) {
        this.fecharechazo = fecharechazo;
        return this;
    }

    public Integer getMotivorechazoid() {
        return motivorechazoid;
    }

    public void setMotivorechazoid(Integer motivorechazoid) {
        this.motivorechazoid = motivorechazoid;
    }
    public EPedidoConDetalleJSON withMotivorechazoid(Integer motivorechazoid) {
        this.motivorechazoid = motivorechazoid;
        return this;
    }
    public String getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(String numeroPedido) {
        this.numeroPedido = numeroPedido;
    }
    public EPedidoConDetalleJSON withNumeroPedido(String numeroPedido) {
        this.numeroPedido = numeroPedido;
        return this;
    }

    public String getImagenrubro() {
        return imagenrubro;
    }

    public void setImagenrubro(String imagenrubro) {
        this.imagenrubro = imagenrubro;
    }

    public EPedidoConDetalleJSON withImagenrubro(String imagenrubro) {
        this.imagenrubro = imagenrubro;
        return this;
    }
    public String getRubro() {
        return rubro;
    }

    public void setRubro(String rubro) {
        this.rubro = rubro;
    }

    public EPedidoConDetalleJSON withRubro(String rubro) {
        this.rubro = rubro;
        return this;
    }
    public String getMotivorechazotro() {
        return motivorechazotro;
    }

    public void setMotivorechazotro(String motivorechazotro) {
        this.motivorechazotro = motivorechazotro;
    }

    public EPedidoConDetalleJSON withMotivorechazotro(String motivorechazotro) {
        this.motivorechazotro = motivorechazotro;
        return this;
    }
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
    public EPedidoConDetalleJSON withLat(String lat) {
        this.lat = lat;
        return this;
    }
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public EPedidoConDetalleJSON withLon(String lon) {
        this.lon = lon;
        return this;
    }

    public String getFechaseguimiento() {
        return fechaseguimiento;
    }

    public void setFechaseguimiento(String fechaseguimiento) {
        this.fechaseguimiento = fechaseguimiento;
    }
    public EPedidoConDetalleJSON withFechaseguimiento(String fechaseguimiento) {
        this.fechaseguimiento = fechaseguimiento;
        return this;
    }

    public Integer getEstado() {
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public EPedidoConDetalleJSON withEstado(Integer estado) {
        this.estado = estado;
        return this;
    }
    /**
     * Accessor names follow the field name sEstado; unlike estado, this field has no with*
     * variant.
     */
    public String getsEstado() {
        return sEstado;
    }

    public void setsEstado(String sEstado) {
        this.sEstado = sEstado;
    }

    /**
     * getMetodopago and getmetodopago further down read the same field, and setMetodopago,
     * setmetodopago and withmetodopago all write it, so a value stored through any one is seen by
     * the others.
     */
    public String getMetodopago() {
        return metodopago;
    }

    public void setMetodopago(String metodopago) {
        this.metodopago = metodopago;
    }

    public String getFechacreacion() {
        return fechacreacion;
    }

    public void setFechacreacion(String fechacreacion) {
        this.fechacreacion = fechacreacion;
    }

    public EPedidoConDetalleJSON withFechacreacion(String fechacreacion) {
        this.fechacreacion = fechacreacion;
        return this;
    }
    public String getFechaedicion() {
        return fechaedicion;
    }

    public void setFechaedicion(String fechaedicion) {
        this.fechaedicion = fechaedicion;
    }

    public EPedidoConDetalleJSON withFechaedicion(String fechaedicion) {
        this.fechaedicion = fechaedicion;
        return this;
    }
    public String getNombreCliente() {
        return nombreCliente;
    }

    public void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    public EPedidoConDetalleJSON withNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
        return this;
    }
    public String getDireccionDestino() {
        return direccionDestino;
    }

    public void setDireccionDestino(String direccionDestino) {
        this.direccionDestino = direccionDestino;
    }

    public EPedidoConDetalleJSON withDireccionDestino(String direccionDestino) {
        this.direccionDestino = direccionDestino;
        return this;
    }
    public String getNombreempresa() {
        return nombreempresa;
    }

    public void setNombreempresa(String nombreempresa) {
        this.nombreempresa = nombreempresa;
    }

    public EPedidoConDetalleJSON withNombreempresa(String nombreempresa) {
        this.nombreempresa = nombreempresa;
        return this;
    }
    /**
     * Same field as getMetodopago; the two differ only in letter case.
     */
    public String getmetodopago() {
        return metodopago;
    }

    public void setmetodopago(String metodopago) {
        this.metodopago = metodopago;
    }


    public String getDenominacionmonetaria() {
        return denominacionmonetaria;
    }

    public void setDenominacionmonetaria(String denominacionmonetaria) {
        this.denominacionmonetaria = denominacionmonetaria;
    }

    /**
     * Chained form for metodopago; it writes the same field as both setters.
     */
    public EPedidoConDetalleJSON withmetodopago(String metodopago) {
        this.metodopago = metodopago;
        return this;
    }
    /**
     * Returns the held reference, not a copy, so changes made through the returned object show in
     * this order.
     */
    public EDetallePedidoJSON getDetallePedido() {
        return detallePedido;
    }

    public void setDetallePedido(EDetallePedidoJSON detallePedido) {
        this.detallePedido = detallePedido;
    }

    /**
     * Like the other text fields, returned exactly as received, or null when the key is absent.
     */
    public String getMsgConciliacionPago() {
        return msgConciliacionPago;
    }

    public void setMsgConciliacionPago(String msgConciliacionPago) {
        this.msgConciliacionPago = msgConciliacionPago;
    }
}
