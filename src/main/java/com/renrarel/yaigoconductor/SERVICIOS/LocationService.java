/*
 * Runs a foreground Android service that tracks the device location and posts each fix to the
 * server. onCreate shows a persistent notification, then uses Google Play services if they are
 * available and Huawei location services if not. The chosen client connects, and its connect
 * callback requests high-accuracy updates every 100 s. Fixes from both providers go through
 * onLocationChanged, which builds a SeguimientoPOJO and sends it with Retrofit. A background
 * thread rewrites the notification text each minute from ultimaFechaHora, and it shares mBuilder
 * with the upload callback under a lock. Connection failures and onDestroy set the "gps" flag in
 * the "DatosUsuario" preferences to false.
 */
package com.renrarel.yaigoconductor.SERVICIOS;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.POJO.SeguimientoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.RETROFIT.YaigoService;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.UTILS.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both the Google and the Huawei client callbacks, but the if/else in onCreate sets up
 * only one provider per service instance.
 */
public class LocationService extends Service implements
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,
        com.huawei.hms.api.HuaweiApiClient.OnConnectionFailedListener,
        com.huawei.hms.api.HuaweiApiClient.ConnectionCallbacks,
        com.google.android.gms.location.LocationListener {

    /**
     * Assigned only in the non-Google branch of onCreate and null otherwise, so onDestroy uses its
     * null state to decide whether to remove Huawei updates.
     */
    private HuaweiApiClient mHuaweiApiClient;

    /**
     * Created only when Play services are available; onDestroy disconnects it only when it is
     * non-null.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Built in onCreate before mHuaweiApiClient.connect(), so onConnected() has it ready when the
     * connection completes.
     */
    private LocationRequest hLocationRequest;

    /**
     * Built at the start of onCreate, before either client can connect. The same object is passed
     * to requestLocationUpdates and later to removeLocationUpdates, which matches the registration
     * by identity.
     */
    private LocationCallback huaweiLocationCallBack;

    /**
     * Assigned in onCreate right after connect() is called, and read by onConnected(Bundle) when
     * the connection completes.
     */
    private com.google.android.gms.location.LocationRequest mLocationRequest;

    SharedPreferences preferences;
    Notification notification;
    NotificationCompat.Builder mBuilder;
    /**
     * The one id shared by startForeground and both later notify calls, so each update replaces
     * the foreground notification instead of adding a second one.
     */
    private int sId = 4545;
    /**
     * Holds the server timestamp of the last successful upload. It starts at the service's
     * creation time, so the minute counter first measures from startup.
     */
    private String ultimaFechaHora = Utils.obtenerFechaHoraActual();
    /**
     * A Thread can be started only once. It is started in both branches of onCreate and stopped in
     * onDestroy.
     */
    private HiloUltimaConsulta hiloActualizaTiempoNotificacion = new HiloUltimaConsulta();
    String NOTIFICATION_CHANNEL_ID = "miCanalNotificable";


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Location Service", "Starting Service");
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then repeats all of this setup.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Log.d("Location Service", "Creating Service");
        // Tapping the notification opens MenuActivity; CLEAR_TOP brings an existing instance
        // forward instead of stacking a new one on top of it.
        Intent notificationIntent = new Intent(this, MenuActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        huaweiLocationCallBack = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Huawei fixes are posted to the server the same way as Google's.
                Log.d("CALLBACK HUAWEI", locationResult.getLastLocation().toString());
                super.onLocationResult(locationResult);
                onLocationChanged(locationResult.getLastLocation());
            }
        };

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses request code 0 with FLAG_UPDATE_CURRENT, so a matching PendingIntent that already
        // exists is reused and its extras are updated.
        PendingIntent pendingIntent= PendingIntent.getActivity(this,0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = Uri
                .parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://"
                        + getPackageName()
                        + "/"
                        + R.raw.notificacion);

        mBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);
        // Notification channels exist only from API 26. On those versions the channel's sound,
        // vibration, lights and importance take effect, and the builder's own settings below apply
        // on older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID ,"Activo", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Servicio de ubicación Activado");
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            notificationChannel.setVibrationPattern(new long[]{1000, 500, 1000});
            notificationChannel.setSound(alarmSound,audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);
        }
        // setSmallIcon is called twice and the later call wins, so the notification shows the
        // system location icon.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Activo")
                .setLights(Color.RED, 1, 0)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setPriority(Notification.PRIORITY_LOW)
                .setOnlyAlertOnce(true)
                .setVibrate(new long[]{1000, 500, 1000})
                .setContentText("Servicio de ubicación Activado");

        // Promotes the service to the foreground with the notification built above, and it stays
        // until the service is destroyed.
        startForeground(sId ,mBuilder.build());

    if(isGMSAvailable(this.getApplicationContext())) {
        Log.d("CALLBACK GOOGLE", "GOOGLE");
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(com.google.android.gms.location.LocationServices.API).build();
            mGoogleApiClient.connect();
        }

        mLocationRequest = new com.google.android.gms.location.LocationRequest();
        // 100000 ms is 100 s. With the fastest interval set equal, updates are requested no more
        // often than every 100 s.
        mLocationRequest.setInterval(100000);
        mLocationRequest.setFastestInterval(100000);
        mLocationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        com.google.android.gms.location.SettingsClient client = com.google.android.gms.location.LocationServices.getSettingsClient(this);
        // The settings check runs asynchronously. Its success handler is empty, and on a
        // resolvable failure the only action is another connect(); no resolution dialog is
        // started.
        Task<com.google.android.gms.location.LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse>() {
            @Override
            public void onSuccess(com.google.android.gms.location.LocationSettingsResponse locationSettingsResponse) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    mGoogleApiClient.connect();
                }

            }
        });

        // Starts the per-minute notification updater for the Google path.
        hiloActualizaTiempoNotificacion.start();
    }else{
        Log.d("CALLBACK HUAWEI", "huawei");
        hLocationRequest = new LocationRequest();
        hLocationRequest.setInterval(100000);
        hLocationRequest.setFastestInterval(100000);

        hLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        com.huawei.hms.location.LocationSettingsRequest.Builder huaweiBuilder = new com.huawei.hms.location.LocationSettingsRequest.Builder()
                .addLocationRequest(hLocationRequest);

        com.huawei.hms.location.SettingsClient settingsClient = com.huawei.hms.location.LocationServices.getSettingsClient(getApplicationContext());
        // The returned Task is not kept, so the outcome of the Huawei settings check is never
        // observed.
        settingsClient.checkLocationSettings(huaweiBuilder.build());
        mHuaweiApiClient = new HuaweiApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // Completion arrives in onConnected() without arguments, which requests the Huawei
        // updates.
        mHuaweiApiClient.connect();
        hiloActualizaTiempoNotificacion.start();
    }
    }



    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status sends onCreate to the
     * Huawei branch.
     */
    public static boolean isGMSAvailable(Context context )
    {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is controlled only by start and
        // stop intents.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("Location Service", "Destroying Service");
        Toast.makeText(this, "Inactivo, Fuera de Linea!", Toast.LENGTH_LONG).show();
        // Setting "gps" to false marks tracking as off for other code that reads the
        // "DatosUsuario" preferences.
        preferences = getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("gps", false).apply();
        if(mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if(mHuaweiApiClient != null) {
            // Removes the Huawei updates before disconnecting, using the same callback object that
            // onConnected() registered.
            com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(getApplicationContext()).removeLocationUpdates(huaweiLocationCallBack);
            mHuaweiApiClient.disconnect();
        }
        // Only clears the loop flag. The thread is not interrupted, so it exits at its next loop
        // check after the current sleep of up to 60 s.
        hiloActualizaTiempoNotificacion.detener();

    }

    @Override
    public void onConnected(Bundle bundle) {
        // without location permission no updates are requested
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers this service as the Google listener, so each fix arrives in onLocationChanged.
        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                mLocationRequest,
                this);
    }

    @Override
    public void onConnected() {
        // without location permission no updates are requested
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Passing the main Looper makes huaweiLocationCallBack.onLocationResult run on the main
        // thread.
        com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(getApplicationContext()).requestLocationUpdates(hLocationRequest,
                huaweiLocationCallBack,
                Looper.getMainLooper()
        );
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects the Google client and marks tracking as off until later activity changes the
        // flag again.
        preferences = getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
        mGoogleApiClient.connect();
        preferences.edit().putBoolean("gps", false).apply();
        Toast.makeText(this, "Connection Suspended "+i, Toast.LENGTH_LONG).show();
        Log.d("Location Service", "Connection Suspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("Location Service", "Connection failed");
        preferences = getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("gps", false).apply();
        Toast.makeText(this, "Connection failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConnectionFailed(@NonNull com.huawei.hms.api.ConnectionResult connectionResult) {
        preferences = getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("gps", false).apply();

    }

    // fecha y hora actual formateada

    private String getDateTime() {
        // In SimpleDateFormat, S means milliseconds, and "SS" pads to at least two digits: 7 ms
        // gives ".07", and 123 ms gives ".123". The time comes from the device clock at send time,
        // not from the fix.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SS");
        Date date = new Date();
        return dateFormat.format(date);
    }

    @Override
    public void onLocationChanged(Location location) {
        SharedPreferences preferences = getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
        SeguimientoPOJO seguimiento = new SeguimientoPOJO();
        seguimiento.setIdusuario(Preferences.getidPersona(preferences));
        // Concatenating with "" uses Double.toString, so a latitude of -17.78 is sent as "-17.78".
        seguimiento.setLatitud(location.getLatitude()+"");
        seguimiento.setLongitud(location.getLongitude()+"");
        seguimiento.setAltitud(location.getAltitude()+"");
        seguimiento.setDisponibilidad(1);
        seguimiento.setPrecision("300");
        seguimiento.setVelocidad("30");
        seguimiento.setFechaseguimiento(getDateTime());

        YaigoService servicio = Cliente.getClient();
        try {
            Call<Respuesta<String>> call = servicio.ubicacion(seguimiento);
            // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main
            // thread, which is where the Toast calls below can run.
            call.enqueue(new Callback<Respuesta<String>>() {
                @Override
                public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                    Respuesta<String> res = response.body();
                    // A null body, as with a non-2xx response, falls through both branches and
                    // does nothing, so the timestamp and the text stay unchanged.
                    if (res != null && res.respuestaExitosa()) {
                        Log.i("LOCATIONCHANGE", res.getMensaje());
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // The lock is needed because HiloUltimaConsulta also sets the text and
                        // builds from this same builder on its own thread.
                        synchronized (mBuilder) {
                            mBuilder.setContentText("Servicio de ubicación Activado Ahora");
                            notification = mBuilder.build();
                            notificationManager.notify(sId, notification);
                        }
                        // Resets the counter to the server's time. The next tick computes a
                        // difference of 0 and leaves the "Ahora" text in place.
                        ultimaFechaHora = res.getFechaHora();
                    } else if(res!=null) {
                        Toast.makeText(LocationService.this, res.getMensaje(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                    Toast.makeText(LocationService.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * An inner, non-static class, so it reads the service's ultimaFechaHora and mBuilder directly.
     */
    class HiloUltimaConsulta extends Thread {
        /**
         * volatile makes the write in detener, done on the main thread, visible to the loop in
         * run.
         */
        private volatile boolean habilitado = true;

        public void detener() {
            this.habilitado = false;
        }

        @Override
        public void run() {
            while (habilitado) {
                actualizarNotificacion();
                try {
                    // Waits 60 s between updates. An interrupt is only logged, and the loop
                    // carries on while habilitado is true.
                    sleep(60000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void actualizarNotificacion() {
            // The text below treats the result as minutes. For example, a last success at 10:00
            // checked at 10:03 gives 3 and the text "hace 3 min."; a value of 0 or less leaves the
            // notification unchanged.
            long diferencia = Utils.diferenciaDeMinutosConHoraActual(ultimaFechaHora);
            if (diferencia > 0) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                synchronized (mBuilder) {
                    mBuilder.setContentText("Servicio de ubicación Activado hace " + diferencia + " min.");
                    notification = mBuilder.build();
                    notificationManager.notify(sId, notification);
                }
            }
        }
    }
}
