/*
 * Application class that holds process-wide state. At startup it points BaseUrl at the URL stored
 * in Preferences. It also keeps a static open flag and a main-thread loop that re-posts the
 * new-order notification.
 */
package com.renrarel.yaigoconductor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.UTILS.Preferences;

public class YaigoConductor extends Application {

    /**
     * Every post and cancel uses this id, so a repeat replaces the notification on screen instead
     * of stacking a new one.
     */
    public static final int ID_NOTIFICACION_PEDIDO = 4646;
    /** The new-order notification sounds again every 30 s until a screen of the app is shown. */
    private static final long INTERVALO_REPETICION = 30000;
    private static boolean abierta = false;
    private static Handler handler;
    private static Runnable repeticion;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity or service is created, so Cliente builds its client with this
        // URL.
        BaseUrl.baseUrl = new Preferences(this).getUrlBase();
        // Derives the files URL: for example, .../yaigo/service/api/ gives .../yaigo/archivos/. A
        // URL without "service/api/" is copied unchanged.
        BaseUrl.URL_ARCHIVOS = BaseUrl.baseUrl.replace("service/api/", "archivos/");
    }

    public static void aplicacionAbierta() {
        abierta = true;
    }

    public static void aplicacionCerrada() {
        abierta = false;
    }

    public static boolean isAplicacionAbierta() {
        return abierta;
    }

    public static void repetirNotificacion(Context context, final Notification notification) {
        // Stops any earlier loop first, so at most one repeat is ever scheduled.
        cancelarRepeticionNotificacion(context);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        handler = new Handler(Looper.getMainLooper());
        repeticion = new Runnable() {
            @Override
            public void run() {
                notificationManager.notify(ID_NOTIFICACION_PEDIDO, notification);
                // Reschedules itself, so it keeps running until cancelarRepeticionNotificacion
                // removes it.
                handler.postDelayed(this, INTERVALO_REPETICION);
            }
        };
        handler.post(repeticion);
    }

    public static void cancelarRepeticionNotificacion(Context context) {
        if (repeticion != null) {
            handler.removeCallbacks(repeticion);
            repeticion = null;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(ID_NOTIFICACION_PEDIDO);
    }
}
