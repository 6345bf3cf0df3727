/*
 * Shows the closing screen for a delivery and reports the delivery to the backend. iniciar reads
 * the order held in the static PasoDeParametros.pedidoActual and fills in the amounts: what the
 * driver earned, what to collect from the customer and what txtPrecioRecibeDeYaigo shows. Which
 * amounts appear depends on whether the order is an encargo, on the request type, on the payment
 * method id, on whether the store assumes the shipping cost and on any coupon. The delivered
 * button checks the optional completion code and then calls entregado, which posts the order ids
 * through Retrofit. On success it clears pedidoActual and restarts MenuActivity as a new task;
 * backend errors are shown with ShowAlert or ShowAlertActualizar.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.POJO.PedidoEntregadoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.FormatNumber;
import com.renrarel.yaigoconductor.UTILS.ImageResizer;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.YaigoConductor;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PedidoEntregadoActivity extends AppCompatActivity
{
    /**
     * Created in iniciar; only getnombres is read from it, for the greeting.
     */
    Preferences preferences;
    /**
     * Read twice: the click handler checks it for empty text, and entregado sends its text as the
     * completion code.
     */
    EditText et_pedido_entregado_codigo;
    LinearLayout ll_pedido_entregado_codigo;
    //Formateo de decimales
    DecimalFormat precision = new DecimalFormat("0.00");

    /**
     * A new progress dialog is built on each entregado call; every callback path except a
     * successful body that is not exitosa dismisses it right away, and that path dismisses it
     * inside its own inner check.
     */
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido_entregado);

        Toolbar toolbar = findViewById(R.id.app_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_navigate_before);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // iniciar reads PasoDeParametros.pedidoActual with no null check, so an order must be set
        // before this activity starts.
        iniciar();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume and onPause are paired, so YaigoConductor sees the app as open only while this
        // screen is in the foreground.
        YaigoConductor.cancelarRepeticionNotificacion(this);
        YaigoConductor.aplicacionAbierta();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        YaigoConductor.aplicacionCerrada();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts the same as the back button instead of going to a parent
        // activity.
        onBackPressed();
        return true;
    }

    private void iniciar()
    {
        TextView lblTitle = findViewById(R.id.toolbar_title);
        lblTitle.setText("Llevar pedido");

        preferences = new Preferences(getApplicationContext());
        TextView pedido_entregado_tv_nombre = findViewById(R.id.pedido_entregado_tv_nombre);
        TextView pedido_entregado_tv_ganancia = findViewById(R.id.pedido_entregado_tv_ganancia);
        TextView pedido_entregado_tv_total = findViewById(R.id.pedido_entregado_tv_total);
        TextView txtTotalEnvio = findViewById(R.id.txtTotalEnvio_pedidoE);

        //Cupones
        TextView txtCupon = findViewById(R.id.txtCupon);
        TextView txtCupon_pedidoE = findViewById(R.id.txtCupon_pedidoE);

        TextView txtMetodoPago_pedidoE = findViewById(R.id.txtMetodoPago_pedidoE);
        TextView txtPrecio_recibeCliente = findViewById(R.id.txtPrecio_recibeCliente);

        ll_pedido_entregado_codigo = findViewById(R.id.ll_pedido_entregado_codigo);
        TextView txtPrecioRecibeDeYaigo = findViewById(R.id.txtPrecioRecibeDeYaigo);
        TextView tv_sms_conciliacion_pago = findViewById(R.id.tv_sms_conciliacion_pago);

        et_pedido_entregado_codigo = findViewById(R.id.et_pedido_entregado_codigo);

        // The currency is copied into the static DenominacionMonetaria before any label is built,
        // because most labels below read it from there and not from the order.
        PasoDeParametros.DenominacionMonetaria = PasoDeParametros.pedidoActual.getDenominacionmonetaria();

        pedido_entregado_tv_nombre.setText("Hola "+ preferences.getnombres());
        tv_sms_conciliacion_pago.setText(PasoDeParametros.pedidoActual.getMsgConciliacionPago()+":");

        // There are three paths: a null detalleencargo with type "Business", a null detalleencargo
        // with any other type (the driver paid at the store), and a non-null detalleencargo (an
        // encargo).
        final String tipoSolicitud = PasoDeParametros.pedidoActual.getDetallePedido().getTipoSolicitud();
        if(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() == null)
        {
            System.out.println(PasoDeParametros.pedidoActual.getDetallePedido().getTipoSolicitud());
            if(tipoSolicitud.equals("Business"))//Un delivery Business
            {
                // For Business the earning is only the delivery price, formatted with thousands
                // separators.
                pedido_entregado_tv_ganancia.setText("Acabas de ganar "+ PasoDeParametros.pedidoActual.getDenominacionmonetaria()+" "+ FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()) );

                pedido_entregado_tv_total.setText("Recibe del cliente " + PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                // This value is always replaced, because each of the four branches below sets
                // txtPrecio_recibeCliente again.
                txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria+" "+FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                //Precio envio
                txtTotalEnvio.setText(PasoDeParametros.DenominacionMonetaria + " " + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());

                // Payment method id 3 sets the customer amount to zero and shows the owed amount
                // in txtPrecioRecibeDeYaigo instead. For example, with total 50 and delivery 10 it
                // shows 10 if the store assumes shipping, and otherwise 60.
                if(PasoDeParametros.pedidoActual.getMetodoPagoId() == 3)
                {
                    //Si se indica que asume el comercio, el conductor recibe del comercio el precio del envío
                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio())
                    {
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria+"0.00 ");
                    }
                    else
                    {
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria+"0.00");
                    }
                }
                else
                {
                    //Si se indica que asume el comercio, el conductor no cobra el envío al cliente
                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio())
                    {
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                    }
                    else
                    {
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+"0.00 ");
                    }
                }
            }
            else //El conductor pagó el pedido en el local
            {
                // Unlike the Business path, this earning is the raw delivery price, not passed
                // through FormatNumberMiles.
                pedido_entregado_tv_ganancia.setText("Acabas de ganar "+ PasoDeParametros.pedidoActual.getDenominacionmonetaria()+" "+ PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() );

                // The headline total is always the store purchase plus the delivery price,
                // whatever the payment method or coupon.
                pedido_entregado_tv_total.setText("Recibe del cliente " + PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery())+" (lo que pagaste en el local + tu ganancia)");
                txtMetodoPago_pedidoE.setText(PasoDeParametros.METODO_PAGO);

                //Precio envío
                txtTotalEnvio.setText(PasoDeParametros.DenominacionMonetaria + " " + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());

                // Same payment and shipping matrix as the Business path. For example, total 50 and
                // delivery 10 gives 10 or 60 for txtPrecioRecibeDeYaigo with id 3, and 50 or 60
                // from the customer with other ids.
                if(PasoDeParametros.pedidoActual.getMetodoPagoId() == 3)
                {
                    //Si se indica que asume el comercio, el conductor recibe del comercio el precio del envío
                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio())
                    {
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria+"0.00 ");
                    }
                    else
                    {
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria+"0.00 ");
                    }
                }
                else
                {
                    if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio())
                    {
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
                    }
                    else
                    {
                        txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal()+PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()));
                        txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+"0.00 ");
                    }
                }

                //Si hay cupón de descuento, se muestra y se ajustan los montos
                String cupon_descuento = FormatNumber.FormatNumberMiles(PasoDeParametros.CUPON_DESCUENTO);
                // The coupon section appears only when the formatted discount is not the text "0".
                // Its cases run after the matrix above, so they replace the amounts the matrix
                // set.
                if(!cupon_descuento.equals("0"))
                {
                    txtCupon.setVisibility(View.VISIBLE);
                    txtCupon_pedidoE.setVisibility(View.VISIBLE);

                    txtCupon_pedidoE.setText(PasoDeParametros.DenominacionMonetaria+"-"+cupon_descuento);

                    switch (PasoDeParametros.CUPON_APLICA_A)
                    {
                        // Carrito coupon: the customer pays total plus delivery minus the
                        // discount, and txtPrecioRecibeDeYaigo shows 0.00. For example, 50 + 10 -
                        // 5 = 55. This applies whatever the payment method or shipping flag.
                        case 1:
                            txtCupon.setText("Cupón (Carrito)");
                            txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles((PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()) - PasoDeParametros.CUPON_DESCUENTO));
                            txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria+"0.00 ");
                            break;
                        // Envío coupon: the customer pays the same reduced amount, for example 55,
                        // and txtPrecioRecibeDeYaigo shows the discount, for example 5.
                        case 2:
                            txtCupon.setText("Cupón (Envío)");
                            txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles((PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal() + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()) - PasoDeParametros.CUPON_DESCUENTO));
                            txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria + " " + FormatNumber.FormatNumberMiles(PasoDeParametros.CUPON_DESCUENTO ));
                            break;
                        // Monto total coupon: only the label changes, so the amounts stay as the
                        // payment matrix set them. Any value of CUPON_APLICA_A other than 1 to 3
                        // leaves the label text and amounts unchanged.
                        case 3:
                            txtCupon.setText("Cupón (Monto total)");
                            break;
                    }
                }
                else
                {
                    txtCupon.setVisibility(View.GONE);
                    txtCupon_pedidoE.setVisibility(View.GONE);
                }
            }
        }
        else//Encargo
        {
            // Encargo path: the earning and the headline total are both only the delivery price,
            // with no store purchase added.
            pedido_entregado_tv_ganancia.setText("Acabas de ganar "+ PasoDeParametros.pedidoActual.getDenominacionmonetaria()+" "+ PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() );

            pedido_entregado_tv_total.setText("Recibe del cliente " + PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + FormatNumber.FormatNumberMiles( PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery()) );
            txtMetodoPago_pedidoE.setText(PasoDeParametros.METODO_PAGO);
            //Precio envio
            txtTotalEnvio.setText(PasoDeParametros.DenominacionMonetaria + " "+ PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());

            // When the payment method id is not 1, only txtPrecioRecibeDeYaigo is set, to the
            // delivery price, and the customer amount keeps its layout text.
            if(PasoDeParametros.pedidoActual.getMetodoPagoId() != 1)
            {
                txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria + " "+FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() ));
            }
            else
            {
                //Si se indica que asume el comercio, el conductor NO recibe del cliente
                if(PasoDeParametros.pedidoActual.isbCostoEnvioAsumeComercio())
                {
                    txtPrecioRecibeDeYaigo.setText(PasoDeParametros.DenominacionMonetaria + " "+FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() ));
                }
                else
                {
                    // The coupon is subtracted here even though the coupon rows are hidden below.
                    // For example, delivery 10 and coupon 2 gives 8 to collect from the customer.
                    double recibeDelCliente = PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery() - PasoDeParametros.CUPON_DESCUENTO;

                    txtPrecio_recibeCliente.setText(PasoDeParametros.DenominacionMonetaria + " "+FormatNumber.FormatNumberMiles(recibeDelCliente ));
                }
            }
            txtCupon.setVisibility(View.GONE);
            txtCupon_pedidoE.setVisibility(View.GONE);
        }

        //Oculta el campo del código si no se solicita para finalizar
        if(!PasoDeParametros.pedidoActual.isSolicitarCodigoFinalizacion())
        {
            ll_pedido_entregado_codigo.setVisibility(View.GONE);
        }

        Button pedido_entregado_btn_entregado = findViewById(R.id.pedido_entregado_btn_entregado);
        pedido_entregado_btn_entregado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // When a code is required, an empty field shows an error on the field and no
                // request is sent. A non-empty code is not validated here; entregado sends it to
                // the backend.
                if(PasoDeParametros.pedidoActual.isSolicitarCodigoFinalizacion())
                {
                    //Si es un pedido y solicitó el código de validación
                    if(et_pedido_entregado_codigo.getText().toString().isEmpty())
                    {
                        et_pedido_entregado_codigo.setError("Dato requerido, para finalizar el pedido");
                        et_pedido_entregado_codigo.requestFocus();
                    }
                    else
                    {
                        entregado();
                    }
                }
                else
                {
                    entregado();
                }
            }
        });

        ImageView pedido_entregado_iv_logo_conductor = findViewById(R.id.pedido_entregado_iv_logo_conductor);

        // Decodes the logo at a 309 by 309 target size and not at the resource's own size.
        Bitmap conductor = ImageResizer.decodeSampledBitmapFromResource(getResources(), R.drawable.logo_conductor, 309, 309);
        pedido_entregado_iv_logo_conductor.setImageBitmap(conductor);
    }

    /**
     * Sends the delivery confirmation and leaves this screen only when the backend reports
     * success.
     */
    private void entregado()
    {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        // The dialog can be cancelled by the user, but the request keeps running and its callback
        // still acts when it arrives.
        pDialog.setCancelable(true);
        pDialog.show();

        // The request carries the notification id, the order id and the typed code; when no code
        // was asked for, the field is hidden and its text is usually empty.
        PedidoEntregadoPOJO parametros = new PedidoEntregadoPOJO(String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedidonotificacion()), String.valueOf( PasoDeParametros.pedidoActual.getIdsolicitudpedido()), et_pedido_entregado_codigo.getText().toString());
        Call<Respuesta<String>> call = Cliente.getClient().pedidoEntregado(parametros);
        // enqueue runs the request asynchronously, and Retrofit on Android calls these callbacks
        // on the main thread, so they can touch views and start activities.
        call.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response)
            {
                if (response.isSuccessful()) {
                    // A successful HTTP response is assumed to have a body, since respuestaExitosa
                    // is called on it without a null check.
                    if (response.body().respuestaExitosa())
                    {
                        // pedidoActual is cleared before the menu opens, so the finished order is
                        // no longer held as the current one.
                        PasoDeParametros.pedidoActual = null;
                        pDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "El pedido ha sido entregado.", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(PedidoEntregadoActivity.this, MenuActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so
                        // back cannot return to the delivered order.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } else {
                        //Error en el backend
                        if (!response.body().respuestaExitosa())
                        {
                            pDialog.dismiss();

                            //Si requiere que actualice la App
                            if (response.body().Codigo.equals("11"))
                            {
                                ShowAlertActualizar(response.body().getMensaje());
                            }
                            else
                            {
                                ShowAlert(response.body().getMensaje());
                            }
                        }
                    }
                }
                else
                {
                    // A non-2xx HTTP status only closes the progress dialog and shows no message.
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t)
            {
                pDialog.dismiss();
                // Network or parsing failures end here; the order stays in pedidoActual, so the
                // driver can press the button again.
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }
        });
    }

    /**
     * Shows the backend message; accepting it opens MenuActivity with CLEAR_TOP, and pedidoActual
     * is not cleared.
     */
    private void ShowAlertActualizar(String m) {

        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(m)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick()
                    {
                        Intent i = new Intent(PedidoEntregadoActivity.this, MenuActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                })
                .build();

    }

    /**
     * Shows a message only; the accept button only closes the dialog, and the user stays on this
     * screen.
     */
    private void ShowAlert(String m) {

        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(m)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick()
                    {

                    }
                })
                .build();

    }
}
