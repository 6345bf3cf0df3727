/*
 * Shows the pickup screen for the order held in PasoDeParametros.pedidoActual: a map centred on
 * the branch (sucursal) with its image as a round marker, the name and address, and buttons to
 * call, message, open Waze or Google Maps, and confirm arrival. onCreateView picks a Google or
 * Huawei map by Play Services availability, then Iniciar wires the views and asks the server
 * whether the order is still in progress. That check repeats on each onResume and before the
 * arrival dialog. Each map callback adds the marker once Glide delivers the image, then moves the
 * camera through moverMapaANegocio, which uses the same availability test to pick the same map.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.Manifest;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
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
import com.huawei.hms.maps.MapsInitializer;
import com.renrarel.yaigoconductor.ACTIVIDADES.VerificarPedidoActivity;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.POJO.VerificarPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.YaigoConductor;
import com.renrarel.yaigoconductor.informacion_seguimiento.DirectionFinder;
import com.renrarel.yaigoconductor.informacion_seguimiento.DirectionFinderListener;
import com.renrarel.yaigoconductor.informacion_seguimiento.Route;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the ready callback for both map SDKs and as the listener for DirectionFinder. Only one
 * of mMap and hmap is set in a given run, depending on which map onCreateView created.
 */
public class RecogerPedidoFragment extends Fragment implements OnMapReadyCallback, DirectionFinderListener, com.huawei.hms.maps.OnMapReadyCallback {
    /**
     * Set only by the Google onMapReady. The route callbacks and moverMapaANegocio's Google branch
     * draw on it.
     */
    private GoogleMap mMap;
    SupportMapFragment mapFragment;

    /**
     * Markers and polylines from a route search. onDirectionFinderStart removes what they hold
     * from the map, and onDirectionFinderSuccess replaces all three lists with fresh ones.
     */
    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destinationMarkers = new ArrayList<>();
    private List<Polyline> polylinePaths = new ArrayList<>();

    private ImageView recoger_pedido_img_llamar, recoger_pedido_img_whatsapp;
    /**
     * Branch coordinates with ',' already swapped for '.', set in Iniciar. The Waze and Google
     * Maps buttons parse them later.
     */
    private String lat, lon;

    Bundle mapViewBundle = null;

    private SweetAlertDialog pDialog;
    CabeceraInterfaz cabeceraInterfaz;
    Preferences preferences;
    /**
     * Set only by the Huawei onMapReady, when Play Services are not available.
     */
    private HuaweiMap hmap;


    /**
     * The header interface given here is used in Iniciar to hide the header while this screen is
     * shown; without one, as after the system re-creates the fragment, it is the host activity.
     */
    public RecogerPedidoFragment(CabeceraInterfaz cabeceraInterfaz) {
        this.cabeceraInterfaz = cabeceraInterfaz;
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them. In that
     * case cabeceraInterfaz stays null until Iniciar takes it from the host activity.
     */
    public RecogerPedidoFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_recoger_pedido, container, false);

        // Google Maps when Play Services are available, Huawei Maps otherwise
        boolean result = isGMSAvailable(getActivity());
        // Both branches put a framework map fragment into R.id.fragment_map through the activity's
        // framework FragmentManager. replace swaps out any map left there by an earlier creation
        // instead of stacking a second one.
        if (result){
            MapFragment mapFragment = MapFragment.newInstance();
            getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_map, mapFragment).commit();
            // getMapAsync later calls onMapReady(GoogleMap) on this fragment. The Huawei branch
            // reaches the onMapReady(HuaweiMap) overload the same way.
            mapFragment.getMapAsync(this);
        }else{
            com.huawei.hms.maps.MapFragment mapFragment = com.huawei.hms.maps.MapFragment.newInstance();
            getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_map, mapFragment).commit();
            mapFragment.getMapAsync(this);
            MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");
        }

        // Iniciar runs here, before any map callback, so lat, lon and preferences are set before
        // the user can press a button.
        Iniciar(v);

        return v;
    }

    private void Iniciar(View v) {
        preferences = new Preferences(getActivity());

        // The cast throws ClassCastException if the host activity does not implement
        // CabeceraInterfaz.
        if (cabeceraInterfaz == null) cabeceraInterfaz = (CabeceraInterfaz) getActivity();
        cabeceraInterfaz.ShowCabecera(false);

        // A value such as "-17,78" becomes "-17.78", because Double.parseDouble accepts only a dot
        // as the decimal separator.
        lat = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud().replace(',', '.');
        lon = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud().replace(',', '.');

        TextView recoger_pedido_tv_nombre_comercio = v.findViewById(R.id.recoger_pedido_tv_nombre_comercio);
        TextView recoger_pedido_tv_direccion_comercio = v.findViewById(R.id.recoger_pedido_tv_direccion_comercio);
        TextView txt_multipunto = v.findViewById(R.id.txt_multipunto);

        recoger_pedido_img_llamar = v.findViewById(R.id.recoger_pedido_img_llamar);
        recoger_pedido_img_whatsapp = v.findViewById(R.id.recoger_pedido_img_whatsapp);
        CircleImageView cv_recoger_imagen_comercio = v.findViewById(R.id.cv_recoger_imagen_comercio);
        Button recoger_pedido_btn_ya_llegue = v.findViewById(R.id.recoger_pedido_btn_ya_llegue);
        Button btn_recoger_pedido_pedidoWaze = v.findViewById(R.id.btn_recoger_pedido_pedidoWaze);
        Button recoger_pedido_googlemaps = v.findViewById(R.id.recoger_pedido_googlemaps);

        recoger_pedido_img_llamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null detalleencargo marks an order whose contact is the client's mobile.
                // Otherwise the branch phone is used. The WhatsApp button and the labels below
                // branch on the same test.
                if(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null){
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                }else{
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getTelefonosucursal());
                }
            }
        });

        recoger_pedido_img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null){
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                }else{
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getTelefonosucursal());
                }
            }
        });

        recoger_pedido_btn_ya_llegue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirModalAVerificar();
            }
        });

        btn_recoger_pedido_pedidoWaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedireccionarConWaze();

            }
        });

        recoger_pedido_googlemaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UbicacionComercio();
            }
        });

        if(PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null){
            recoger_pedido_tv_nombre_comercio.setText(PasoDeParametros.pedidoActual.getNombreCliente());
            recoger_pedido_btn_ya_llegue.setText("ya llegué al pedido origen");
        }else{
            recoger_pedido_btn_ya_llegue.setText("Llegué al destino");
            recoger_pedido_tv_nombre_comercio.setText(PasoDeParametros.pedidoActual.getNombreempresa());
        }

        recoger_pedido_tv_direccion_comercio.setText(PasoDeParametros.pedidoActual.getDetallePedido().getDireccionEmpresa());
        // SubTipo must not be null, since equals is called on it. An empty value hides the label.
        if(PasoDeParametros.SubTipo.equals("")){
            txt_multipunto.setVisibility(View.GONE);
        }else{
            txt_multipunto.setVisibility(View.VISIBLE);
            txt_multipunto.setText(PasoDeParametros.SubTipo);
        }
        // The branch image comes from BaseUrl.URL_ARCHIVOS plus its stored path. user_logo shows
        // until it loads, and DiskCacheStrategy.SOURCE keeps the downloaded original on disk.
        Glide.with(getActivity()).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getImg()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.user_logo).into(cv_recoger_imagen_comercio);

        // This first server check lets a finished or reassigned order be reported as soon as the
        // screen opens.
        VerificarPedidoEnCurso();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishing the host activity here means that destroying this fragment also closes the
        // whole screen.
        getActivity().finish();
    }

    private void abrirModalAVerificar() {
        // The check is asynchronous, so the dialog still opens, and an alert from the check may
        // appear over it.
        VerificarPedidoEnCurso();
        Dialog ventana_emergente;

        ventana_emergente = new Dialog(getActivity());
        ventana_emergente.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ventana_emergente.setContentView(R.layout.ventana_ya_llegue);

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        ventana_emergente.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ventana_emergente.setCancelable(true);
        ventana_emergente.setCanceledOnTouchOutside(true);

        TextView ventana_ya_llegue_tv_nombre = ventana_emergente.findViewById(R.id.ventana_ya_llegue_tv_nombre);
        Button ventana_ya_llegue_btn_verificar = ventana_emergente.findViewById(R.id.ventana_ya_llegue_btn_verificar);

        ventana_ya_llegue_tv_nombre.setText("En buena hora " + preferences.getnombres() + ",");

        // The dialog is as wide as the screen.
        int ancho = getActivity().getResources().getDisplayMetrics().widthPixels;
        ventana_ya_llegue_btn_verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving on to VerificarPedidoActivity is the only way out of the dialog besides
                // cancelling it. The dialog is dismissed after the new activity starts.
                Intent intent = new Intent(getActivity(), VerificarPedidoActivity.class);
                startActivity(intent);

                ventana_emergente.dismiss();
            }
        });

        // Only the width is forced. The height is taken back from the window's current attributes.
        ventana_emergente.getWindow().setLayout(ancho, ventana_emergente.getWindow().getAttributes().height);
        ventana_emergente.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);

        // Without either location permission the method returns early. Then no marker, no
        // my-location layer and no camera move happen on this map.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            return;
        }
        // Glide loads asynchronously, so the marker appears later than the camera move below. On
        // failure the bundled avatar is drawn instead, so a marker is still placed.
        Glide.with(getActivity()).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getImg()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                // Scaling to a fixed 100×100 ignores the aspect ratio. With filtering off, scaling
                // uses nearest-neighbour sampling.
                Bitmap a3 = Bitmap.createScaledBitmap(resource, 100, 100, false);
                Bitmap icon3 = getRoundedCornerBitmap(a3, true);

                String latazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String lonazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();

                latazul = latazul.replace(',', '.');
                lonazul = lonazul.replace(',', '.');

                // Branches with no nombreempresa get the title "Origen"; others show the business
                // name in the marker's info window.
                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa() == null) {

                    mMap.addMarker(new MarkerOptions().title("Origen").position(new LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(BitmapDescriptorFactory.fromBitmap(icon3)));
                } else {

                    mMap.addMarker(new MarkerOptions().title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()).position(new LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(BitmapDescriptorFactory.fromBitmap(icon3)));
                }

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {


                // The cast holds only while R.drawable.avatar is a bitmap resource; a vector or
                // shape drawable would throw ClassCastException.
                BitmapDrawable drawAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.avatar);
                Bitmap bitAvatar = drawAvatar.getBitmap();
                Bitmap a2 = Bitmap.createScaledBitmap(bitAvatar, 100, 100, false);

                Bitmap icon2 = getRoundedCornerBitmap(a2, true);




                String latazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String lonazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();

                latazul = latazul.replace(',', '.');
                lonazul = lonazul.replace(',', '.');

                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa() == null) {

                    mMap.addMarker(new MarkerOptions().title("Origen").position(new LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(BitmapDescriptorFactory.fromBitmap(icon2)));
                } else {

                    mMap.addMarker(new MarkerOptions().title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()).position(new LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(BitmapDescriptorFactory.fromBitmap(icon2)));
                }

            }


        });

        // This line is reached only after the permission check above, which the my-location layer
        // requires.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // The camera moves straight away, without waiting for the Glide marker callback.
        moverMapaANegocio();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        // Mirrors the Google callback with Huawei model classes: a permission gate, an
        // asynchronous image marker with an avatar fallback, then the camera move.
        this.hmap = huaweiMap;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        Glide.with(getActivity()).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getImg()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {

                Bitmap a3 = Bitmap.createScaledBitmap(resource, 100, 100, false);
                Bitmap icon3 = getRoundedCornerBitmap(a3, true);

                String latazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String lonazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();

                latazul = latazul.replace(',', '.');
                lonazul = lonazul.replace(',', '.');

                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa() == null) {

                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().title("Origen").position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(icon3)));
                } else {

                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()).position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(icon3)));
                }

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {


                BitmapDrawable drawAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.avatar);
                Bitmap bitAvatar = drawAvatar.getBitmap();
                Bitmap a2 = Bitmap.createScaledBitmap(bitAvatar, 100, 100, false);

                Bitmap icon2 = getRoundedCornerBitmap(a2, true);




                String latazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
                String lonazul = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();

                latazul = latazul.replace(',', '.');
                lonazul = lonazul.replace(',', '.');

                if (PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa() == null) {

                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().title("Origen").position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(icon2)));
                } else {

                    hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().title(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getNombreempresa()).position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(latazul), Double.parseDouble(lonazul))).icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(icon2)));
                }

            }


        });

        hmap.setMyLocationEnabled(true);

        moverMapaANegocio();
    }

    /**
     * Turns two points into "lat,lng" strings for DirectionFinder, e.g. LatLng(-17.78, -63.18)
     * gives "-17.78,-63.18". Results arrive in onDirectionFinderStart and
     * onDirectionFinderSuccess. If either point is null, nothing happens.
     */
    public void obtenerRuta(LatLng origen, LatLng destino) {
        if (origen != null && destino != null) {
            double orgLat = origen.latitude;
            double orgLng = origen.longitude;

            double desLat = destino.latitude;
            double desLng = destino.longitude;

            String orig = orgLat + "," + orgLng;
            String dest = desLat + "," + desLng;


            try {
                new DirectionFinder(this, orig, dest).execute();
            } catch (UnsupportedEncodingException e) {

                System.out.println("error.........................................");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen stops the repeating notification, marks the app as open and
        // checks the order again.
        YaigoConductor.cancelarRepeticionNotificacion(getActivity());
        YaigoConductor.aplicacionAbierta();
        VerificarPedidoEnCurso();

    }

    /**
     * Both ids are sent as strings. Only code "11" reacts in the UI, and only while the fragment is
     * still in its activity; other failure codes, HTTP errors and network failures are printed
     * and ignored.
     */
    public void VerificarPedidoEnCurso() {
        // Both ids go through String.valueOf because VerificarPOJO takes them as strings.
        String idSolicitudPedido = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        String idConductor = String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());

        VerificarPOJO verificarPOJO = new VerificarPOJO(idConductor, idSolicitudPedido);
        final Call<Respuesta<String>> call = Cliente.getClient().verificacionpedidoencurso(verificarPOJO);
        call.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                // Only a successful HTTP status leads to reading the body. respuestaExitosa then
                // separates a confirmed in-progress order from a server-side refusal.
                if (response.isSuccessful()) {
                    Respuesta<String> res = response.body();
                    if (res.respuestaExitosa()) {

                        System.out.println("BIEEN");
                    } else {
                        // code "11": the order is no longer in progress for this driver
                        if (res.getCodigo().equals("11") && getActivity() != null) {
                            // The server's own message is shown, and the alert's button leads to
                            // MenuActivity.
                            ShowAlert2(res.getMensaje());

                        }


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

    @Override
    public void onDirectionFinderStart() {
        // Every marker and polyline from the previous search is removed from the map before the
        // new one starts, so routes do not pile up.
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
        // Fresh lists replace the old ones. Only polylinePaths is filled here.
        polylinePaths = new ArrayList<>();
        originMarkers = new ArrayList<>();
        destinationMarkers = new ArrayList<>();


        for (Route route : routes) {

            PolylineOptions polylineOptions = new PolylineOptions().
                    geodesic(true).
                    color(Color.parseColor("#3c4a99")).
                    width(10);

            // Points are copied in route order, which sets the order in which the polyline is
            // drawn.
            for (int i = 0; i < route.points.size(); i++)
                polylineOptions.add(route.points.get(i));

            // Drawing uses mMap, so routes appear only on the Google map.
            polylinePaths.add(mMap.addPolyline(polylineOptions));
        }
    }

    public void RedireccionarConWaze() {

        try {

            // Parsing and re-printing the coordinates gives the plain decimal form, e.g. "-17.780"
            // is written as -17.78. If no app can open the Waze link, the fallback opens the Play
            // Store page for Waze.
            String url = "https://waze.com/ul?ll=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } catch (ActivityNotFoundException ex) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }

    }

    private void UbicacionComercio() {

        Uri navigationUri = null;
        Intent mapIntent = null;

        // When the Google Maps app is installed, a turn-by-turn navigation intent pinned to that
        // package is used. Otherwise a web directions URL from the current location to the branch
        // is opened.
        if (isAppInstalled("com.google.android.apps.maps")) {

            String googleMapsURI = "google.navigation:q=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon);
            navigationUri = Uri.parse(googleMapsURI);
            mapIntent = new Intent(Intent.ACTION_VIEW, navigationUri);
            mapIntent.setPackage("com.google.android.apps.maps");

        } else {
            String uri = "https://www.google.com/maps/dir/" + "Current+Location/" + Double.parseDouble(lat) + "," + Double.parseDouble(lon);
            mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        }
        try {
            // If the first intent finds no handler, it is retried without a package restriction.
            // If that also fails, a toast asks the user to install Google Maps.
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, navigationUri);
                startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {

                Toast.makeText(getActivity(), "Instala la aplicacion google maps por favor!", Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * An app counts as installed when getPackageInfo finds it. NameNotFoundException is logged and
     * turned into false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The alert cannot be dismissed by back or an outside touch, so the positive button, which
     * opens MenuActivity, is the way forward.
     */
    private void ShowAlert2(String mensaje) {
        new RonaldAlertDialog.Builder(getActivity())
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(false)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {

                        Intent intent = new Intent(getContext(), MenuActivity.class);
                        startActivity(intent);

                    }
                })
                .build();
    }

    /**
     * Centres the camera on the branch at zoom 17, then makes a second move with the same target
     * plus a bearing of 30° and a tilt of 45°. It calls isGMSAvailable again so the branch matches
     * the map created in onCreateView.
     */
    private void moverMapaANegocio() {
        String Glatitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLatitud();
        String Glongitud = PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getLongitud();

        Glatitud = Glatitud.replace(',', '.');
        Glongitud = Glongitud.replace(',', '.');

        if(isGMSAvailable(getActivity())){
            // The second move reads its target back from the camera, so it runs after the first
            // move has set it.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(Glatitud), Double.parseDouble(Glongitud)), 17));
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(mMap.getCameraPosition().target).zoom(17).bearing(30).tilt(45).build()));
        }else{
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(Glatitud), Double.parseDouble(Glongitud)), 17));
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(new com.huawei.hms.maps.model.CameraPosition.Builder().target(hmap.getCameraPosition().target).zoom(17).bearing(30).tilt(45).build()));
        }


    }

    /**
     * With square set, the output is a square with the shorter side: a 120×80 input gives 80×80.
     * Using the same rect as source and destination takes the top-left 80×80 pixels rather than
     * the centre.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap d, boolean square) {

        int targetWidth = 0;
        int targetHeight = 0;

        if (square) {

            if (d.getWidth() < d.getHeight()) {
                targetWidth = d.getWidth();
                targetHeight = d.getWidth();
            } else {
                targetWidth = d.getHeight();
                targetHeight = d.getHeight();
            }

        } else {
            targetHeight = d.getHeight();
            targetWidth = d.getWidth();
        }


        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(output);


        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, targetWidth, targetHeight);
        final RectF rectF = new RectF(rect);

        // The radius is in pixels. On the 100×100 icons it is more than half the side, and the
        // rounded rectangle scales its radii down to fit, so the shape is round.
        int roundPx = 90;

        paint.setAntiAlias(true);
        // Clearing to fully transparent ARGB(0,0,0,0) leaves the area outside the rounded shape
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps image pixels only where the rounded shape was drawn. The grey shape colour
        // serves only as a mask and does not show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(d, rect, rect, paint);


        return output;
    }


    /**
     * The phone number is appended as it is, so its format must already suit the send link. Any
     * failure to start the intent ends in a toast.
     */
    private void mensajeWhatssap(String telefonoWhatsapp) {
        try {
            String url = "https://api.whatsapp.com/send?phone=" + telefonoWhatsapp;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    private void llamar(String numeroTelefono) {

        // Without CALL_PHONE, the permission is requested with request code 225. The second check
        // below then returns, so the first tap only asks and a later tap places the call.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 225);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }


        try {
            // ACTION_CALL starts the call directly, without the dialer's confirmation step, which
            // is why the permission is needed.
            Intent intentLlamar = new Intent(Intent.ACTION_CALL);
            intentLlamar.setData(Uri.parse("tel:" + numeroTelefono));

            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(getActivity(), "Iniciando llamada...", Toast.LENGTH_LONG).show();
            startActivity(intentLlamar);

        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Only ConnectionResult.SUCCESS counts as available. Any other status, such as missing,
     * outdated or disabled services, sends both onCreateView and moverMapaANegocio to the Huawei
     * map.
     */
    private boolean isGMSAvailable(Context context){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
}
