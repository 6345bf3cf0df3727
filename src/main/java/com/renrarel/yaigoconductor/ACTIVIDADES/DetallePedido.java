/*
 * Shows one order: customer name, payment method, billing name and tax number, total, and a list
 * of company orders through the AEmpresas adapter. onCreate inflates the layout and iniciar binds
 * the views. cargarDatos then fills them from an EDetallePedidoJSON and wires the call and message
 * icons to the customer's phone. Calling needs the CALL_PHONE runtime permission, which llamar
 * requests when it is missing.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import static android.Manifest.permission.CALL_PHONE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.ADAPTERS.AEmpresas;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.R;

public class DetallePedido extends AppCompatActivity {


    ImageView iv_llamada, iv_whatsapp;
    TextView tv_nombrCliente, tv_facturacion, tv_metodoPago, tv_subtotal, tv_total, tv_envio;
    RecyclerView rv_estadosOren, rv_sucursales;
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detalle_pedido);
        iniciar();
    }

    /**
     * Only looks up views, so it must run after setContentView. cargarDatos dereferences these
     * fields and needs them set first.
     */
    private void iniciar() {
        tv_nombrCliente = findViewById(R.id.tv_detalle_cliente);
        tv_facturacion = findViewById(R.id.tv_detalle_facturacion);
        tv_metodoPago = findViewById(R.id.tv_detalle_metodoPago);
        tv_subtotal = findViewById(R.id.tv_detalle_subtotal);
        tv_total = findViewById(R.id.tv_detalle_total);
        tv_envio = findViewById(R.id.tv_detalle_envio);
        iv_llamada = findViewById(R.id.iv_detalle_llamada);
        iv_whatsapp = findViewById(R.id.iv_detalle_whatsapp);
        rv_estadosOren = findViewById(R.id.rv_detalle_estadoOrden);
        rv_sucursales = findViewById(R.id.rv_detalle_sucursales);
    }


    @SuppressLint("SetTextI18n")
    private void cargarDatos(EDetallePedidoJSON data) {
        tv_nombrCliente.setText(data.getCliente().getNombres()+" "+data.getCliente().getApellidos());
        tv_metodoPago.setText(data.getMetodoPago());
        tv_facturacion.setText("Razon Social: "+data.getDetalle().getRazonsocial()+" NIT: "+data.getDetalle().getNit());
        // Concatenating with an empty string turns the total into text, so the String overload of
        // setText is used rather than the one taking an int resource id.
        tv_total.setText(""+data.getPrecioTotal());
        // Both listeners read the phone from data when clicked, so they use whatever the order
        // object holds at that moment.
        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mensajeWhatssap(data.getCliente().getTelefono());
            }
        });
        iv_llamada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llamar(data.getCliente().getTelefono());
            }
        });

        // The adapter receives the order lines, the total, the company name of the acting branch
        // and the delivery price. notifyDataSetChanged after setAdapter asks the list to redraw.
        AEmpresas empresas = new AEmpresas(this,data.getDetalle().getPedidos(),data.getPrecioTotal(),data.getAcciones().getSucursal().getNombreempresa(),data.getPrecioDelivery());
        rv_sucursales.setAdapter(empresas);
        empresas.notifyDataSetChanged();




    }
    private void ShowAlert(String mge) {


        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(mge)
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
    /**
     * Builds a web link for a chat with 591 prefixed to the phone and opens it with ACTION_VIEW.
     * For example, 70000000 becomes 59170000000.
     */
    private void mensajeWhatssap(String telefono) {
        try {
            String toNumber = "";
            toNumber = "591" + telefono;
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber);
            Intent LlamarWhatsapp = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(LlamarWhatsapp);
        } catch (Exception e) {
            Toast.makeText(DetallePedido.this, "Funcion no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }
    public void llamar(String telefono) {
        int p = ContextCompat.checkSelfPermission(DetallePedido.this, CALL_PHONE);
        if (p != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");
            // The request is asynchronous and its result is not handled here, since 225 is only
            // the request code. On first use the check below still fails, and the user must tap
            // again after granting.
            ActivityCompat.requestPermissions(DetallePedido.this, new String[]{CALL_PHONE}, 225);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }
        try {

            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + telefono));
            // Checked again right before ACTION_CALL, which needs the permission. Without it the
            // method returns silently.
            if (ActivityCompat.checkSelfPermission(DetallePedido.this, CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                Toast.makeText(DetallePedido.this, "Iniciando llamada...", Toast.LENGTH_LONG).show();
                startActivity(call);
            }
        } catch (Exception e) {
            Toast.makeText(DetallePedido.this, "Funcion no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

}
