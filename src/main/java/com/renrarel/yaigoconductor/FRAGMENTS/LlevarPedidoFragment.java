/*
 * Shows the delivery-destination screen for the order held in PasoDeParametros.pedidoActual. It
 * draws a map centred on the destination with a marker made from the client's photo, shows the
 * client's name and address, and offers buttons to call, message, open external navigation and
 * report arrival. onCreateView uses Google's map when Play services are available and the Huawei
 * map otherwise. Both map paths then read the same lat/lon strings and share the marker and camera
 * code. Reporting arrival posts pedidoDestino to the server, optionally with a code typed into a
 * bottom sheet, and the Clicked flag stops a successful report from being sent again. Lifecycle
 * hooks tell YaigoConductor whether the app is open, re-check the order with the server on each
 * resume, and finish the host activity when the fragment is destroyed.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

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
import android.widget.EditText;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.DialogPedidoFin;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.POJO.PedidoDestinoPOJO;
import com.renrarel.yaigoconductor.POJO.VerificarPOJO;
import com.renrarel.yaigoconductor.RETROFIT.BaseUrl;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.YaigoConductor;
import com.renrarel.yaigoconductor.informacion_seguimiento.DirectionFinderListener;
import com.renrarel.yaigoconductor.informacion_seguimiento.Route;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both map-ready callbacks, so whichever map onCreateView created calls back into it.
 * Directions results from DirectionFinderListener are drawn only on mMap.
 */
public class LlevarPedidoFragment extends Fragment implements OnMapReadyCallback, DirectionFinderListener, com.huawei.hms.maps.OnMapReadyCallback {

    /**
     * Set only by the Google onMapReady. hmap is set only by the Huawei one, so at most one of the
     * two is non-null, matching isGMSAvailable.
     */
    GoogleMap mMap;
    private HuaweiMap hmap;
    /**
     * Destination coordinates kept as strings with commas turned into dots, so every
     * Double.parseDouble call here accepts them; "-12,05" becomes "-12.05".
     */
    private String lat, lon;
    CircleImageView cv_recoger_imagen_cliente;
    TextView recoger_pedido_tv_nombre_cliente, recoger_pedido_tv_direccion_cliente;
    ImageView recoger_pedido_img_llamar, recoger_pedido_img_whatsapp;
    Button recoger_pedido_btn_ya_llegue, btnMaps, btn_recoger_pedido_pedidoWaze;

    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destinationMarkers = new ArrayList<>();
    /**
     * Polylines from the latest directions result, kept so the next onDirectionFinderStart can
     * remove them from the map.
     */
    private List<Polyline> polylinePaths = new ArrayList<>();
    /**
     * Progress dialog of the most recent pedidoDestino request; each request replaces it with a
     * new one.
     */
    private SweetAlertDialog pDialog;
    DialogPedidoFin dialogPedidoFin;
    CabeceraInterfaz cabeceraInterfaz;
    Preferences preferences;
    /**
     * Null until ModalCodigoFinalizacion first runs; afterwards it refers to the most recently
     * built sheet, which a successful arrival report dismisses.
     */
    BottomSheetDialog modalCodigoFin;
    /**
     * True only after the server accepted the arrival; rejection and connection failure reset it
     * to false so the driver can try again.
     */
    boolean Clicked = false;

    /**
     * The header interface is kept so that Iniciar can hide the header while this screen is shown.
     * Without one, as after the system re-creates the fragment, it is the host activity.
     */
    public LlevarPedidoFragment(CabeceraInterfaz cabeceraInterfaz) {
        this.cabeceraInterfaz = cabeceraInterfaz;
    }

    /**
     * No-argument constructor the fragment framework uses when it re-creates this fragment from
     * saved state.
     */
    public LlevarPedidoFragment() {
    }

    String CodigoFin = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_llevar_pedido, container, false);

        //Mapa
        if (isGMSAvailable(getContext())) {
            // The map is placed through the activity's framework fragment manager and replaces
            // whatever occupies fragment_llevar_map; getMapAsync later calls
            // onMapReady(GoogleMap).
            MapFragment fragment = MapFragment.newInstance();
            getActivity().getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_llevar_map, fragment).commit();
            fragment.getMapAsync(LlevarPedidoFragment.this);
        } else {
            // Huawei map in the same container; its getMapAsync calls onMapReady(HuaweiMap).
            com.huawei.hms.maps.MapFragment mapFragment = com.huawei.hms.maps.MapFragment.newInstance();
            getActivity().getFragmentManager().beginTransaction().replace(R.id.fragment_llevar_map, mapFragment).commit();
            mapFragment.getMapAsync(this);

            MapsInitializer.setApiKey(getString(R.string.huawei_key));
        }

        // Read here, before any map callback can run, because getMapAsync delivers its map later
        // on the main thread and both onMapReady methods parse these strings.
        lat = PasoDeParametros.pedidoActual.getDetallePedido().getLatDestino().replace(',', '.');
        lon = PasoDeParametros.pedidoActual.getDetallePedido().getLngDestino().replace(',', '.');

        // Binds the views and listeners on the freshly inflated view, so it must run before the
        // view is returned.
        Iniciar(view);


        return view;
    }

    private void Iniciar(View view) {
        preferences = new Preferences(getActivity());
        dialogPedidoFin = new DialogPedidoFin(getContext());
        // Without an injected header interface, the host activity must implement CabeceraInterfaz
        // or this cast throws ClassCastException.
        if (cabeceraInterfaz == null) cabeceraInterfaz = (CabeceraInterfaz) getActivity();
        cabeceraInterfaz.ShowCabecera(false);
        TextView txt_multipunto = (TextView) view.findViewById(R.id.txt_multipunto);
        recoger_pedido_tv_nombre_cliente = (TextView) view.findViewById(R.id.recoger_pedido_tv_nombre_cliente);
        recoger_pedido_tv_direccion_cliente = (TextView) view.findViewById(R.id.recoger_pedido_tv_direccion_cliente);
        recoger_pedido_img_llamar = (ImageView) view.findViewById(R.id.recoger_pedido_img_llamar);
        recoger_pedido_img_whatsapp = (ImageView) view.findViewById(R.id.recoger_pedido_img_whatsapp);
        recoger_pedido_btn_ya_llegue = (Button) view.findViewById(R.id.recoger_pedido_btn_ya_llegue);
        cv_recoger_imagen_cliente = (CircleImageView) view.findViewById(R.id.cv_recoger_imagen_cliente);
        btnMaps = (Button) view.findViewById(R.id.recoger_pedido_googlemaps);
        btn_recoger_pedido_pedidoWaze = (Button) view.findViewById(R.id.btn_recoger_pedido_pedidoWaze);

        // An empty SubTipo hides the multipoint label; any other value is shown as the label text.
        // SubTipo must not be null here.
        if (PasoDeParametros.SubTipo.equals("")) {
            txt_multipunto.setVisibility(View.GONE);
        } else {
            txt_multipunto.setVisibility(View.VISIBLE);
            txt_multipunto.setText(PasoDeParametros.SubTipo);
        }

        recoger_pedido_tv_nombre_cliente.setText(PasoDeParametros.pedidoActual.getNombreCliente());
        // The address shows on two lines: the destination address, then the reference text from
        // the order detail.
        recoger_pedido_tv_direccion_cliente.setText(PasoDeParametros.pedidoActual.getDireccionDestino()
                + "\n" + PasoDeParametros.pedidoActual.getDetallePedido().getReferenciaDireccion());

        recoger_pedido_img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the order has a detalleencargo, the client's mobile is messaged; otherwise
                // the branch (sucursal) phone is used. The call button below applies the same
                // rule.
                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null) {
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                } else {
                    mensajeWhatssap(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getTelefonosucursal());
                }
            }
        });

        recoger_pedido_img_llamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PasoDeParametros.pedidoActual.getDetallePedido().getDetalleencargo() != null) {
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getMovil());
                } else {
                    llamar(PasoDeParametros.pedidoActual.getDetallePedido().getAcciones().getSucursal().getTelefonosucursal());
                }
            }
        });

        // If a finalisation code is required, every press opens the code sheet. Otherwise the
        // first press sends pedidoDestino with an empty code. Once a successful request has set
        // Clicked, later presses only reopen dialogPedidoFin and send nothing.
        recoger_pedido_btn_ya_llegue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PasoDeParametros.pedidoActual.isSolicitarCodigoFinalizacion()) {
                    ModalCodigoFinalizacion();
                } else {
                    if (!Clicked) {
                        pedidoDestino("");
                    } else {
                        dialogPedidoFin.Show();
                    }
                }
            }
        });

        // Client photo for the header circle; user_logo shows while the image loads. The map
        // marker loads the same URL separately with the avatar placeholder.
        Glide.with(getActivity()).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getRutafoto()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.user_logo).into(cv_recoger_imagen_cliente);

        btnMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ubicacionCliente();
            }
        });

        btn_recoger_pedido_pedidoWaze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedireccionarConWaze();
            }
        });

        // First server check of the order. onResume runs it again.
        VerificarPedidoEnCurso();
    }

    public void ModalCodigoFinalizacion() {
        // A new sheet is built on every call, so the text field always starts empty and
        // modalCodigoFin is repointed to the new sheet.
        modalCodigoFin = new BottomSheetDialog(getContext(), R.style.SlideTheme);
        modalCodigoFin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        modalCodigoFin.setContentView(R.layout.dialog_codigo_fin);
        modalCodigoFin.setCancelable(true);
        modalCodigoFin.setCanceledOnTouchOutside(true);
        modalCodigoFin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText et_dialog_codigo = modalCodigoFin.findViewById(R.id.et_dialog_codigo);
        Button btn_dialog_codigo = (Button) modalCodigoFin.findViewById(R.id.btn_dialog_codigo);

        btn_dialog_codigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed code is stored globally on every press, even when Clicked means
                // nothing is sent.
                PasoDeParametros.CODIGO_FIN = et_dialog_codigo.getText().toString();

                // The same one-time guard as the arrival button: after a successful report, only
                // the end dialog is shown again.
                if (!Clicked) {
                    pedidoDestino(et_dialog_codigo.getText().toString());
                } else {
                    dialogPedidoFin.Show();
                }
            }
        });

        modalCodigoFin.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);

        // Without fine or coarse location permission it returns here, so no destination marker is
        // added and the camera is not moved to the destination.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Icono del marcador con la foto del cliente o el avatar
        Glide.with(getContext()).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getRutafoto()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                // Scaled to 100×100 regardless of aspect ratio, then rounded with a corner radius
                // of 90 on that 100 px square.
                Bitmap foto_destino = Bitmap.createScaledBitmap(loadedImage, 100, 100, false);
                foto_destino = getRoundedCornerBitmap(foto_destino, true);
                mMap.addMarker(new MarkerOptions().title(PasoDeParametros.pedidoActual.getDireccionDestino()).position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon))).icon(BitmapDescriptorFactory.fromBitmap(foto_destino)));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // When loading fails, the avatar drawable is scaled and rounded the same way, so a
                // marker is added whether or not the photo loads. The cast assumes avatar is a
                // bitmap resource.
                Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.avatar)).getBitmap();
                icon = Bitmap.createScaledBitmap(icon, 100, 100, false);
                Bitmap foto_destino = getRoundedCornerBitmap(icon, true);
                mMap.addMarker(new MarkerOptions().title(PasoDeParametros.pedidoActual.getDireccionDestino()).position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon))).icon(BitmapDescriptorFactory.fromBitmap(foto_destino)));
            }
        });

        // The camera moves at once and does not wait for the marker image.
        moverMapaANegocio();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        // Mirrors the Google onMapReady step by step, using the Huawei model classes.
        hmap = huaweiMap;
        hmap.getUiSettings().setZoomControlsEnabled(true);
        hmap.getUiSettings().setCompassEnabled(true);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        hmap.setMyLocationEnabled(true);
        hmap.getUiSettings().setMyLocationButtonEnabled(true);

        // Same load, scaling and fallback as the Google path; only the marker classes differ.
        Glide.with(getContext()).load(BaseUrl.URL_ARCHIVOS + PasoDeParametros.pedidoActual.getDetallePedido().getCliente().getRutafoto()).asBitmap().fitCenter().dontTransform().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap foto_destino = Bitmap.createScaledBitmap(loadedImage, 100, 100, false);
                foto_destino = getRoundedCornerBitmap(foto_destino, true);
                hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().title(PasoDeParametros.pedidoActual.getDireccionDestino()).position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon))).icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(foto_destino)));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.avatar)).getBitmap();
                icon = Bitmap.createScaledBitmap(icon, 100, 100, false);
                Bitmap foto_destino = getRoundedCornerBitmap(icon, true);
                hmap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().title(PasoDeParametros.pedidoActual.getDireccionDestino()).position(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon))).icon(com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(foto_destino)));
            }
        });

        moverMapaANegocio();
    }

    @Override
    public void onDirectionFinderStart() {
        // Removes the previous result's shapes from the map before new directions arrive. The
        // lists themselves are replaced in onDirectionFinderSuccess.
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
        // Fresh lists, so only this result's polylines can be removed by the next start.
        polylinePaths = new ArrayList<>();
        originMarkers = new ArrayList<>();
        destinationMarkers = new ArrayList<>();

        for (Route route : routes) {

            // One polyline per route, geodesic, 10 px wide, in a fixed colour, with every point of
            // the route added in order.
            PolylineOptions polylineOptions = new PolylineOptions().geodesic(true).color(Color.parseColor("#3c4a99")).width(10);

            for (int i = 0; i < route.points.size(); i++) {
                polylineOptions.add(route.points.get(i));
            }
            polylinePaths.add(mMap.addPolyline(polylineOptions));
        }
    }

    /**
     * Picks the map with the same isGMSAvailable test used in onCreateView, so it drives the map
     * that was actually created.
     */
    private void moverMapaANegocio() {
        if (isGMSAvailable(getContext())) {
            //ZOOM
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 17));
            //Orientaciones
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(mMap.getCameraPosition().target).zoom(16).bearing(30).tilt(45).build()));
        } else {
            //ZOOM
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newLatLngZoom(new com.huawei.hms.maps.model.LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 17));
            //Orientaciones
            hmap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(new com.huawei.hms.maps.model.CameraPosition.Builder().target(hmap.getCameraPosition().target).zoom(16).bearing(30).tilt(45).build()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment also finishes its host activity.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground cancels the repeating notification and marks the app as
        // open; onPause marks it closed again.
        YaigoConductor.cancelarRepeticionNotificacion(getContext());
        YaigoConductor.aplicacionAbierta();
        // Re-checks the order each time the screen resumes.
        VerificarPedidoEnCurso();
    }

    @Override
    public void onPause() {
        super.onPause();
        YaigoConductor.aplicacionCerrada();
    }

    private void pedidoDestino(final String CodigoFin) {
        // Iniciando animación de espera mientras conecta con el servidor
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();

        // Peticion de pedido en destino
        PedidoDestinoPOJO pojo = new PedidoDestinoPOJO(String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedidonotificacion()), String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido()), CodigoFin);
        Call<Respuesta<String>> llamada = Cliente.getClient().pedidoendestino(pojo);

        llamada.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {
                    // Verificando que respuesta es afirmativa: fue exitoso
                    if (response.body().respuestaExitosa()) {

                        // Closes the code sheet only if one was ever opened.
                        if (modalCodigoFin != null) {
                            modalCodigoFin.dismiss();
                        }

                        pDialog.dismiss();
                        dialogPedidoFin.Show();
                        // Set after the end dialog is shown; from now on the arrival button and
                        // the code sheet only re-show dialogPedidoFin.
                        Clicked = true;
                    }
                    // Verificando que respuesta es negativa: fue no exitoso, se muestra el mensaje
                    else {
                        pDialog.dismiss();
                        Clicked = false;
                        // Code "11" gets the alert whose button opens MenuActivity with CLEAR_TOP;
                        // any other code gets a plain message alert.
                        if (response.body().Codigo.equals("11")) {
                            ShowAlertActualizar(response.body().getMensaje());
                        } else {
                            ShowAlert(response.body().getMensaje());
                        }
                    }
                } else {
                    // A non-2xx HTTP status only closes the progress dialog; no message is shown
                    // and Clicked keeps its value.
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                // A connection failure clears Clicked and shows the fixed connection message.
                pDialog.dismiss();
                Clicked = false;
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }
        });
    }

    /**
     * Runs once from Iniciar and again from every onResume, so the first display sends it twice.
     * Only code "11" acts, while the fragment is still in its activity: ShowAlert2 sends the driver
     * to MenuActivity. Success, other codes and failures are only printed.
     */
    public void VerificarPedidoEnCurso() {
        // Both ids come from the shared current order and are sent as strings.
        String idPedido = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        String idConductor = String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());

        VerificarPOJO pojo = new VerificarPOJO(idConductor, idPedido);
        Call<Respuesta<String>> llamada = Cliente.getClient().verificacionpedidoencurso(pojo);
        llamada.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {
                    Respuesta<String> res = response.body();
                    if (res.respuestaExitosa()) {
                        System.out.println("BIEEN");

                    } else {
                        // getActivity() is checked so no dialog is built after the fragment has
                        // left its activity.
                        if (res.getCodigo().equals("11") && getActivity() != null) {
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

    /**
     * With squared set, the side becomes the smaller dimension and only the top-left square is
     * kept; a 120×80 bitmap gives an 80×80 output. Otherwise the full size is used.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, boolean squared) {
        int widthLight, heightLight, left, top, width, height;
        float rx;

        if (squared) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                widthLight = bitmap.getWidth();
                heightLight = bitmap.getWidth();
            } else {
                widthLight = bitmap.getHeight();
                heightLight = bitmap.getHeight();
            }
        } else {
            widthLight = bitmap.getWidth();
            heightLight = bitmap.getHeight();
        }

        left = 0;
        top = 0;
        width = widthLight;
        height = heightLight;
        // A fixed corner radius of 90 px, whatever the bitmap size.
        rx = 90;


        // ARGB_8888 keeps an alpha channel, so the area outside the rounded shape stays
        // transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(left, top, width, height);
        final RectF rectF = new RectF(rect);
        final float roundPx = rx;

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the rounded rectangle was painted, so the mask's
        // grey colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source and destination rects are the same, so the top-left region is copied
        // unscaled.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    private void ShowAlertActualizar(String mensaje) {
        // The positive button returns to MenuActivity with CLEAR_TOP.
        new RonaldAlertDialog.Builder(getActivity())
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent myIntent = new Intent(getContext(), MenuActivity.class);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(myIntent);
                    }
                })
                .build();
    }

    private void ShowAlert(String mensaje) {
        // The positive button only closes the dialog.
        new RonaldAlertDialog.Builder(getActivity())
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

    private void ShowAlert2(String mensaje) {
        // The positive button starts MenuActivity with no intent flags.
        new RonaldAlertDialog.Builder(getActivity())
                .setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent myIntent = new Intent(getContext(), MenuActivity.class);
                        startActivity(myIntent);
                    }
                })
                .build();
    }

    /**
     * Static check, reused by moverMapaANegocio so the camera code picks the same map as
     * onCreateView.
     */
    public static boolean isGMSAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        // Ensure that Google Play services are available on this device
        return googleApiAvailability.isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();

        // getPackageInfo throws NameNotFoundException when the package is absent, which is
        // reported as not installed.
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void ubicacionCliente() {
        Uri gmmIntentUri = null;
        Intent mapIntent = null;
        boolean isAppInstalled = isAppInstalled("com.google.android.apps.maps");

        // With Google Maps installed, a turn-by-turn navigation URI is sent only to that app;
        // otherwise a web directions URL from the current location is opened.
        if (isAppInstalled) {
            gmmIntentUri = Uri.parse("google.navigation:q=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon));
            mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
        } else {
            mapIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/Current+Location/" +
                            Double.parseDouble(lat) + "," + Double.parseDouble(lon)));
        }

        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            // If the first intent finds no activity, it retries with gmmIntentUri and no package
            // restriction, and shows a toast if that also fails.
            try {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {
                Toast.makeText(getContext(), "Instala la aplicacion google maps por favor!", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void RedireccionarConWaze() {
        try {
            // Opens the Waze deep link to the destination; if no activity can handle it, the store
            // page for Waze is opened instead.
            String url = "https://waze.com/ul?ll=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            startActivity(intent);
        }
    }

    private void mensajeWhatssap(String numero) {
        Uri uri;

        try {
            // The number is appended to the URL as given; any exception while starting the intent
            // shows a toast instead.
            uri = Uri.parse("https://api.whatsapp.com/send?phone=" + numero);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }

    }

    private void llamar(String Numero) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");

            // The permission request is asynchronous, so on a first press the second check below
            // still fails and no call is made; the driver has to press again after granting.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 225);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }

        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + Numero));

            // Checked again just before the call is placed, so ACTION_CALL is started only while
            // CALL_PHONE is granted.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(getContext(), "Iniciando llamada...", Toast.LENGTH_LONG).show();
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }
}
