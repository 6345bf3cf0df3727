/*
 * Shows the driver the order about to be picked up, read from the shared
 * PasoDeParametros.pedidoActual, and lets them confirm it once every product and the billing
 * checkbox are ticked. onCreate finds the views in iniciar, then fills them in cargarDatos, which
 * also wires the confirm button. VerificarPedidoEnCurso asks the server whether the order is still
 * running and sends the driver to the menu if it is not. Confirming calls confirmarRecibido, which
 * posts the pickup, opens either the menu in carry mode or the QR reader depending on the static
 * billing flags, and then closes this screen.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ADAPTERS.ADetalleDelPedido;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.POJO.ConfirmarRecibidoPOJO;
import com.renrarel.yaigoconductor.POJO.VerificarPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.FormatNumber;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.YaigoConductor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificarPedidoActivity extends AppCompatActivity {

    TextView toolbarTitle;
    RecyclerView rvProductos;


    TextView tvCarrito;
    TextView tvEnvio;
    TextView tvTotal;
    TextView tvTotalItems;
    TextView tv_verificar_fecha, tv_verificar_nombre_comercio,tv_verificar_nombre_cliente;
    CircleImageView cv_verificar_comercio;
    CircleImageView cv_verificar_cliente;
    ImageView img_verificar_ayuda;
    Button btnLlevarPedido,btnWhatsapp;
    Button bt_ventana_cerrar;
    /**
     * Progress dialog, created anew for each confirmation; the network callbacks dismiss whichever
     * instance is current.
     */
    SweetAlertDialog pDialog;
       TextView tvOrden;
    /**
     * Adapter over the first sub-order's product list; it is created only when the pedidos list
     * exists.
     */
    ADetalleDelPedido adapter;
    DecimalFormat precision = new DecimalFormat("0.00");
    CheckBox chk_verificar_facturacion;
    TextView tvNit,txt_cupon_nombre;
    TextView tv_facturacion,tv_cupon_descuento,tv_metodo_pago;
    LinearLayout llcupon;
  



    /**
     * iniciar must run before cargarDatos, because cargarDatos writes into the views that iniciar
     * looks up. Both read PasoDeParametros.pedidoActual, which has to be set before this screen
     * starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verificar_pedido);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        // Clears the default toolbar title; the visible title is the separate toolbarTitle text
        // view, which cargarDatos sets.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        iniciar();
        cargarDatos();
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen comes back to the front, so the order check below repeats
        // after the driver returns from another app or screen.
        YaigoConductor.cancelarRepeticionNotificacion(this);
        // Paired with aplicacionCerrada in onPause, so the two calls bracket the time this screen
        // is visible.
        YaigoConductor.aplicacionAbierta();



        // iniciar also calls this at its end, so on first launch the server check is sent once
        // from onCreate and once from here.
        VerificarPedidoEnCurso();

    }

    @Override
    protected void onPause() {
        super.onPause();
        YaigoConductor.aplicacionCerrada();
    }

    /**
     * Looks up every view and wires the buttons that do not depend on the order data; the confirm
     * button is wired later, in cargarDatos.
     */
    private void iniciar() {
        //Toolbar
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        rvProductos = (RecyclerView) findViewById(R.id.verificar_pedido_rv_productos);
   
        tvCarrito = (TextView) findViewById(R.id.verificar_pedido_tv_total_carrito);
        tvEnvio = (TextView) findViewById(R.id.verificar_pedido_tv_envio);
        tvTotal = (TextView) findViewById(R.id.verificar_pedido_tv_total);
        tvTotalItems = (TextView) findViewById(R.id.verificar_pedido_tv_total_items);
        tv_verificar_fecha = (TextView) findViewById(R.id.tv_verificar_fecha);
        tv_verificar_nombre_comercio = (TextView) findViewById(R.id.tv_verificar_nombre_comercio);
        cv_verificar_comercio = (CircleImageView) findViewById(R.id.cv_verificar_comercio);

        tv_verificar_nombre_cliente= (TextView) findViewById(R.id.tv_verificar_nombre_cliente);
        cv_verificar_cliente = (CircleImageView) findViewById(R.id.cv_verificar_cliente);
        img_verificar_ayuda = (ImageView) findViewById(R.id.img_verificar_ayuda);

        chk_verificar_facturacion = (CheckBox) findViewById(R.id.chk_verificar_facturacion);
        btnLlevarPedido = (Button) findViewById(R.id.verificar_pedido_btn_llevar_a_cliente);
        btnWhatsapp = (Button) findViewById(R.id.verificar_btn_whatsapp);
        bt_ventana_cerrar= (Button) findViewById(R.id.bt_ventana_cerrar);
        tvOrden = (TextView) findViewById(R.id.verificar_pedido_tv_orden);
        tvNit = (TextView) findViewById(R.id.tv_nit);
        tv_facturacion = (TextView) findViewById(R.id.tv_facturacion);

        llcupon = (LinearLayout) findViewById(R.id.llcupon);
        tv_cupon_descuento = (TextView) findViewById(R.id.tv_cupon_descuento);
        txt_cupon_nombre = (TextView) findViewById(R.id.txt_cupon_nombre);
        tv_metodo_pago = (TextView) findViewById(R.id.tv_metodo_pago);


        bt_ventana_cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        img_verificar_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens MenuActivity with the boolean extra goAyuda set. This screen is not
                // finished, so back returns here.
                startActivity(new Intent(VerificarPedidoActivity.this,MenuActivity.class).putExtra("goAyuda",true));
            }
        });


        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the client's mobile number from the order detail as the WhatsApp target.
                mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
            }
        });

        //Verificar pedido
        VerificarPedidoEnCurso();




    }

    //ponerDatos
    private void cargarDatos() {
        toolbarTitle.setText("Verificar pedido");


        // The image path from the order is appended to BaseUrl.URL_ARCHIVOS. The placeholder shows
        // until loading ends, and SOURCE caching keeps the original download on disk.
        Glide.with(this).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getImg())
                .asBitmap()
                .fitCenter()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.user_logo).into(cv_verificar_comercio);

        Glide.with(this).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getRutafoto())
                .asBitmap()
                .fitCenter()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.user_logo).into(cv_verificar_cliente);

        tv_verificar_nombre_comercio.setText(PasoDeParametros.pedidoActual.getNombreempresa());
        tv_verificar_nombre_cliente.setText(PasoDeParametros.pedidoActual.getNombreCliente());

        // Replaces the T between date and time with a space, so a value shaped like dateTtime is
        // shown as date time.
        tv_verificar_fecha.setText(PasoDeParametros.pedidoActual.getFechacreacion().replace('T',' '));

        //Nit Text
        tvNit.setText("Nit: "+PasoDeParametros.pedidoActual.getDetallePedido().getNit());

        tv_facturacion.setText("Razón social: "+ PasoDeParametros.pedidoActual.getDetallePedido().getRazonSocial()+"\nNit: "+PasoDeParametros.pedidoActual.getDetallePedido().getNit());
        
        // METODO_PAGO comes from PasoDeParametros rather than from the order, so it must be set
        // before this screen opens.
        tv_metodo_pago.setText("Método de pago: "+PasoDeParametros.METODO_PAGO);


        //COLOCAR PEDIDO PRESENTE
        if(PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().getPedidos() != null) {
            rvProductos.setVisibility(View.VISIBLE);

        

            // Formatted before the check so it is ready for the coupon row; it goes unused when
            // the discount is zero.
            String formateo = FormatNumber.FormatNumberMiles(PasoDeParametros.CUPON_DESCUENTO);
            // The coupon row appears only for a nonzero discount. The amount follows the currency
            // label and a minus sign, so label C and discount 5 show as C-5, in the
            // FormatNumberMiles format.
            if (PasoDeParametros.CUPON_DESCUENTO != 0.0) {
                llcupon.setVisibility(View.VISIBLE);
                tv_cupon_descuento.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + "-" + formateo);
                // CUPON_APLICA_A only selects the label text. Any value outside 0 to 3 leaves the
                // label as it was in the layout.
                switch (PasoDeParametros.CUPON_APLICA_A) {

                    case 0:
                        txt_cupon_nombre.setText("Cupón()");
                        break;
                    case 1:
                        txt_cupon_nombre.setText("Cupón (Carrito)");
                        break;
                    case 2:
                        txt_cupon_nombre.setText("Cupón (Envío)");
                        break;
                    case 3:
                        txt_cupon_nombre.setText("Cupón (Monto total)");
                        break;
                }
            } else {
                llcupon.setVisibility(View.GONE);
            }

            rvProductos.setLayoutManager(new LinearLayoutManager(this));
            rvProductos.setHasFixedSize(true);
            // Only the first entry of pedidos is shown. The adapter gets that product list itself,
            // and these are the same product objects whose isChecked the confirm button reads.
            adapter = new ADetalleDelPedido(this, PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().getPedidos().get(0).getProductos());
            rvProductos.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            String sprecioTotal = FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal());
            String sprecioDelivery = FormatNumber.FormatNumberMiles(PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());

            double total = PasoDeParametros.pedidoActual.getDetallePedido().getPrecioTotal();
            double envio = PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery();
            // Copies the order's currency label into the shared
            // PasoDeParametros.DenominacionMonetaria.
            PasoDeParametros.DenominacionMonetaria = PasoDeParametros.pedidoActual.getDenominacionmonetaria();
            tvCarrito.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + sprecioTotal);
            tvEnvio.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + sprecioDelivery);

              // The total is cart plus delivery minus the coupon: 50 + 10 - 5 gives 55, shown
              // after the currency label. The discount is subtracted whatever CUPON_APLICA_A says.
              if(PasoDeParametros.CUPON_DESCUENTO!= 0.0)
            {

                tvTotal.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +FormatNumber.FormatNumberMiles(total + envio-PasoDeParametros.CUPON_DESCUENTO));
            }else
            {
                tvTotal.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +FormatNumber.FormatNumberMiles(total + envio));
            }


            tvOrden.setText("Pedido #" + PasoDeParametros.pedidoActual.getNumeroPedido());

            //sumar todas las cantidades de productos
            int totalItems = 0;

            // Sums quantities, not entries. Two products with quantities 2 and 3 give "5
            // Producto(s) en total".
            for (EDetallePedidoJSON.Producto producto : PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().getPedidos().get(0).getProductos()) {
                totalItems += producto.getCantidad().intValue();
            }

            tvTotalItems.setText(totalItems + " Producto(s) en total");
        }
        else{


            rvProductos.setVisibility(View.GONE);
            tvCarrito.setVisibility(View.GONE);
            // With no products, the delivery price is printed as the raw double (10 shows as 10.0)
            // and is also used as the total. The item count is fixed at 1.
            tvEnvio.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " + PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
            tvTotalItems.setText(1 + " Producto(s) en total");
            tvTotal.setText(PasoDeParametros.pedidoActual.getDenominacionmonetaria() + " " +  PasoDeParametros.pedidoActual.getDetallePedido().getPrecioDelivery());
        }



        // Confirmation must pass two gates in order: every product checked, then the billing
        // checkbox. Each failure shows its own alert and sends nothing to the server.
        btnLlevarPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //alerta y confirmar que esta controlado lo que se cargó en el pedido

                //validar pedido

                boolean todoCheked = true;
                // A single unchecked product blocks confirmation. An empty or missing product list
                // (delivery only) counts as all checked.
                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().getPedidos() != null)
                for (int i=0;i<PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().getPedidos().get(0).getProductos().size();i++)
                {
                    if(PasoDeParametros.pedidoActual.getDetallePedido().getDetalle().getPedidos().get(0).getProductos().get(i).isChecked()==false)
                    {
                        todoCheked = false;
                    }



                }
                if (todoCheked) {


                    // The billing checkbox is only looked at after all products pass, so with both
                    // unchecked the driver sees the product message first.
                    if(chk_verificar_facturacion.isChecked())
                    {
                        confirmarRecibido();
                    }
                    else{

                        ShowAlert("Verifica los datos de facturación antes de confirmarlo.");

                    }




                }else{

                    ShowAlert("Verifica el pedido antes de confirmarlo.");

                }





            }
        });
    }

    /**
     * Sends the driver id and request id as strings. A successful answer only logs. A rejected
     * answer or a network failure shows ShowAlert2, whose only way out leads to MenuActivity. An
     * HTTP error status only logs and leaves the driver here.
     */
    public void VerificarPedidoEnCurso()
    {
        String idsolicitudpedido = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());

        String idconductor= String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());


        VerificarPOJO verificarPOJO = new VerificarPOJO(idconductor,idsolicitudpedido);

        Cliente.getClient().verificacionpedidoencurso(verificarPOJO).enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
               if(response.isSuccessful())
               {
                   Respuesta<String> datitoPedido = response.body();

                   //COMPROBAR ESTADO DE PEDIDO
                   if (datitoPedido.respuestaExitosa()) {
                       System.out.println("BIEEN");
                   } else {
                       // Code 11 and every other failure code both show the server's message
                       // through ShowAlert2.
                       if (datitoPedido.getCodigo().equals("11")) {


                           ShowAlert2(datitoPedido.getMensaje());

                       } else {

                           ShowAlert2(datitoPedido.getMensaje());
                           System.out.println("MAAL");
                       }


                   }


               }else {


                   System.out.println("MAAL");
               }

            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {

                System.out.println("MAAL");

                ShowAlert2("Revisa tu conexión por favor y vuelve a intentarlo, si el problema persiste vuelve a iniciar sesión");

            }
        });

    }

    /**
     * Posts the notification id and request id as strings. Every outcome dismisses the progress
     * dialog before acting on the result.
     */
    private void confirmarRecibido()
    {
        //MENSAJE DE ESPERA
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        // Cancellable, so the driver can close the dialog while the request is still running; the
        // callbacks still act when the answer arrives.
        pDialog.setCancelable(true);
        pDialog.show();



        ConfirmarRecibidoPOJO confirmarRecibidoPOJO = new ConfirmarRecibidoPOJO(String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedidonotificacion()), String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido()));
        Cliente.getClient().confirmarRecibidoPedido(confirmarRecibidoPOJO).enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {

                if(response.isSuccessful()) {


                    Respuesta<String> respuesta = response.body();



                    //COMPROBAR ESTADO DE PEDIDO
                    if (respuesta.respuestaExitosa()) {

                        pDialog.dismiss();

                        //CONFIRMAR FACTURACION
                        if(PasoDeParametros.bConfirmarFactura)
                        {
                            //SI SE CONFIRMO FACTURA
                            if(PasoDeParametros.isbFacturaConfirmada)
                            {
                                //CONFIRMAR PEDIDO RECIBIDO
                                PasoDeParametros.pedidoActual.setEstado(15);
                                // Billing confirmation is required and already done, so the order
                                // state becomes 15 and MenuActivity opens with LlevarPedido set.
                                Intent i = new Intent(VerificarPedidoActivity.this, MenuActivity.class).putExtra("LlevarPedido",true);
                                startActivity(i);

                            }else{
                                //IR A QR
                                PasoDeParametros.VERIFICARFACTURA = true;
                                // VERIFICARFACTURA is set before the QR reader opens, and the
                                // order state is left unchanged on this path.
                                Intent i  = new Intent(VerificarPedidoActivity.this,LecturaCodigoQrActivity.class);
                                startActivity(i);
                            }

                        }else{
                            // No billing confirmation is required, so this does the same as the
                            // confirmed path: state 15 and MenuActivity with LlevarPedido.
                            PasoDeParametros.pedidoActual.setEstado(15);
                            Intent i = new Intent(VerificarPedidoActivity.this, MenuActivity.class).putExtra("LlevarPedido",true);
                            startActivity(i);
                        }

                        // Every successful answer closes this screen after starting the next one,
                        // so back does not return to the verification.
                        finish();


                    } else {


                        pDialog.dismiss();
                        // Code 11 uses ShowAlertActualizar, whose button returns to MenuActivity.
                        // Other failure codes use ShowAlert and leave the driver here to try
                        // again.
                        if (respuesta.Codigo.equals("11")) {


                            ShowAlertActualizar(respuesta.getMensaje());

                        } else {

                            ShowAlert(respuesta.getMensaje());
                        }


                    }



                }else {


                    // A non-2xx response closes the dialog and tells the driver the pickup was not
                    // confirmed.
                    pDialog.dismiss();
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");





                }


            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {



                pDialog.dismiss();

                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");





            }
        });






    }


    /**
     * Opens the WhatsApp web send link for the number. startActivity throws when no app can handle
     * the view intent, and the catch turns that into a toast.
     */
    private void mensajeWhatssap(String telefono) {
        try {
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + telefono);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }

    }

    private void llamar(String numeroTelefono) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, 225);

        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + numeroTelefono));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(this, "Iniciando llamada...", Toast.LENGTH_LONG).show();
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }

    }



    /**
     * On accept, FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MenuActivity in
     * the task, this one included, before MenuActivity is shown.
     */
    private void ShowAlertActualizar(String msg) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(msg)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {


                        Intent i = new Intent(VerificarPedidoActivity.this, MenuActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                })
                .build();
    }
    /**
     * For information only: the button just closes the dialog, and the driver stays on this
     * screen.
     */
    private void  ShowAlert(String msg) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(msg)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).build();
    }

    /**
     * Cannot be cancelled, so the only way out is the button. It starts MenuActivity without
     * flags, and this screen is not finished, so it stays below.
     */
    private void  ShowAlert2(String msg) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(msg)
                .setPositiveBtnText("Aceptar")
                .isCancellable(false)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {


                        Intent i = new Intent(VerificarPedidoActivity.this, MenuActivity.class);
                        startActivity(i);



                    }
                })

                .build();
    }

    /**
     * Makes the toolbar up arrow behave like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {




        super.onBackPressed();
    }
}
