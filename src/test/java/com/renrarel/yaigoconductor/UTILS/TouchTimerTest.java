/*
 * Robolectric test that holding the activation screen's logo for five seconds opens the server
 * chooser. Choosing the test server must then change the stored base URL, the static
 * BaseUrl.baseUrl and the Retrofit client that Cliente hands out.
 */
package com.renrarel.yaigoconductor.UTILS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renrarel.yaigoconductor.ACTIVIDADES.ActivateActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.POJO.SeguimientoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.YaigoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class TouchTimerTest extends ConBackend {

    @Test
    public void pulsarElLogoCincoSegundosCambiaElServidor() {
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        // The current client is kept so the test can show that switching servers makes Cliente
        // hand out a new instance.
        YaigoService antes = Cliente.getClient();
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press is still held while five
        // seconds of main-looper time pass.
        activity.findViewById(R.id.img_activate_logo).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        AlertDialog opciones = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"Producción", "Prueba", "Local J", "Local U"}, shadowOf(opciones).getItems());
        // Item 1 is "Prueba", the second of the four listed servers.
        shadowOf(opciones).clickOnItem(1);

        String prueba = "http://203.0.113.2:8081/yaigo/service/api/";
        assertEquals(prueba, new Preferences(context).getUrlBase());
        assertEquals(prueba, BaseUrl.baseUrl);
        YaigoService despues = Cliente.getClient();
        assertNotSame(antes, despues);
        // the request is only built, never sent
        assertEquals(prueba + "ubicacion", despues.ubicacion(new SeguimientoPOJO()).request().url().toString());
    }
}
