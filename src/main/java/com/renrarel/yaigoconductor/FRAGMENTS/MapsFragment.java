/*
 * Shows a Google map with a detail bottom sheet, a list bottom sheet and four map-type buttons.
 * onCreateView inflates the layout and wires the sheets and floating buttons. onViewCreated then
 * asks the nested map fragment for its map, and onMapReady stores it in the static mMap, turns on
 * map controls, attaches the marker and button listeners and asks for the location layer. mMap is
 * null until that callback, so onClick and addMyLocation rely on it having run. A marker tap swaps
 * the list sheet for the detail sheet, and the sheet callback keeps fb_lugar visible only while
 * the detail sheet is not hidden.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrarel.yaigoconductor.ADAPTERS.APedidos;
import com.renrarel.yaigoconductor.ADAPTERS.AProductos;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EPedidoJSON;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MapsFragment extends Fragment implements OnMapReadyCallback,
        View.OnClickListener, GoogleMap.OnMarkerClickListener {

    View view;
    Context context;
    List<EPedidoJSON> listPedidos;
    TextView de_nombre_emp, de_nombre_cli, de_direcion, de_estado, de_fecha, de_horas;
    RecyclerView de_productos, rv_lugares;
    BottomSheetBehavior vista_Lugar, vista_Lugares;
    FloatingActionButton fb_lugar, fb_lugares;
    AProductos de_adapter;
    APedidos adapter;
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Static, so it holds the map of whichever instance last reached onMapReady, and it is null
     * before that.
     */
    public static GoogleMap mMap;
    Preferences preferences;
    Boolean lugares;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field because onMapReady looks up the map-type buttons in it
        // later; context taken from it serves Preferences, permission checks and toasts.
        view = inflater.inflate(R.layout.fragment_calendar, container, false);
        context = view.getContext();
        iniciar(view);

        return view;
    }


    private void iniciar(View view) {
        preferences = new Preferences(context);
        // fb_lugar must be found before iniciarVistaLugar runs, since that method hides it and its
        // sheet callback toggles it.
        fb_lugar = view.findViewById(R.id.fb_lugar);
        fb_lugares = view.findViewById(R.id.fb_lugares);
        vista_Lugares = BottomSheetBehavior.from(view.findViewById(R.id.bottom_sheet_lugares));
        iniciarVistaLugar(view);

        lugares = false;
    }

    /**
     * Binds the detail sheet and its text and product views, then starts the sheet hidden with
     * fb_lugar gone, so neither shows until a marker is tapped.
     */
    private void iniciarVistaLugar(View view) {
        View bs = view.findViewById(R.id.bottom_sheet);
        vista_Lugar = BottomSheetBehavior.from(bs);
        de_nombre_emp = (TextView) view.findViewById(R.id.detalle_nombre_empresa);
        de_nombre_cli = (TextView) view.findViewById(R.id.detalle_nombre_cliente);
        de_direcion = (TextView) view.findViewById(R.id.detalle_direccion);
        de_estado = (TextView) view.findViewById(R.id.detalle_estado);
        de_fecha = (TextView) view.findViewById(R.id.detalle_fecha);
        de_horas = (TextView) view.findViewById(R.id.detalle_horas);
        de_productos = (RecyclerView) view.findViewById(R.id.detalle_productos);

        vista_Lugar.setState(BottomSheetBehavior.STATE_HIDDEN);
        fb_lugar.setVisibility(View.GONE);
        vista_Lugar.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Every state change first shows fb_lugar and only STATE_HIDDEN hides it again, so
                // it stays visible while the sheet is collapsed, expanded, dragged or settling.
                fb_lugar.setVisibility(View.VISIBLE);
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        fb_lugar.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                }
            }
            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    /**
     * Formats the current time in the default zone with the same pattern diferenciaFechas parses,
     * so its result can be passed straight to that method.
     */
    private String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * getContext() is cast to Activity, which throws ClassCastException if the host context is not
     * an Activity; the positive listener is empty, so Aceptar runs no code of this fragment.
     */
    public void ShowAlert(String message) {
        new RonaldAlertDialog.Builder((Activity) getContext())
                .setTitle("Aviso")
                .setMessage(message)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map sits in a child fragment of this layout, so it is found through the child
        // fragment manager; getMapAsync later calls onMapReady on this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map2);
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.setOnMarkerClickListener(this);
        // The map type buttons act on mMap, so they listen from the moment it is ready.
        view.findViewById(R.id.bt_mapa1).setOnClickListener(this);
        view.findViewById(R.id.bt_mapa2).setOnClickListener(this);
        view.findViewById(R.id.bt_mapa3).setOnClickListener(this);
        view.findViewById(R.id.bt_mapa4).setOnClickListener(this);
        // Always asks for the layer on; without the permission this starts the request instead.
        addMyLocation(true);
    }

    @Override
    public void onClick(View v) {
        // Each button id selects one map type; a click from any other view leaves the type as it
        // was.
        switch (v.getId()) {
            case R.id.bt_mapa1:
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case R.id.bt_mapa2:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.bt_mapa3:
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.bt_mapa4:
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
        }
    }

    /**
     * Request code 1 is the value onRequestPermissionsResult checks; the fragment asks, so the
     * result comes back to it.
     */
    private void addMyLocation(boolean enable) {
        // With fine location already granted, enable decides the layer state, so false would turn
        // it off; otherwise nothing changes here until onRequestPermissionsResult turns it on.
        if (ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(enable);
        } else {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // Accepts only a result for exactly one permission, fine location, granted; the length
            // check keeps permissions[0] in range.
            if (permissions.length == 1 &&
                    Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0]) &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permiso aceptado!", Toast.LENGTH_LONG).show();
                // setMyLocationEnabled needs a location permission at the call, so this returns
                // early only when neither fine nor coarse location is held; just after a grant it
                // passes.
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mMap.setMyLocationEnabled(true);
            } else {
                // Any other outcome, including a denial or a cancelled dialog that yields empty
                // arrays, shows this toast and leaves the location layer off.
                Toast.makeText(context, "Permiso realizado", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Hides the list sheet, resets its button to the list icon and collapses the detail sheet
        // into view, which makes its callback show fb_lugar. Returning false also lets the map run
        // its default marker behaviour of moving the camera and opening the info window.
        vista_Lugares.setState(BottomSheetBehavior.STATE_HIDDEN);
        fb_lugares.setImageResource(R.drawable.map_lugares);
        vista_Lugar.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return false;
    }

    /**
     * Returns fecha2 minus fecha1 as whole hours and remaining minutes. Hours keep their sign and
     * truncate toward zero, while minutes are made positive. For example, 90 minutes later is
     * 5,400,000 ms and gives "1H 30m ", and 90 minutes earlier gives -1 hour and -90 % 60 = -30,
     * shown as "-1H 30m ".
     */
    public String diferenciaFechas(String fecha1, String fecha2) {
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date date2 = null;
        try {
            date = formato.parse(fecha1);
            date2 = formato.parse(fecha2);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        Calendar fecha_inicial = Calendar.getInstance();
        Calendar fecha_final = Calendar.getInstance();
        fecha_final.setTime(date2);
        fecha_inicial.setTime(date);
        long t1 = fecha_inicial.getTimeInMillis();
        long t2 = fecha_final.getTimeInMillis();
        long diferenciaEnMilesegundos = t2 - t1;
        long diffSegundos = Math.abs(diferenciaEnMilesegundos / 1000);
        long diffMinutos = Math.abs(diferenciaEnMilesegundos / (60 * 1000) % 60);
        long diffHoras = (diferenciaEnMilesegundos / (60 * 60 * 1000));
        long diffDias = Math.abs(diferenciaEnMilesegundos / (24 * 60 * 60 * 1000));
        return diffHoras + "H " + diffMinutos + "m ";
    }
}
