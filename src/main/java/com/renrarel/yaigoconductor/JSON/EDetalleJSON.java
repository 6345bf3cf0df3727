/*
 * Holds the parsed form of one JSON detail record, mapped field by field through Gson's
 * @SerializedName keys. The top-level object carries flat strings for names, addresses,
 * coordinates, request type, payment method and a date, a boxed precioTotal, one nested Cliente
 * and a list of Accione entries. Each Accione bundles an Accion, an untyped conductor value and a
 * Sucursal, so Sucursal is reached only through that list. Every class is a plain holder with get,
 * set and chaining with methods, and none of them validates, converts or copies anything.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level type handed to Gson; it relies on the implicit no-argument constructor, so field
 * initializers such as the one on acciones run before Gson fills in the keys present in the JSON.
 */
public class EDetalleJSON {

    /**
     * JSON keys are matched exactly and case-sensitively, so this field fills only from
     * "NombreEmpresa", not "nombreEmpresa"; a Java field can be renamed freely as long as the
     * annotation string is kept.
     */
    @SerializedName("NombreEmpresa")
    @Expose
    private String nombreEmpresa;
    @SerializedName("NombreSucursal")
    @Expose
    private String nombreSucursal;
    /**
     * This key starts lowercase while its neighbours start uppercase; copy each key exactly as
     * written when adding or editing fields.
     */
    @SerializedName("imagenEmpresa")
    @Expose
    private String imagenEmpresa;
    @SerializedName("NombreEstado")
    @Expose
    private String nombreEstado;
    /**
     * Destination address as plain text; it sits next to its own coordinate pair in LatDestino and
     * LngDestino.
     */
    @SerializedName("DireccionDestino")
    @Expose
    private String direccionDestino;
    /**
     * Coordinates arrive as strings, not numbers, so callers must parse them, for example
     * Double.parseDouble("-16.5") gives -16.5, and a null or non-numeric value makes that call
     * throw.
     */
    @SerializedName("LatDestino")
    @Expose
    private String latDestino;
    @SerializedName("LngDestino")
    @Expose
    private String lngDestino;
    @SerializedName("DireccionEmpresa")
    @Expose
    private String direccionEmpresa;
    /**
     * Same string form as the destination coordinates; the company pair and the destination pair
     * are independent and either may be missing.
     */
    @SerializedName("LatEmpresa")
    @Expose
    private String latEmpresa;
    @SerializedName("LngEmpresa")
    @Expose
    private String lngEmpresa;
    @SerializedName("tipoSolicitud")
    @Expose
    private String tipoSolicitud;
    /**
     * Payment method and request type are kept as raw strings, with no mapping to constants
     * anywhere in this class.
     */
    @SerializedName("metodoPago")
    @Expose
    private String metodoPago;
    /**
     * The date is stored exactly as the JSON text, with no parsing or time-zone handling, so any
     * date arithmetic needs its own parse step.
     */
    @SerializedName("fechaocurrencia")
    @Expose
    private String fechaocurrencia;
    /**
     * Boxed Double, so a missing or JSON null "precioTotal" leaves this null rather than 0.0.
     */
    @SerializedName("precioTotal")
    @Expose
    private Double precioTotal;
    /**
     * Inner Cliente instance filled from the nested "Cliente" object; it stays null if the key is
     * absent.
     */
    @SerializedName("Cliente")
    @Expose
    private EDetalleJSON.Cliente cliente;
    /**
     * The explicit null means an absent "acciones" key leaves no list at all, not an empty one, so
     * callers must null-check before iterating.
     */
    @SerializedName("acciones")
    @Expose
    private List<EDetalleJSON.Accione> acciones = null;

    /**
     * Getters return the stored field as is, with no defaulting; during parsing Gson writes fields
     * directly by reflection, so no logic placed in getters or setters runs then.
     */
    public String getNombreEmpresa() {
        return nombreEmpresa;
    }

    /**
     * Plain setter returning void; use the matching with method when several values are set in one
     * expression.
     */
    public void setNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
    }

    /**
     * Chaining form: new EDetalleJSON().withNombreEmpresa("A").withNombreSucursal("B") sets both
     * fields on the same object and returns it.
     */
    public EDetalleJSON withNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
        return this;
    }

    public String getNombreSucursal() {
        return nombreSucursal;
    }

    public void setNombreSucursal(String nombreSucursal) {
        this.nombreSucursal = nombreSucursal;
    }

    public EDetalleJSON withNombreSucursal(String nombreSucursal) {
        this.nombreSucursal = nombreSucursal;
        return this;
    }

    public String getImagenEmpresa() {
        return imagenEmpresa;
    }

    public void setImagenEmpresa(String imagenEmpresa) {
        this.imagenEmpresa = imagenEmpresa;
    }

    public EDetalleJSON withImagenEmpresa(String imagenEmpresa) {
        this.imagenEmpresa = imagenEmpresa;
        return this;
    }

    public String getNombreEstado() {
        return nombreEstado;
    }

    public void setNombreEstado(String nombreEstado) {
        this.nombreEstado = nombreEstado;
    }

    public EDetalleJSON withNombreEstado(String nombreEstado) {
        this.nombreEstado = nombreEstado;
        return this;
    }

    public String getDireccionDestino() {
        return direccionDestino;
    }

    public void setDireccionDestino(String direccionDestino) {
        this.direccionDestino = direccionDestino;
    }

    public EDetalleJSON withDireccionDestino(String direccionDestino) {
        this.direccionDestino = direccionDestino;
        return this;
    }

    public String getLatDestino() {
        return latDestino;
    }

    public void setLatDestino(String latDestino) {
        this.latDestino = latDestino;
    }

    public EDetalleJSON withLatDestino(String latDestino) {
        this.latDestino = latDestino;
        return this;
    }

    public String getLngDestino() {
        return lngDestino;
    }

    public void setLngDestino(String lngDestino) {
        this.lngDestino = lngDestino;
    }

    public EDetalleJSON withLngDestino(String lngDestino) {
        this.lngDestino = lngDestino;
        return this;
    }

    public String getDireccionEmpresa() {
        return direccionEmpresa;
    }

    public void setDireccionEmpresa(String direccionEmpresa) {
        this.direccionEmpresa = direccionEmpresa;
    }

    public EDetalleJSON withDireccionEmpresa(String direccionEmpresa) {
        this.direccionEmpresa = direccionEmpresa;
        return this;
    }

    public String getLatEmpresa() {
        return latEmpresa;
    }

    public void setLatEmpresa(String latEmpresa) {
        this.latEmpresa = latEmpresa;
    }

    public EDetalleJSON withLatEmpresa(String latEmpresa) {
        this.latEmpresa = latEmpresa;
        return this;
    }

    public String getLngEmpresa() {
        return lngEmpresa;
    }

    public void setLngEmpresa(String lngEmpresa) {
        this.lngEmpresa = lngEmpresa;
    }

    public EDetalleJSON withLngEmpresa(String lngEmpresa) {
        this.lngEmpresa = lngEmpresa;
        return this;
    }

    public String getTipoSolicitud() {
        return tipoSolicitud;
    }

    public void setTipoSolicitud(String tipoSolicitud) {
        this.tipoSolicitud = tipoSolicitud;
    }

    public EDetalleJSON withTipoSolicitud(String tipoSolicitud) {
        this.tipoSolicitud = tipoSolicitud;
        return this;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public EDetalleJSON withMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
        return this;
    }

    public String getFechaocurrencia() {
        return fechaocurrencia;
    }

    public void setFechaocurrencia(String fechaocurrencia) {
        this.fechaocurrencia = fechaocurrencia;
    }

    public EDetalleJSON withFechaocurrencia(String fechaocurrencia) {
        this.fechaocurrencia = fechaocurrencia;
        return this;
    }

    /**
     * Returns the boxed value; assigning it to a primitive double when it is null throws
     * NullPointerException.
     */
    public Double getPrecioTotal() {
        return precioTotal;
    }

    public void setPrecioTotal(Double precioTotal) {
        this.precioTotal = precioTotal;
    }

    public EDetalleJSON withPrecioTotal(Double precioTotal) {
        this.precioTotal = precioTotal;
        return this;
    }

    /**
     * May be null when the JSON had no "Cliente" object, so guard before calling Cliente getters.
     */
    public EDetalleJSON.Cliente getCliente() {
        return cliente;
    }

    public void setCliente(EDetalleJSON.Cliente cliente) {
        this.cliente = cliente;
    }

    public EDetalleJSON withCliente(EDetalleJSON.Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    /**
     * Returns the list object itself, so adding or removing entries through the result changes
     * this record's list.
     */
    public List<EDetalleJSON.Accione> getAcciones() {
        return acciones;
    }

    public void setAcciones(List<EDetalleJSON.Accione> acciones) {
        this.acciones = acciones;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public EDetalleJSON withAcciones(List<EDetalleJSON.Accione> acciones) {
        this.acciones = acciones;
        return this;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in
     * detalle.new Sucursal(); it is filled from the "sucursal" object inside each action entry.
     */
    public class Sucursal{

        /**
         * Boxed Integer, null when absent; compare ids with equals rather than ==.
         */
        @SerializedName("idsucursal")
        @Expose
        private Integer idsucursal;
        @SerializedName("nombresucursal")
        @Expose
        private String nombresucursal;
        @SerializedName("telefonosucursal")
        @Expose
        private String telefonosucursal;
        @SerializedName("movilsucursal")
        @Expose
        private String movilsucursal;
        /**
         * Typed Object, so Gson stores whatever the JSON holds: a String for text, a Double for
         * any number, a Boolean, a map for a nested object, a list for an array, or null.
         */
        @SerializedName("direccion")
        @Expose
        private Object direccion;
        /**
         * Also Object, unlike the String coordinates on the top-level record; a JSON number here
         * becomes a Double, for example 12 becomes 12.0, while a quoted value stays a String.
         */
        @SerializedName("latitud")
        @Expose
        private Object latitud;
        @SerializedName("longitud")
        @Expose
        private Object longitud;
        /**
         * Boolean with three states: true, false, or null when the key is missing, so test it with
         * Boolean.TRUE.equals(...) to avoid unboxing a null.
         */
        @SerializedName("permitedelivery")
        @Expose
        private Boolean permitedelivery;
        /**
         * Integer field, so a JSON value such as 3 parses while a fractional value such as 2.5
         * makes Gson's parse fail.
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
        /**
         * Whole-number rating held as Integer; the same fractional-value rule as distancia
         * applies.
         */
        @SerializedName("calificacion")
        @Expose
        private Integer calificacion;
        /**
         * Untyped nested value; a JSON object here arrives as a map of keys to values, not as a
         * typed class.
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

        public EDetalleJSON.Sucursal withIdsucursal(Integer idsucursal) {
            this.idsucursal = idsucursal;
            return this;
        }

        public String getNombresucursal() {
            return nombresucursal;
        }

        public void setNombresucursal(String nombresucursal) {
            this.nombresucursal = nombresucursal;
        }

        public EDetalleJSON.Sucursal withNombresucursal(String nombresucursal) {
            this.nombresucursal = nombresucursal;
            return this;
        }

        public String getTelefonosucursal() {
            return telefonosucursal;
        }

        public void setTelefonosucursal(String telefonosucursal) {
            this.telefonosucursal = telefonosucursal;
        }

        public EDetalleJSON.Sucursal withTelefonosucursal(String telefonosucursal) {
            this.telefonosucursal = telefonosucursal;
            return this;
        }

        public String getMovilsucursal() {
            return movilsucursal;
        }

        public void setMovilsucursal(String movilsucursal) {
            this.movilsucursal = movilsucursal;
        }

        public EDetalleJSON.Sucursal withMovilsucursal(String movilsucursal) {
            this.movilsucursal = movilsucursal;
            return this;
        }

        /**
         * Callers must check the runtime type with instanceof before casting, since the value may
         * be a String, Double, map or null.
         */
        public Object getDireccion() {
            return direccion;
        }

        public void setDireccion(Object direccion) {
            this.direccion = direccion;
        }

        public EDetalleJSON.Sucursal withDireccion(Object direccion) {
            this.direccion = direccion;
            return this;
        }

        public Object getLatitud() {
            return latitud;
        }

        public void setLatitud(Object latitud) {
            this.latitud = latitud;
        }

        public EDetalleJSON.Sucursal withLatitud(Object latitud) {
            this.latitud = latitud;
            return this;
        }

        public Object getLongitud() {
            return longitud;
        }

        public void setLongitud(Object longitud) {
            this.longitud = longitud;
        }

        public EDetalleJSON.Sucursal withLongitud(Object longitud) {
            this.longitud = longitud;
            return this;
        }

        public Boolean getPermitedelivery() {
            return permitedelivery;
        }

        public void setPermitedelivery(Boolean permitedelivery) {
            this.permitedelivery = permitedelivery;
        }

        public EDetalleJSON.Sucursal withPermitedelivery(Boolean permitedelivery) {
            this.permitedelivery = permitedelivery;
            return this;
        }

        public Integer getDistancia() {
            return distancia;
        }

        public void setDistancia(Integer distancia) {
            this.distancia = distancia;
        }

        public EDetalleJSON.Sucursal withDistancia(Integer distancia) {
            this.distancia = distancia;
            return this;
        }

        public Boolean getAbierto() {
            return abierto;
        }

        public void setAbierto(Boolean abierto) {
            this.abierto = abierto;
        }

        public EDetalleJSON.Sucursal withAbierto(Boolean abierto) {
            this.abierto = abierto;
            return this;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public EDetalleJSON.Sucursal withImg(String img) {
            this.img = img;
            return this;
        }

        public Integer getCalificacion() {
            return calificacion;
        }

        public void setCalificacion(Integer calificacion) {
            this.calificacion = calificacion;
        }

        public EDetalleJSON.Sucursal withCalificacion(Integer calificacion) {
            this.calificacion = calificacion;
            return this;
        }

        public Object getEmpresa() {
            return empresa;
        }

        public void setEmpresa(Object empresa) {
            this.empresa = empresa;
        }

        /**
         * Declared as Sucursal rather than EDetalleJSON.Sucursal; both names refer to the same
         * type, so the chaining works the same way.
         */
        public Sucursal withEmpresa(Object empresa) {
            this.empresa = empresa;
            return this;
        }

    }

    /**
     * Non-static inner class filled from the top-level "Cliente" key; build one in code with
     * detalle.new Cliente().
     */
    public class Cliente{

        /**
         * Boxed id, null when absent.
         */
        @SerializedName("idPersona")
        @Expose
        private Integer idPersona;
        @SerializedName("nombres")
        @Expose
        private String nombres;
        @SerializedName("apellidos")
        @Expose
        private String apellidos;
        /**
         * Several identity fields are typed Object, so their runtime class follows the JSON: a
         * number such as 123 becomes the Double 123.0, while "123" stays a String.
         */
        @SerializedName("ci")
        @Expose
        private Object ci;
        @SerializedName("exped")
        @Expose
        private Object exped;
        @SerializedName("direccion")
        @Expose
        private Object direccion;
        @SerializedName("telefono")
        @Expose
        private String telefono;
        @SerializedName("movil")
        @Expose
        private String movil;
        @SerializedName("nombreFactura")
        @Expose
        private Object nombreFactura;
        @SerializedName("nit")
        @Expose
        private Object nit;
        /**
         * Kept as raw text with no date parsing, like the other date strings in this document.
         */
        @SerializedName("fechaNacimiento")
        @Expose
        private String fechaNacimiento;
        @SerializedName("codigoPersona")
        @Expose
        private Object codigoPersona;
        @SerializedName("nombreUsuario")
        @Expose
        private Object nombreUsuario;
        /**
         * Typed Object like the other untyped fields; whatever the JSON holds under this key is
         * stored unchanged.
         */
        @SerializedName("contrasenha")
        @Expose
        private Object contrasenha;
        /**
         * Both flags are nullable Booleans; an absent key yields null, not false.
         */
        @SerializedName("eliminado")
        @Expose
        private Boolean eliminado;
        @SerializedName("habilitado")
        @Expose
        private Boolean habilitado;
        /**
         * Integer code taken straight from the JSON with no range check; values are not mapped to
         * constants in this class.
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
        private Object mail;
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
        private Object foto;

        /**
         * Because the id is an Integer, == compares references and is reliable only for cached
         * values in -128..127; two separately parsed 1000 values can compare unequal with ==, so
         * use equals.
         */
        public Integer getIdPersona() {
            return idPersona;
        }

        public void setIdPersona(Integer idPersona) {
            this.idPersona = idPersona;
        }

        public EDetalleJSON.Cliente withIdPersona(Integer idPersona) {
            this.idPersona = idPersona;
            return this;
        }

        public String getNombres() {
            return nombres;
        }

        public void setNombres(String nombres) {
            this.nombres = nombres;
        }

        public EDetalleJSON.Cliente withNombres(String nombres) {
            this.nombres = nombres;
            return this;
        }

        public String getApellidos() {
            return apellidos;
        }

        public void setApellidos(String apellidos) {
            this.apellidos = apellidos;
        }

        public EDetalleJSON.Cliente withApellidos(String apellidos) {
            this.apellidos = apellidos;
            return this;
        }

        public Object getCi() {
            return ci;
        }

        public void setCi(Object ci) {
            this.ci = ci;
        }

        public EDetalleJSON.Cliente withCi(Object ci) {
            this.ci = ci;
            return this;
        }

        public Object getExped() {
            return exped;
        }

        public void setExped(Object exped) {
            this.exped = exped;
        }

        public EDetalleJSON.Cliente withExped(Object exped) {
            this.exped = exped;
            return this;
        }

        public Object getDireccion() {
            return direccion;
        }

        public void setDireccion(Object direccion) {
            this.direccion = direccion;
        }

        public EDetalleJSON.Cliente withDireccion(Object direccion) {
            this.direccion = direccion;
            return this;
        }

        public String getTelefono() {
            return telefono;
        }

        public void setTelefono(String telefono) {
            this.telefono = telefono;
        }

        public EDetalleJSON.Cliente withTelefono(String telefono) {
            this.telefono = telefono;
            return this;
        }

        public String getMovil() {
            return movil;
        }

        public void setMovil(String movil) {
            this.movil = movil;
        }

        public EDetalleJSON.Cliente withMovil(String movil) {
            this.movil = movil;
            return this;
        }

        public Object getNombreFactura() {
            return nombreFactura;
        }

        public void setNombreFactura(Object nombreFactura) {
            this.nombreFactura = nombreFactura;
        }

        public EDetalleJSON.Cliente withNombreFactura(Object nombreFactura) {
            this.nombreFactura = nombreFactura;
            return this;
        }

        public Object getNit() {
            return nit;
        }

        public void setNit(Object nit) {
            this.nit = nit;
        }

        public EDetalleJSON.Cliente withNit(Object nit) {
            this.nit = nit;
            return this;
        }

        public String getFechaNacimiento() {
            return fechaNacimiento;
        }

        public void setFechaNacimiento(String fechaNacimiento) {
            this.fechaNacimiento = fechaNacimiento;
        }

        public EDetalleJSON.Cliente withFechaNacimiento(String fechaNacimiento) {
            this.fechaNacimiento = fechaNacimiento;
            return this;
        }

        public Object getCodigoPersona() {
            return codigoPersona;
        }

        public void setCodigoPersona(Object codigoPersona) {
            this.codigoPersona = codigoPersona;
        }

        public EDetalleJSON.Cliente withCodigoPersona(Object codigoPersona) {
            this.codigoPersona = codigoPersona;
            return this;
        }

        public Object getNombreUsuario() {
            return nombreUsuario;
        }

        public void setNombreUsuario(Object nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
        }

        public EDetalleJSON.Cliente withNombreUsuario(Object nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
            return this;
        }

        public Object getContrasenha() {
            return contrasenha;
        }

        public void setContrasenha(Object contrasenha) {
            this.contrasenha = contrasenha;
        }

        public EDetalleJSON.Cliente withContrasenha(Object contrasenha) {
            this.contrasenha = contrasenha;
            return this;
        }

        /**
         * Unboxing this result in a boolean context throws NullPointerException when the key was
         * missing.
         */
        public Boolean getEliminado() {
            return eliminado;
        }

        public void setEliminado(Boolean eliminado) {
            this.eliminado = eliminado;
        }

        public EDetalleJSON.Cliente withEliminado(Boolean eliminado) {
            this.eliminado = eliminado;
            return this;
        }

        public Boolean getHabilitado() {
            return habilitado;
        }

        public void setHabilitado(Boolean habilitado) {
            this.habilitado = habilitado;
        }

        public EDetalleJSON.Cliente withHabilitado(Boolean habilitado) {
            this.habilitado = habilitado;
            return this;
        }

        public Integer getTipoPersona() {
            return tipoPersona;
        }

        public void setTipoPersona(Integer tipoPersona) {
            this.tipoPersona = tipoPersona;
        }

        public EDetalleJSON.Cliente withTipoPersona(Integer tipoPersona) {
            this.tipoPersona = tipoPersona;
            return this;
        }

        public Boolean getPrimerInicio() {
            return primerInicio;
        }

        public void setPrimerInicio(Boolean primerInicio) {
            this.primerInicio = primerInicio;
        }

        public EDetalleJSON.Cliente withPrimerInicio(Boolean primerInicio) {
            this.primerInicio = primerInicio;
            return this;
        }

        public Object getCodigoMovil() {
            return codigoMovil;
        }

        public void setCodigoMovil(Object codigoMovil) {
            this.codigoMovil = codigoMovil;
        }

        public EDetalleJSON.Cliente withCodigoMovil(Object codigoMovil) {
            this.codigoMovil = codigoMovil;
            return this;
        }

        /**
         * Returns an Object; use String.valueOf or instanceof String before treating it as text,
         * because a non-string JSON value is stored as another type.
         */
        public Object getMail() {
            return mail;
        }

        public void setMail(Object mail) {
            this.mail = mail;
        }

        public EDetalleJSON.Cliente withMail(Object mail) {
            this.mail = mail;
            return this;
        }

        public String getRutafoto() {
            return rutafoto;
        }

        public void setRutafoto(String rutafoto) {
            this.rutafoto = rutafoto;
        }

        public EDetalleJSON.Cliente withRutafoto(String rutafoto) {
            this.rutafoto = rutafoto;
            return this;
        }

        public Object getTipo() {
            return tipo;
        }

        public void setTipo(Object tipo) {
            this.tipo = tipo;
        }

        public EDetalleJSON.Cliente withTipo(Object tipo) {
            this.tipo = tipo;
            return this;
        }

        public Object getNewpassword() {
            return newpassword;
        }

        public void setNewpassword(Object newpassword) {
            this.newpassword = newpassword;
        }

        public EDetalleJSON.Cliente withNewpassword(Object newpassword) {
            this.newpassword = newpassword;
            return this;
        }

        public Object getFoto() {
            return foto;
        }

        public void setFoto(Object foto) {
            this.foto = foto;
        }

        public EDetalleJSON.Cliente withFoto(Object foto) {
            this.foto = foto;
            return this;
        }

    }

    /**
     * One element of the acciones list, pairing an Accion record with the conductor and sucursal
     * values found alongside it in the same JSON entry; any of the three may be null.
     */
    public class Accione {

        /**
         * Nested Accion filled from the "accion" object of this entry.
         */
        @SerializedName("accion")
        @Expose
        private EDetalleJSON.Accion accion;
        /**
         * Untyped value: a JSON object here becomes a map, and a missing key leaves null.
         */
        @SerializedName("conductor")
        @Expose
        private Object conductor;
        /**
         * The only path to a Sucursal in this class graph.
         */
        @SerializedName("sucursal")
        @Expose
        private EDetalleJSON.Sucursal sucursal;

        public EDetalleJSON.Accion getAccion() {
            return accion;
        }

        public void setAccion(EDetalleJSON.Accion accion) {
            this.accion = accion;
        }

        public EDetalleJSON.Accione withAccion(EDetalleJSON.Accion accion) {
            this.accion = accion;
            return this;
        }

        public Object getConductor() {
            return conductor;
        }

        public void setConductor(Object conductor) {
            this.conductor = conductor;
        }

        public EDetalleJSON.Accione withConductor(Object conductor) {
            this.conductor = conductor;
            return this;
        }

        /**
         * May be null when the entry carries no "sucursal" object, so check before reading branch
         * fields.
         */
        public EDetalleJSON.Sucursal getSucursal() {
            return sucursal;
        }

        public void setSucursal(EDetalleJSON.Sucursal sucursal) {
            this.sucursal = sucursal;
        }

        public EDetalleJSON.Accione withSucursal(EDetalleJSON.Sucursal sucursal) {
            this.sucursal = sucursal;
            return this;
        }

    }

    /**
     * Non-static inner class holding one action record; create it with detalle.new Accion() when
     * building data in code.
     */
    public class Accion{

        /**
         * Both ids are boxed Integers read as given, with no check that they refer to anything;
         * compare them with equals.
         */
        @SerializedName("idAccionSolicitudPedido")
        @Expose
        private Integer idAccionSolicitudPedido;
        @SerializedName("idAccion")
        @Expose
        private Integer idAccion;
        @SerializedName("nAccion")
        @Expose
        private String nAccion;
        /**
         * Links the action back to a request id; nothing in this class checks that it matches any
         * other field in the record.
         */
        @SerializedName("idSolicitudPedido")
        @Expose
        private Integer idSolicitudPedido;
        /**
         * Timestamp text stored verbatim; sorting these strings orders them by characters, which
         * matches time order only when every value has the same fixed-width format.
         */
        @SerializedName("fecha")
        @Expose
        private String fecha;
        /**
         * Nullable outcome flag: true, false, or null when absent.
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

        public EDetalleJSON.Accion withIdAccionSolicitudPedido(Integer idAccionSolicitudPedido) {
            this.idAccionSolicitudPedido = idAccionSolicitudPedido;
            return this;
        }

        public Integer getIdAccion() {
            return idAccion;
        }

        public void setIdAccion(Integer idAccion) {
            this.idAccion = idAccion;
        }

        public EDetalleJSON.Accion withIdAccion(Integer idAccion) {
            this.idAccion = idAccion;
            return this;
        }

        /**
         * The getter is spelled getNAccion for field nAccion; Gson maps by field and annotation,
         * so this name has no effect on parsing.
         */
        public String getNAccion() {
            return nAccion;
        }

        public void setNAccion(String nAccion) {
            this.nAccion = nAccion;
        }

        public EDetalleJSON.Accion withNAccion(String nAccion) {
            this.nAccion = nAccion;
            return this;
        }

        public Integer getIdSolicitudPedido() {
            return idSolicitudPedido;
        }

        public void setIdSolicitudPedido(Integer idSolicitudPedido) {
            this.idSolicitudPedido = idSolicitudPedido;
        }

        public EDetalleJSON.Accion withIdSolicitudPedido(Integer idSolicitudPedido) {
            this.idSolicitudPedido = idSolicitudPedido;
            return this;
        }

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public EDetalleJSON.Accion withFecha(String fecha) {
            this.fecha = fecha;
            return this;
        }

        /**
         * Test the result with Boolean.TRUE.equals(getExito()) so that a missing value counts as
         * false instead of throwing on unboxing.
         */
        public Boolean getExito() {
            return exito;
        }

        public void setExito(Boolean exito) {
            this.exito = exito;
        }

        /**
         * Last chaining setter; like the others it mutates this instance and returns it, rather
         * than returning a modified copy.
         */
        public EDetalleJSON.Accion withExito(Boolean exito) {
            this.exito = exito;
            return this;
        }

    }

}
