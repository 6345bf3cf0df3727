/*
 * Screen where a driver heads to pick up the current order, reading every value from the static
 * PasoDeParametros.pedidoActual rather than from the Intent. onCreate sets up the toolbar, and
 * iniciar fills the labels, wires the call, WhatsApp, Waze, Google Maps and arrival buttons, asks
 * the server whether the order is still in progress, and requests a map. Play Services
 * availability picks the map: a Google map arrives in onMapReady(GoogleMap), otherwise a Huawei
 * fragment is swapped in and onMapReady(HuaweiMap) runs. Both map handlers place the pickup image
 * as a round marker and call moverMapaANegocio. Pressing the arrival button rechecks the order,
 * then a dialog leads to VerificarPedidoActivity and closes this screen.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.huawei.hms.maps.HuaweiMap;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.POJO.VerificarPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.YaigoConductor;
import com.renrarel.yaigoconductor.informacion_seguimiento.DirectionFinderListener;
import com.renrarel.yaigoconductor.informacion_seguimiento.Route;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both map callback interfaces so one instance can receive whichever provider's map is
 * used, plus DirectionFinderListener, whose route drawing uses the Google map.
 */
public class RecogerPedidoActivity extends AppCompatActivity implements OnMapReadyCallback, DirectionFinderListener, com.huawei.hms.maps.OnMapReadyCallback {

    /**
     * Set in onMapReady(GoogleMap); it stays null on the Huawei path and until the asynchronous
     * callback arrives.
     */
    private GoogleMap mMap;

    private Button btnComercio, btnYaLlegue;

    private ImageView ivMapa;

    /**
     * Pickup coordinates as decimal text with a dot separator, read by the Waze and Google Maps
     * handlers; the map code rereads and converts the raw values itself.
     */
    private String lat, lon;
    /**
     * Map objects from the last route drawing; onDirectionFinderStart removes every one of them
     * and onDirectionFinderSuccess replaces the lists, so only one route result is shown at a
     * time.
     */
    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destinationMarkers = new ArrayList<>();
    private List<Polyline> polylinePaths = new ArrayList<>();

    Bundle mapViewBundle = null;

    private SweetAlertDialog pDialog;

    Preferences preferences;

    SupportMapFragment mapFragment;

    /**
     * Huawei map, set only on the path where Play Services is unavailable; moverMapaANegocio moves
     * this camera in that case.
     */
    private HuaweiMap hmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recoger_pedido);

        Toolbar toolbar = findViewById(R.id.app_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_navigate_before);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        iniciar();
    }
    /**
     * True only for ConnectionResult.SUCCESS; a missing, outdated or disabled Play Services
     * install returns another code and sends callers down the Huawei branch. The check is repeated
     * on each call, so iniciar and moverMapaANegocio decide the same way while the device state is
     * unchanged.
     */
    private boolean isGMSAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    @Override
    protected void onResume() {
        super.onResume();
        YaigoConductor.cancelarRepeticionNotificacion(RecogerPedidoActivity.this);
        YaigoConductor.aplicacionAbierta();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YaigoConductor.aplicacionCerrada();
    }

    @SuppressLint("ResourceType")
    private void iniciar(){

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("recoger pedido");
        preferences = new Preferences(getApplicationContext());

        TextView tvOrden = findViewById(R.id.recoger_pedido_tv_orden);
        TextView tvNombreComercio = findViewById(R.id.recoger_pedido_tv_nombre_comercio);
        TextView tvDireccionComercio = findViewById(R.id.recoger_pedido_tv_direccion_comercio);
        TextView tvNombreContacto = findViewById(R.id.recoger_pedido_tv_nombre_contacto);
        TextView tvContacto = findViewById(R.id.recoger_pedido_tv_contacto);
        TextView tv_nit = findViewById(R.id.tv_nit);
        TextView tvSubTipo = findViewById(R.id.txt_multipunto);

        Button btnLlamar = findViewById(R.id.recoger_pedido_btn_llamar);
        Button btnWhatssap = findViewById(R.id.recoger_pedido_btn_whatsapp);
        Button btnWaze = findViewById(R.id.btn_recoger_pedido_pedidoWaze);
        btnComercio = findViewById(R.id.recoger_pedido_googlemaps);
        ivMapa = findViewById(R.id.recoger_pedido_iv_mapa);
        // Starts the asynchronous server check early; the reply may arrive after the rest of
        // setup, and a code "11" reply then shows a blocking alert over this screen.
        VerificarPedidoEnCurso();

        // An empty SubTipo hides the badge; otherwise its text is shown on the COLORMULTIPUNTO
        // background, and Color.parseColor throws IllegalArgumentException when that value is not
        // a color string such as "#RRGGBB".
        if (PasoDeParametros.SubTipo.equals("")){
            tvSubTipo.setVisibility(View.GONE);
        } else {
            tvSubTipo.setVisibility(View.VISIBLE);
            tvSubTipo.setText(PasoDeParametros.SubTipo);
            tvSubTipo.setBackgroundColor(Color.parseColor(PasoDeParametros.COLORMULTIPUNTO));
        }


        // The comma is swapped for a dot so later Double.parseDouble calls accept the value, for
        // example "-17,5" becomes "-17.5".
        lat = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
        lat = lat.replace(',', '.');
        lon = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();
        lon = lon.replace(',', '.');


        btnLlamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-null encargo detail means the pickup is from a customer, so the customer's
                // mobile is dialed; otherwise the branch's mobile. The same test picks the
                // WhatsApp number, the heading labels and the arrival button text.
                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null) {
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                } else {
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getMovilsucursal());
                }

            }
        });

        btnWhatssap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null) {
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                } else {
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getMovilsucursal());
                }

            }
        });

        // Tapping the map image recenters the camera on the pickup and restores the tilted view
        // after the driver has panned away.
        ivMapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moverMapaANegocio();
            }
        });

        // The heading shows the customer's name for an encargo order and the company name
        // otherwise, with a matching contact caption.
        if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null) {
            tvNombreComercio.setText(PasoDeParametros.pedidoActual.getNombreCliente());
            tvContacto.setText("CONTACTO DEL CLIENTE");
        } else {
            tvNombreComercio.setText(PasoDeParametros.pedidoActual.getNombreempresa());
            tvContacto.setText("CONTACTO DEL COMERCIO");
        }

        tvDireccionComercio.setText(PasoDeParametros.pedidoActual.getDetallePedido().getDireccionEmpresa());

        tvOrden.setText(PasoDeParametros.pedidoActual.getNumeroPedido());

        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {

            }
        });


        // The same fragment id is also cast to WorkaroundMapFragment, so both casts must hold for
        // this fragment. The map arrives through onMapReady(GoogleMap) on the main thread, or,
        // without Play services, through onMapReady(HuaweiMap) from the Huawei map put in its place.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        if (isGMSAvailable(getApplicationContext())) {
            mapFragment.getMapAsync(this);
        } else {
            com.huawei.hms.maps.MapFragment hmapFragment = com.huawei.hms.maps.MapFragment.newInstance();
            // commit() only schedules the replacement, while getMapAsync is called on the new
            // fragment at once; the map is delivered later through onMapReady(HuaweiMap).
            getFragmentManager().beginTransaction().replace(R.id.fragment_map, hmapFragment).commit();
            hmapFragment.getMapAsync(this);
        }


        btnYaLlegue = findViewById(R.id.recoger_pedido_btn_ya_llegue);

        // Without an encargo detail the pickup is a shop, so the text names the shop; otherwise it
        // names the order's origin.
        if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() == null) {
            btnYaLlegue.setText("ya llegué al comercio");
        } else {
            btnYaLlegue.setText("ya llegué al pedido origen");
        }

        // Opens external navigation to the pickup; UbicacionComercio decides between the app and
        // the web link.
        btnComercio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UbicacionComercio();
            }
        });

        // The arrival flow goes through abrirModalAVerificar, which rechecks the order before
        // showing its dialog.
        btnYaLlegue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                abrirModalAVerificar();
            }
        });
        btnWaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedireccionarConWaze();
            }
        });
    }

    /**
     * Sends the driver and request ids to the server as strings; Retrofit runs the callback on the
     * main thread, so ShowAlert2 can build a dialog directly. A successful result only prints to
     * stdout, code "11" shows a non-cancellable alert whose button opens MenuActivity, any other
     * code does nothing, and HTTP errors or network failures only print to stdout.
     */
    public void VerificarPedidoEnCurso (){
        String idolicitud = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        String idconductor = String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());

        VerificarPOJO verificarPOJO = new VerificarPOJO(idconductor,idolicitud);
        Call<Respuesta<String>> respuestaCall = Cliente.getClient().verificacionpedidoencurso(verificarPOJO);

        respuestaCall.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()){
                    Respuesta<String> respuesta = response.body();
                    if (respuesta.respuestaExitosa()){
                        System.out.println("BIEEN");
                    }else if (respuesta.getCodigo().equals("11")){
                        ShowAlert2(respuesta.getMensaje());
                    }
                }else {
                    System.out.println("MAAL");
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                System.out.println("MAAL");
            }
        });
    }
    public void RedireccionarConWaze(){
        try {
            double latitud = Double.parseDouble(lat);
            double longitud = Double.parseDouble(lon);
            String uri = "https://waze.com/ul?ll="+latitud + "," +longitud;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    /**
     * With the Google Maps package installed, a google.navigation: intent pinned to that package
     * starts driving directions to the pickup; without it, a web directions URL starting from the
     * current location is opened by whatever handles it. If the launch fails, a second attempt
     * uses an intent without a package, and if that fails too a toast asks the driver to install
     * Google Maps.
     */
    private  void UbicacionComercio() {

        Intent intent;
        Uri gmmIntentUri;
        String appGmaps = "com.google.android.apps.maps";
        if (isAppInstalled(appGmaps)) {
            // The coordinates go through parseDouble and back to text, so "-17.50" appears as
            // "-17.5" in the URI.
            gmmIntentUri = Uri.parse("google.navigation:q=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon));
            intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            intent.setPackage("com.google.android.apps.maps");
        } else {
            gmmIntentUri = null;
            intent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://www.google.com/maps/dir/" + "Current+Location/" + Double.parseDouble(lat) + "," + Double.parseDouble(lon)));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {
                Toast.makeText(this, "Instala la aplicacion google maps por favor!", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Reports a package as present when getPackageInfo succeeds; NameNotFoundException means it is
     * not found, and it is logged as a stack trace before returning false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Calls VerificarPedidoEnCurso again so a cancelled order is caught at arrival time; the
     * dialog is shown without waiting for that reply, so the server alert may appear over it. The
     * dialog can be dismissed by back or an outside tap.
     */
    private  void abrirModalAVerificar(){
        VerificarPedidoEnCurso();
        final Dialog ventana_emergente = new Dialog(this);
        ventana_emergente.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ventana_emergente.setContentView(R.layout.ventana_ya_llegue);
        ventana_emergente.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ventana_emergente.setCancelable(true);
        ventana_emergente.setCanceledOnTouchOutside(true);

        TextView tv_nombre = (TextView)ventana_emergente.findViewById(R.id.ventana_ya_llegue_tv_nombre);


        Button btnVerificar = ventana_emergente.findViewById(R.id.ventana_ya_llegue_btn_verificar);

        // The greeting uses the driver's name stored in Preferences.
        tv_nombre.setText("en buena hora " + preferences.getnombres() + ",");

        // Obtener el tamaño de la pantalla
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // Starts VerificarPedidoActivity, dismisses the dialog and finishes this activity, so back
        // from the next screen does not return here.
        btnVerificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent verificarActivity = new Intent(RecogerPedidoActivity.this, VerificarPedidoActivity.class);
                startActivity(verificarActivity);
                ventana_emergente.dismiss();
                RecogerPedidoActivity.this.finish();
            }
        });
        // La ventana emergente ocupa todo el ancho de la pantalla
        ventana_emergente.getWindow().setLayout(screenWidth, ventana_emergente.getWindow().getAttributes().height);

        ventana_emergente.show();
    }

    /**
     * Cancellable notice whose accept button opens MenuActivity with FLAG_ACTIVITY_CLEAR_TOP, so
     * an existing menu instance in the task is reused and the activities above it are finished.
     */
    private void ShowAlertActualizar(String mensaje){
        new RonaldAlertDialog.Builder(RecogerPedidoActivity.this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent intent = new Intent(RecogerPedidoActivity.this, MenuActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                })
                .build();
    }

    /**
     * Cancellable notice whose accept handler takes no further action.
     */
    private void ShowAlert(String mensaje){
        new RonaldAlertDialog.Builder(RecogerPedidoActivity.this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }

    /**
     * Like ShowAlertActualizar but not cancellable, and MenuActivity is started with no intent
     * flags while this activity is not finished.
     */
    private void ShowAlert2(String mensaje){
        new RonaldAlertDialog.Builder(RecogerPedidoActivity.this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(false)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent intent = new Intent(RecogerPedidoActivity.this, MenuActivity.class);
                        startActivity(intent);
                    }
                })
                .build();
    }

    /**
     * Opens the public WhatsApp send link with the number appended unchanged, so any spaces or a
     * leading + stored with it go straight into the URL. If no app can handle the link, the thrown
     * exception becomes a toast.
     */
    private void mensajeWhatssap(String number) {
        try {
            String url = "https://api.whatsapp.com/send?phone="+number;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception ex) {
            Toast.makeText(this, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE. When the permission is missing, the system
     * request is shown and the second check below returns before dialing, so that tap places no
     * call; once the permission is granted, a later tap shows a toast and starts the call. The
     * code 225 tags this permission request.
     */
    private void llamar(String number) {

        int REQUEST_PHONE_CALL = 225;

        if (ContextCompat.checkSelfPermission(RecogerPedidoActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");
            ActivityCompat.requestPermissions(RecogerPedidoActivity.this,
                    new String[]{Manifest.permission.CALL_PHONE},REQUEST_PHONE_CALL);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }
        try {

            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+number));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(this, "Iniciando llamada...", Toast.LENGTH_LONG).show();
            startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(this, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        mMap = map;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Loads BaseUrl.URL_ARCHIVOS plus the branch image name as a Bitmap with the Glide 3 API,
        // showing the avatar drawable as placeholder and caching the source file on disk.
        Glide.with(this).load(BaseUrl.URL_ARCHIVOS+PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getImg()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap b, GlideAnimation<? super Bitmap> glideAnimation) {
                // Scaled to 100x100 regardless of aspect ratio, so a 200x100 image is squashed
                // into a square; the square crop in getRoundedCornerBitmap then leaves it at
                // 100x100.
                Bitmap resized = Bitmap.createScaledBitmap(b, 100, 100, false);
                Bitmap conv_bm = getRoundedCornerBitmap(resized, true);
                String latitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String longlatitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();
                String lat="";
                String lon="";
                lat = latitud.replace(',','.');
                lon = longlatitud.replace(',','.');
                // A branch without a company name gets the title "Origen" on its marker.
                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()==null){
                    mMap.addMarker(new MarkerOptions()
                            .title("Origen")
                            .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }else{
                    mMap.addMarker(new MarkerOptions()
                            .title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa())
                            .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }
            }
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On load failure the bundled avatar, cast to BitmapDrawable, is scaled and
                // rounded the same way, so a marker still marks the pickup point.
                Bitmap resized = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.avatar)).getBitmap(), 100, 100, false);
                Bitmap conv_bm = getRoundedCornerBitmap(resized,true);
                String latitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String longlatitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();
                String lat="";
                String lon="";
                lat = latitud.replace(',','.');
                lon = longlatitud.replace(',','.');
                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()==null){
                    mMap.addMarker(new MarkerOptions()
                            .title("Origen")
                            .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }else{
                    mMap.addMarker(new MarkerOptions()
                            .title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa())
                            .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }
            }
        });


        // The my-location layer needs a location permission; the check above has already returned
        // when neither was granted.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        moverMapaANegocio();

    }

    /**
     * Rereads the raw coordinates from the order and swaps commas for dots. The first camera move
     * centers on the pickup at zoom 17; the second reads that target back from the camera and adds
     * a 30 degree bearing and 45 degree tilt at the same zoom, so the final view is tilted and
     * rotated around the pickup. Both moves are instant, with no animation.
     */
    private void moverMapaANegocio(){
        String latitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
        String longlatitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();
        String lat="";
        String lon="";
        lat = latitud.replace(',','.');
        lon = longlatitud.replace(',','.');

        // The camera goes to the Google map when Play Services is available and to the Huawei map
        // otherwise. A tap on ivMapa before either onMapReady has run does nothing.
        if (mMap == null && hmap == null) {
            return;
        }
        if (isGMSAvailable(getApplicationContext())){
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new com.google.android.gms.maps.model.LatLng(
                            Double.parseDouble(lat),
                            Double.parseDouble(lon)),17));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(mMap.getCameraPosition().target)
                    .zoom(17)
                    .bearing(30)
                    .tilt(45)
                    .build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }else{
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(
                    new com.huawei.hms.maps.model.LatLng(
                            Double.parseDouble(lat),
                            Double.parseDouble(lon)),17));
            com.huawei.hms.maps.model.CameraPosition cameraPosition = new com.huawei.hms.maps.model.CameraPosition.Builder()
                    .target(hmap.getCameraPosition().target)
                    .zoom(17)
                    .bearing(30)
                    .tilt(45)
                    .build();
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void onDirectionFinderStart() {
        new Preferences(RecogerPedidoActivity.this);
        if (originMarkers != null) {
            for (Marker marker : originMarkers) {
                marker.remove();
            }
        }
        if (destinationMarkers != null) {
            for (Marker marker : destinationMarkers) {
                marker.remove();
            }
        }
        if (polylinePaths != null) {
            for (Polyline polyline : polylinePaths) {
                polyline.remove();
            }
        }
    }

    @Override
    public void onDirectionFinderSuccess(List<Route> routes) {
        polylinePaths = new ArrayList<>();

        originMarkers = new ArrayList<>();
        destinationMarkers = new ArrayList<>();

        for (Route route : routes) {
            PolylineOptions polylineOptions = new PolylineOptions().
                    geodesic(true).
                    color(Color.parseColor("#3c4a99")).
                    width(10);

            for (int i = 0; i < route.points.size(); i++) {
                polylineOptions.add(route.points.get(i));
            }

            polylinePaths.add(mMap.addPolyline(polylineOptions));
        }
    }

    /**
     * With cropSquare both sides take the shorter side, e.g. 120x80 gives an 80x80 output; because
     * the source and destination rects are the same, the top-left 80x80 region is kept, not the
     * center. An opaque rounded rectangle with a 90 pixel corner radius is drawn first, then
     * SRC_IN draws the bitmap only where that shape is opaque, leaving the corners transparent in
     * the ARGB_8888 output.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, boolean cropSquare) {
        int width;
        int height;
        if (cropSquare) {
            if (bitmap.getWidth() < bitmap.getHeight()) { //ANCHO ES MENOR QUE ALTO
                width = bitmap.getWidth();
                height = bitmap.getWidth();
            } else {
                width = bitmap.getHeight();
                height = bitmap.getHeight();
            }
        }else{
            height = bitmap.getHeight();
            width = bitmap.getWidth();
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        final float roundPx = 90;
        paint.setAntiAlias(true);
        // Clears to fully transparent so pixels outside the rounded shape stay empty after the
        // SRC_IN draw; the paint's gray only supplies the opaque alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        hmap = map;

        hmap.getUiSettings().setZoomControlsEnabled(true);
        hmap.getUiSettings().setCompassEnabled(true);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        Glide.with(this).load(BaseUrl.URL_ARCHIVOS+PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getImg()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap b, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap resized = Bitmap.createScaledBitmap(b, 100, 100, false);
                Bitmap conv_bm = getRoundedCornerBitmap(resized, true);
                String latitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String longlatitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();
                String lat="";
                String lon="";
                lat = latitud.replace(',','.');
                lon = longlatitud.replace(',','.');
                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()==null){
                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                            .title("Origen")
                            .position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }else{
                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                            .title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa())
                            .position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                Bitmap resized = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.avatar)).getBitmap(), 100, 100, false);
                Bitmap conv_bm = getRoundedCornerBitmap(resized,true);
                String latitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String longlatitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();
                String lat="";
                String lon="";
                lat = latitud.replace(',','.');
                lon = longlatitud.replace(',','.');
                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()==null){
                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                            .title("Origen")
                            .position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }else{
                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                            .title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa())
                            .position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                            .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(conv_bm)));
                }
            }
        });

        hmap.setMyLocationEnabled(true);
        hmap.getUiSettings().setMyLocationButtonEnabled(true);
        moverMapaANegocio();

    }

}
