/*
 * Robolectric test of how NotificacionService handles a new-order push. While the menu is on
 * screen, the push only sends broadcasts. While the menu is paused, a notification is posted and
 * repeated, and it is withdrawn once the menu resumes.
 */
package com.renrarel.yaigoconductor.SERVICIOS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ConBackend;
import com.renrarel.yaigoconductor.YaigoConductor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class NotificacionServiceTest extends ConBackend {

    private void push() {
        // A data-only message with tipo nuevo_pedido; each push creates a new service instance and
        // calls onMessageReceived on it directly.
        Bundle datos = new Bundle();
        datos.putString("tipo", "nuevo_pedido");
        Robolectric.buildService(NotificacionService.class).create().get().onMessageReceived(new RemoteMessage(datos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification aviso() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(YaigoConductor.ID_NOTIFICACION_PEDIDO);
    }

    @Test
    public void unPedidoNuevoAvisaALasPantallasYSinPantallaRepiteLaNotificacion() throws Exception {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        push();
        List<String> acciones = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
        assertTrue(acciones.contains("modal_nuevo_pedido"));
        assertTrue(acciones.contains("menu_activity_pendiente"));
        // With the menu resumed, the push sends the two broadcasts but posts no notification.
        assertNull("the menu is on screen", aviso());

        menu.pause();
        push();
        assertEquals("Tienes un nuevo pedido pendiente",
                String.valueOf(aviso().extras.getCharSequence(Notification.EXTRA_TEXT)));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(YaigoConductor.ID_NOTIFICACION_PEDIDO);
        // The notification is cancelled by hand, so its return after 30 seconds of looper time can
        // only come from the repetition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotNull("repeats", aviso());

        // Resuming the menu withdraws the notification, and another 60 seconds of looper time show
        // that it is not posted again.
        menu.resume();
        assertNull(aviso());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull("cancelarRepeticionNotificacion stopped it", aviso());
    }
}
