/*
 * Wraps the private SharedPreferences file "DatosUsuario" with typed getters and setters, one key
 * each, for login, profile, permission, notification and server-address values. Every setter uses
 * apply(), so a write reaches memory at once and disk asynchronously. Every getter returns a fixed
 * default (false, 0, empty string, or BaseUrl.baseUrlJS for the URL) when its key is absent. Many
 * keys, including all the profile fields, are read here but written nowhere in this class, so they
 * yield defaults unless stored elsewhere under the same names.
 */
package com.renrarel.yaigoconductor.UTILS;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;

public class Preferences {

    private SharedPreferences preferences;

    public Preferences(Context activity) {
        // Every instance opens the same named file, so separate instances, such as those Permisos
        // and TouchTimer create, see each other's writes.
        this.preferences = activity.getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
    }

    /**
     * The "gps" key is written by setEnviadoGPS below.
     */
    public Boolean getEnviadoGPS(){
        return preferences.getBoolean("gps",false);
    }

    public Boolean getPermisos(){ return preferences.getBoolean("permisos",false); }
    public void setPermisos(boolean permisos){ preferences.edit().putBoolean("permisos",permisos).apply(); }

    public Boolean getRegistoDispositivo(){
        return preferences.getBoolean("registoDispositivo",false);
    }
    public void setRegistoDispositivo(boolean terminos){
        preferences.edit().putBoolean("registoDispositivo",terminos).apply();
    }

    public Boolean getSolicitarPermisos(){ return preferences.getBoolean("SolicitarPermisos",false); }
    public void setSolicitarPermisos(boolean permisos){ preferences.edit().putBoolean("SolicitarPermisos",permisos).apply(); }

    public Boolean getbEntregaPagadaPorComercio(){
        return preferences.getBoolean("EntregaPagadaPorComercio",false);
    }
    public void setbEntregaPagadaPorComercio(boolean terminos){
        preferences.edit().putBoolean("EntregaPagadaPorComercio",terminos).apply();
    }

    public  void setEnviadoGPS( boolean enviado) {
        preferences.edit().putBoolean("gps", enviado).apply();
    }

    public boolean getINICIARSESION() {
        return preferences.getBoolean("iniciarSesion", false);
    }
    /**
     * Returns 0 when no id has been stored, so an unset id and an id of 0 cannot be told apart.
     */
    public Integer getidPersona() {
        return preferences.getInt("idPersona",0);
    }
    /**
     * Static variant for callers that already hold a SharedPreferences; it matches the instance
     * getter only when given the "DatosUsuario" file.
     */
    public static Integer getidPersona(SharedPreferences preferences) {
        return preferences.getInt("idPersona",0);
    }
    public String getnombres() { return preferences.getString("nombres","");    }
    public String getapellidos() { return preferences.getString("apellidos",""); }
    public String getci() { return preferences.getString("ci",""); }
    public String getexped() { return preferences.getString("exped",""); }
    public String getdireccion() { return preferences.getString("direccion",""); }
    public String getmovil() { return preferences.getString("movil",""); }
    public String getnombreFactura() { return preferences.getString("nombreFactura",""); }
    public String getnit() { return preferences.getString("nit",""); }
    public String getfechaNacimiento() { return preferences.getString("fechaNacimiento",""); }
    public String getcodigoPersona() { return preferences.getString("codigoPersona",""); }
    public String getnombreUsuario() { return preferences.getString("nombreUsuario",""); }
    public String getcontrasenha() { return preferences.getString("contrasenha",""); }
    public boolean geteliminado() { return preferences.getBoolean("eliminado",false); }
    public boolean gethabilitado() { return preferences.getBoolean("habilitado",false); }
    public Integer gettipoPersona() { return preferences.getInt("tipoPersona",0); }
    public boolean getprimerInicio() { return preferences.getBoolean("primerInicio",false); }
    public String getcodigoMovil() { return preferences.getString("codigoMovil","");}
    public String getmail() { return preferences.getString("mail",""); }
    public String getrutafoto() { return preferences.getString("rutafoto",""); }
    public String getPlaca(){ return preferences.getString("placa", ""); }
    public String gettipo(){ return preferences.getString("tipo", ""); }
    public String getnewpassword(){ return preferences.getString("newpassword", ""); }
    public String getfoto(){ return preferences.getString("foto", ""); }

    /**
     * Removes every key in the file, including the permission flags and the stored server URL, so
     * getUrlBase falls back to BaseUrl.baseUrlJS afterwards.
     */
    public void borrarPrefrencias() {
        preferences.edit().clear().apply();
    }

    public Integer getCantidadNotificaciones(){ return preferences.getInt("cantidadNotificaciones",0); }
    /**
     * The Integer is unboxed for putInt, so passing null throws NullPointerException.
     */
    public void setCantidadNotificaciones(Integer cantidadNotificaciones){ preferences.edit().putInt("cantidadNotificaciones",cantidadNotificaciones).apply(); }

    public String getPersonaContactoCiudad(){ return preferences.getString("personacontactociudad", ""); }
    public String getTelefonoContactoCiudad(){ return preferences.getString("telefonocontactociudad",""); }

    public void setUrlBase(String url){preferences.edit().putString("urlBase",url).apply(); }
    /**
     * The default is read from BaseUrl.baseUrlJS at call time and applies until setUrlBase, for
     * example from the TouchTimer menu, stores a value.
     */
    public String getUrlBase(){return preferences.getString("urlBase", BaseUrl.baseUrlJS); }
}
