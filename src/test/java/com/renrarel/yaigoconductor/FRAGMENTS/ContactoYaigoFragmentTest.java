/*
 * Opens the help screen of MenuActivity against the stub server that ConBackend supplies, and
 * checks the contact block it shows. With a contact set, the contact's name appears, and the call
 * and WhatsApp buttons start intents for the contact's number. With an empty contact, the name
 * reads "No definido" and both buttons are hidden.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactoYaigoFragmentTest extends ConBackend {

    private MenuActivity menu;

    /**
     * Builds a new MenuActivity on each call and keeps it in the field so the intents can be read
     * from it. Idling the main looper commits the fragment transaction before fragment_menu is
     * looked up.
     */
    private View abrirAyuda() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.opcionMenu(R.id.menu_ayuda);
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_menu).requireView();
    }

    @Test
    public void muestraElContactoDeLaCiudadConLlamadaYWhatsapp() {
        // The permission is granted before the screen exists, so the call click can be checked as
        // an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View vista = abrirAyuda();
        assertEquals("Ana Vargas", ((TextView) vista.findViewById(R.id.contacto_tv_nombre)).getText().toString());

        vista.findViewById(R.id.contacto_btn_llamar).performClick();
        Intent llamada = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, llamada.getAction());
        assertEquals("tel:59171234567", llamada.getDataString());

        vista.findViewById(R.id.contacto_btn_whatsapp).performClick();
        Intent whatsapp = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=59171234567", whatsapp.getDataString());
    }

    @Test
    public void sinContactoMuestraNoDefinidoYOcultaLosBotones() {
        // The session is set before abrirAyuda builds the screen, so the fragment reads it when
        // created. The two empty trailing arguments lead to the placeholder name and the hidden
        // buttons checked below.
        sesion(8, "CM8B42", "Luis Pérez", "", "");
        View vista = abrirAyuda();
        assertEquals("No definido", ((TextView) vista.findViewById(R.id.contacto_tv_nombre)).getText().toString());
        assertEquals(View.GONE, vista.findViewById(R.id.contacto_btn_llamar).getVisibility());
        assertEquals(View.GONE, vista.findViewById(R.id.contacto_btn_whatsapp).getVisibility());
    }
}
