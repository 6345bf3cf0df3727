/*
 * Shows the city contact person stored in Preferences, with buttons to call them or open a
 * WhatsApp chat. While the screen is resumed, it also listens for a "modal_nuevo_pedido" broadcast
 * that pops up a new-order alert. onAttach keeps the context, onResume registers the receiver on
 * it and onPause unregisters it, so the receiver is registered only while the fragment is resumed.
 * Accepting the alert asks the host MenuActivity to switch to TablaPedidosFragment, passing
 * cabeceraInterfaz along. The call button asks for CALL_PHONE permission and places the call only
 * when that permission is already granted.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.Preferences;

public class ContactoYaigoFragment extends Fragment {

    Button btnLlamar;
    Button btnWhatsapp;
    TextView tvNombreContacto;
    Preferences preferences;

    /**
     * Set in onAttach and used to register and unregister the receiver.
     */
    private Context context;
    CabeceraInterfaz cabeceraInterfaz;

    /**
     * Any broadcast that matches the filter set up in onResume shows the alert; the intent's
     * contents are not read.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mostrarModalHayPedido();
        }
    };

    /**
     * The cabeceraInterfaz passed here is kept; onAttach falls back to the host activity only when
     * it is null.
     */
    public ContactoYaigoFragment(CabeceraInterfaz cabeceraInterfaz) {
        this.cabeceraInterfaz = cabeceraInterfaz;
    }

    /**
     * Used when the system re-creates the fragment; onAttach then takes cabeceraInterfaz from the
     * host activity.
     */
    public ContactoYaigoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacto_yaigo, container, false);
        iniciar(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // When the no-argument constructor was used, the host activity must implement
        // CabeceraInterfaz or this cast throws ClassCastException.
        if (cabeceraInterfaz == null) cabeceraInterfaz = (CabeceraInterfaz) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two must stay balanced.
        context.registerReceiver(mMessageReceiver, new IntentFilter("modal_nuevo_pedido"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        context.unregisterReceiver(mMessageReceiver);
    }

    private void mostrarModalHayPedido(){
        // The context is cast to Activity because the builder needs one. build() shows the dialog
        // at once, so the returned value needs no further use.
        RonaldAlertDialog customAlert = new RonaldAlertDialog.Builder((Activity) getContext())
                .setTitle("Aviso")
                .setMessage("Tienes un nuevo pedido pendiente")
                .setNegativeBtnText("Cerrar")
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    // getActivity() is cast to MenuActivity, so this fragment must be hosted by
                    // it. The dialog is dismissed after goFragment returns.
                    @Override
                    public void OnClick() {
                        ((MenuActivity) getActivity()).goFragment(new TablaPedidosFragment(cabeceraInterfaz));
                    }
                })
                .OnNegativeClicked(new RonaldAlertDialogListener() {
                    // This empty listener still makes the "Cerrar" button visible and gives it a
                    // handler, so tapping it just dismisses the dialog.
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    private void iniciar(View view){
        preferences = new Preferences(getContext());
        tvNombreContacto = view.findViewById(R.id.contacto_tv_nombre);
        btnLlamar = view.findViewById(R.id.contacto_btn_llamar);
        btnWhatsapp = view.findViewById(R.id.contacto_btn_whatsapp);

        // getPersonaContactoCiudad is expected to be non-null here. An empty name hides both
        // buttons, and the phone number is read again from Preferences on each tap.
        if (!preferences.getPersonaContactoCiudad().isEmpty()){
            tvNombreContacto.setText(preferences.getPersonaContactoCiudad());
            btnLlamar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llamar(preferences.getTelefonoContactoCiudad());
                }
            });
            btnWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mensajeWhatssap(preferences.getTelefonoContactoCiudad());
                }
            });
        }else{
            tvNombreContacto.setText("No definido");
            btnLlamar.setVisibility(View.GONE);
            btnWhatsapp.setVisibility(View.GONE);
        }
    }

    private void mensajeWhatssap(String telf) {
        try {
            // The number is appended unencoded to the WhatsApp send URL, so it must already be in
            // the form that URL expects. ACTION_VIEW lets any app that handles the link open it.
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+telf);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app being able to open the link, ends in this same toast.
            Toast.makeText(getContext(), "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    private void llamar(String telf) {
        int permissionStatus = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
        // When permission is missing, the request is only started. requestPermissions returns at
        // once, so the check below still sees the permission denied and this tap places no call;
        // the user must tap again after granting it.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {//sin permiso
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, 225);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }

        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + telf));
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(getContext(), "Iniciando llamada...", Toast.LENGTH_LONG).show();
            // ACTION_CALL dials directly without the dialer's confirmation, which is why it needs
            // CALL_PHONE.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

}
