/*
 * Holds one order-detail JSON payload as Gson maps it. @SerializedName ties each field to its JSON
 * key, so Java names can differ from wire names. The top-level object carries addresses,
 * coordinates, prices, coupon values, status text and invoice flags. It nests four things: actions
 * with a branch, a customer, line items running Detalle to Pedido to Producto to Extra, and a
 * Detalleencargo block. No method computes anything: getters return stored references, setters
 * overwrite them, and each with* method assigns and returns the receiver for chaining. No call
 * order or required field is enforced; a key missing from the JSON leaves its field at the Java
 * default.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EDetallePedidoJSON {

    /**
     * Null when the payload has no "acciones" key, so callers must check it before calling
     * getAccion or getSucursal on the result.
     */
    @SerializedName("acciones")
    @Expose
    private Acciones acciones;
    /**
     * The JSON key is the capitalised "Cliente" and Gson key matching is case-sensitive, so a
     * lowercase "cliente" in a payload would leave this field null.
     */
    @SerializedName("Cliente")
    @Expose
    private Cliente cliente;
    @SerializedName("DireccionDestino")
    @Expose
    private String DireccionDestino;
    /**
     * Coordinates are kept as text, so consumers parse them. For example,
     * Double.parseDouble("-12.5") yields -12.5, a null value throws NullPointerException, and a
     * non-numeric string throws NumberFormatException.
     */
    @SerializedName("LatDestino")
    @Expose
    private String LatDestino;
    @SerializedName("LngDestino")
    @Expose
    private String LngDestino;
    /**
     * The company address and coordinates follow the same pattern as the destination ones: plain
     * strings with the same parsing rules for whoever consumes them.
     */
    @SerializedName("DireccionEmpresa")
    @Expose
    private String DireccionEmpresa;
    @SerializedName("LatEmpresa")
    @Expose
    private String LatEmpresa;
    @SerializedName("LngEmpresa")
    @Expose
    private String LngEmpresa;
    /**
     * Only a getter and setter exist for this reference text, with no with* variant, unlike the
     * neighbouring address fields.
     */
    @SerializedName("ReferenciaDireccion")
    @Expose
    private String ReferenciaDireccion;
    /**
     * Payment method and request type are free-form strings; nothing in this class restricts or
     * validates their values.
     */
    @SerializedName("metodoPago")
    @Expose
    private String metodoPago;
    @SerializedName("tipoSolicitud")
    @Expose
    private String tipoSolicitud;
    /**
     * The occurrence date stays as the raw string from the payload; no date parsing happens here,
     * so its format is whatever the sender wrote.
     */
    @SerializedName("fechaocurrencia")
    @Expose
    private String fechaocurrencia;
    /**
     * The four price fields are boxed Double, so each is null rather than 0.0 when its key is
     * missing. Unboxing a null one in arithmetic, for instance getPrecioPedido() +
     * getPrecioDelivery(), throws NullPointerException.
     */
    @SerializedName("precioTotal")
    @Expose
    private Double precioTotal;
    @SerializedName("precioPedido")
    @Expose
    private Double precioPedido;

    /**
     * The wire key is the all-lowercase "preciodelivery" while the field is camel case. Renaming
     * the field is harmless, but changing the annotation string would stop the value from being
     * read.
     */
    @SerializedName("preciodelivery")
    @Expose
    private Double precioDelivery;

    @SerializedName("precioCobrado")
    @Expose
    private Double precioCobrado;

    /**
     * Unlike the Double price fields this amount is a String. Adding it to them requires parsing
     * it first, with the same null and format failures as the coordinate strings.
     */
    @SerializedName("importeconductor")
    @Expose
    private String importeconductor;


    /**
     * Status arrives only as this "NombreEstado" string and no separate code is mapped next to it,
     * so branching on status means comparing strings exactly, case included.
     */
    @SerializedName("NombreEstado")
    @Expose
    private String NombreEstado;

    /**
     * Item detail and this errand block are separate nested objects. Nothing here requires either
     * to be present, and each whose key is absent is null.
     */
    @SerializedName("detalle")
    @Expose
    private Detalle detalle;

    @SerializedName("detalleencargo")
    @Expose
    private Detalleencargo detalleencargo;

    /**
     * Both invoice flags are primitive booleans, so a missing key reads as false,
     * indistinguishable from an explicit false. Their getters use the isb… naming
     * (isbConfirmarFactura, isbFacturaConfirmada).
     */
    @SerializedName("bConfirmarFactura")
    @Expose
    private boolean bConfirmarFactura;

    @SerializedName("bFacturaConfirmada")
    @Expose
    private boolean bFacturaConfirmada;

    /**
     * Returns 0 both when the payload sends 0 and when it omits "CuponId", because the backing
     * field is a primitive int.
     */
    public int getCuponId() {
        return CuponId;
    }

    public void setCuponId(int cuponId) {
        CuponId = cuponId;
    }

    /**
     * Several coupon fields are declared after accessors that use them. Java resolves fields
     * anywhere in the class and Gson reflects over all declared fields, so their position does not
     * affect mapping.
     */
    @SerializedName("CuponId")
    @Expose
    private int CuponId;
    @SerializedName("CuponDetalleId")
    @Expose
    private int CuponDetalleId;

    public int getCuponDetalleId() {
        return CuponDetalleId;
    }

    /**
     * Returns null, not 0.0, when "precioCobrado" was absent, so callers doing arithmetic must
     * check first.
     */
    public Double getPrecioCobrado() {
        return precioCobrado;
    }

    public void setPrecioCobrado(Double precioCobrado) {
        this.precioCobrado = precioCobrado;
    }

    public Double getPrecioPedido() {
        return precioPedido;
    }

    public void setPrecioPedido(Double precioPedido) {
        this.precioPedido = precioPedido;
    }

    public void setCuponDetalleId(int cuponDetalleId) {
        CuponDetalleId = cuponDetalleId;
    }

    /**
     * Returns the int read from "CuponAplica". As a primitive it is 0 when the key is absent, so
     * any test on it treats a missing key the same as 0.
     */
    public int getCuponAplica() {
        return CuponAplica;
    }

    public void setCuponAplica(int cuponAplica) {
        CuponAplica = cuponAplica;
    }

    /**
     * The coupon discount is a primitive double that reads as 0.0 when absent, while precioTotal
     * and the other prices read as null in that case.
     */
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
     * These top-level company, phone and branch values are read from top-level keys. They are
     * independent of the similar fields inside Acciones.Sucursal, and setting one side never
     * updates the other.
     */
    @SerializedName("NombreEmpresa")
    @Expose
    private String nombreEmpresa;

    /**
     * The top-level "telefono" key is separate from the "telefono" inside Cliente; each object
     * reads only the key at its own nesting level, so the two values can differ.
     */
    @SerializedName("telefono")
    @Expose
    private String telefono;

    public String getNombreEmpresa() {
        return nombreEmpresa;
    }

    public void setNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    /**
     * Assigns and returns this, so calls chain: withNombreEmpresa("A").withNombreSucursal("B")
     * leaves both set on the same instance. Only some fields have such a method; the coupon
     * fields, invoice flags, subtype fields and several prices have plain setters only.
     */
    public EDetallePedidoJSON withNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
        return this;
    }

    public String getNombreSucursal() {
        return nombreSucursal;
    }

    public void setNombreSucursal(String nombreSucursal) {
        this.nombreSucursal = nombreSucursal;
    }

    public EDetallePedidoJSON withNombreSucursal(String nombreSucursal) {
        this.nombreSucursal = nombreSucursal;
        return this;
    }

    @SerializedName("NombreSucursal")
    @Expose
    private String nombreSucursal;


    public Double getPrecioDelivery() {
        return precioDelivery;
    }

    public void setPrecioDelivery(Double precioDelivery) {
        this.precioDelivery = precioDelivery;
    }

    public String getImporteconductor() {
        return importeconductor;
    }

    public void setImporteconductor(String importeconductor) {
        this.importeconductor = importeconductor;
    }


    /**
     * The top-level "nit" and "RazonSocial" keys are distinct from the lowercase "nit" and
     * "razonsocial" inside Detalle and the "nit" inside Cliente. Each level is read independently,
     * so three different nit values can coexist.
     */
    @SerializedName("nit")
    @Expose
    private String nit;

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }


    @SerializedName("RazonSocial")
    @Expose
    private String razonSocial;

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    @SerializedName("imagenEmpresa")
    @Expose
    private String imagenEmpresa;

    public String getImagenEmpresa() {
        return imagenEmpresa;
    }

    public void setImagenEmpresa(String imagenEmpresa) {
        this.imagenEmpresa = imagenEmpresa;
    }

    public EDetallePedidoJSON withImagenEmpresa(String imagenEmpresa) {
        this.imagenEmpresa = imagenEmpresa;
        return this;
    }


    /**
     * Returns the raw status string, or null if "NombreEstado" was absent.
     */
    public String getNombreEstado() {
        return NombreEstado;
    }

    public void setNombreEstado(String nombreEstado) {
        NombreEstado = nombreEstado;
    }

    public EDetallePedidoJSON withNombreEstado(String nombreEstado) {
        NombreEstado = nombreEstado;
        return this;
    }

    public String getDireccionDestino() {
        return DireccionDestino;
    }

    public void setDireccionDestino(String direccionDestino) {
        DireccionDestino = direccionDestino;
    }

    public EDetallePedidoJSON withDireccionDestino(String direccionDestino) {
        DireccionDestino = direccionDestino;
        return this;
    }

    public String getReferenciaDireccion() {
        return ReferenciaDireccion;
    }

    public void setReferenciaDireccion(String referenciaDireccion) {
        ReferenciaDireccion = referenciaDireccion;
    }

    public String getLatDestino() {
        return LatDestino;
    }

    public void setLatDestino(String latDestino) {
        LatDestino = latDestino;
    }

    public EDetallePedidoJSON withLatDestino(String latDestino) {
        LatDestino = latDestino;
        return this;
    }

    public String getLngDestino() {
        return LngDestino;
    }

    public void setLngDestino(String lngDestino) {
        LngDestino = lngDestino;
    }

    public EDetallePedidoJSON withLngDestino(String lngDestino) {
        LngDestino = lngDestino;
        return this;
    }

    public String getDireccionEmpresa() {
        return DireccionEmpresa;
    }

    public void setDireccionEmpresa(String direccionEmpresa) {
        DireccionEmpresa = direccionEmpresa;
    }

    public EDetallePedidoJSON withDireccionEmpresa(String direccionEmpresa) {
        DireccionEmpresa = direccionEmpresa;
        return this;
    }

    public String getLatEmpresa() {
        return LatEmpresa;
    }

    public void setLatEmpresa(String latEmpresa) {
        LatEmpresa = latEmpresa;
    }

    public EDetallePedidoJSON withLatEmpresa(String latEmpresa) {
        LatEmpresa = latEmpresa;
        return this;
    }

    public String getLngEmpresa() {
        return LngEmpresa;
    }

    public void setLngEmpresa(String lngEmpresa) {
        LngEmpresa = lngEmpresa;
    }

    public EDetallePedidoJSON withLngEmpresa(String lngEmpresa) {
        LngEmpresa = lngEmpresa;
        return this;
    }

    public String getTipoSolicitud() {
        return tipoSolicitud;
    }

    public void setTipoSolicitud(String tipoSolicitud) {
        this.tipoSolicitud = tipoSolicitud;
    }

    public EDetallePedidoJSON withTipoSolicitud(String tipoSolicitud) {
        this.tipoSolicitud = tipoSolicitud;
        return this;
    }


    public String getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public EDetallePedidoJSON withMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
        return this;
    }

    public String getFechaocurrencia() {
        return fechaocurrencia;
    }

    public void setFechaocurrencia(String fechaocurrencia) {
        this.fechaocurrencia = fechaocurrencia;
    }

    public EDetallePedidoJSON withFechaocurrencia(String fechaocurrencia) {
        this.fechaocurrencia = fechaocurrencia;
        return this;
    }

    public Double getPrecioTotal() {
        return precioTotal;
    }

    public void setPrecioTotal(Double precioTotal) {
        this.precioTotal = precioTotal;
    }

    public EDetallePedidoJSON withPrecioTotal(Double precioTotal) {
        this.precioTotal = precioTotal;
        return this;
    }

    /**
     * Returns the nested customer object itself, so changes made through its setters are also
     * visible through this instance.
     */
    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public EDetallePedidoJSON withCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public Acciones getAcciones() {
        return acciones;
    }

    public void setAcciones(Acciones acciones) {
        this.acciones = acciones;
    }

    public EDetallePedidoJSON withAcciones(Acciones acciones) {
        this.acciones = acciones;
        return this;
    }

    /**
     * Returns null when the payload has no "detalle" object, so a chain like
     * getDetalle().getPedidos() needs a check at each level.
     */
    public Detalle getDetalle() {
        return detalle;
    }

    public void setDetalle(Detalle detalle) {
        this.detalle = detalle;
    }

    public EDetallePedidoJSON withDetalle(Detalle detalle) {
        this.detalle = detalle;
        return this;
    }


    public Detalleencargo getDetalleencargo() {
        return detalleencargo;
    }

    public void setDetalleencargo(Detalleencargo detalleencargo) {
        this.detalleencargo = detalleencargo;
    }

    /**
     * This overload shares the name withDetalle with the Detalle version but stores into
     * detalleencargo. Java picks it by the argument's static type, and a bare null argument
     * matches both overloads and is rejected as ambiguous at compile time.
     */
    public EDetallePedidoJSON withDetalle(Detalleencargo detalleencargo) {
        this.detalleencargo = detalleencargo;
        return this;
    }


    public boolean isbConfirmarFactura() {
        return bConfirmarFactura;
    }

    public void setbConfirmarFactura(boolean bConfirmarFactura) {
        this.bConfirmarFactura = bConfirmarFactura;
    }

    public boolean isbFacturaConfirmada() {
        return bFacturaConfirmada;
    }

    public void setbFacturaConfirmada(boolean bFacturaConfirmada) {
        this.bFacturaConfirmada = bFacturaConfirmada;
    }

    /**
     * nSubTipo is a primitive int that reads as 0 when absent. sSubTipo and sSubTipoColor are
     * strings that read as null; the colour text is stored as sent and not parsed here.
     */
    public int getnSubTipo() {
        return nSubTipo;
    }

    public void setnSubTipo(int nSubTipo) {
        this.nSubTipo = nSubTipo;
    }

    @SerializedName("nSubTipo")
    @Expose
    private int nSubTipo;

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
     * Wraps the "accion" list together with the "entrega", "conductor" and "sucursal" entries
     * found under the top-level "acciones" key.
     */
    public class Acciones {

        /**
         * The list stays null, not empty, when "accion" is absent, so iterate only after a null
         * check. An empty JSON array gives an empty list instead.
         */
        @SerializedName("accion")
        @Expose
        private List<Accion> accion = null;
        /**
         * entrega and conductor are typed Object, so Gson fills them with its generic form. A JSON
         * object becomes a Map, an array a List, a number a Double, a string a String, and null
         * stays null. Callers must check the runtime type before casting.
         */
        @SerializedName("entrega")
        @Expose
        private Object entrega;
        @SerializedName("conductor")
        @Expose
        private Object conductor;
        @SerializedName("sucursal")
        @Expose
        private Sucursal sucursal;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through it changes this object.
         */
        public List<Accion> getAccion() {
            return accion;
        }

        public void setAccion(List<Accion> accion) {
            this.accion = accion;
        }

        public Acciones withAccion(List<Accion> accion) {
            this.accion = accion;
            return this;
        }

        /**
         * Returns the raw Object. A JSON object such as {"x":1} arrives as a Map whose value is
         * the Double 1.0, so casting straight to a model class throws ClassCastException. This
         * field has no with* method.
         */
        public Object getEntrega() {
            return entrega;
        }

        public void setEntrega(Object entrega) {
            this.entrega = entrega;
        }

        public Object getConductor() {
            return conductor;
        }

        public void setConductor(Object conductor) {
            this.conductor = conductor;
        }

        public Acciones withConductor(Object conductor) {
            this.conductor = conductor;
            return this;
        }

        public Sucursal getSucursal() {
            return sucursal;
        }

        public void setSucursal(Sucursal sucursal) {
            this.sucursal = sucursal;
        }

        public Acciones withSucursal(Sucursal sucursal) {
            this.sucursal = sucursal;
            return this;
        }

    }

    /**
     * One entry of the "accion" list. All fields are boxed, so every value the payload omits reads
     * as null.
     */
    public class Accion {

        @SerializedName("idAccion")
        @Expose
        private Integer idAccion;
        @SerializedName("nAccion")
        @Expose
        private String nAccion;
        @SerializedName("idSolicitudPedido")
        @Expose
        private Integer idSolicitudPedido;
        @SerializedName("idAccionSolicitudPedido")
        @Expose
        private Integer idAccionSolicitudPedido;
        /**
         * The action timestamp stays as the raw string; no parsing happens in this class.
         */
        @SerializedName("fecha")
        @Expose
        private String fecha;
        /**
         * Because exito is a Boolean object, a test like if (getExito()) unboxes it and throws
         * NullPointerException when the key was absent. Boolean.TRUE.equals(getExito()) tolerates
         * null.
         */
        @SerializedName("exito")
        @Expose
        private Boolean exito;

        public Integer getIdAccionSolicitudPedido() {
            return idAccionSolicitudPedido;
        }

        public void setIdAccionSolicitudPedido(Integer idAccionSolicitudPedido) {
            this.idAccionSolicitudPedido = idAccionSolicitudPedido;
        }

        public Accion withIdAccionSolicitudPedido(Integer idAccionSolicitudPedido) {
            this.idAccionSolicitudPedido = idAccionSolicitudPedido;
            return this;
        }

        public Integer getIdAccion() {
            return idAccion;
        }

        public void setIdAccion(Integer idAccion) {
            this.idAccion = idAccion;
        }

        public Accion withIdAccion(Integer idAccion) {
            this.idAccion = idAccion;
            return this;
        }

        /**
         * The getter is spelled getNAccion while the field is nAccion. Gson maps through the field
         * and its annotation, so the accessor spelling does not affect reading.
         */
        public String getNAccion() {
            return nAccion;
        }

        public void setNAccion(String nAccion) {
            this.nAccion = nAccion;
        }

        public Accion withNAccion(String nAccion) {
            this.nAccion = nAccion;
            return this;
        }

        public Integer getIdSolicitudPedido() {
            return idSolicitudPedido;
        }

        public void setIdSolicitudPedido(Integer idSolicitudPedido) {
            this.idSolicitudPedido = idSolicitudPedido;
        }

        public Accion withIdSolicitudPedido(Integer idSolicitudPedido) {
            this.idSolicitudPedido = idSolicitudPedido;
            return this;
        }

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public Accion withFecha(String fecha) {
            this.fecha = fecha;
            return this;
        }

        public Boolean getExito() {
            return exito;
        }

        public void setExito(Boolean exito) {
            this.exito = exito;
        }

        public Accion withExito(Boolean exito) {
            this.exito = exito;
            return this;
        }

    }


    /**
     * Customer record read from the "Cliente" key; its boxed fields are null when omitted. Six
     * fields (exped, codigoPersona, contrasenha, codigoMovil, tipo, newpassword) are typed Object
     * and get the same generic Gson mapping as Acciones.entrega.
     */
    public class Cliente {

        @SerializedName("idPersona")
        @Expose
        private Integer idPersona;
        @SerializedName("nombres")
        @Expose
        private String nombres;
        @SerializedName("apellidos")
        @Expose
        private String apellidos;
        @SerializedName("ci")
        @Expose
        private String ci;
        @SerializedName("exped")
        @Expose
        private Object exped;
        @SerializedName("direccion")
        @Expose
        private String direccion;
        @SerializedName("telefono")
        @Expose
        private String telefono;
        @SerializedName("movil")
        @Expose
        private String movil;
        @SerializedName("nombreFactura")
        @Expose
        private String nombreFactura;
        @SerializedName("nit")
        @Expose
        private String nit;
        /**
         * The birth date stays as the raw string; this class does not parse or validate it.
         */
        @SerializedName("fechaNacimiento")
        @Expose
        private String fechaNacimiento;
        @SerializedName("codigoPersona")
        @Expose
        private Object codigoPersona;
        @SerializedName("nombreUsuario")
        @Expose
        private String nombreUsuario;
        @SerializedName("contrasenha")
        @Expose
        private Object contrasenha;
        /**
         * eliminado and habilitado are Boolean objects, so the same null care as Accion.exito
         * applies before using them in a condition.
         */
        @SerializedName("eliminado")
        @Expose
        private Boolean eliminado;
        @SerializedName("habilitado")
        @Expose
        private Boolean habilitado;
        /**
         * tipoPersona is an Integer. Assigning it to an int or comparing it with == against an int
         * literal unboxes it and throws NullPointerException when the key was absent.
         */
        @SerializedName("tipoPersona")
        @Expose
        private Integer tipoPersona;
        @SerializedName("primerInicio")
        @Expose
        private Boolean primerInicio;
        @SerializedName("codigoMovil")
        @Expose
        private Object codigoMovil;
        @SerializedName("mail")
        @Expose
        private String mail;
        @SerializedName("rutafoto")
        @Expose
        private String rutafoto;
        @SerializedName("tipo")
        @Expose
        private Object tipo;
        @SerializedName("newpassword")
        @Expose
        private Object newpassword;
        @SerializedName("foto")
        @Expose
        private String foto;

        public Integer getIdPersona() {
            return idPersona;
        }

        public void setIdPersona(Integer idPersona) {
            this.idPersona = idPersona;
        }

        public Cliente withIdPersona(Integer idPersona) {
            this.idPersona = idPersona;
            return this;
        }

        public String getNombres() {
            return nombres;
        }

        public void setNombres(String nombres) {
            this.nombres = nombres;
        }

        public Cliente withNombres(String nombres) {
            this.nombres = nombres;
            return this;
        }

        public String getApellidos() {
            return apellidos;
        }

        public void setApellidos(String apellidos) {
            this.apellidos = apellidos;
        }

        public Cliente withApellidos(String apellidos) {
            this.apellidos = apellidos;
            return this;
        }

        public String getCi() {
            return ci;
        }

        public void setCi(String ci) {
            this.ci = ci;
        }

        public Cliente withCi(String ci) {
            this.ci = ci;
            return this;
        }

        public Object getExped() {
            return exped;
        }

        public void setExped(Object exped) {
            this.exped = exped;
        }

        public Cliente withExped(Object exped) {
            this.exped = exped;
            return this;
        }

        public String getDireccion() {
            return direccion;
        }

        public void setDireccion(String direccion) {
            this.direccion = direccion;
        }

        public Cliente withDireccion(String direccion) {
            this.direccion = direccion;
            return this;
        }

        public String getTelefono() {
            return telefono;
        }

        public void setTelefono(String telefono) {
            this.telefono = telefono;
        }

        public Cliente withTelefono(String telefono) {
            this.telefono = telefono;
            return this;
        }

        public String getMovil() {
            return movil;
        }

        public void setMovil(String movil) {
            this.movil = movil;
        }

        public Cliente withMovil(String movil) {
            this.movil = movil;
            return this;
        }

        public String getNombreFactura() {
            return nombreFactura;
        }

        public void setNombreFactura(String nombreFactura) {
            this.nombreFactura = nombreFactura;
        }

        public Cliente withNombreFactura(String nombreFactura) {
            this.nombreFactura = nombreFactura;
            return this;
        }

        public String getNit() {
            return nit;
        }

        public void setNit(String nit) {
            this.nit = nit;
        }

        public Cliente withNit(String nit) {
            this.nit = nit;
            return this;
        }

        public String getFechaNacimiento() {
            return fechaNacimiento;
        }

        public void setFechaNacimiento(String fechaNacimiento) {
            this.fechaNacimiento = fechaNacimiento;
        }

        public Cliente withFechaNacimiento(String fechaNacimiento) {
            this.fechaNacimiento = fechaNacimiento;
            return this;
        }

        public Object getCodigoPersona() {
            return codigoPersona;
        }

        public void setCodigoPersona(Object codigoPersona) {
            this.codigoPersona = codigoPersona;
        }

        public Cliente withCodigoPersona(Object codigoPersona) {
            this.codigoPersona = codigoPersona;
            return this;
        }

        public String getNombreUsuario() {
            return nombreUsuario;
        }

        public void setNombreUsuario(String nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
        }

        public Cliente withNombreUsuario(String nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
            return this;
        }

        public Object getContrasenha() {
            return contrasenha;
        }

        public void setContrasenha(Object contrasenha) {
            this.contrasenha = contrasenha;
        }

        public Cliente withContrasenha(Object contrasenha) {
            this.contrasenha = contrasenha;
            return this;
        }

        public Boolean getEliminado() {
            return eliminado;
        }

        public void setEliminado(Boolean eliminado) {
            this.eliminado = eliminado;
        }

        public Cliente withEliminado(Boolean eliminado) {
            this.eliminado = eliminado;
            return this;
        }

        public Boolean getHabilitado() {
            return habilitado;
        }

        public void setHabilitado(Boolean habilitado) {
            this.habilitado = habilitado;
        }

        public Cliente withHabilitado(Boolean habilitado) {
            this.habilitado = habilitado;
            return this;
        }

        public Integer getTipoPersona() {
            return tipoPersona;
        }

        public void setTipoPersona(Integer tipoPersona) {
            this.tipoPersona = tipoPersona;
        }

        public Cliente withTipoPersona(Integer tipoPersona) {
            this.tipoPersona = tipoPersona;
            return this;
        }

        public Boolean getPrimerInicio() {
            return primerInicio;
        }

        public void setPrimerInicio(Boolean primerInicio) {
            this.primerInicio = primerInicio;
        }

        public Cliente withPrimerInicio(Boolean primerInicio) {
            this.primerInicio = primerInicio;
            return this;
        }

        public Object getCodigoMovil() {
            return codigoMovil;
        }

        public void setCodigoMovil(Object codigoMovil) {
            this.codigoMovil = codigoMovil;
        }

        public Cliente withCodigoMovil(Object codigoMovil) {
            this.codigoMovil = codigoMovil;
            return this;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public Cliente withMail(String mail) {
            this.mail = mail;
            return this;
        }

        public String getRutafoto() {
            return rutafoto;
        }

        public void setRutafoto(String rutafoto) {
            this.rutafoto = rutafoto;
        }

        public Cliente withRutafoto(String rutafoto) {
            this.rutafoto = rutafoto;
            return this;
        }

        public Object getTipo() {
            return tipo;
        }

        public void setTipo(Object tipo) {
            this.tipo = tipo;
        }

        public Cliente withTipo(Object tipo) {
            this.tipo = tipo;
            return this;
        }

        public Object getNewpassword() {
            return newpassword;
        }

        public void setNewpassword(Object newpassword) {
            this.newpassword = newpassword;
        }

        public Cliente withNewpassword(Object newpassword) {
            this.newpassword = newpassword;
            return this;
        }

        public String getFoto() {
            return foto;
        }

        public void setFoto(String foto) {
            this.foto = foto;
        }

        public Cliente withFoto(String foto) {
            this.foto = foto;
            return this;
        }

    }

    /**
     * Branch data nested in Acciones. Coordinates are again strings, distance and rating are
     * Integer, the open and delivery flags are Boolean, and all of them are null when omitted.
     */
    public class Sucursal {

        @SerializedName("idsucursal")
        @Expose
        private Integer idsucursal;
        @SerializedName("nombreempresa")
        @Expose
        private String nombreempresa;
        /**
         * The wire key is spelled "CiduadId" while the field and accessors use ciudadId. Mapping
         * depends on that exact annotation string, and this field has no with* method.
         */
        @SerializedName("CiduadId")
        @Expose
        private Integer ciudadId;
        @SerializedName("nombresucursal")
        @Expose
        private String nombresucursal;
        @SerializedName("telefonosucursal")
        @Expose
        private String telefonosucursal;
        @SerializedName("movilsucursal")
        @Expose
        private String movilsucursal;
        @SerializedName("direccion")
        @Expose
        private String direccion;
        @SerializedName("latitud")
        @Expose
        private String latitud;
        @SerializedName("longitud")
        @Expose
        private String longitud;
        @SerializedName("permitedelivery")
        @Expose
        private Boolean permitedelivery;
        /**
         * distancia and calificacion are Integer. A JSON value with a fractional part such as 2.5
         * cannot be read into them and makes Gson's parse fail with an exception instead of
         * rounding.
         */
        @SerializedName("distancia")
        @Expose
        private Integer distancia;
        @SerializedName("abierto")
        @Expose
        private Boolean abierto;
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("calificacion")
        @Expose
        private Integer calificacion;
        /**
         * empresa is typed Object and follows the same generic Gson mapping as Acciones.entrega: a
         * Map, List, Double, String, Boolean or null depending on the JSON.
         */
        @SerializedName("empresa")
        @Expose
        private Object empresa;

        public Integer getIdsucursal() {
            return idsucursal;
        }

        public void setIdsucursal(Integer idsucursal) {
            this.idsucursal = idsucursal;
        }

        public Sucursal withIdsucursal(Integer idsucursal) {
            this.idsucursal = idsucursal;
            return this;
        }

        public String getNombreempresa() {
            return nombreempresa;
        }

        public void setNombreempresa(String nombreempresa) {
            this.nombreempresa = nombreempresa;
        }

        public Sucursal withNombreempresa(String nombreempresa) {
            this.nombreempresa = nombreempresa;
            return this;
        }

        public Integer getCiudadId() {
            return ciudadId;
        }

        public void setCiudadId(Integer ciudadId) {
            this.ciudadId = ciudadId;
        }

        public String getNombresucursal() {
            return nombresucursal;
        }

        public void setNombresucursal(String nombresucursal) {
            this.nombresucursal = nombresucursal;
        }

        public Sucursal withNombresucursal(String nombresucursal) {
            this.nombresucursal = nombresucursal;
            return this;
        }

        public String getTelefonosucursal() {
            return telefonosucursal;
        }

        public void setTelefonosucursal(String telefonosucursal) {
            this.telefonosucursal = telefonosucursal;
        }

        public Sucursal withTelefonosucursal(String telefonosucursal) {
            this.telefonosucursal = telefonosucursal;
            return this;
        }

        public String getMovilsucursal() {
            return movilsucursal;
        }

        public void setMovilsucursal(String movilsucursal) {
            this.movilsucursal = movilsucursal;
        }

        public Sucursal withMovilsucursal(String movilsucursal) {
            this.movilsucursal = movilsucursal;
            return this;
        }

        public String getDireccion() {
            return direccion;
        }

        public void setDireccion(String direccion) {
            this.direccion = direccion;
        }

        public Sucursal withDireccion(String direccion) {
            this.direccion = direccion;
            return this;
        }

        public String getLatitud() {
            return latitud;
        }

        public void setLatitud(String latitud) {
            this.latitud = latitud;
        }

        public Sucursal withLatitud(String latitud) {
            this.latitud = latitud;
            return this;
        }

        public String getLongitud() {
            return longitud;
        }

        public void setLongitud(String longitud) {
            this.longitud = longitud;
        }

        public Sucursal withLongitud(String longitud) {
            this.longitud = longitud;
            return this;
        }

        public Boolean getPermitedelivery() {
            return permitedelivery;
        }

        public void setPermitedelivery(Boolean permitedelivery) {
            this.permitedelivery = permitedelivery;
        }

        public Sucursal withPermitedelivery(Boolean permitedelivery) {
            this.permitedelivery = permitedelivery;
            return this;
        }

        public Integer getDistancia() {
            return distancia;
        }

        public void setDistancia(Integer distancia) {
            this.distancia = distancia;
        }

        public Sucursal withDistancia(Integer distancia) {
            this.distancia = distancia;
            return this;
        }

        public Boolean getAbierto() {
            return abierto;
        }

        public void setAbierto(Boolean abierto) {
            this.abierto = abierto;
        }

        public Sucursal withAbierto(Boolean abierto) {
            this.abierto = abierto;
            return this;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Sucursal withImg(String img) {
            this.img = img;
            return this;
        }

        public Integer getCalificacion() {
            return calificacion;
        }

        public void setCalificacion(Integer calificacion) {
            this.calificacion = calificacion;
        }

        public Sucursal withCalificacion(Integer calificacion) {
            this.calificacion = calificacion;
            return this;
        }

        public Object getEmpresa() {
            return empresa;
        }

        public void setEmpresa(Object empresa) {
            this.empresa = empresa;
        }

        public Sucursal withEmpresa(Object empresa) {
            this.empresa = empresa;
            return this;
        }

    }

    /**
     * Line-item container under "detalle", holding an id, the list of Pedido groups, the
     * "razonsocial" and "nit" strings, a shipping price and a delivery-time text.
     */
    public class Detalle {

        @SerializedName("idSolicitudPedido")
        @Expose
        private Integer idSolicitudPedido;
        /**
         * Null when "pedidos" is absent. Reaching an Extra means passing three nested lists
         * (pedidos, productos, extras), each of which may be null, so every level needs its own
         * check.
         */
        @SerializedName("pedidos")
        @Expose
        private List<Pedido> pedidos = null;
        @SerializedName("razonsocial")
        @Expose
        private String razonsocial;
        @SerializedName("nit")
        @Expose
        private String nit;
        /**
         * precioEnvio is a boxed Double read from this nested object. It is independent of the
         * top-level precioDelivery, and nothing in this class keeps the two in agreement.
         */
        @SerializedName("precioEnvio")
        @Expose
        private Double precioEnvio;

        /**
         * The delivery-time value is kept as text; this class does not parse it into a duration or
         * time.
         */
        @SerializedName("tiempoEntrega")
        @Expose
        private String tiempoEntrega;


        public Integer getIdSolicitudPedido() {
            return idSolicitudPedido;
        }

        public void setIdSolicitudPedido(Integer idSolicitudPedido) {
            this.idSolicitudPedido = idSolicitudPedido;
        }

        public Detalle withIdSolicitudPedido(Integer idSolicitudPedido) {
            this.idSolicitudPedido = idSolicitudPedido;
            return this;
        }

        /**
         * Returns the stored list reference rather than a copy, so callers that modify it change
         * this Detalle.
         */
        public List<Pedido> getPedidos() {
            return pedidos;
        }

        public String getTiempoEntrega() {
            return tiempoEntrega;
        }

        public void setTiempoEntrega(String tiempoEntrega) {
            this.tiempoEntrega = tiempoEntrega;
        }

        public Double getPrecioEnvio() {
            return precioEnvio;
        }

        public void setPrecioEnvio(Double precioEnvio) {
            this.precioEnvio = precioEnvio;
        }

        public void setPedidos(List<Pedido> pedidos) {
            this.pedidos = pedidos;
        }

        public Detalle withPedidos(List<Pedido> pedidos) {
            this.pedidos = pedidos;
            return this;
        }

        public String getRazonsocial() {
            return razonsocial;
        }

        public void setRazonsocial(String razonsocial) {
            this.razonsocial = razonsocial;
        }

        public Detalle withRazonsocial(String razonsocial) {
            this.razonsocial = razonsocial;
            return this;
        }

        public String getNit() {
            return nit;
        }

        public void setNit(String nit) {
            this.nit = nit;
        }

        public Detalle withNit(String nit) {
            this.nit = nit;
            return this;
        }

    }

    /**
     * One group of products tagged with an "idEmpresa". Both the list and the id are boxed and may
     * be null.
     */
    public class Pedido {

        @SerializedName("productos")
        @Expose
        private List<Producto> productos = null;
        @SerializedName("idEmpresa")
        @Expose
        private Integer idEmpresa;

        public Integer getIdEmpresa() {
            return idEmpresa;
        }

        public void setIdEmpresa(Integer idEmpresa) {
            this.idEmpresa = idEmpresa;
        }

        public Pedido withIdEmpresa(Integer idEmpresa) {
            this.idEmpresa = idEmpresa;
            return this;
        }

        public List<Producto> getProductos() {
            return productos;
        }

        public void setProductos(List<Producto> productos) {
            this.productos = productos;
        }

        public Pedido withProductos(List<Producto> productos) {
            this.productos = productos;
            return this;
        }

    }

    /**
     * A single product line with its name, presentation, price, quantity, a checked flag and
     * optional extras.
     */
    public class Producto {

        @SerializedName("nombre")
        @Expose
        private String nombre;
        @SerializedName("presentacion")
        @Expose
        private String presentacion;
        /**
         * A missing "precio" reads as 0.0 here, whereas Extra.precio reads as null. A caller
         * computing getPrecio() * getCantidad() gets 12.5 * 2 = 25.0 when both are set, but a
         * NullPointerException when cantidad is null.
         */
        @SerializedName("precio")
        @Expose
        private double precio;
        @SerializedName("cantidad")
        @Expose
        private Integer cantidad;
        /**
         * checked is mapped to the "checked" key. A value in the payload is read into it, a
         * missing key leaves it false, and setChecked lets callers change it locally afterwards.
         */
        @SerializedName("checked")
        @Expose
        private boolean checked = false;
        /**
         * Null, not empty, when the product has no "extras" key; an empty JSON array yields an
         * empty list.
         */
        @SerializedName("extras")
        @Expose
        private List<Extra> extras = null;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public Producto withNombre(String nombre) {
            this.nombre = nombre;
            return this;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getPresentacion() {
            return presentacion;
        }

        public void setPresentacion(String presentacion) {
            this.presentacion = presentacion;
        }

        public Producto withPresentacion(String presentacion) {
            this.presentacion = presentacion;
            return this;
        }

        public double getPrecio() {
            return precio;
        }

        public void setPrecio(double precio) {
            this.precio = precio;
        }

        public Integer getCantidad() {
            return cantidad;
        }

        public void setCantidad(Integer cantidad) {
            this.cantidad = cantidad;
        }

        public Producto withCantidad(Integer cantidad) {
            this.cantidad = cantidad;
            return this;
        }

        public List<Extra> getExtras() {
            return extras;
        }

        public void setExtras(List<Extra> extras) {
            this.extras = extras;
        }

        public Producto withExtras(List<Extra> extras) {
            this.extras = extras;
            return this;
        }

    }

    /**
     * An add-on attached to a Producto. All three fields are boxed, so each omitted value reads as
     * null, including precio.
     */
    public class Extra {

        @SerializedName("nombre")
        @Expose
        private String nombre;
        @SerializedName("precio")
        @Expose
        private Double precio;
        @SerializedName("cantidad")
        @Expose
        private Integer cantidad;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public Extra withNombre(String nombre) {
            this.nombre = nombre;
            return this;
        }

        public Double getPrecio() {
            return precio;
        }

        public void setPrecio(Double precio) {
            this.precio = precio;
        }

        public Extra withPrecio(Double precio) {
            this.precio = precio;
            return this;
        }

        public Integer getCantidad() {
            return cantidad;
        }

        public void setCantidad(Integer cantidad) {
            this.cantidad = cantidad;
        }

        public Extra withCantidad(Integer cantidad) {
            this.cantidad = cantidad;
            return this;
        }

    }

    /**
     * Errand details: names, phones and addresses for the "cliente" and "referencia" parties plus
     * an "Objetorecojer" text. All are plain strings that are null when omitted.
     */
    public class Detalleencargo {
        @Expose
        @SerializedName("nombrecliente")
        private String nombrecliente;
        @Expose
        @SerializedName("telefonocliente")
        private String telefonocliente;
        /**
         * The wire key is "direcciocliente", spelled without the n found in "direccionreferencia".
         * The field and accessors keep that spelling, and mapping relies on the exact annotation
         * string.
         */
        @Expose
        @SerializedName("direcciocliente")
        private String direcciocliente;
        @Expose
        @SerializedName("nombrereferencia")
        private String nombrereferencia;
        @Expose
        @SerializedName("telefonoreferencia")
        private String telefonoreferencia;

        public String getNombrecliente() {
            return nombrecliente;
        }

        public void setNombrecliente(String nombrecliente) {
            this.nombrecliente = nombrecliente;
        }

        public String getTelefonocliente() {
            return telefonocliente;
        }

        public void setTelefonocliente(String telefonocliente) {
            this.telefonocliente = telefonocliente;
        }


        public String getDirecciocliente() {
            return direcciocliente;
        }

        public void setDirecciocliente(String direcciocliente) {
            this.direcciocliente = direcciocliente;
        }

        public String getNombrereferencia() {
            return nombrereferencia;
        }

        public void setNombrereferencia(String nombrereferencia) {
            this.nombrereferencia = nombrereferencia;
        }

        public String getTelefonoreferencia() {
            return telefonoreferencia;
        }

        public void setTelefonoreferencia(String telefonoreferencia) {
            this.telefonoreferencia = telefonoreferencia;
        }

        public String getDireccionreferencia() {
            return direccionreferencia;
        }

        public void setDireccionreferencia(String direccionreferencia) {
            this.direccionreferencia = direccionreferencia;
        }

        public String getObjetorecojer() {
            return Objetorecojer;
        }

        public void setObjetorecojer(String objetorecojer) {
            Objetorecojer = objetorecojer;
        }

        /**
         * These two fields are declared after the accessors that use them, which Java and Gson
         * both accept. The "Objetorecojer" key starts with a capital O, and key matching is
         * case-sensitive.
         */
        @Expose
        @SerializedName("direccionreferencia")
        private  String direccionreferencia;
        @Expose
        @SerializedName("Objetorecojer")
        private  String Objetorecojer;


    }
}
