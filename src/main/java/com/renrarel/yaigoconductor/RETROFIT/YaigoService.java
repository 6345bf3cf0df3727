/*
 * Declares the backend calls as Retrofit POST methods. Each takes a request object from POJO,
 * which Gson writes as the JSON body, and returns a Respuesta envelope whose data type depends on
 * the call. Paths have no leading slash, so Retrofit resolves them under the base URL's path:
 * habilitar becomes baseUrl plus "habilitar". A leading slash would drop the base path.
 */
package com.renrarel.yaigoconductor.RETROFIT;

import com.renrarel.yaigoconductor.JSON.ECantidadPedidosJSON;
import com.renrarel.yaigoconductor.JSON.EDashBoard;
import com.renrarel.yaigoconductor.JSON.EDetalleIdPedidoJSON;
import com.renrarel.yaigoconductor.JSON.EHistorialJSON;
import com.renrarel.yaigoconductor.JSON.EPedidoConDetalleJSON;
import com.renrarel.yaigoconductor.JSON.EPedidoJSON;
import com.renrarel.yaigoconductor.POJO.AceptarPedidoPOJO;
import com.renrarel.yaigoconductor.POJO.ConfirmFacturaPOJO;
import com.renrarel.yaigoconductor.POJO.ConfirmarRecibidoPOJO;
import com.renrarel.yaigoconductor.POJO.DashBoardPOJO;
import com.renrarel.yaigoconductor.POJO.DetallePedidoPOJO;
import com.renrarel.yaigoconductor.POJO.IdConductorCantPOJO;
import com.renrarel.yaigoconductor.POJO.IdConductorPOJO;
import com.renrarel.yaigoconductor.POJO.IdPedidosPOJO;
import com.renrarel.yaigoconductor.POJO.IdPersonaaPOJO;
import com.renrarel.yaigoconductor.POJO.NotificacionPOJO;
import com.renrarel.yaigoconductor.POJO.PedidoDestinoPOJO;
import com.renrarel.yaigoconductor.POJO.PedidoEntregadoPOJO;
import com.renrarel.yaigoconductor.POJO.SeguimientoPOJO;
import com.renrarel.yaigoconductor.POJO.TokenPOJO;
import com.renrarel.yaigoconductor.POJO.VerificarPOJO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface YaigoService {

    @POST("habilitar")
    Call<Respuesta<String>> habilitar(@Body TokenPOJO tokenPOJO);

    /**
     * verificacionpedidoencurso and Confirmarnolecturafactura share VerificarPOJO, so both receive
     * the same JSON for the same ids.
     */
    @POST("verificacionpedidoencurso")
    Call<Respuesta<String>> verificacionpedidoencurso(@Body VerificarPOJO verificarPOJO);

    @POST("Confirmarnolecturafactura")
    Call<Respuesta<String>> Confirmarnolecturafactura(@Body VerificarPOJO verificarPOJO);

    @POST("confirmarRecibidoPedido")
    Call<Respuesta<String>> confirmarRecibidoPedido(@Body ConfirmarRecibidoPOJO confirmarRecibidoPOJO);

    @POST("confirmardatosfactura")
    Call<Respuesta<String>> confirmardatosfactura(@Body ConfirmFacturaPOJO confirmFacturaPOJO);

    @POST("pedidoendestino")
    Call<Respuesta<String>> pedidoendestino(@Body PedidoDestinoPOJO pedidoDestinoPOJO);

    @POST("pedidoEntregado")
    Call<Respuesta<String>> pedidoEntregado(@Body PedidoEntregadoPOJO pedidoEntregadoPOJO);

    /**
     * Returns the currency denomination and order list wrapped in EDetalleIdPedidoJSON.
     */
    @POST("detallePedidoID")
    Call<Respuesta<EDetalleIdPedidoJSON>> detallePedidoID(@Body DetallePedidoPOJO detallePedidoPOJO);

    @POST("aceptarPedido")
    Call<Respuesta<String>> aceptarPedido(@Body AceptarPedidoPOJO aceptarPedidoPOJO);

    /**
     * The data is a list of orders, with their details, for the driver id sent.
     */
    @POST("verificarPedidoPendiente")
    Call<Respuesta<List<EPedidoConDetalleJSON>>> verificarPedidoPendiente(@Body IdPedidosPOJO idPedidosPOJO);

    @POST("dashboard")
    Call<Respuesta<EDashBoard>> dashboard(@Body DashBoardPOJO dashBoardPOJO);

    /**
     * IdPersonaaPOJO always sends idpersona, tipo and skip, including 0 values.
     */
    @POST("listaHistorial")
    Call<Respuesta<List<EHistorialJSON>>> listaHistorial(@Body IdPersonaaPOJO idPersonaaPOJO);

    /**
     * Data arrives as EPedidoJSON; IdConductorPOJO sends tipo and skip even when they were never
     * set.
     */
    @POST("sincronizacion")
    Call<Respuesta<EPedidoJSON>> sincronizacion(@Body IdConductorPOJO idConductorPOJO);

    /**
     * Here the driver id travels as "idpersona", not as the "idconductor" that several other
     * bodies use.
     */
    @POST("cantidadpendientes")
    Call<Respuesta<ECantidadPedidosJSON>> cantidadpendientes(@Body IdConductorCantPOJO idConductorCantPOJO);

    @POST("registoDispositivo")
    Call<Respuesta<String>> registoDispositivo(@Body NotificacionPOJO notificacionPOJO);

    /**
     * Carries one location sample; the reply data is a plain string.
     */
    @POST("ubicacion")
    Call<Respuesta<String>> ubicacion(@Body SeguimientoPOJO seguimientoPOJO);
}
