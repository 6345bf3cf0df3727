package com.renrarel.yaigoconductor.UTILS;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    /**
     * Convertir Formato Fecha Hora a Hora Fecha
     *
     * @param fechahora  Formato [yyyy-MM-ddTHH:mm:ss] a [h:mm a dd/MM/yyyy]
     * @return Regresa la Fecha convertida
     */
    public static String convertirFormatoFechaHoraAHoraFecha(String fechahora) {
        final SimpleDateFormat fechaEntrada = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fechahoraSinT = fechahora.replace('T', ' ');
        String horaFormato = "";
        String fechaFormato = "";

        final SimpleDateFormat HorasAmPm = new SimpleDateFormat("h:mm a");
        try {
            horaFormato = HorasAmPm.format(fechaEntrada.parse(fechahoraSinT));
        } catch (ParseException e) {
            horaFormato = fechahoraSinT.substring(11, 19);
        }

        final SimpleDateFormat Fechas = new SimpleDateFormat("dd/MM/yyyy");
        try {
            fechaFormato = horaFormato + ' ' + Fechas.format(fechaEntrada.parse(fechahoraSinT));
        } catch (ParseException e) {
            fechaFormato = horaFormato + ' ' + fechahoraSinT.substring(0, 10);
        }
        return fechaFormato;
    }

    /**
     * <p>Calcular diferencia de tiempo entre Hora Fecha y hora de la fecha actual</p>
     * @param horaFecha Hora y Fecha se envia comunmente a traves de la api
     * @return regresa tiempo transcurrido en minutos de la diferencia
     */
        public static long diferenciaDeMinutosConHoraActual(String horaFecha){

            final SimpleDateFormat fechaEntrada = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String fechahoraSinT = horaFecha.replace('T', ' ');

            Date date1;
            try {

                //Establecemos los dos dias
                date1 = fechaEntrada.parse(fechahoraSinT);
                Date fechaActual = new Date();
                fechaEntrada.format(fechaActual);

                //Aqui obtenemos la diferencia entre las dos fechas
                long diferencia = (fechaActual.getTime() - date1.getTime());

                //obtenemos los minutos
                double minutos = diferencia / 60000;

                return (long) minutos;
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        }

    /**
     * <p>Obtener Hora y Fecha Actual en un formato predeterminado </p>
     * Como en yyyy-MM-dd HH:mm:ss
     */
    public static String obtenerFechaHoraActual(){
        Date fechaActual = new Date();
        final SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatoDelTexto.format(fechaActual);
    }

    public static boolean isGMSAvailable(Context context){
        GoogleApiAvailability googleApiAvailability=GoogleApiAvailability.getInstance();
        int resultCode=googleApiAvailability.isGooglePlayServicesAvailable(context);
         return resultCode== ConnectionResult.SUCCESS?true:false;
    }
}
