/*
 * Greets the driver by stored name and lets them enable their account with the server. activar
 * sends the stored device code and the app version as a TokenPOJO and handles the reply
 * asynchronously. Only a 2xx status with a positive application result sets the GPS flag, opens
 * the menu, closes this screen and starts LocationService. Every other outcome ends in an alert.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Animacion;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.POJO.TokenPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.SERVICIOS.LocationService;
import com.renrarel.yaigoconductor.UTILS.ImageResizer;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.UTILS.TouchTimer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivateActivity extends AppCompatActivity {

    /**
     * Created in iniciar from the application context, and used by activar and its callback, so
     * activar only works after onCreate has run.
     */
    Preferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);

        iniciar();
    }

    private void iniciar() {
        preferences = new Preferences(this.getApplicationContext());
        TextView tv_activate_nombre= findViewById(R.id.tv_activate_nombre);
        tv_activate_nombre.setText("Hola, "+preferences.getnombres());
        ImageView img_activate_logo = findViewById(R.id.img_activate_logo);
        img_activate_logo.setImageBitmap(ImageResizer
                .decodeSampledBitmapFromResource(getResources(),R.drawable.logo_conductor,
                        210,210));
        img_activate_logo.setOnTouchListener(new TouchTimer(this));
    }
    public void activar(View view){
        // If the package lookup throws, versionApp keeps this initial value and the enable request
        // is still sent.
        String versionApp="";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionApp = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("versionAppMal"+e.getMessage());
        }
        TokenPOJO tokenPOJO = new TokenPOJO(preferences.getcodigoMovil(),versionApp);
        Cliente
                .getClient().habilitar(tokenPOJO).enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                // The body is read before the status is checked. For a non-2xx reply Retrofit
                // leaves it null, which the else branch allows for.
                Respuesta respuesta=response.body();
                if(response.isSuccessful()){
                    // A 2xx status alone is not enough: the server's own result flag decides
                    // between entering the app and showing its message.
                    if (respuesta.respuestaExitosa()) {
                        Intent home = new Intent(ActivateActivity.this, MenuActivity.class);
                        preferences.setEnviadoGPS(true);
                        startActivity(home);
                        // finish drops this screen so Back from the menu does not return here. The
                        // service start below still uses this activity as its context.
                        finish();
                        Intent intent = new Intent(ActivateActivity.this, LocationService.class);
                        startService(intent);
                    }else{
                        ShowAlert(respuesta.getMensaje());
                    }
                }else{
                    // error responses carry no body
                    ShowAlert("AAA01"+(respuesta != null ? respuesta.getMensaje() : ""));
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                // Reached on network errors or when the reply cannot be processed, so there is no
                // server message and a fixed text with its own code is shown.
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar. MA01DSC");
            }
        });
    }
    /**
     * Builds a cancellable, popup-animated alert with one Aceptar button whose listener is empty.
     * Every error path above ends here.
     */
    public void ShowAlert(String mge) {


        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(mge)
                .setPositiveBtnText("Aceptar")
                .setAnimation(Animacion.POP)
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
