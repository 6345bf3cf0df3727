/*
 * Shows the delivery leg of the current order, with all order data read from the shared
 * PasoDeParametros.pedidoActual. The destination address, customer name and order number go into
 * the views, and a map is centred on the destination under a rounded customer-photo marker. The
 * map is Google's when Play services report success, otherwise Huawei's. Buttons hand the
 * destination in lat and lon to the dialer, WhatsApp, Google Maps or Waze. The server re-checks
 * the order on creation and on each resume, and "ya llegué" posts the arrival and then moves on to
 * PedidoEntregadoActivity.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.Manifest;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.renrarel.yaigoconductor.POJO.PedidoDestinoPOJO;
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
 * Implements both map SDKs' ready callbacks so whichever map iniciar sets up can deliver its map
 * to this activity. DirectionFinderListener draws route results onto the Google map.
 */
public class LlevarPedidoActivity extends AppCompatActivity implements OnMapReadyCallback, DirectionFinderListener, com.huawei.hms.maps.OnMapReadyCallback{
    /**
     * Shows PasoDeParametros.SubTipo as a coloured label, and is hidden when SubTipo is empty.
     */
    TextView txt_multipunto;
    SupportMapFragment mapFragment;
    /**
     * Destination coordinates kept as strings with '.' as the decimal separator; each use parses
     * them again with Double.parseDouble.
     */
    private String lat,lon;
    /**
     * Stays null until the Google onMapReady runs; hmap below is its Huawei counterpart.
     */
    private GoogleMap mMap;
    private Button btnYaLlegue,btnMaps;
    Preferences preferences;
    /**
     * Progress dialog created by pedidoDestino and dismissed on every callback path of that
     * request.
     */
    private SweetAlertDialog pDialog;
    private HuaweiMap hmap;
    private static final String TAG = "MapViewDemoActivity";

    /**
     * These three lists hold what route drawing put on the map: onDirectionFinderStart removes
     * their items and onDirectionFinderSuccess replaces the lists.
     */
    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destinationMarkers = new ArrayList<>();
    private List<Polyline> polylinePaths = new ArrayList<>();
    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's views carry recoger_pedido ids; iniciar overwrites their texts for the
        // delivery leg.
        setContentView(R.layout.activity_recoger_pedido);
        Toolbar toolbar = findViewById(R.id.app_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_navigate_before);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above; the up arrow it shows is
        // handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        iniciar();
    }

    /**
     * Only an exact SUCCESS counts, so a missing, outdated or disabled Play services install
     * selects the Huawei path. iniciar and moverMapaANegocio both call this, and they must agree
     * on which map is in use.
     */
    public static boolean isGMSAvailable(Context context) {
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels the repeating notification, marks the app as open and re-checks the order, so an
        // order closed on the server is noticed whenever this screen comes back to the front.
        YaigoConductor.cancelarRepeticionNotificacion(this);
        YaigoConductor.aplicacionAbierta();
        VerificarPedidoEnCurso();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with aplicacionAbierta in onResume, so the open/closed state follows the
        // activity's visibility.
        YaigoConductor.aplicacionCerrada();
    }

    /**
     * Binds the views and fills them from pedidoActual, then sets up the map and the buttons. lat
     * and lon are assigned before either getMapAsync call, so the map callbacks can parse them.
     */
    private void iniciar() {
        TextView toolbar_title =  findViewById(R.id.toolbar_title);
        toolbar_title.setText("Llevar pedido");
        preferences = new Preferences(getApplicationContext());

        TextView tvOrden = findViewById(R.id.recoger_pedido_tv_orden);
        TextView tvNombreComercio = findViewById(R.id.recoger_pedido_tv_nombre_comercio);
        TextView tvDireccionComercio = findViewById(R.id.recoger_pedido_tv_direccion_comercio);
        TextView tvNombreContacto = findViewById(R.id.recoger_pedido_tv_nombre_contacto);
        TextView tvContacto = findViewById(R.id.recoger_pedido_tv_contacto);
        txt_multipunto = (TextView) findViewById(R.id.txt_multipunto);

        Button btnLlamar = findViewById(R.id.recoger_pedido_btn_llamar);
        Button btnWhatsapp = findViewById(R.id.recoger_pedido_btn_whatsapp);
        Button btnWaze = (Button) findViewById(R.id.btn_recoger_pedido_pedidoWaze);
        btnMaps = findViewById(R.id.recoger_pedido_googlemaps);


        ImageView ivMapa = findViewById(R.id.recoger_pedido_iv_mapa);

        // With a non-empty SubTipo, COLORMULTIPUNTO must be a colour string that Color.parseColor
        // accepts, such as "#3c4a99"; otherwise that call throws IllegalArgumentException.
        if (PasoDeParametros.SubTipo.equals(""))
        {
            txt_multipunto.setVisibility(View.GONE);
        }
        else
        {
            txt_multipunto.setVisibility(View.VISIBLE);
            txt_multipunto.setText(PasoDeParametros.SubTipo);
            txt_multipunto.setBackgroundColor(Color.parseColor(PasoDeParametros.COLORMULTIPUNTO));
        }

        btnLlamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null Detalleencargo marks a regular order, which uses the registered
                // customer's mobile. Otherwise the phone stored in the encargo details is used.
                // The WhatsApp button and the contact name below follow the same rule.
                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo()==null) {
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                } else {
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo().getTelefonocliente());
                }
            }
        });
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo()==null) {
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                } else {
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo().getTelefonocliente());
                }

            }
        });

        // Lets the driver recentre the map on the destination after panning away.
        ivMapa.setOnClickListener((v) -> moverMapaANegocio());
        tvNombreComercio.setText("dirección de entrega");
        // Address and its reference are shown on two lines.
        tvDireccionComercio.setText(PasoDeParametros.pedidoActual.getDetallePedido().getDireccionDestino()
                + "\n" + PasoDeParametros.pedidoActual.getDetallePedido().getReferenciaDireccion());

        tvContacto.setText("datos del cliente");
        if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo()==null) {
            tvNombreContacto.setText(PasoDeParametros.pedidoActual.getNombreCliente());
        } else {
            tvNombreContacto.setText(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo().getNombrecliente());
        }
        tvNombreContacto.setVisibility(View.VISIBLE);
        tvOrden.setText(PasoDeParametros.pedidoActual.getNumeroPedido());
        // The cast requires the fragment at fragment_map to be a WorkaroundMapFragment; the touch
        // listener given to it does nothing.
        WorkaroundMapFragment workaroundMapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        workaroundMapFragment.setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
            }
        });

        // Coordinates may arrive with a comma decimal separator; for example "-12,0464" becomes
        // "-12.0464", which Double.parseDouble accepts.
        lat=PasoDeParametros.pedidoActual.getDetallePedido().getLatDestino().replace(',','.');
        lon=PasoDeParametros.pedidoActual.getDetallePedido().getLngDestino().replace(',','.');

        // The same fragment is looked up again as a SupportMapFragment; the Google path requests
        // its map from it directly.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_map);
        // Without Play services the Huawei map takes the place of the Google one, as
        // moverMapaANegocio expects.
        if (isGMSAvailable(getApplicationContext())) {
            mapFragment.getMapAsync(this);
        } else {
            // The Huawei fragment replaces the contents of the fragment_map container through the
            // platform FragmentManager. Its map is delivered later to onMapReady(HuaweiMap).
            com.huawei.hms.maps.MapFragment hmapFragment = com.huawei.hms.maps.MapFragment.newInstance();
            getFragmentManager().beginTransaction().replace(R.id.fragment_map, hmapFragment).commit();
            hmapFragment.getMapAsync(this);
        }


        btnYaLlegue = findViewById(R.id.recoger_pedido_btn_ya_llegue);
        btnYaLlegue.setText("ya llegué a destino");
        btnYaLlegue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pedidoDestino();
            }
        });
        btnMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ubicacionCliente ();
            }
        });
        btnWaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedireccionarConWaze();
            }
        });

        // First check made on creation; onResume repeats it right afterwards and on each later
        // return.
        VerificarPedidoEnCurso();
    }
    /**
     * Sends the conductor and order ids. A successful reply only prints. A failed reply with code
     * "11" shows ShowAlert2, which leads to MenuActivity. Other codes, HTTP errors and network
     * failures only print. On an HTTP success the body is used without a null check.
     */
    public void VerificarPedidoEnCurso()
    {
        String idSolicitud= String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        String idConductor= String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());


        // The constructor takes the conductor id first and the order id second.
        VerificarPOJO pojo=new VerificarPOJO(idConductor,idSolicitud);

        Call<Respuesta<String>> stringCall = Cliente.getClient().verificacionpedidoencurso(pojo);
        stringCall.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {
                    Respuesta<String> respuesta = response.body();
                    if (respuesta.respuestaExitosa()) {
                        System.out.println("BIEEN");
                    } else  if (respuesta.getCodigo().equals("11")){
                        ShowAlert2(respuesta.getMensaje());
                    }

                } else {
                    System.out.println("MAAL");
                }
            }
            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                System.out.println("MAAL");
            }
        });
    }
    /**
     * Takes a package name; PackageManager throws NameNotFoundException for one that is not
     * installed, which maps to false.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false ;
        }
        return installed;
    }
    /**
     * If the Google Maps package is installed, a turn-by-turn google.navigation intent pinned to
     * that package is built. Otherwise a web directions URL from the current location is opened.
     * For example, lat "-12.050" and lon "-77.04" give "google.navigation:q=-12.05,-77.04",
     * because parsing to double and concatenating normalises the number.
     */
    private void ubicacionCliente (){
        Intent intent;
        Uri gmmIntentUri = null;
        if(isAppInstalled("com.google.android.apps.maps"))
        {
            gmmIntentUri = Uri.parse("google.navigation:q=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon));
            intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            intent.setPackage("com.google.android.apps.maps");

        }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/Current+Location/" + Double.parseDouble(lat) + "," + Double.parseDouble(lon)));
        }
        try
        {
            startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            // Retries the navigation URI with no package set, so any app that handles it can open
            // it. If none does, a toast asks the driver to install Google Maps.
            try
            {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(unrestrictedIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                Toast.makeText(this, "Instala la aplicacion google maps por favor!", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Opens Waze's universal link with ll=lat,lon. If no activity can handle it, the Play Store
     * listing for com.waze is opened through the market scheme instead.
     */
    public  void RedireccionarConWaze()
    {
        try {
            String url = "https://waze.com/ul?ll=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch ( ActivityNotFoundException ex  ) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            startActivity(intent);
        }
    }
    /**
     * Shows a progress dialog and posts the notification id, the order id and an empty third
     * field. Success opens PedidoEntregadoActivity and finishes this screen. A failure with code
     * "11" goes to ShowAlertActualizar, and other failure codes go to ShowAlert. An HTTP error
     * only dismisses the dialog, and a network failure shows the connection message.
     */
    private void pedidoDestino() {
        pDialog=new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        // The driver can dismiss the dialog while the request runs; the callbacks still run and
        // call dismiss again.
        pDialog.setCancelable(true);
        pDialog.show();
        PedidoDestinoPOJO pojo=new PedidoDestinoPOJO(String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedidonotificacion()),
                String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido()),"");
        Call<Respuesta<String>> stringCall = Cliente.getClient().pedidoendestino(pojo);
        stringCall.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {
                    if (response.body().respuestaExitosa()) {
                        pDialog.dismiss();
                        Intent intent = new Intent(LlevarPedidoActivity.this, PedidoEntregadoActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so back from the
                        // delivered screen does not return here.
                        finish();
                    } else {
                        pDialog.dismiss();
                        if (response.body().Codigo.equals("11")) {
                            ShowAlertActualizar(response.body().getMensaje());
                        } else {
                            ShowAlert(response.body().getMensaje());
                        }
                    }
                }
                else {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                pDialog.dismiss();
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }
        });
    }
    /**
     * Accept opens MenuActivity with FLAG_ACTIVITY_CLEAR_TOP. If a MenuActivity is already in the
     * task, every activity above it, this one included, is closed.
     */
    private void ShowAlertActualizar(String mensaje) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent intent = new Intent(LlevarPedidoActivity.this, MenuActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }).build();
    }
    /**
     * Informational only: accepting closes the dialog and the driver stays on this screen and can
     * retry.
     */
    private void ShowAlert(String mensaje) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
    }
    /**
     * Accept starts MenuActivity with no flags, so this activity remains on the back stack beneath
     * it.
     */
    private void ShowAlert2(String mensaje) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent intent = new Intent(LlevarPedidoActivity.this, MenuActivity.class);
                        startActivity(intent);
                    }
                }).build();
    }
    /**
     * The phone number is appended unchanged as the phone parameter of the WhatsApp send link. Any
     * exception while starting the intent becomes a toast.
     */
    private  void  mensajeWhatssap(String Telefono){
        try {
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + Telefono);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    //INICIAR LLAMADA
    private void llamar(String Telefono) {
        // requestPermissions only starts an asynchronous prompt, so on a first tap the check below
        // still sees the permission missing and returns. The driver has to tap again after
        // granting it.
        final int REQUEST_PHONE_CALL = 225;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + Telefono));
            // Without the permission the call is not started
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(this, "Iniciando llamada...", Toast.LENGTH_LONG).show();
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps the Google map, then enables zoom controls and compass. Without fine or coarse
     * location permission it returns early, so the map keeps its default position and no
     * destination marker is added.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Loads the customer photo from URL_ARCHIVOS plus its relative path as a bitmap, and
        // caches the original source on disk. Both outcomes add one marker at the destination,
        // titled with the destination address. The avatar drawable shows as the placeholder and
        // replaces the photo when loading fails.
        Glide.with(this)
                .load(BaseUrl.URL_ARCHIVOS+PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getRutafoto())
                .asBitmap()
                .fitCenter()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Scaling to 100×100 ignores the photo's aspect ratio. With useSmallerSide true,
                // the square result stays 100×100 after rounding.
                Bitmap modifiedBitmap = Bitmap.createScaledBitmap(resource, 100, 100, false);
                Bitmap modifiedRoundedBitmap = getRoundedCornerBitmap(modifiedBitmap, true);
                mMap.addMarker(new MarkerOptions()
                        .title(PasoDeParametros.pedidoActual.getDireccionDestino())  //this is the text that pops up when you click the marker
                        .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                        .icon(BitmapDescriptorFactory.fromBitmap(modifiedRoundedBitmap)));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The avatar is cast to BitmapDrawable, so that resource must be a bitmap image
                // for this fallback to work.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.avatar)).getBitmap();
                Bitmap modifiedBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                Bitmap modifiedRoundedBitmap = getRoundedCornerBitmap(modifiedBitmap, true);
                mMap.addMarker(new MarkerOptions()
                        .title(PasoDeParametros.pedidoActual.getDireccionDestino())  //this is the text that pops up when you click the marker
                        .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                        .icon(BitmapDescriptorFactory.fromBitmap(modifiedRoundedBitmap)));
            }
        });
        // The camera moves right away; the marker appears later, once Glide delivers the image or
        // reports a failure.
        moverMapaANegocio();

    }

    /**
     * The first move sets the target at zoom 17. The second reads that target back from the camera
     * and adds bearing 30 and tilt 45, so the order of the two moves matters. The Huawei map is
     * used whenever Google Play services report anything other than SUCCESS. A tap on the map image
     * before the map is ready does nothing.
     */
    private void moverMapaANegocio() {
        if (mMap == null && hmap == null) {
            return;
        }
        if (isGMSAvailable(getApplicationContext())) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double.parseDouble(lat)), Double.parseDouble(lon)), 17));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(mMap.getCameraPosition().target).zoom(17.0f).bearing(30.0f).tilt(45.0f).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(new com.huawei.hms.maps.model.LatLng((Double.parseDouble(lat)), Double.parseDouble(lon)), 17));
            com.huawei.hms.maps.model.CameraPosition cameraPosition = new com.huawei.hms.maps.model.CameraPosition.Builder().target(hmap.getCameraPosition().target).zoom(17.0f).bearing(30.0f).tilt(45.0f).build();
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Removes every marker and polyline left by an earlier route, so a new result does not stack
     * on top of the old one.
     */
    @Override
    public void onDirectionFinderStart() {
        Preferences preferences = new Preferences(this);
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

    /**
     * Each route becomes one geodesic polyline, colour #3c4a99 and width 10, on the Google map.
     * The origin and destination marker lists are only reset and stay empty. Requires mMap to be
     * set, so it only works on the Google path.
     */
    @Override
    public void onDirectionFinderSuccess(List<Route> routes) {
        polylinePaths = new ArrayList<>();
        originMarkers = new ArrayList<>();
        destinationMarkers = new ArrayList<>();

        for (Route route : routes) {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .geodesic(true).color((Color.parseColor("#3c4a99"))).width(10);

            for (int i = 0; i < route.points.size(); i++)
                polylineOptions.add(route.points.get(i));

            polylinePaths.add(mMap.addPolyline(polylineOptions));
        }
    }
    /**
     * With useSmallerSide true the output is a square the size of the shorter side; for example a
     * 100×60 bitmap gives 60×60. A rounded rectangle with 90 px corner radius is drawn as a mask,
     * then the bitmap is drawn with SRC_IN. Only its pixels inside the mask remain. Source and
     * destination rects are equal, so the top-left square of the input is kept without scaling.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, boolean useSmallerSide) {
        int targetHeight;
        int targetWidth;
        if (useSmallerSide) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                targetWidth = bitmap.getWidth();
                targetHeight = bitmap.getWidth();
            } else {
                targetWidth = bitmap.getHeight();
                targetHeight = bitmap.getHeight();
            }
        } else {
            targetHeight = bitmap.getHeight();
            targetWidth = bitmap.getWidth();
        }
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Under SRC_IN only the mask's alpha matters, so this opaque grey never shows in the
        // result.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, targetWidth, targetHeight);
        final RectF rectF = new RectF(rect);
        final float roundPx = 90;
        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas, so the cut-off corners stay transparent on the
        // map.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar arrow act exactly like the back button.
        onBackPressed();
        return true;
    }

    // Enviar Token a Servidor
    private void sendTokenDeviceToServer(String token)
    {
        // Only writes the token to the log; nothing is sent over the network here.
        Log.i("TOKEN", "enviar este token al server: "+token);
    }

    /**
     * Returns true below API 23 or when permissions is null, and also for an empty array.
     * Otherwise it returns false at the first permission not granted.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Mirrors the Google onMapReady on the Huawei map, and stores hmap, which moverMapaANegocio
     * uses on this path. The same permission check can return early, leaving the map without a
     * marker or camera move. Here the my-location layer is set off while its button is enabled.
     */
    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        hmap = huaweiMap;
        hmap.getUiSettings().setZoomControlsEnabled(true);
        hmap.getUiSettings().setCompassEnabled(true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        hmap.setMyLocationEnabled(false);
        hmap.getUiSettings().setMyLocationButtonEnabled(true);
        Glide.with(this)
                .load(BaseUrl.URL_ARCHIVOS+PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getRutafoto())
                .asBitmap()
                .fitCenter()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Same 100×100 scaling and rounding as on the Google path, using the Huawei marker
                // types.
                Bitmap modifiedBitmap = Bitmap.createScaledBitmap(resource, 100, 100, false);
                Bitmap modifiedRoundedBitmap = getRoundedCornerBitmap(modifiedBitmap, true);
                hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                        .title(PasoDeParametros.pedidoActual.getDireccionDestino())  //this is the text that pops up when you click the marker
                        .position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                        .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(modifiedRoundedBitmap)));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.avatar)).getBitmap();
                Bitmap modifiedBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                Bitmap modifiedRoundedBitmap = getRoundedCornerBitmap(modifiedBitmap, true);
                hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
                        .title(PasoDeParametros.pedidoActual.getDireccionDestino())  //this is the text that pops up when you click the marker
                        .position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                        .icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(modifiedRoundedBitmap)));
            }
        });
        moverMapaANegocio();
    }

    @Override
    public void onLowMemory() {
        // Only delegates to the superclass; the activity frees nothing of its own here.
        super.onLowMemory();
    }
}
