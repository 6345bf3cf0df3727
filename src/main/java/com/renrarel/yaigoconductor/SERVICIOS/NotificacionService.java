/*
 * Treats every incoming push as a new pending order and does not read its content. It broadcasts
 * to open screens first. Then, only if YaigoConductor reports no screen in the foreground, it
 * creates the channel where needed, builds a notification that opens MenuActivity, and passes it
 * to YaigoConductor.repetirNotificacion.
 */
package com.renrarel.yaigoconductor.SERVICIOS;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.YaigoConductor;

/**
 * Receives the new-order pushes: the open screens hear "modal_nuevo_pedido" and the pending list
 * "menu_activity_pendiente"; when no screen is shown, a notification repeats until a screen calls
 * YaigoConductor.cancelarRepeticionNotificacion.
 */
public class NotificacionService extends FirebaseMessagingService {

    /**
     * Must match the id the builder uses; otherwise, on Android 8 and later, the notification
     * targets a channel that was never created.
     */
    String NOTIFICATION_CHANNEL_ID = "canalPedidos";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Both broadcasts are sent before the foreground check, so receivers hear them even while
        // the app is closed.
        sendBroadcast(new Intent("modal_nuevo_pedido"));
        sendBroadcast(new Intent("menu_activity_pendiente"));
        if (!YaigoConductor.isAplicacionAbierta()) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Uri sonido = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.notificacion);
            // Channels exist from Android 8 on. Once a channel is created, later calls with the
            // same id do not change its sound or importance.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel canal = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Pedidos", NotificationManager.IMPORTANCE_HIGH);
                canal.setSound(sonido, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
                notificationManager.createNotificationChannel(canal);
            }
            // CLEAR_TOP closes any activities above an existing MenuActivity in the task.
            Intent intent = new Intent(this, MenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setSound here applies below Android 8; from Android 8 on, the channel's sound is
            // used.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Yaigo")
                    .setContentText("Tienes un nuevo pedido pendiente")
                    .setSound(sonido)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            YaigoConductor.repetirNotificacion(this, builder.build());
        }
    }
}
