/*
 * Shows the activity_tu_pedido layout. onCreate runs iniciar and then cargarDatos. iniciar stores
 * the activity in context, and ShowAlert builds its dialog from that field.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.Preferences;

public class TuPedidoActivity extends AppCompatActivity {
    Preferences preferences;
    SweetAlertDialog pDialog;

    private Context context;

    TextView tvNombreComercio, tvDireccionComercio,
            tvNombreCliente, tvDireccionCliente, tvOrden, tvFecha, tvHora;

    Button btnRecogerPedido, btnLlevarPedido, btnLlamar, btnWhatsapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_pedido);

        // iniciar must run first, because it sets the context field that ShowAlert depends on.
        iniciar();
        cargarDatos();

    }

    /**
     * Casts context to Activity for the dialog builder, so it works only after iniciar has set
     * context; the accept button only closes the dialog.
     */
    public void ShowAlert(String mensaje) {

        new RonaldAlertDialog.Builder(((Activity)context)).setTitle("Aviso").setMessage(mensaje)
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    private void iniciar()
    {
        // The activity stores itself here so that later code can use it as both Context and
        // Activity.
        context = this;
    }

    private void cargarDatos() {

    }
}
