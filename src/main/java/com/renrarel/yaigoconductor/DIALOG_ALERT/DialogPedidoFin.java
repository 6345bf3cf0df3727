/*
 * Shows a bottom sheet that summarizes the money for a delivered order and then reports the
 * delivery to the server. All data comes from shared static state in PasoDeParametros: the current
 * order in pedidoActual, plus the coupon amount and its target. Show() displays the inner sheet
 * and fills its labels through CargarDatos. Tapping the finish button calls entregado, which posts
 * the order ids and CODIGO_FIN through Retrofit. On success it clears the current order and
 * restarts MenuActivity as the only screen. On a server-reported error it shows an alert, and only
 * code "11" returns to the menu.
 */
package com.renrarel.yaigoconductor.DIALOG_ALERT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.POJO.PedidoEntregadoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.FormatNumber;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The superclass window is never given content here. Every view lives in the separate dialog
 * field, so Show() is what makes anything visible.
 */
public class DialogPedidoFin extends BottomSheetDialog {
    /**
     * A new progress spinner is created on each tap in entregado. Every callback branch that runs
     * to the end dismisses it.
     */
    private SweetAlertDialog pDialog;

    TextView tv_sms_conciliacion_pago ;
    Dialog dialog;
    Preferences preferences;
    TextView tvGanancia, tvTotal, txtCupon_pedidoE, txtCupon, txtPrecio_recibeCliente, txtPrecioRecibeDeYaigo;
    LinearLayout ll_dialog_entregado_cupon;
    Button btn_dialog_entregado_fin;
    TextView tv_dialog_entregado_envio, tv_dialog_entregado_total;

    public DialogPedidoFin(@NonNull Context context) {
        super(context);
        preferences = new Preferences(context);
        // This inner sheet, styled with SlideTheme, is the one actually displayed and dismissed.
        dialog = new BottomSheetDialog(context, R.style.SlideTheme);
        // The no-title feature has to be requested before setContentView, or
        // the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pedido_entregado);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Clears the window's default background, leaving only what the layout itself draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Despite its name, this label shows the headline earnings message built in CargarDatos.
        tvGanancia = dialog.findViewById(R.id.tv_dialog_entregado_titulo);
        ll_dialog_entregado_cupon = dialog.findViewById(R.id.ll_dialog_entregado_cupon);
        txtCupon_pedidoE = dialog.findViewById(R.id.tv_dialog_entregado_cupon);
        txtCupon = dialog.findViewById(R.id.tv_dialog_entregado_txtcupon);
        txtPrecio_recibeCliente = dialog.findViewById(R.id.tv_dialog_entregado_recibe_cliente);
        txtPrecioRecibeDeYaigo = dialog.findViewById(R.id.tv_dialog_entregado_recibe_yaigo);
        btn_dialog_entregado_fin = dialog.findViewById(R.id.btn_dialog_entregado_fin);
        tv_dialog_entregado_envio = dialog.findViewById(R.id.tv_dialog_entregado_envio);
        tv_dialog_entregado_total = dialog.findViewById(R.id.tv_dialog_entregado_total);
        tv_sms_conciliacion_pago = dialog.findViewById(R.id.tv_dialog_sms_conciliacion_pago);

        // The constructor's context is captured here and reused for the alerts. Those alerts cast
        // it to Activity, so it must be one.
        btn_dialog_entregado_fin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               entregado(context);
            }
        });

    }

    /**
     * Requires PasoDeParametros.pedidoActual to be non-null. There are three top-level cases: no
     * encargo detail with type "Business", no encargo detail with any other type, and an encargo
     * detail present. Inside each case, payment method 3 versus others, and whether the shop pays
     * shipping, decide which of the two amount labels carries the money and which shows zero.
     */
    public void CargarDatos() {

        // The server-supplied reconciliation message gets a trailing colon to act as a caption.
        tv_sms_conciliacion_pago.setText(PasoDeParametros.pedidoActual.getMsgConciliacionPago() +":");

        // Compared with "Business" by equals below, so a null type would throw in the no-encargo
        // case.
        String iTipoSOlicitud = PasoDeParametros.pedidoActual.getDetallePedido().getTipoSolicitud();

        // Delivery fee with the currency text in front, formatted with thousands separators.
        tv_dialog_entregado_envio.setText(
                PasoDeParametros.pedidoActual.getDenominacionmonetaria()+" "+FormatNumber.FormatNumberMiles(
                        PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()
                )
        );

        // Total shown is product total plus fee. For example, 50 plus 8 is formatted as 58.
        tv_dialog_entregado_total.setText(
                PasoDeParametros.pedidoActual.getDenominacionmonetaria()+" "+FormatNumber.FormatNumberMiles(
                        PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()
                        + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()
                )
        );

        // No encargo detail means a regular order, and this is the only branch that applies
        // coupons.
        if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() == null) {
            System.out.println(PasoDeParametros.pedidoActual.getDetallePedido().getTipoSolicitud());
            if(iTipoSOlicitud.equals("Business")){
                tvGanancia.setText("Excelente, " + preferences.getnombres() + ", acabas de ganar " +
                        PasoDeParametros.pedidoActual.getDenominacionmonetaria()+" " +FormatNumber.FormatNumberMiles( PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                // Both payment branches below set this label again, so this value never stays on
                // screen.
                txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria()+ " "+
                FormatNumber.FormatNumberMiles(  PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() ));

                // With payment method 3 the client label shows zero and the amount goes to the
                // other label. The shop-pays-shipping flag picks fee alone or total plus fee.
                if (PasoDeParametros.pedidoActual.getMetodoPagoId() == 3) {

                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio()){

                        // The fee is appended as a raw number here, without FormatNumberMiles.
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +  PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00 ");

                    }else{
                        // The shop does not cover shipping, so the other label gets total plus
                        // fee. For example, 50 and 8 give 58.
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                                FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()
                                        + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00");

                    }



                } else {

                    // For other payment methods the client label carries the money. If the shop
                    // pays shipping, the client owes only the product total and the fee goes to
                    // the other label.
                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio()){
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                                FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() ));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());

                    }else{
                        // The client pays total plus fee, and the other label shows zero.
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                                FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()
                        + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()) );

                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00 ");
                    }

                }

            }else{
                // Non-Business orders use the same amount rules as the Business branch. This
                // headline prints the fee unformatted.
                tvGanancia.setText("Excelente," + preferences.getnombres() + ", acabas de ganar " +
                        PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                        PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                if (PasoDeParametros.pedidoActual.getMetodoPagoId() == 3) {

                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio()){
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +
                              PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() );
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00 ");
                    }else{
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                                FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()
                        + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() ));
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00 ");
                    }


                } else {

                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio()) {
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +" " +
                                FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                    }else{
                        txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +" " +
                                FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() +
                                PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00 ");
                    }

                }
                // Formatted once and reused for the coupon row. Coupon effects apply only in this
                // branch.
                String pedidoCupon = FormatNumber.FormatNumberMiles(PasoDeParametros.CUPON_DESCUENTO);
                // A zero coupon hides the coupon row. Any nonzero value shows it and may override
                // the amounts set above.
                if (PasoDeParametros.CUPON_DESCUENTO != 0) {
                    ll_dialog_entregado_cupon.setVisibility(View.VISIBLE);
                    txtCupon_pedidoE.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "-" + pedidoCupon);
                    // These cases overwrite both amount labels. Case 1, cart coupon: total 50, fee
                    // 8 and coupon 5 give the client 53 and the other label 0.00. Case 2, shipping
                    // coupon: the client gets the same 53 and the other label shows the coupon, 5.
                    // Case 3 only changes the caption and keeps the amounts from above. Any other
                    // value leaves the caption as the layout had it.
                    switch (PasoDeParametros.CUPON_APLICA_A) {
                        case 1:
                            txtCupon.setText("Cupón (Carrito)");
                            txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +" " +
                                    FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() - PasoDeParametros.CUPON_DESCUENTO));
                            txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "0.00 ");
                            break;
                        case 2:
                            txtCupon.setText("Cupón (Envío)");
                            txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +" " +
                                      FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() - PasoDeParametros.CUPON_DESCUENTO ));
                            txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() +" " +  FormatNumber.FormatNumberMiles(PasoDeParametros.CUPON_DESCUENTO));
                            break;
                        case 3:
                            txtCupon.setText("Cupón (Monto total)");
                            break;
                    }
                } else {
                    ll_dialog_entregado_cupon.setVisibility(View.GONE);
                }
            }

        } else {
            // Encargo orders: the headline shows the fee unformatted, as in the non-Business
            // branch.
            tvGanancia.setText("Excelente," + preferences.getnombres() + ", acabas de ganar " + PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
            // Any method except 1 puts the fee in the other label. The client label is not set
            // here, so it keeps earlier or layout text.
            if (PasoDeParametros.pedidoActual.getMetodoPagoId() != 1){
                txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                        FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
            }else{
                // With method 1 and the client paying shipping, the client label shows the fee
                // minus the coupon. For example, 8 minus 3 gives 5.
                if(!PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio()) {
                    double nMontoEnvioTempo = PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() - PasoDeParametros.CUPON_DESCUENTO;
                    txtPrecio_recibeCliente.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +
                            FormatNumber.FormatNumberMiles(nMontoEnvioTempo));
                }else {
                    // With the shop paying shipping, the fee goes to the other label instead.
                    txtPrecioRecibeDeYaigo.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                }
            }

            // The coupon row is hidden for encargo orders even when the coupon was subtracted
            // above.
            ll_dialog_entregado_cupon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a spinner, then sends the notification id, order id and CODIGO_FIN asynchronously.
     * Retrofit on Android delivers these callbacks on the main thread, which lets them touch views
     * and start activities directly.
     */
    private void entregado(Context context) {

        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        // The user can cancel the spinner, but the request and its callback still run.
        pDialog.setCancelable(true);
        pDialog.show();

        // Ids are sent as strings, and CODIGO_FIN is read from shared state at tap time.
        PedidoEntregadoPOJO datos = new PedidoEntregadoPOJO(
                String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedidonotificacion()),
                String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido()),
                PasoDeParametros.CODIGO_FIN
                );

        Cliente.getClient()
                .pedidoEntregado(datos)
                .enqueue(new Callback<Respuesta<String>>() {
                    @Override
                    public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                        // isSuccessful covers only the HTTP status. respuestaExitosa is the
                        // server's own success flag inside the body.
                        if (response.isSuccessful()) {
                            if (response.body().respuestaExitosa()) {

                                // After this, CargarDatos has no order to read, so the sheet must
                                // not be refilled.
                                PasoDeParametros.pedidoActual = null;
                                pDialog.dismiss();
                                Toast.makeText(context, "El pedido ha sido entregado.", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, MenuActivity.class);
                                // NEW_TASK with CLEAR_TASK drops the existing back stack, so the
                                // menu becomes the root screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                                dialog.dismiss();
                            } else {
                                // Server-reported failure: code "11" gets the alert that leads
                                // back to the menu, and any other code only shows the message.
                                if (!response.body().respuestaExitosa()) {
                                    pDialog.dismiss();
                                    if (response.body().Codigo.equals("11")) {
                                        ShowAlertActualizar(response.body().getMensaje(), context);
                                    } else {
                                        ShowAlert(response.body().getMensaje(), context);
                                    }
                                }
                            }
                        } else {
                            // A non-2xx status only hides the spinner and shows no message.
                            pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                        // Network or conversion failures end up here and show a generic
                        // connectivity alert.
                        pDialog.dismiss();
                        ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.", context);
                    }
                });

    }

    /**
     * Data is reloaded on every call, even when the sheet is already visible, so calling again
     * refreshes the labels from the current order.
     */
    public void Show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        CargarDatos();
    }

    /**
     * Casts context to Activity and throws ClassCastException otherwise. Accepting restarts
     * MenuActivity with a cleared back stack, the same as a successful delivery.
     */
    private void ShowAlertActualizar(String mensaje, Context context) {

        new RonaldAlertDialog.Builder((Activity) context)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent intent = new Intent(context, MenuActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                })
                .build();
    }

    /**
     * Same alert as above, but the positive listener is empty, so accepting leaves the user on the
     * current screen.
     */
    private void ShowAlert(String mensaje, Context context) {
        new RonaldAlertDialog.Builder((Activity) context)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }
}
