/*
 * Touch listener that opens a server-selection dialog once a press has been held for five seconds.
 * ACTION_DOWN schedules a runnable on a Handler, and lifting or cancelling the touch removes it,
 * so only an uninterrupted hold reaches the dialog. Choosing an entry persists its URL through
 * Preferences, assigns it to BaseUrl.baseUrl and calls Cliente.borrarServicio.
 */
package com.renrarel.yaigoconductor.UTILS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;

public class TouchTimer implements View.OnTouchListener {


    private Context context;
    public TouchTimer(Context context) {
        this.context = context;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this listener, so
     * the delayed runnable runs on that thread.
     */
    final android.os.Handler handler = new Handler();

    Runnable mLongPressed = new Runnable() {
        @Override
        public void run() {
            mostrarOpciones();
        }

    };

    private void mostrarOpciones() {
        final String[] etiquetas = {"Producción",
                "Prueba",
                "Local J",
                "Local U"};
        // Each URL pairs by index with the label above it, and the clicked index selects both.
        final String[] urls = {"http://203.0.113.1:90/yaigo/service/api/",
                "http://203.0.113.2:8081/yaigo/service/api/",
                "http://192.168.0.248/yaigo.service/api/",
                "http://192.168.0.238/yaigo.service/api/"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Seleccionar");
        builder.setItems(etiquetas, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Persisted so getUrlBase returns the choice later, and also assigned to the
                // static field for the running process.
                new Preferences(context).setUrlBase(urls[which]);
                BaseUrl.baseUrl=urls[which];
                Cliente.borrarServicio();
            }
        });
        builder.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Delay in milliseconds: the dialog appears only after a 5-second hold.
                handler.postDelayed(mLongPressed, 5000);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(mLongPressed);
                break;
        }
        // Returning true consumes every event, so the view's own touch and click handling never
        // receives them.
        return true;
    }
}
