/*
 * Hosts the driver's main screen. It has one container, R.id.fragment_menu, whose content
 * goFragment swaps; a header that fragments show or hide through ShowCabecera; and a popup menu
 * whose items opcionMenu maps either to screens or to starting and stopping LocationService.
 * onCreate picks the first screen from the launching intent. onResume and onPause keep
 * YaigoConductor's static open flag current, and NotificacionService reads that flag to decide
 * whether to post a repeating notification.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES.mnu;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renrarel.yaigoconductor.FRAGMENTS.BonoFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.CalendarioFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.ContactoYaigoFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.DetalleFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.InicioFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.LlevarPedidoFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.MapsFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.MiCuentaFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.MisGanancias2Fragment;
import com.renrarel.yaigoconductor.FRAGMENTS.TablaPedidosFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.TuPedidoFragment;
import com.renrarel.yaigoconductor.INTERFACES.MenuInterface;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.SERVICIOS.LocationService;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.Permisos;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.YaigoConductor;

public class MenuActivity extends AppCompatActivity implements CabeceraInterfaz, MenuInterface {

    /**
     * Static, so it refers to the alert icon of whichever MenuActivity ran onCreate last.
     */
    public static ImageView ivAlerta;
    LinearLayout llCabecera;
    Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        preferences = new Preferences(getApplicationContext());
        llCabecera = findViewById(R.id.ll_menu_cabecera);
        ivAlerta = findViewById(R.id.iv_menu_alerta);
        findViewById(R.id.btn_menu_opciones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarMenu(v);
            }
        });
        // Runs on every creation, including the re-creations that return early below.
        new Permisos(this).solicitarPermisos();

        // A re-created menu keeps the screen that the system restored.
        if (savedInstanceState != null) {
            return;
        }
        // The extras are checked in order, so an intent with both LlevarPedido and goAyuda set to
        // true opens LlevarPedidoFragment, and an intent with neither opens the pending-orders
        // table.
        if (getIntent().getBooleanExtra("LlevarPedido", false)) {
            goFragment(new LlevarPedidoFragment(this));
        } else if (getIntent().getBooleanExtra("goAyuda", false)) {
            goFragment(new ContactoYaigoFragment(this));
        } else {
            goFragment(new TablaPedidosFragment(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming to the foreground stops the 30-second repeat and removes the order notification,
        // then marks the app as open so that new pushes only broadcast.
        YaigoConductor.cancelarRepeticionNotificacion(this);
        YaigoConductor.aplicacionAbierta();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, NotificacionService posts and repeats a notification for each push.
        YaigoConductor.aplicacionCerrada();
    }

    private void mostrarMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_principal, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false for an unknown id leaves the click unhandled by the popup.
                return opcionMenu(item.getItemId());
            }
        });
        popupMenu.show();
    }

    /**
     * Each navigation creates a new fragment instance, so a screen keeps no state from an earlier
     * visit. The GPS and logout ids change no screen. Returns true for every listed id and false
     * for any other.
     */
    public boolean opcionMenu(int id) {
        if (id == R.id.menu_pendientes) goFragment(new TablaPedidosFragment(this));
        else if (id == R.id.menu_en_curso) goFragment(new TuPedidoFragment(this));
        else if (id == R.id.menu_ganancias) goFragment(new MisGanancias2Fragment(this));
        else if (id == R.id.menu_ayuda) goFragment(new ContactoYaigoFragment(this));
        else if (id == R.id.menu_mapa) goFragment(new MapsFragment());
        else if (id == R.id.menu_bono) goFragment(new BonoFragment());
        else if (id == R.id.menu_detalle_bono) goFragment(new DetalleFragment());
        else if (id == R.id.menu_calendario) goFragment(new CalendarioFragment());
        else if (id == R.id.menu_inicio) goFragment(new InicioFragment());
        else if (id == R.id.menu_mi_cuenta) goFragment(new MiCuentaFragment());
        else if (id == R.id.menu_activar_gps) activarGps();
        else if (id == R.id.menu_desactivar_gps) desacticarGps();
        else if (id == R.id.menu_cerrar_sesion) cerrarSesionn();
        else return false;
        return true;
    }

    public void goFragment(Fragment fragment) {
        // Replaces without adding to the back stack, so Back leaves the activity instead of
        // returning to the previous screen. commit() is applied asynchronously and throws if
        // called after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_menu, fragment).commit();
    }

    @Override
    public void ShowCabecera(boolean bMostrarOcultarCabecera) {
        // GONE also frees the header's layout space, unlike INVISIBLE.
        llCabecera.setVisibility(bMostrarOcultarCabecera ? View.VISIBLE : View.GONE);
    }

    @Override
    public void activarGps() {
        // The flag is saved before the service starts; desacticarGps stops the service without
        // changing the flag.
        preferences.setEnviadoGPS(true);
        startService(new Intent(this, LocationService.class));
    }

    @Override
    public void desacticarGps() {
        stopService(new Intent(this, LocationService.class));
    }

    @Override
    public void cerrarSesionn() {
        // Finishing closes only this activity; other activities in the task are left as they are.
        preferences.borrarPrefrencias();
        stopService(new Intent(this, LocationService.class));
        finish();
    }
}
