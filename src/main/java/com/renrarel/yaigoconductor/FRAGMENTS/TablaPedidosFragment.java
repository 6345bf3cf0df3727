/*
 * Shows the driver's pending orders in four tabs (delivery, encargos, business and cash) and
 * registers the device for push notifications. Each tab is fetched page by page from the same
 * sincronizacion service, with its own tipo value and its own offset. Tab buttons,
 * pull-to-refresh, the "menu_activity_pendiente" broadcast and scrolling to the end of the list
 * all lead to one of four load methods. Each load shows a progress dialog, posts the request and,
 * on the answer, updates the tab labels, the count and the list. The shared paginacion field names
 * the active tab, and answers for any other tab are dropped. Device registration uses Firebase
 * when Google Play services are present and the stored Huawei push token otherwise, and it saves
 * success in preferences so that later resumes skip it.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ADAPTERS.APedidos;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.ECantidadPedidosJSON;
import com.renrarel.yaigoconductor.JSON.EPedidoJSON;
import com.renrarel.yaigoconductor.POJO.IdConductorCantPOJO;
import com.renrarel.yaigoconductor.POJO.IdConductorPOJO;
import com.renrarel.yaigoconductor.POJO.NotificacionPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a CabeceraInterfaz, either passed in or taken from the host activity, and a host that
 * shows MenuActivity.ivAlerta, because iniciar sets a click listener on that static view.
 */
public class TablaPedidosFragment extends Fragment {

    /**
     * llTablero is the whole board, hidden before navigating away. llAlerta is the in-page
     * push-permission warning. ll__pedido_mensaje is the empty-list message shown instead of the
     * list.
     */
    LinearLayout ll__pedido_mensaje, llTablero,llAlerta;
    RecyclerView rv_pedidos;
    LinearLayoutManager layoutManager;
    APedidos adapter;
    Button bt_pedidos_cash, btnDelivery, btnEncargos, btnBussines, btnPedidoCurso;
    private SwipeRefreshLayout swpNuevosPedidos;
    TextView tv_pedidos_cantidad;
    /**
     * Gate for infinite scroll. The scroll listener clears it when it asks for the next page, and
     * it is set again by a tab switch, a refresh, or a response whose server count is above
     * TotalesConut. While it is false, further scrolling requests nothing.
     */
    Boolean recargar = true;
    ProgressBar progressBar;
    /**
     * paginacion selects the active tab: 0 delivery, 1 encargos, 2 business, 3 cash, as set by the
     * tab buttons. TotalesConut holds the adapter's item count, recorded on each downward scroll.
     */
    int TotalesConut, paginacion = 0;
    /**
     * Holds the most recently created progress dialog so that onDestroy can close it. Earlier
     * dialogs are closed by their own callbacks.
     */
    SweetAlertDialog pDialog;
    FragmentActivity contexto;
    Preferences preferences;
    /**
     * One page counter per tab, so switching tabs keeps the other tabs' offsets. Each reaches the
     * request as the skip value and goes up by one for every page fetched by scrolling.
     */
    int offsetD = 0,offsetE = 0, offsetC = 0,offsetB = 0;

    CabeceraInterfaz cabeceraInterfaz;
    public final String TAG = "huawei-driver-fragment-tabla-pedidos";
    /**
     * Text shown when the alert icon is tapped. A registration answer with codigo "1" replaces it
     * with the server's message.
     */
    String msgAlerta = "Se ha identificado que no tienes habilitado algunos permisos para poder recibir notificaciones push, asegurate de tener todo en orden.";

    /**
     * The given CabeceraInterfaz is passed on to the adapter and to TuPedidoFragment and is used
     * to show the header.
     */
    public TablaPedidosFragment(CabeceraInterfaz cabeceraInterfaz) {
        this.cabeceraInterfaz = cabeceraInterfaz;
    }

    /**
     * Used when the system re-creates the fragment; iniciar then takes cabeceraInterfaz from the
     * host activity.
     */
    public TablaPedidosFragment() {
    }

    /**
     * No setup is done here. All view and listener work happens in iniciar, called from
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates the board layout and lets iniciar bind views and start the first loads before
        // the view is returned.
        View view = inflater.inflate(R.layout.fragment_tabla_pedidos, container, false);
        iniciar(view);
        return view;
    }

    /**
     * Kept only as a pass-through. The context this class uses is stored by the load methods.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Registers the receiver each time the fragment comes to the front, then decides whether the
     * device must be registered again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Uses the context field, which the load methods assign. The first delivery load in
        // iniciar sets it before the first resume.
        context.registerReceiver(mMessageReceiver, new IntentFilter("menu_activity_pendiente"));

        // Without the phone-state permission, registration runs on every resume and is sent with
        // an empty device id. With the permission, it runs only while preferences say the device
        // is not yet registered.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            registroDispositivo();
        }else if(!preferences.getRegistoDispositivo()){
            // getToken runs on its own thread and sends the registration once the Huawei token
            // is stored.
            if(!isGMSAvailable(getContext())){
                getToken();
            }else{
                registroDispositivo();
            }
        }
    }

    /**
     * Only the last dialog kept in pDialog is closed here. The isShowing check avoids dismissing a
     * dialog that is already gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Must stay paired with the registerReceiver in onResume. Unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    @Override
    public void onPause() {
        super.onPause();
        context.unregisterReceiver(mMessageReceiver);
    }

    /**
     * Binds the views, starts the first delivery load and the ongoing-order count, and wires every
     * listener. Runs on each onCreateView, so a recreated view starts again from the field values
     * kept in the instance.
     */
    private void iniciar(final View view) {
        preferences = new Preferences(getContext());
        // Fallback for the no-argument constructor. The host activity must then implement
        // CabeceraInterfaz, or the cast throws ClassCastException.
        if (cabeceraInterfaz == null) cabeceraInterfaz = (CabeceraInterfaz) getActivity();
        cabeceraInterfaz.ShowCabecera(true);
        llTablero = (LinearLayout) view.findViewById(R.id.ll_tabla_pedidos);
        llAlerta = (LinearLayout) view.findViewById(R.id.menu_llalerta);
        tv_pedidos_cantidad = (TextView) view.findViewById(R.id.tv_pedidos_cantidad);
        // The board may have been hidden by goFragment before navigating away, so it is shown
        // again each time the view is built.
        llTablero.setVisibility(View.VISIBLE);
        rv_pedidos = view.findViewById(R.id.rv_tabla_pedidos);
        btnDelivery = (Button) view.findViewById(R.id.bt_pedidos_delivery);
        ll__pedido_mensaje = (LinearLayout) view.findViewById(R.id.ll__pedido_mensaje);
        btnEncargos = (Button) view.findViewById(R.id.bt_pedidos_encargos);
        bt_pedidos_cash = (Button) view.findViewById(R.id.bt_pedidos_cash);
        btnBussines = (Button) view.findViewById(R.id.bt_pedidos_business);
        btnPedidoCurso = (Button) view.findViewById(R.id.btn_pedido_en_curso);
        swpNuevosPedidos = view.findViewById(R.id.tabla_pedidos_swp);
        // layoutManager is the same object the scroll listener queries for child count, item count
        // and first fully visible position.
        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_pedidos.setLayoutManager(layoutManager);
        progressBar = view.findViewById(R.id.progress_bar_tabla);
        // The device is registered by onResume, which follows on every display.

        if(paginacion==0) cargarRecyclerPedidos(offsetD);

        // Placeholder adapter so that adapter.Clear in the tab buttons has a target before any
        // load answers. A load at offset 0 replaces it with a fresh one.
        adapter = new APedidos(getContext(), cabeceraInterfaz);
        // Runs independently of the list load and only controls the visibility and text of the
        // in-progress button.
        pedidosAceptados();

        // Tapping the menu's alert icon shows msgAlerta as it is at tap time, so it shows the
        // server message once a registration answer has replaced it.
        MenuActivity.ivAlerta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlert(msgAlerta);
            }
        });

        // Each tab button follows the same steps: set paginacion, reset that tab's offset,
        // highlight its own label in colorPrimary and grey the other three, clear the list, re-arm
        // paging, load page 0 and refresh the in-progress count.
        btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paginacion = 0;
                offsetD = 0;
                btnDelivery.setTextColor(getResources().getColor(R.color.colorPrimary));
                bt_pedidos_cash.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnEncargos.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnBussines.setTextColor(getResources().getColor(R.color.colorPlomo));

                // Clears the old tab's rows at once, so they do not stay visible while the new
                // request is pending.
                adapter.Clear();
                recargar = true;

                cargarRecyclerPedidos(0);
                pedidosAceptados();
            }
        });

        bt_pedidos_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cash uses paginacion 3 although it is the second button wired here. The switch
                // statements and the callback checks rely on this value, not on button order.
                paginacion = 3;
                offsetC = 0;
                btnDelivery.setTextColor(getResources().getColor(R.color.colorPlomo));
                bt_pedidos_cash.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnEncargos.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnBussines.setTextColor(getResources().getColor(R.color.colorPlomo));

                adapter.Clear();
                recargar = true;

                cargarRecyclerPedidosCash(0);
                pedidosAceptados();
            }
        });

        btnEncargos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paginacion = 1;
                offsetE = 0;
                btnDelivery.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnEncargos.setTextColor(getResources().getColor(R.color.colorPrimary));
                bt_pedidos_cash.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnBussines.setTextColor(getResources().getColor(R.color.colorPlomo));

                adapter.Clear();
                recargar = true;

                cargarRecyclerPedidosEncargos(0);
                pedidosAceptados();
            }
        });

        btnBussines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paginacion = 2;
                offsetB = 0;
                btnDelivery.setTextColor(getResources().getColor(R.color.colorPlomo));
                bt_pedidos_cash.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnEncargos.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnBussines.setTextColor(getResources().getColor(R.color.colorPrimary));

                adapter.Clear();
                recargar = true;

                cargarRecyclerPedidosBussines(0);
                pedidosAceptados();
            }
        });

        // Infinite scroll: when the user scrolls down to the last item, the active tab's offset
        // goes up by one and fetchData asks for that page after a short delay.
        rv_pedidos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward movement (dy > 0) can trigger a page. Upward scrolls and layout
                // passes with dy of 0 are ignored.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstCompletelyVisibleItemPosition();

                    TotalesConut = totalItemCount;
                    if (recargar) {
                        // End-of-list test. Example: with 10 items, 6 attached children and the
                        // first fully visible item at position 4, 6 + 4 = 10 ≥ 10, so the next
                        // page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request is made, so further scroll events while
                            // waiting do not raise the offset again.
                            recargar = false;
                            switch (paginacion) {
                                case 0:
                                    offsetD ++;
                                    break;

                                case 1:
                                    offsetE ++;
                                    break;

                                case 2:
                                    offsetB ++;
                                    break;

                                case 3:
                                    offsetC ++;
                                    break;

                                // paginacion only ever takes the values 0 to 3 from the buttons,
                                // so this branch only shows a generic error toast.
                                default:
                                    Toast.makeText(getContext(), "Ocurrio un error imprevisto", Toast.LENGTH_LONG).show();
                                    break;
                            }

                            fetchData();
                        }
                    }
                }
            }
        });

        // Opens the ongoing-orders screen in place of this one, with the same header interface.
        btnPedidoCurso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(new TuPedidoFragment(cabeceraInterfaz));
            }
        });

        // The spinner is shown for 1500 ms, then hidden, and the active tab reloads from offset 0.
        swpNuevosPedidos.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swpNuevosPedidos.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swpNuevosPedidos.setRefreshing(false);
                        // The delivery and encargos branches clear the adapter first. The business
                        // and cash branches rely on their load method creating a new adapter at
                        // offset 0.
                        if (paginacion == 0) {
                            adapter.Clear();
                            recargar = true;
                            offsetD = 0;
                            cargarRecyclerPedidos(0);
                        } else if (paginacion == 1) {
                            recargar = true;
                            adapter.Clear();
                            offsetE = 0;
                            cargarRecyclerPedidosEncargos(0);
                        } else if (paginacion == 2) {
                            recargar = true;
                            offsetB = 0;
                            cargarRecyclerPedidosBussines(0);
                        } else if (paginacion == 3){
                            recargar = true;
                            offsetC = 0;
                            cargarRecyclerPedidosCash(0);
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * Fired by the "menu_activity_pendiente" broadcast. It reloads the current tab from its first
     * page.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each broadcast received between onResume and onPause.
        @Override
        public void onReceive(Context context, Intent intent) {
            actualizarTablaPedidos();
        }
    };

    /**
     * Shows the bottom progress bar and, after 2000 ms, loads the next page of the active tab
     * using its offset already raised by the scroll listener.
     */
    private void fetchData() {
        progressBar.setVisibility(View.VISIBLE);

        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // A next page is fetched only when at least 10 items were loaded when the
                        // end was reached. Example: with 7 items the bar is simply hidden and no
                        // request is made.
                        if(TotalesConut>=10) {
                            switch (paginacion) {
                                case 0:
                                    cargarRecyclerPedidos(offsetD);
                                    break;

                                case 1:
                                    cargarRecyclerPedidosEncargos(offsetE);
                                    break;

                                case 2:
                                    cargarRecyclerPedidosBussines(offsetB);
                                    break;

                                case 3:
                                    cargarRecyclerPedidosCash(offsetC);
                                    break;

                                default:
                                    Toast.makeText(getContext(), "Ocurrio un error improvisto", Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                        else{
                            // This is the only place the bar is hidden without a request.
                            // Otherwise the load callbacks hide it.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                },
                2000);
    }

    /**
     * Reloads the current tab from its first page, as a pull-to-refresh does.
     */
    private void actualizarTablaPedidos(){
        // Resets all four offsets, not only the active tab's, so every tab starts again from its
        // first page when next loaded.
        offsetD = offsetE = offsetB = offsetC = 0;
        recargar = true;
        if (paginacion == 0) {
            cargarRecyclerPedidos(offsetD);
        } else if (paginacion == 1) {
            cargarRecyclerPedidosEncargos(offsetE);
        } else if (paginacion == 2) {
            cargarRecyclerPedidosBussines(offsetB);
        } else if(paginacion == 3){
            cargarRecyclerPedidosCash(offsetC);
        }
    }

    /**
     * Same container, tag and back-stack name as goFragment, but it goes through the contexto
     * field, and the board visibility is left unchanged.
     */
    private void goFragmentInformacion(Fragment view) {
        contexto.getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_menu, view, "fragmento").addToBackStack("pedidos").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

    }

    /**
     * Set by each load method from getContext(). ShowAlert casts it to Activity, and onResume and
     * onPause use it for the receiver.
     */
    private Context context;
    /**
     * The parameter shadows the offsetD field. The callback reads this parameter, so the offset-0
     * checks use the value the request was sent with, even if scrolling has changed the field
     * since.
     */
    private void cargarRecyclerPedidos(int offsetD) {
        context = getContext();
        // Each call shows its own dialog, which its callbacks dismiss. The field keeps the last one
        // for onDestroy.
        final SweetAlertDialog pDialog = this.pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog and ShowAlert give feedback on their own, so a load can run even
        // while the bottom progress bar is hidden.
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));//colorPrimary
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();

        // The four load methods build the same request and differ only in the tipo value: 1 here,
        // 3 encargos, 4 business, 5 cash. skip carries the tab's page offset.
        IdConductorPOJO idConductorPOJO = new IdConductorPOJO();
        idConductorPOJO.setIdconductor(Integer.toString(preferences.getidPersona()));
        // All four load methods send this same fixed fechaseguimiento string.
        idConductorPOJO.setFechaseguimiento("2018-08-30 01:00:00.000");
        idConductorPOJO.setTipo(1);
        idConductorPOJO.setSkip(offsetD);

        Callback<Respuesta<EPedidoJSON>> respuestaCallback = new Callback<Respuesta<EPedidoJSON>>() {
            @Override
            public void onResponse(Call<Respuesta<EPedidoJSON>> call, Response<Respuesta<EPedidoJSON>> response) {

                // A response for a tab that the user has since left is dropped.
                if (paginacion != 0) {
                    pDialog.dismiss();
                    return;
                }

                // Stops the pull-to-refresh spinner for any answer that belongs to the active tab,
                // whether it succeeded or not.
                swpNuevosPedidos.setRefreshing(false);
                if (response.isSuccessful()) {

                    // A null body, or a count that Integer.parseInt cannot read, ends up in the
                    // catch, which closes the dialog and the bar and shows the error.
                    try {
                        Respuesta<EPedidoJSON> respuesta = response.body();

                        // A server-side failure is reported with the PFD01 prefix and the server's
                        // message. Any exception while reading the data is reported as PFD02 with
                        // the exception text.
                        if (respuesta.respuestaExitosa()) {


                            // The count label gets this tab's total, and every tab button gets its
                            // label and count from the same response, so the counts on the other
                            // tabs are refreshed too.
                            tv_pedidos_cantidad.setText(respuesta.getData().getCantidadDelivery());
                            btnDelivery.setText("Delivery " + respuesta.getData().getCantidadDelivery());
                            btnEncargos.setText("Encargos "+ respuesta.getData().getCantidadEncargo());
                            btnBussines.setText("Business "+ respuesta.getData().getCantidadBusiness());
                            bt_pedidos_cash.setText("Cash "+ respuesta.getData().getCantidadCash());
                            // PasoDeParametros.Disponible is a shared static value. It is set from
                            // this tab's "available to take" field on each successful answer.
                            PasoDeParametros.Disponible = Integer.parseInt(respuesta.getData().getDisponibleTomarDelivery());
                            List<EPedidoJSON.Pendientes> lParametros = respuesta.getData().getPendientes();

                            if (lParametros.size() > 0) {
                                rv_pedidos.setVisibility(View.VISIBLE);
                                ll__pedido_mensaje.setVisibility(View.GONE);

                                // Re-arms paging while the server reports more orders than were
                                // counted at the last scroll. Example: a delivery count of 25 with
                                // 10 items seen sets recargar, so scrolling can fetch again.
                                if (Integer.parseInt(respuesta.getData().getCantidadDelivery()) > TotalesConut) {
                                    recargar = true;
                                }

                                // A first page replaces the adapter, so rows from an earlier load
                                // or another tab are dropped. Later pages are appended to the
                                // current adapter.
                                if(offsetD==0){
                                    adapter = new APedidos(getContext(), cabeceraInterfaz);
                                    rv_pedidos.setAdapter(adapter);
                                }
                                adapter.adicionarPedidos(lParametros);
                            } else {
                                // An empty first page shows the no-orders message. An empty later
                                // page keeps the rows already shown and only stops at the bar.
                                if(offsetD==0) {
                                    rv_pedidos.setVisibility(View.GONE);
                                    ll__pedido_mensaje.setVisibility(View.VISIBLE);
                                }
                            }
                            // Hides the bottom bar shown by fetchData. This is harmless when the
                            // load came from a tab switch or a refresh.
                            progressBar.setVisibility(View.GONE);
                            pDialog.dismiss();
                        } else {

                            pDialog.dismiss();
                            ShowAlert("PFD01" + respuesta.getMensaje());
                        }
                    } catch (Exception ex) {
                        progressBar.setVisibility(View.GONE);
                        pDialog.dismiss();
                        ShowAlert("PFD02" + ex.getMessage());
                    }

                } else {
                    pDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    // An HTTP error status shows Retrofit's status message as is, with no code
                    // prefix.
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<EPedidoJSON>> call, Throwable t) {


                // A cancelled call closes nothing and shows nothing. Any other transport failure
                // stops the spinner, closes the dialog and shows the connection alert with code
                // PFD03.
                if (!call.isCanceled()) {
                    swpNuevosPedidos.setRefreshing(false);
                    pDialog.dismiss();
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar. PFD03");
                }
            }
        };

        Call<Respuesta<EPedidoJSON>> call = Cliente.getClient().sincronizacion(idConductorPOJO);
        call.enqueue(respuestaCallback);

    }

    /**
     * Same flow as the delivery load, with tipo 3, the PFE prefixes, the encargos count and the
     * available-to-take value for encargos, guarded by paginacion 1.
     */
    private void cargarRecyclerPedidosEncargos(int offsetE) {
        context = getContext();
        final SweetAlertDialog pDialog = this.pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));//colorPrimary
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();
        IdConductorPOJO idConductorPOJO = new IdConductorPOJO();
        idConductorPOJO.setIdconductor(Integer.toString(preferences.getidPersona()));
        idConductorPOJO.setFechaseguimiento("2018-08-30 01:00:00.000");
        idConductorPOJO.setTipo(3);
        idConductorPOJO.setSkip(offsetE);

        Callback<Respuesta<EPedidoJSON>> respuestaCallback = new Callback<Respuesta<EPedidoJSON>>() {
            @Override
            public void onResponse(Call<Respuesta<EPedidoJSON>> call, Response<Respuesta<EPedidoJSON>> response) {

                // Drops the answer if the user has left the encargos tab. Only the dialog from
                // this request is closed.
                if (paginacion != 1) {
                    pDialog.dismiss();
                    return;
                }

                swpNuevosPedidos.setRefreshing(false);
                if (response.isSuccessful()) {
                    try {
                        Respuesta<EPedidoJSON> respuesta = response.body();

                        if (respuesta.respuestaExitosa()) {

                            // The count label shows the encargos total. Of the tab buttons, only
                            // delivery, business and cash are relabelled here.
                            tv_pedidos_cantidad.setText(respuesta.getData().getCantidadEncargo());
                            btnDelivery.setText("Delivery " + respuesta.getData().getCantidadDelivery());
                            btnBussines.setText("Business "+ respuesta.getData().getCantidadBusiness());
                            bt_pedidos_cash.setText("Cash "+ respuesta.getData().getCantidadCash());
                            PasoDeParametros.Disponible = Integer.parseInt(respuesta.getData().getDisponibleTomarEncargo());
                            List<EPedidoJSON.Pendientes> lParametros = respuesta.getData().getPendientes();

                            if (lParametros.size() > 0) {
                                rv_pedidos.setVisibility(View.VISIBLE);
                                ll__pedido_mensaje.setVisibility(View.GONE);

                                // Re-arms paging while the encargos total is above the item count
                                // seen at the last scroll.
                                if (Integer.parseInt(respuesta.getData().getCantidadEncargo()) > TotalesConut) {
                                    recargar = true;
                                }

                                // The offset this request was sent with decides whether the list
                                // is rebuilt or extended.
                                if(offsetE==0){
                                    adapter = new APedidos(getContext(), cabeceraInterfaz );
                                    rv_pedidos.setAdapter(adapter);
                                }
                                adapter.adicionarPedidos(lParametros);
                            } else {
                                if(offsetE==0) {
                                    rv_pedidos.setVisibility(View.GONE);
                                    ll__pedido_mensaje.setVisibility(View.VISIBLE);
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                            pDialog.dismiss();
                        } else {

                            pDialog.dismiss();
                            ShowAlert("PFE01" + respuesta.getMensaje());
                        }
                    } catch (Exception ex) {
                        progressBar.setVisibility(View.GONE);
                        pDialog.dismiss();
                        ShowAlert("PFE02" + ex.getMessage());
                    }

                } else {
                    pDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<EPedidoJSON>> call, Throwable t) {


                if (!call.isCanceled()) {
                    swpNuevosPedidos.setRefreshing(false);
                    pDialog.dismiss();
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar. PFE03");
                }
            }
        };

        Call<Respuesta<EPedidoJSON>> call = Cliente.getClient().sincronizacion(idConductorPOJO);
        call.enqueue(respuestaCallback);

    }

    /**
     * Same flow with tipo 5, guarded by paginacion 3. Its count and available values are used as
     * numbers directly, with no Integer.parseInt.
     */
    private void cargarRecyclerPedidosCash(int offsetC) {
        context = getContext();
        final SweetAlertDialog pDialog = this.pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));//colorPrimary
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();

        IdConductorPOJO idConductorPOJO = new IdConductorPOJO();
        idConductorPOJO.setIdconductor(Integer.toString(preferences.getidPersona()));
        idConductorPOJO.setFechaseguimiento("2018-08-30 01:00:00.000");
        idConductorPOJO.setTipo(5);
        idConductorPOJO.setSkip(offsetC);

        Callback<Respuesta<EPedidoJSON>> respuestaCallback = new Callback<Respuesta<EPedidoJSON>>() {
            @Override
            public void onResponse(Call<Respuesta<EPedidoJSON>> call, Response<Respuesta<EPedidoJSON>> response) {

                // An answer that arrives after the user has left the cash tab is dropped.
                if (paginacion != 3) {
                    pDialog.dismiss();
                    return;
                }

                swpNuevosPedidos.setRefreshing(false);
                if (response.isSuccessful()) {

                    try {
                        Respuesta<EPedidoJSON> respuesta = response.body();

                        if (respuesta.respuestaExitosa()) {

                            btnDelivery.setText("Delivery " + respuesta.getData().getCantidadDelivery());
                            btnEncargos.setText("Encargos "+ respuesta.getData().getCantidadEncargo());
                            btnBussines.setText("Business "+ respuesta.getData().getCantidadBusiness());
                            // The empty-string prefix turns the numeric cash count into text
                            // before it is shown.
                            tv_pedidos_cantidad.setText("" + respuesta.getData().getCantidadCash());
                            // Assigned without parsing, unlike the other three tabs, which parse a
                            // string.
                            PasoDeParametros.Disponible = respuesta.getData().getDisponibleTomarCash();
                            List<EPedidoJSON.Pendientes> lParametros = respuesta.getData().getPendientes();

                            if (lParametros.size() > 0) {
                                rv_pedidos.setVisibility(View.VISIBLE);
                                ll__pedido_mensaje.setVisibility(View.GONE);

                                // Compared to TotalesConut directly because the cash count is
                                // already numeric.
                                if (respuesta.getData().getCantidadCash() > TotalesConut) {
                                    recargar = true;
                                }

                                if(offsetC==0) {
                                    adapter = new APedidos(getContext(), cabeceraInterfaz);
                                    rv_pedidos.setAdapter(adapter);
                                }
                                adapter.adicionarPedidos(lParametros);
                            } else {
                                if(offsetC==0) {
                                    rv_pedidos.setVisibility(View.GONE);
                                    ll__pedido_mensaje.setVisibility(View.VISIBLE);
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            // Cash errors use the PFB01 and PFB02 prefixes, the same as the
                            // business load. Its connection alert uses PFE03.
                            ShowAlert(" PFB01" + respuesta.getMensaje());
                        }
                    } catch (Exception ex) {
                        progressBar.setVisibility(View.GONE);
                        pDialog.dismiss();
                        ShowAlert(" PFB02" + ex.getMessage());
                    }

                } else {
                    pDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<EPedidoJSON>> call, Throwable t) {

                if (!call.isCanceled()) {
                    swpNuevosPedidos.setRefreshing(false);
                    pDialog.dismiss();
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar. PFE03");
                }
            }
        };

        Call<Respuesta<EPedidoJSON>> call = Cliente.getClient().sincronizacion(idConductorPOJO);
        call.enqueue(respuestaCallback);

    }

    /**
     * Same flow with tipo 4, guarded by paginacion 2. The business count and the available-to-take
     * value are strings parsed with Integer.parseInt.
     */
    private void cargarRecyclerPedidosBussines(int offsetB) {
        context = getContext();
        final SweetAlertDialog pDialog = this.pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));//colorPrimary
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();

        IdConductorPOJO idConductorPOJO = new IdConductorPOJO();
        idConductorPOJO.setIdconductor(Integer.toString(preferences.getidPersona()));
        idConductorPOJO.setFechaseguimiento("2018-08-30 01:00:00.000");
        idConductorPOJO.setTipo(4);
        idConductorPOJO.setSkip(offsetB);

        Callback<Respuesta<EPedidoJSON>> respuestaCallback = new Callback<Respuesta<EPedidoJSON>>() {
            @Override
            public void onResponse(Call<Respuesta<EPedidoJSON>> call, Response<Respuesta<EPedidoJSON>> response) {

                // Drops the answer unless the business tab is still active.
                if (paginacion != 2) {
                    pDialog.dismiss();
                    return;
                }

                swpNuevosPedidos.setRefreshing(false);
                if (response.isSuccessful()) {

                    try {
                        Respuesta<EPedidoJSON> respuesta = response.body();

                        if (respuesta.respuestaExitosa()) {

                            btnDelivery.setText("Delivery " + respuesta.getData().getCantidadDelivery());
                            btnEncargos.setText("Encargos "+ respuesta.getData().getCantidadEncargo());
                            bt_pedidos_cash.setText("Cash "+ respuesta.getData().getCantidadCash());
                            // The count label shows the business total, and the other three tab
                            // buttons are relabelled from the same answer.
                            tv_pedidos_cantidad.setText(respuesta.getData().getCantidadBusiness());
                            PasoDeParametros.Disponible = Integer.parseInt(respuesta.getData().getDisponibleTomarBusiness());
                            List<EPedidoJSON.Pendientes> lParametros = respuesta.getData().getPendientes();

                            if (lParametros.size() > 0) {
                                rv_pedidos.setVisibility(View.VISIBLE);
                                ll__pedido_mensaje.setVisibility(View.GONE);

                                // A non-numeric business count throws here and is reported through
                                // the PFB02 alert.
                                if (Integer.parseInt(respuesta.getData().getCantidadBusiness()) > TotalesConut) {
                                    recargar = true;
                                }

                                if(offsetB==0) {
                                    adapter = new APedidos(getContext(), cabeceraInterfaz);
                                    rv_pedidos.setAdapter(adapter);
                                }
                                adapter.adicionarPedidos(lParametros);
                            } else {
                                if(offsetB==0) {
                                    rv_pedidos.setVisibility(View.GONE);
                                    ll__pedido_mensaje.setVisibility(View.VISIBLE);
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            ShowAlert(" PFB01" + respuesta.getMensaje());
                        }
                    } catch (Exception ex) {
                        progressBar.setVisibility(View.GONE);
                        pDialog.dismiss();
                        ShowAlert(" PFB02" + ex.getMessage());
                    }

                } else {
                    pDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<EPedidoJSON>> call, Throwable t) {

                if (!call.isCanceled()) {
                    swpNuevosPedidos.setRefreshing(false);
                    pDialog.dismiss();
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar. PFE03");
                }
            }
        };

        Call<Respuesta<EPedidoJSON>> call = Cliente.getClient().sincronizacion(idConductorPOJO);
        call.enqueue(respuestaCallback);
    }

    /**
     * Hides the board first, then swaps the fragment_menu container to the given fragment and adds
     * the change to the "pedidos" back stack, so Back returns here.
     */
    public void goFragment(Fragment view) {

        llTablero.setVisibility(View.GONE);
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_menu, view, "fragmento").addToBackStack("pedidos").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

    }

    /**
     * Asks cantidadpendientes how many orders the driver has in progress and shows or hides the
     * in-progress button to match.
     */
    private void pedidosAceptados() {
        IdConductorCantPOJO idConductorPOJO = new IdConductorCantPOJO();
        idConductorPOJO.setIdPersona(preferences.getidPersona());

        Callback<Respuesta<ECantidadPedidosJSON>> respuestaCallback = new Callback<Respuesta<ECantidadPedidosJSON>>() {
            @Override
            public void onResponse(Call<Respuesta<ECantidadPedidosJSON>> call, Response<Respuesta<ECantidadPedidosJSON>> response) {

                // An HTTP error status is ignored here, and the button keeps its last state.
                if (response.isSuccessful()) {

                    try {
                        Respuesta<ECantidadPedidosJSON> respuesta = response.body();

                        if (respuesta.respuestaExitosa()) {

                            int cantidad = respuesta.getData().getCantidad();

                            // Example: a count of 3 shows "Pedidos en curso (3)". A count of 0 or
                            // less hides the button.
                            if (cantidad > 0) {

                                String cantidadAceptados = Integer.toString(cantidad);
                                btnPedidoCurso.setVisibility(View.VISIBLE);
                                btnPedidoCurso.setText("Pedidos en curso (" + cantidadAceptados + ")");

                            } else {
                                btnPedidoCurso.setVisibility(View.GONE);
                            }

                        } else {
                            ShowAlert("PFA01" + respuesta.getMensaje());
                        }
                    } catch (Exception ex) {
                        ShowAlert("PFA02" + ex.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<Respuesta<ECantidadPedidosJSON>> call, Throwable t) {

                // Any transport failure shows the connection alert with code PFA03, with no
                // cancellation check.
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar. PFA03");
            }
        };

        Call<Respuesta<ECantidadPedidosJSON>> call = Cliente.getClient().cantidadpendientes(idConductorPOJO);
        call.enqueue(respuestaCallback);

    }

    /**
     * Verifica si las google play services están disponibles en el dispositivo
     */

    public static boolean isGMSAvailable(Context context) {
        // Only ConnectionResult.SUCCESS counts as available. Missing, disabled or outdated Play
        // services all return false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    /**
     * Picks the push channel, collects the token and an optional device id, and posts them with
     * the person id to registoDispositivo. The answer decides whether the push alert is shown.
     */
    private void registroDispositivo() {
        String token;
        String tipo;
        // With Play services, the Firebase token is used and tipo is "ANDROID". Otherwise the
        // Huawei token saved by getToken is read back, which is null if none has ever been saved,
        // and tipo is "HUAWEI".
        if (isGMSAvailable(getContext())) {
            FirebaseMessaging.getInstance().subscribeToTopic("test");
            FirebaseInstanceId.getInstance().getToken();
            token = FirebaseInstanceId.getInstance().getToken();
            tipo = "ANDROID";
        } else {
            token = getPushToken();
            Log.d("FRAGMENT", "registroDispositivo: getPush: " + token);
            tipo = "HUAWEI";
        }

        String id_persona = String.valueOf(preferences.getidPersona());

        String idUsuario = "" + id_persona; // identificar el movil del usuario repartidor

        Log.i("tokenMain",token+ " idUsuario:  "+ idUsuario+ " tipo: "+ tipo);

        System.out.println(idUsuario);

        String uniqueID = "";
        // The device id is added only when the phone-state permission is granted. Without it, or
        // if reading it throws, uniqueID stays empty.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                uniqueID = getUniqueID2() + "CO";
            } catch (Exception e) {
            }
        }

        final NotificacionPOJO notificacionPOJO = new NotificacionPOJO(token, uniqueID, tipo, preferences.getidPersona());

        Call<Respuesta<String>> call = Cliente.getClient().registoDispositivo(notificacionPOJO);
        call.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {

                if (response.isSuccessful()) {

                    try {

                        Respuesta<String> respuesta = response.body();

                        System.out.println("PRUEBA - DISPOSITIVO REGISTRADO");

                        // On success the registered flag is stored, so onResume stops registering
                        // while the permission holds, and both warnings are hidden.
                        if (respuesta.respuestaExitosa()) {
                            Log.d("fragment", "onResponse: SUCCESS REGISTER");
                            preferences.setRegistoDispositivo(true);
                            llAlerta.setVisibility(View.GONE);
                            MenuActivity.ivAlerta.setVisibility(View.GONE);
                        } else if (respuesta.getCodigo().equals("1")) {

                            llAlerta.setVisibility(View.VISIBLE);
                            MenuActivity.ivAlerta.setVisibility(View.VISIBLE);
                            msgAlerta = respuesta.getMensaje();
                            preferences.setRegistoDispositivo(false);
                        }

                    } catch (Exception ex) {

                        System.out.println(ex.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {

                System.out.println(t.toString());
            }
        });

    }

    /**
     * Reads the MediaDrm device-unique-id property for the fixed scheme UUID, releases the
     * MediaDrm, and returns the bytes as text from Arrays.toString, like "[12, -3, ...]".
     */
    private String getUniqueID2() {

        UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        try {
            MediaDrm md = null;
            // MediaDrm is used only on API 18 and up. Below that, id stays empty and the result is
            // "[]".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                md = new MediaDrm(uuid);
            }
            byte[] id = new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                id = md.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                md.release();
            }

            return Arrays.toString(id);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Suppressed lint only. The caller must hold READ_PHONE_STATE before calling this.
     */
    @SuppressLint("MissingPermission")
    public String getUniqueID(Context base) {
        TelephonyManager telephonyManager = (TelephonyManager) base.getSystemService(Context.TELEPHONY_SERVICE);

        // When the telephony device id is present, returns the IMEI on API 26 and up and the
        // device id below that. Otherwise it falls back to Settings.Secure.ANDROID_ID.
        if (telephonyManager.getDeviceId() != null) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
        } else {
            return Settings.Secure.getString(base.getContentResolver(), Settings.Secure.ANDROID_ID);

        }
    }

    /**
     * Builds a cancellable alert with one accept button whose click does nothing further. It
     * relies on the context field being an Activity.
     */
    public void ShowAlert(String msg) {
        new RonaldAlertDialog.Builder((Activity) context)
                .setTitle("Aviso")
                .setMessage(msg)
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
     * Dismisses only when the dialog is showing and its owning Activity, found by unwrapping the
     * dialog's context, is not finishing. On API 17 and up the Activity must also not be
     * destroyed. A dialog whose base context is not an Activity is dismissed directly.
     */
    public void dismissWithCheck(SweetAlertDialog pDialoogAlert) {
        if (pDialoogAlert != null && pDialoogAlert.isShowing()) {
            Context context = ((ContextWrapper) pDialoogAlert.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        dismissWithTryCatch(pDialoogAlert);
                    }
                } else {
                    if (!((Activity) context).isFinishing()) {
                        dismissWithTryCatch(pDialoogAlert);
                    }
                }
            } else {
                dismissWithTryCatch(pDialoogAlert);
            }
        }
    }

    /**
     * Dismisses and ignores any exception the dialog throws.
     */
    public void dismissWithTryCatch(SweetAlertDialog pDialoog) {
        try {
            pDialoog.dismiss();
        } catch (Exception ex) {

        }
    }

    /**
     * Guarda el token en SharedPreferences si cambió
     */
    private void savePushToken(String pushToken) {
        Log.d("FRAGMENT", "savePushToken-method: " + pushToken);
        Log.d("FRAGMENT", "savePushToken: ya tiene este valor el getPush" + getPushToken());
        // pushToken must not be null here. getToken calls this only for a non-empty token.
        if (!pushToken.equals(getPushToken())) {
            Log.d("save push2", "savePushToken: ");
            SharedPreferences sp = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor edt = sp.edit();
            edt.putString("HuaweiPushToken", pushToken);
            edt.apply();
        }
    }


    /**
     * Obtiene el token guardado en SharedPreferences
     */
    public String getPushToken() {
        // The same "pref" file and key that savePushToken writes. Returns null until a token has
        // been saved.
        SharedPreferences sp = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sp.getString("HuaweiPushToken", null);
    }

    /**
     * Obtiene el Token de Huawei, lo guarda y registra el dispositivo
     */
    private void getToken() {
        // Runs on a worker thread because the HMS token call blocks. Any failure is only logged,
        // and registration is skipped.
        new Thread() {
            @Override
            public void run() {
                try {
                    HmsMessaging.getInstance(getContext()).subscribe("test");
                    // read from agconnect-services.json
                    String appId = AGConnectServicesConfig.fromContext(getContext()).getString("client/app_id");
                    // The app id read from the AGConnect config identifies the app to the HMS
                    // token request.
                    String tokenHuawei = HmsInstanceId.getInstance(getContext()).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(tokenHuawei)) {
                        Log.d("FRAGMENT", "Token: " + tokenHuawei);
                        savePushToken(tokenHuawei);
                    }
                    // Runs even when the returned token is empty, so registroDispositivo then
                    // sends whatever token was saved earlier, which may be null.
                    registroDispositivo();
                } catch (Exception e) {
                    Log.e("FRAGMENT", "getToken failed", e);
                }
            }
        }.start();
    }

}
