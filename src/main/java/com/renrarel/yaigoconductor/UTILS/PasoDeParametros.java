/*
 * Process-wide mutable static fields that let screens hand the current order, its detail, coupon
 * values and assorted flags and strings to one another without passing them explicitly. Values
 * live only as long as the process and are shared by every caller, so a reader depends on earlier
 * code having set them.
 */
package com.renrarel.yaigoconductor.UTILS;

import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.JSON.EPedidoConDetalleJSON;

public class PasoDeParametros {
    public static EPedidoConDetalleJSON pedidoActual;
    public static EDetallePedidoJSON pedidoDetalle;
    public static double CUPON_DESCUENTO = 0.0;
    public static int    CUPON_APLICA_A  = 0;
    public static int VistaBussines = 0;
    public static int VistaTotales = 0;
    public static boolean isbFacturaConfirmada = false;
    public static boolean bConfirmarFactura = false;
    public static boolean TRANSICION = false;
    public static String SubTipo="";
    public static String MontoEnvioEncargo="";
    public static String DetalleEncargo="";
    public static String METODO_PAGO ="";
    public static String CODIGO_FIN ="";
    public static String IDSOLICITUDPEDIDO = "";
    public static String IDSOLICITUDPEDIDONOTIFICACION = "";
    public static String DenominacionMonetaria = "";
    public static String COLORMULTIPUNTO="";
    /**
     * Unlike the fields above, these two have no initializer, so they start at the Java defaults
     * false and 0.
     */
    public static boolean VERIFICARFACTURA;
    public static int Disponible;
}
