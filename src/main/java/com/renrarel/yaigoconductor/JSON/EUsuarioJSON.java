/*
 * Holds one decoded record with identity, contact, address, last position, state flags,
 * timestamps, a contact-person pair, an image value and a plate value. Gson writes each field by
 * reflection using the key in its @SerializedName, and the class adds no logic beyond plain
 * accessors. Most fields have a getter, a setter and a chaining with method that assigns and
 * returns this. The contact-person pair has getters only, and imagen and placaActual lack with
 * methods.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EUsuarioJSON {
    /**
     * Every field is boxed or String, so any key missing from the JSON leaves its field null;
     * there are no primitive defaults here.
     */
    @Expose
    @SerializedName("idPersona")
    private Integer idPersona;
    @Expose
    @SerializedName("ci")
    private String ci;
    @Expose
    @SerializedName("codigoMovil")
    private String codigoMovil;
    @Expose
    @SerializedName("nombreCompleto")
    private String nombreCompleto;
    @Expose
    @SerializedName("correo")
    private String correo;
    @Expose
    @SerializedName("nroTelefono")
    private String nroTelefono;
    @Expose
    @SerializedName("nroMovil")
    private String nroMovil;
    @Expose
    @SerializedName("direccion")
    private String direccion;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them. For example,
     * Double.parseDouble("-17.78") gives -17.78, while parsing null throws NullPointerException
     * and non-numeric text throws NumberFormatException.
     */
    @Expose
    @SerializedName("ultimaLatitud")
    private String ultimaLatitud;
    @Expose
    @SerializedName("ultimaLongitud")
    private String ultimaLongitud;
    /**
     * estado and habilitado are Integer, not boolean. Unboxing either into an int when its key was
     * absent throws NullPointerException, so check for null first.
     */
    @Expose
    @SerializedName("estado")
    private Integer estado;
    @Expose
    @SerializedName("habilitado")
    private Integer habilitado;
    /**
     * Both timestamps stay as the raw JSON text; this class neither parses nor validates their
     * format.
     */
    @Expose
    @SerializedName("fechaSeguimiento")
    private String fechaSeguimiento;
    @Expose
    @SerializedName("ultimoLogueo")
    private String ultimoLogueo;

    /**
     * These two fields have getters but no setters or with methods in this class, so within it
     * only Gson's reflective binding fills them. Each key is lower case while its field is camel
     * case.
     */
    @SerializedName("personacontactociudad")
    @Expose
    private String personaContactoCiudad;
    @SerializedName("telefonocontactociudad")
    @Expose
    private String telefonoContactoCiudad;
    @SerializedName("imagen")
    @Expose
    private String imagen;
    /**
     * Like the other keys, placaActual is matched exactly. Renaming the Java field is harmless,
     * but changing the annotation string breaks the mapping.
     */
    @SerializedName("placaActual")
    @Expose
    private String placaActual;

    /**
     *
     * @return
     *     The idPersona
     */
    public Integer getIdPersona() {
        return idPersona;
    }

    /**
     *
     * @param idPersona
     *     The idPersona
     */
    public void setIdPersona(Integer idPersona) {
        this.idPersona = idPersona;
    }

    /**
     * Makes the same assignment as setIdPersona but returns this, so calls chain, e.g. new
     * EUsuarioJSON().withIdPersona(5).withCi(ci). It changes this object rather than building a
     * copy, and each with method below follows the same pattern.
     */
    public EUsuarioJSON withIdPersona(Integer idPersona) {
        this.idPersona = idPersona;
        return this;
    }

    /**
     *
     * @return
     *     The ci
     */
    public String getCi() {
        return ci;
    }

    /**
     *
     * @param ci
     *     The ci
     */
    public void setCi(String ci) {
        this.ci = ci;
    }

    public EUsuarioJSON withCi(String ci) {
        this.ci = ci;
        return this;
    }

    /**
     *
     * @return
     *     The codigoMovil
     */
    public String getCodigoMovil() {
        return codigoMovil;
    }

    /**
     *
     * @param codigoMovil
     *     The codigoMovil
     */
    public void setCodigoMovil(String codigoMovil) {
        this.codigoMovil = codigoMovil;
    }

    public EUsuarioJSON withCodigoMovil(String codigoMovil) {
        this.codigoMovil = codigoMovil;
        return this;
    }

    /**
     *
     * @return
     *     The nombreCompleto
     */
    public String getNombreCompleto() {
        return nombreCompleto;
    }

    /**
     *
     * @param nombreCompleto
     *     The nombreCompleto
     */
    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public EUsuarioJSON withNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
        return this;
    }

    /**
     *
     * @return
     *     The correo
     */
    public String getCorreo() {
        return correo;
    }

    /**
     *
     * @param correo
     *     The correo
     */
    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public EUsuarioJSON withCorreo(String correo) {
        this.correo = correo;
        return this;
    }

    /**
     *
     * @return
     *     The nroTelefono
     */
    public String getNroTelefono() {
        return nroTelefono;
    }

    /**
     *
     * @param nroTelefono
     *     The nroTelefono
     */
    public void setNroTelefono(String nroTelefono) {
        this.nroTelefono = nroTelefono;
    }

    public EUsuarioJSON withNroTelefono(String nroTelefono) {
        this.nroTelefono = nroTelefono;
        return this;
    }

    /**
     *
     * @return
     *     The nroMovil
     */
    public String getNroMovil() {
        return nroMovil;
    }

    /**
     *
     * @param nroMovil
     *     The nroMovil
     */
    public void setNroMovil(String nroMovil) {
        this.nroMovil = nroMovil;
    }

    public EUsuarioJSON withNroMovil(String nroMovil) {
        this.nroMovil = nroMovil;
        return this;
    }

    /**
     *
     * @return
     *     The direccion
     */
    public String getDireccion() {
        return direccion;
    }

    /**
     *
     * @param direccion
     *     The direccion
     */
    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public EUsuarioJSON withDireccion(String direccion) {
        this.direccion = direccion;
        return this;
    }

    /**
     *
     * @return
     *     The ultimaLatitud
     */
    public String getUltimaLatitud() {
        return ultimaLatitud;
    }

    /**
     *
     * @param ultimaLatitud
     *     The ultimaLatitud
     */
    public void setUltimaLatitud(String ultimaLatitud) {
        this.ultimaLatitud = ultimaLatitud;
    }

    public EUsuarioJSON withUltimaLatitud(String ultimaLatitud) {
        this.ultimaLatitud = ultimaLatitud;
        return this;
    }

    /**
     *
     * @return
     *     The ultimaLongitud
     */
    public String getUltimaLongitud() {
        return ultimaLongitud;
    }

    /**
     *
     * @param ultimaLongitud
     *     The ultimaLongitud
     */
    public void setUltimaLongitud(String ultimaLongitud) {
        this.ultimaLongitud = ultimaLongitud;
    }

    public EUsuarioJSON withUltimaLongitud(String ultimaLongitud) {
        this.ultimaLongitud = ultimaLongitud;
        return this;
    }

    /**
     *
     * @return
     *     The estado
     */
    public Integer getEstado() {
        return estado;
    }

    /**
     *
     * @param estado
     *     The estado
     */
    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    /**
     * Works like setEstado but can be chained. Passing null clears the value, and no range of
     * estado codes is enforced.
     */
    public EUsuarioJSON withEstado(Integer estado) {
        this.estado = estado;
        return this;
    }

    /**
     *
     * @return
     *     The habilitado
     */
    public Integer getHabilitado() {
        return habilitado;
    }

    /**
     *
     * @param habilitado
     *     The habilitado
     */
    public void setHabilitado(Integer habilitado) {
        this.habilitado = habilitado;
    }

    public EUsuarioJSON withHabilitado(Integer habilitado) {
        this.habilitado = habilitado;
        return this;
    }

    /**
     *
     * @return
     *     The fechaSeguimiento
     */
    public String getFechaSeguimiento() {
        return fechaSeguimiento;
    }

    /**
     *
     * @param fechaSeguimiento
     *     The fechaSeguimiento
     */
    public void setFechaSeguimiento(String fechaSeguimiento) {
        this.fechaSeguimiento = fechaSeguimiento;
    }

    public EUsuarioJSON withFechaSeguimiento(String fechaSeguimiento) {
        this.fechaSeguimiento = fechaSeguimiento;
        return this;
    }

    /**
     *
     * @return
     *     The ultimoLogueo
     */
    public String getUltimoLogueo() {
        return ultimoLogueo;
    }

    /**
     *
     * @param ultimoLogueo
     *     The ultimoLogueo
     */
    public void setUltimoLogueo(String ultimoLogueo) {
        this.ultimoLogueo = ultimoLogueo;
    }

    public EUsuarioJSON withUltimoLogueo(String ultimoLogueo) {
        this.ultimoLogueo = ultimoLogueo;
        return this;
    }

    /**
     * Returns whatever Gson stored, or null if the reply had no personacontactociudad key.
     */
    public String getPersonaContactoCiudad() {
        return personaContactoCiudad;
    }

    public String getTelefonoContactoCiudad() {
        return telefonoContactoCiudad;
    }

    /**
     * imagen is an opaque string; nothing here loads or decodes it, and setImagen has no chaining
     * counterpart.
     */
    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * The plate value can be set but, like imagen, has no with method, so it cannot appear in a
     * with chain.
     */
    public String getPlacaActual() {
        return placaActual;
    }

    public void setPlacaActual(String placaActual) {
        this.placaActual = placaActual;
    }
}
