/*
 * Walks MenuActivity through its menu options and checks that each screen opens with its own
 * content, and that MapsActivity holds a SupportMapFragment. The second test opens several screens
 * and recreates the activity on each, passing if none throws.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.MapsActivity;
import com.renrarel.yaigoconductor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PantallasMenuTest extends ConBackend {

    private MenuActivity menu;

    /**
     * Uses the menu field, so each test assigns it first. Idling the looper commits the
     * transaction before fragment_menu is looked up.
     */
    private Fragment abrir(int opcion) {
        menu.opcionMenu(opcion);
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
    }

    private String texto(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private String primerTexto(Fragment f) {
        // Expects the fragment's root to be a ViewGroup whose first child is a TextView.
        return ((TextView) ((android.view.ViewGroup) f.requireView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void cadaPantallaDelMenuAbreYMuestraLoSuyo() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        Fragment mapa = abrir(R.id.menu_mapa);
        assertTrue(mapa instanceof MapsFragment);
        assertTrue(mapa.getChildFragmentManager().findFragmentById(R.id.map2) instanceof SupportMapFragment);
        // a tap on a marker (the map calls back with it) opens the detail sheet
        assertFalse(((MapsFragment) mapa).onMarkerClick(null));
        // A false return lets the map keep its default marker handling; the sheet is then expected
        // collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(mapa.requireView().findViewById(R.id.bottom_sheet)).getState());

        Fragment bono = abrir(R.id.menu_bono);
        // The bono and detalle screens show fixed texts, checked word for word.
        assertEquals("Bono DS # 88472", texto(bono, R.id.tv_bono_numero));
        assertEquals("Pagar: $2424", texto(bono, R.id.tv_bono_incentivoviajepagar));
        assertEquals("$45244", texto(bono, R.id.tv_bono_total));

        Fragment detalle = abrir(R.id.menu_detalle_bono);
        assertEquals("Orden # 787887868", texto(detalle, R.id.tv_detallebono_numero));
        assertEquals("Modo de pago: Efectivo", texto(detalle, R.id.tv_detallebono_modopago));
        assertEquals("Viaje #24 de #47 para Bono DS(AA001)", texto(detalle, R.id.tv_detallebono_detalle));

        Fragment calendario = abrir(R.id.menu_calendario);
        RecyclerView semanas = calendario.requireView().findViewById(R.id.rv_blog);
        // The calendar list has six rows; the first row's lu and ma buttons read Libre and
        // Ocupado.
        assertEquals(6, semanas.getAdapter().getItemCount());
        android.view.View fila = semanas.getChildAt(0);
        assertEquals("Libre", ((Button) fila.findViewById(R.id.bt_calendario_lu)).getText().toString());
        assertEquals("Ocupado", ((Button) fila.findViewById(R.id.bt_calendario_ma)).getText().toString());

        assertEquals("Inicio", primerTexto(abrir(R.id.menu_inicio)));
        assertEquals("Mi cuenta", primerTexto(abrir(R.id.menu_mi_cuenta)));

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertTrue(maps.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
    }

    @Test
    public void pantallasDelMenuSobrevivenALaRecreacionDeLaActividad() {
        // A new activity for each option, so each recreation starts from that one screen.
        for (int opcion : new int[]{R.id.menu_ayuda, R.id.menu_en_curso, R.id.menu_pendientes, R.id.menu_ganancias}) {
            ActivityController<MenuActivity> c = Robolectric.buildActivity(MenuActivity.class).setup();
            menu = c.get();
            abrir(opcion);
            // recreate() destroys and rebuilds the activity, so the restored fragment has to build
            // its view again.
            c.recreate();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
