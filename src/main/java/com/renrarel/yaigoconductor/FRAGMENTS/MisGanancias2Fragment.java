/*
 * Shows earnings totals and a paged order history in three tabs (Delivery, Encargos, Business) and
 * three periods (today, month, total), all fetched through Cliente for the person id kept in
 * Preferences. Each tab button sets paginanacionV first and then requests that tab's dashboard and
 * its first history page. Both callbacks drop any response whose tab no longer matches. A
 * dashboard response fills listaTotales, which cargarDatos and the period buttons format into the
 * amount, date and time labels. Scrolling to the end of the list advances the tab's offset and,
 * two seconds later, asks for the next page, with recargar allowing one page request until a
 * response turns it back on. Between onResume and onPause a broadcast receiver turns new-order
 * broadcasts into a dialog that can open TablaPedidosFragment.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.ADAPTERS.AHistorial;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EDashBoard;
import com.renrarel.yaigoconductor.JSON.EHistorialJSON;
import com.renrarel.yaigoconductor.POJO.DashBoardPOJO;
import com.renrarel.yaigoconductor.POJO.IdPersonaaPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a CabeceraInterfaz, either passed in or taken from the host activity. The host must also
 * be a MenuActivity for the new-order dialog's Aceptar button to work.
 */
public class MisGanancias2Fragment extends Fragment {
    TextView tvMonto;
    TextView tvFiltro;
    TextView tvHora;
    TextView tvFecha;
    TextView mis_ganancias_tv_cupon;
    Button btnHoy, btnMes, btnTotal;
    RecyclerView rv_pedidos;
    Button atras, btDelivery, btEncargos, btBusiness;
    /**
     * Null until the first successful dashboard response. After that it always holds three entries
     * in the order today, month, total, so the list index equals periodo minus one.
     */
    private List<EDashBoard.Totales> listaTotales;
    Preferences preferences;
    AHistorial adapter;
    /**
     * Tab index read by the period buttons. Each tab button sets it to the same value as
     * paginanacionV, and iniciar resets it to 0.
     */
    int paginacion;
    /**
     * paginanacionV selects the tab (0 Delivery, 1 Encargos, 2 Business). periodo selects the period (1
     * today, 2 month, 3 total), and both start on Delivery/today.
     */
    int tipodash = 1;
    int paginanacionV = 0;
    int periodo = 1;
    /**
     * Stored in onAttach and used for the paging toast and for registering and unregistering the
     * receiver. It is null before the fragment is attached.
     */
    private Context context;
    /**
     * TotalesConut holds the list's item count as last measured on a downward scroll.
     * TotalPedidosD, E and B hold each tab's total deliveries from its latest dashboard response,
     * and a page response compares the two to decide whether paging may continue.
     */
    int TotalesConut, TotalPedidosD, TotalPedidosE, TotalPedidosB;
    LinearLayoutManager layoutManager;
    /**
     * Gate for infinite scroll. The scroll listener clears it before asking for a page. It is set
     * again only by a tab button or by a successful page response whose tab total still exceeds
     * TotalesConut. A failed or rejected page leaves paging off until a tab button is pressed.
     */
    boolean recargar = true;
    /**
     * Page counters, one per tab. The scroll listener adds 1 to the visible tab's counter for each
     * page it requests, and that tab's button resets it to 0.
     */
    int offsetD = 0;
    int offsetE = 0;
    int offsetB = 0;

    CabeceraInterfaz cabeceraInterfaz;

    /**
     * Keeps the header callback so the new-order dialog can pass it on to TablaPedidosFragment.
     */
    public MisGanancias2Fragment(CabeceraInterfaz cabeceraInterfaz) {
        this.cabeceraInterfaz = cabeceraInterfaz;
    }

    /**
     * Used when the system re-creates the fragment; iniciar then takes cabeceraInterfaz from the
     * host activity.
     */
    public MisGanancias2Fragment() {
    }

    /**
     * Everything is wired in iniciar before the view is returned, so the first dashboard and
     * history requests start as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mis_ganancias2, container, false);
        iniciar(v);
        return v;
    }

    /**
     * Binds the views, starts the Delivery dashboard and its first history page, then installs the
     * scroll and click listeners. preferences must be assigned before the requests because both
     * read the person id from it.
     */
    private void iniciar(View v) {
        paginacion = 0;
        preferences = new Preferences(getContext());
        // When the no-argument constructor was used, the host activity must implement
        // CabeceraInterfaz, or this cast throws ClassCastException.
        if (cabeceraInterfaz == null) cabeceraInterfaz = (CabeceraInterfaz) getActivity();
        tvMonto = v.findViewById(R.id.mis_ganancias_tv_total);
        tvFiltro = v.findViewById(R.id.mis_ganancias_tv_filtro);
        tvHora = v.findViewById(R.id.mis_ganancias_tv_hora);
        tvFecha = v.findViewById(R.id.mis_ganancias_tv_fecha);
        mis_ganancias_tv_cupon = v.findViewById(R.id.mis_ganancias_tv_cupon);

        rv_pedidos = v.findViewById(R.id.rv_tabla_historial_pedidos);
        // Kept in a field because the scroll listener reads its child count, item count and first
        // visible position.
        layoutManager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_pedidos.setLayoutManager(layoutManager);
        // Created before any response, so Clear() in the tab handlers always has a target. The
        // first-page responses replace it.
        adapter = new AHistorial(getContext(), getFragmentManager());

        // Its callback only touches the text views bound above, so it does not depend on the
        // buttons bound below.
        cargarDashBoardDelivery();

        atras = v.findViewById(R.id.bt_atras);

        btDelivery = v.findViewById(R.id.bt_delivery);
        btEncargos = v.findViewById(R.id.bt_encargos);
        btBusiness = v.findViewById(R.id.bt_business);

        btnHoy = v.findViewById(R.id.mis_ganancias_btn_hoy2);
        btnMes = v.findViewById(R.id.mis_ganancias_btn_mes2);
        btnTotal = v.findViewById(R.id.mis_ganancias_btn_total2);
        // paginacion was just set to 0, so the first Delivery page (offset 0) is always requested
        // here. Its response installs the adapter on the list.
        if (paginacion == 0) {
            LoadRecyclerDelivery(0);
        }

        // After the first page of each tab, this listener is the only thing that requests further
        // pages.
        rv_pedidos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can trigger a page load.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // This is -1 when no item is fully visible, which lowers the sum below and
                    // delays the trigger.
                    int pastVisibleItems = layoutManager.findFirstCompletelyVisibleItemPosition();
                    TotalesConut = totalItemCount;
                    // For example, with 15 items loaded, 5 children attached and item 10 the first
                    // fully visible, 5 + 10 >= 15 triggers one request. recargar is cleared first
                    // so that further scroll events do nothing until a response restores it.
                    if (recargar && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                        recargar = false;
                        // The visible tab's counter advances by one page before fetchData reads
                        // it.
                        switch (paginanacionV) {
                            case 0:
                                offsetD = offsetD + 1;
                                break;
                            case 1:
                                offsetE = offsetE + 1;
                                break;
                            case 2:
                                offsetB = offsetB + 1;
                                break;
                            default:
                                Toast.makeText(getContext(), "Ocurrio un error improvisto", Toast.LENGTH_LONG).show();
                        }
                        fetchData();
                    }
                }
            }
        });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached.
                requireActivity().onBackPressed();
            }
        });

        btDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared static flags in PasoDeParametros. Delivery sets both to 0,
                // Encargos sets VistaTotales to 1 and VistaBussines to 0, and Business sets both
                // to 1.
                PasoDeParametros.VistaTotales = 0;
                PasoDeParametros.VistaBussines = 0;
                // paginanacionV must change before the requests are sent, because their callbacks
                // drop any response whose tab no longer matches it.
                paginanacionV = 0;
                offsetD = 0;
                cargarDashBoardDelivery();
                paginacion = 0;
                btDelivery.setTextColor(getResources().getColor(R.color.colorPrimary));
                btEncargos.setTextColor(getResources().getColor(R.color.colorPlomo));
                btBusiness.setTextColor(getResources().getColor(R.color.colorPlomo));
                // Empties the list at once so old rows are not shown while the new tab's first
                // page loads. recargar is then reset because an earlier page request may have left
                // it false.
                adapter.Clear();
                recargar = true;
                // Offset 0 makes the response build a fresh adapter instead of appending.
                LoadRecyclerDelivery(0);
            }
        });

        btEncargos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasoDeParametros.VistaTotales = 1;
                PasoDeParametros.VistaBussines = 0;
                paginanacionV = 1;
                // Resetting offsetE means the first scroll-triggered request for this tab sends
                // page 1 again.
                offsetE = 0;
                cargarDashBoardEncargos();
                paginacion = 1;
                btDelivery.setTextColor(getResources().getColor(R.color.colorPlomo));
                btEncargos.setTextColor(getResources().getColor(R.color.colorPrimary));
                btBusiness.setTextColor(getResources().getColor(R.color.colorPlomo));
                adapter.Clear();
                recargar = true;
                // Sends tab code 3, the same code the Encargos dashboard request uses.
                LoadRecyclerEncargos(0);
            }
        });
        btBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasoDeParametros.VistaTotales = 1;
                PasoDeParametros.VistaBussines = 1;
                paginanacionV = 2;
                offsetB = 0;
                // Business uses code 4 in both its dashboard and its history requests.
                cargarDashBoardBussines();
                paginacion = 2;
                btDelivery.setTextColor(getResources().getColor(R.color.colorPlomo));
                btEncargos.setTextColor(getResources().getColor(R.color.colorPlomo));
                btBusiness.setTextColor(getResources().getColor(R.color.colorPrimary));
                adapter.Clear();
                recargar = true;
                LoadRecyclerBusiness(0);
            }
        });
        btnHoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // periodo is stored on the 1 to 3 scale that cargarDatos maps back to list index 0
                // to 2. The update calls here pass the index directly.
                periodo = 1;
                btnHoy.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnMes.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnTotal.setTextColor(getResources().getColor(R.color.colorPlomo));
                // paginacion mirrors paginanacionV: 0 Delivery, 1 Encargos, 2 Business. These
                // buttons read listaTotales as left by the last dashboard response, so they show
                // stale totals until the current tab's dashboard has arrived, and none before the
                // first one.
                if (paginacion == 0) {
                    actualizarGananciasDelivery(0);
                } else if (paginacion == 1) {
                    actualizarGanaciasEncargos(0);
                } else if (paginacion == 2) {
                    actualizarGanaciasBusiness(0);
                }
            }
        });

        btnMes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mes passes index 1, the month entry, whose display also shows the month text
                // from the response.
                periodo = 2;
                btnHoy.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnMes.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnTotal.setTextColor(getResources().getColor(R.color.colorPlomo));
                if (paginacion == 0) {
                    actualizarGananciasDelivery(1);
                } else if (paginacion == 1) {
                    actualizarGanaciasEncargos(1);
                } else if (paginacion == 2) {
                    actualizarGanaciasBusiness(1);
                }
            }
        });

        btnTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total passes index 2, the all-time entry, and the update clears the date and
                // time labels.
                periodo = 3;
                btnHoy.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnMes.setTextColor(getResources().getColor(R.color.colorPlomo));
                btnTotal.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (paginacion == 0) {
                    actualizarGananciasDelivery(2);
                } else if (paginacion == 1) {
                    actualizarGanaciasEncargos(2);
                } else if (paginacion == 2) {
                    actualizarGanaciasBusiness(2);
                }
            }
        });
    }

    /**
     * Schedules the next page for the visible tab after 2000 ms. The page is requested only when
     * the last measured item count reaches 15.
     */
    private void fetchData() {
        Toast.makeText(context, "Cargando...", Toast.LENGTH_LONG).show();
        // A Handler built without arguments uses the looper of the calling thread, here the main
        // thread of the scroll callback, so the delayed load runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With fewer than 15 items no request is made and recargar stays false, so
                // scrolling cannot load more until a tab button is pressed. The tab is read when
                // the timer fires, not when it was set.
                if (TotalesConut >= 15) {
                    switch (paginanacionV) {
                        case 0:
                            LoadRecyclerDelivery(offsetD);
                            break;
                        case 1:
                            LoadRecyclerEncargos(offsetE);
                            break;
                        case 2:
                            LoadRecyclerBusiness(offsetB);
                            break;
                        default:
                            Toast.makeText(getContext(), "Ocurrio un error improvisto", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, 2000);
    }

    /**
     * Requests the dashboard with tab code 1 for the stored person id. On success it fills
     * listaTotales, shows the coupon total and records TotalPedidosD.
     */
    private void cargarDashBoardDelivery() {
        Date myDate = new Date();
        String cadenaFecha = new SimpleDateFormat("MM/dd/yyyy").format(myDate);

        // Code 1 matches the code LoadRecyclerDelivery sends for the history list.
        DashBoardPOJO dashBoardPOJO = new DashBoardPOJO(preferences.getidPersona(), 1);

        Call<Respuesta<EDashBoard>> llamada = Cliente.getClient().dashboard(dashBoardPOJO);
        llamada.enqueue(new Callback<Respuesta<EDashBoard>>() {
            @Override
            public void onResponse(Call<Respuesta<EDashBoard>> call, Response<Respuesta<EDashBoard>> response) {
                // A response for a tab that the user has since left is dropped.
                if (paginanacionV != 0) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().respuestaExitosa()) {
                        // cargarDatos must run before the coupon label is built. It refreshes
                        // listaTotales and, through the period update, sets
                        // PasoDeParametros.DenominacionMonetaria, which the label reads.
                        cargarDatos(response.body().getData());
                        // Stored so LoadRecyclerDelivery can tell whether more pages remain.
                        TotalPedidosD = response.body().getData().getTotales().getTotalEntregas();
                        // Only the Delivery tab shows the coupon line; the other two dashboards
                        // hide it.
                        mis_ganancias_tv_cupon.setVisibility(View.VISIBLE);
                        mis_ganancias_tv_cupon.setText("Total cupón:  "+PasoDeParametros.DenominacionMonetaria+" "+response.body().getData().getTotales().getTotalCupon());
                    } else {
                        System.out.println(response.body().getMensaje() + "  ERROR");
                    }

                } else {
                    System.out.println(response.message() + "  ERROR");

                }
            }

            @Override
            public void onFailure(Call<Respuesta<EDashBoard>> call, Throwable t) {
                // Network failures are only printed. The labels keep their previous totals and no
                // retry is made.
                System.out.println("  ERROR  ********************" + t.getMessage());
            }
        });

    }

    /**
     * Same flow as cargarDashBoardDelivery, but with tab code 3. It stores TotalPedidosE and hides
     * the coupon line.
     */
    private void cargarDashBoardEncargos() {
        Date myDate = new Date();
        String cadenaFecha = new SimpleDateFormat("MM/dd/yyyy").format(myDate);

        DashBoardPOJO dashBoardPOJO = new DashBoardPOJO(preferences.getidPersona(), 3);

        Call<Respuesta<EDashBoard>> llamada = Cliente.getClient().dashboard(dashBoardPOJO);
        llamada.enqueue(new Callback<Respuesta<EDashBoard>>() {
            @Override
            public void onResponse(Call<Respuesta<EDashBoard>> call, Response<Respuesta<EDashBoard>> response) {
                // Drops the response unless the Encargos tab is still selected.
                if (paginanacionV != 1) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().respuestaExitosa()) {
                        cargarDatos(response.body().getData());
                        TotalPedidosE = response.body().getData().getTotales().getTotalEntregas();
                        mis_ganancias_tv_cupon.setVisibility(View.GONE);
                    } else {
                        System.out.println(response.body().getMensaje() + "  ERROR");
                    }

                } else {
                    System.out.println(response.message() + "  ERROR");

                }
            }

            @Override
            public void onFailure(Call<Respuesta<EDashBoard>> call, Throwable t) {
                System.out.println("  ERROR  ********************" + t.getMessage());
            }
        });

    }

    /**
     * Same flow with tab code 4. It stores TotalPedidosB and hides the coupon line.
     */
    private void cargarDashBoardBussines() {
        Date myDate = new Date();
        String cadenaFecha = new SimpleDateFormat("MM/dd/yyyy").format(myDate);

        DashBoardPOJO dashBoardPOJO = new DashBoardPOJO(preferences.getidPersona(), 4);

        Call<Respuesta<EDashBoard>> llamada = Cliente.getClient().dashboard(dashBoardPOJO);
        llamada.enqueue(new Callback<Respuesta<EDashBoard>>() {
            @Override
            public void onResponse(Call<Respuesta<EDashBoard>> call, Response<Respuesta<EDashBoard>> response) {
                // Drops the response unless the Business tab is still selected.
                if (paginanacionV != 2) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().respuestaExitosa()) {
                        cargarDatos(response.body().getData());
                        TotalPedidosB = response.body().getData().getTotales().getTotalEntregas();
                        mis_ganancias_tv_cupon.setVisibility(View.GONE);
                    } else {
                        System.out.println(response.body().getMensaje() + "  ERROR");
                    }

                } else {
                    System.out.println(response.message() + "  ERROR");

                }
            }

            @Override
            public void onFailure(Call<Respuesta<EDashBoard>> call, Throwable t) {
                System.out.println("  ERROR  ********************" + t.getMessage());
            }
        });

    }

    /**
     * Shows entry periodo of listaTotales (0 today, 1 month, 2 total) as currency plus an amount
     * with two decimals, then sets the filter, date and time labels for that period. The period
     * buttons and cargarDatos call it, and periodo must be 0, 1 or 2.
     */
    private void actualizarGananciasDelivery(int periodo) {
        // Nothing to show until a dashboard response has arrived.
        if (listaTotales == null) {
            return;
        }
        // Stores the denomination in a shared static field, which the Delivery coupon label reads.
        PasoDeParametros.DenominacionMonetaria=listaTotales.get(periodo).getDenominacionmonetaria();
        // The amount string must contain a dot, because partes[1] is read next.
        String[] partes = cortarCadenaPorPuntos(listaTotales.get(periodo).getTotalconductor());
        String Parteenteros=partes[0];
        // Keeps the integer part and two decimal digits. The appended "0" gives the decimal part
        // a second digit when it has one only. For example, "125.75" stays "125.75" and "125.5"
        // becomes "125.50".
        String Parteddecimal=((partes[1])+"0").substring(0,2);

        tvMonto.setText(PasoDeParametros.DenominacionMonetaria + " " +Parteenteros+"."+Parteddecimal);

        // Case 0 shows the device's current date and time, case 1 shows the month text from the
        // response, and case 2 clears both labels.
        switch (periodo) {
            case 0:
                tvFiltro.setText("Al día de hoy");
                // This is the device clock at display time, not a time taken from the response.
                Date curDate = new Date();
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                tvFecha.setText(df.format(curDate));
                DateFormat df2 = new SimpleDateFormat("h:mm a");
                tvHora.setText(df2.format(curDate));
                break;
            case 1:
                tvFiltro.setText("En el mes de");
                tvFecha.setText(listaTotales.get(periodo).getMes());
                tvHora.setText("");
                break;
            case 2:
                tvFiltro.setText("En total");
                tvFecha.setText("");
                tvHora.setText("");
                break;
        }
    }
    /**
     * Its body is the same as actualizarGananciasDelivery, so any change to the amount format must
     * be made in all three methods.
     */
    private void actualizarGanaciasEncargos(int periodo) {
        if (listaTotales == null) {
            return;
        }
        PasoDeParametros.DenominacionMonetaria=listaTotales.get(periodo).getDenominacionmonetaria();
        String[] partes = cortarCadenaPorPuntos(listaTotales.get(periodo).getTotalconductor());
        String Parteenteros=partes[0];
        // Extra decimals are cut, not rounded. For example, "125.755" becomes "7550" after the
        // append, the first two characters give "75", and the display reads 125.75.
        String Parteddecimal=((partes[1])+"0").substring(0,2);

        tvMonto.setText(PasoDeParametros.DenominacionMonetaria + " " +Parteenteros+"."+Parteddecimal);

        switch (periodo) {
            case 0:
                tvFiltro.setText("Al día de hoy");
                Date curDate = new Date();
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                tvFecha.setText(df.format(curDate));
                DateFormat df2 = new SimpleDateFormat("h:mm a");
                tvHora.setText(df2.format(curDate));
                break;
            case 1:
                tvFiltro.setText("En el mes de");
                tvFecha.setText(listaTotales.get(periodo).getMes());
                tvHora.setText("");
                break;
            case 2:
                tvFiltro.setText("En total");
                tvFecha.setText("");
                tvHora.setText("");
                break;
        }
    }

    /**
     * Same formatting and labels as the other two tabs, applied to the Business totals.
     */
    private void actualizarGanaciasBusiness(int periodo) {
        if (listaTotales == null) {
            return;
        }
        PasoDeParametros.DenominacionMonetaria=listaTotales.get(periodo).getDenominacionmonetaria();
        String[] partes = cortarCadenaPorPuntos(listaTotales.get(periodo).getTotalconductor());
        String Parteenteros=partes[0];
        String Parteddecimal=((partes[1])+"0").substring(0,2);

        tvMonto.setText(PasoDeParametros.DenominacionMonetaria + " " +Parteenteros+"."+Parteddecimal);

        switch (periodo) {
            case 0:
                tvFiltro.setText("Al día de hoy");
                Date curDate = new Date();
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                tvFecha.setText(df.format(curDate));
                DateFormat df2 = new SimpleDateFormat("h:mm a");
                tvHora.setText(df2.format(curDate));
                break;
            case 1:
                tvFiltro.setText("En el mes de");
                tvFecha.setText(listaTotales.get(periodo).getMes());
                tvHora.setText("");
                break;
            case 2:
                tvFiltro.setText("En total");
                tvFecha.setText("");
                tvHora.setText("");
                break;
        }
    }
    /**
     * Splits on a literal dot; the regex escape is needed because a bare dot matches any
     * character. For example, "125.5" gives {"125", "5"}.
     */
    public String[] cortarCadenaPorPuntos(String entrada) {
        return entrada.split("\\.");
    }
    /**
     * Rebuilds listaTotales from a dashboard response, then redraws the amount for the current tab
     * and period.
     */
    private void cargarDatos(EDashBoard data) {
        // A new list is built on each call, always in the order hoy, mes, totales. The update
        // methods and period buttons rely on that index order.
        listaTotales = new ArrayList<>();
        listaTotales.add(data.getTotalHoy());
        listaTotales.add(data.getTotalMes());
        listaTotales.add(data.getTotales());


        // Re-applies the period currently chosen (periodo 1, 2 or 3 maps to index 0, 1 or 2) on the
        // active tab. A fresh dashboard response therefore keeps the Hoy/Mes/Total selection after
        // a tab switch.
        switch (paginanacionV) {
            case 0:
                switch (periodo) {
                    case 1:
                        actualizarGananciasDelivery(0);
                        break;
                    case 2:
                        actualizarGananciasDelivery(1);
                        break;
                    case 3:
                        actualizarGananciasDelivery(2);
                        break;
                }
                break;
            case 1:
                switch (periodo) {
                    case 1:
                        actualizarGanaciasEncargos(0);
                        break;
                    case 2:
                        actualizarGanaciasEncargos(1);
                        break;
                    case 3:
                        actualizarGanaciasEncargos(2);
                        break;
                }
                break;
            case 2:
                switch (periodo) {
                    case 1:
                        actualizarGanaciasBusiness(0);
                        break;
                    case 2:
                        actualizarGanaciasBusiness(1);
                        break;
                    case 3:
                        actualizarGanaciasBusiness(2);
                        break;
                }
                break;
            default:
                Toast.makeText(getContext(), "Ocurrio un error improvisto", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests one history page for tab code 1 at the given offset. Offset 0 replaces the adapter
     * and any other offset appends to it. A successful page re-enables scrolling while
     * TotalPedidosD exceeds TotalesConut, and every path through the callbacks dismisses the
     * dialog.
     */
    private void LoadRecyclerDelivery(int offset) {
        // Each load shows its own dialog, which its response dismisses.
        final SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        // Cancelable, so the user can close it with back. The request still continues, and its
        // callback dismisses the dialog again.
        pDialog.setCancelable(true);
        pDialog.show();

        int idPersona = preferences.getidPersona();

        // Code 1 selects the Delivery history, matching the dashboard request. offset is the page
        // counter kept in offsetD.
        IdPersonaaPOJO modelorequest = new IdPersonaaPOJO(idPersona, 1, offset);

        Call<Respuesta<List<EHistorialJSON>>> llamada = Cliente.getClient().listaHistorial(modelorequest);
        llamada.enqueue(new Callback<Respuesta<List<EHistorialJSON>>>() {
            @Override
            public void onResponse(Call<Respuesta<List<EHistorialJSON>>> call, Response<Respuesta<List<EHistorialJSON>>> response) {
                // A response for a tab that the user has since left is dropped.
                if (paginanacionV != 0) {
                    pDialog.dismiss();
                    return;
                }
                if (response.isSuccessful()) {
                    // Exceptions while reading the body, such as a null body, land in the catch,
                    // which dismisses the dialog first.
                    try {
                        Respuesta<List<EHistorialJSON>> respuesta = response.body();
                        if (respuesta.respuestaExitosa()) {
                            List<EHistorialJSON> Data = response.body().getData();
                            // A null data list makes this copy throw, which also ends in the catch
                            // below.
                            ArrayList<EHistorialJSON> mensajeArrayList = new ArrayList<>(Data);

                            // TotalesConut is the item count measured when the scroll fired,
                            // before this page is added. For example, with 40 total deliveries and
                            // 15 rows at that moment, 40 > 15 re-enables paging. With 15 and 15 it
                            // stays off and the list stops growing.
                            if (TotalPedidosD > TotalesConut) {
                                recargar = true;
                            }

                            // The first page installs a new adapter, replacing the one created in
                            // iniciar or cleared by a tab button. Later pages append to the
                            // current adapter.
                            if (offset == 0) {
                                adapter = new AHistorial(getContext(), getFragmentManager());
                                rv_pedidos.setAdapter(adapter);
                            }
                            adapter.adicionarPedidos(mensajeArrayList);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            ShowAlert(respuesta.getMensaje());
                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        ShowAlert(e.getMessage().toString());
                    }
                } else {
                    pDialog.dismiss();
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<List<EHistorialJSON>>> call, Throwable t) {
                pDialog.dismiss();
                ShowAlert(t.getMessage().toString());
            }
        });
    }

    /**
     * Same paging flow as LoadRecyclerDelivery for the Encargos tab, gated on TotalPedidosE.
     */
    private void LoadRecyclerEncargos(int offset) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();

        int idPersona = preferences.getidPersona();

        // Code 3, matching cargarDashBoardEncargos.
        IdPersonaaPOJO modelorequest = new IdPersonaaPOJO(idPersona, 3, offset);

        Call<Respuesta<List<EHistorialJSON>>> llamada = Cliente.getClient().listaHistorial(modelorequest);
        llamada.enqueue(new Callback<Respuesta<List<EHistorialJSON>>>() {
            @Override
            public void onResponse(Call<Respuesta<List<EHistorialJSON>>> call, Response<Respuesta<List<EHistorialJSON>>> response) {
                if (paginanacionV != 1) {
                    pDialog.dismiss();
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        Respuesta<List<EHistorialJSON>> respuesta = response.body();
                        if (respuesta.respuestaExitosa()) {
                            List<EHistorialJSON> Data = response.body().getData();
                            ArrayList<EHistorialJSON> mensajeArrayList = new ArrayList<>(Data);

                            // This test only turns recargar on, never off. After a tab button it
                            // is already true, so the test matters only for later pages.
                            // TotalPedidosE stays 0 until an Encargos dashboard arrives, which
                            // keeps paging off.
                            if (TotalPedidosE > TotalesConut) {
                                recargar = true;
                            }

                            if (offset == 0) {
                                adapter = new AHistorial(getContext(), getFragmentManager());
                                rv_pedidos.setAdapter(adapter);
                            }
                            adapter.adicionarPedidos(mensajeArrayList);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            ShowAlert(respuesta.getMensaje());
                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        ShowAlert(e.getMessage().toString());
                    }
                } else {
                    pDialog.dismiss();
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<List<EHistorialJSON>>> call, Throwable t) {
                pDialog.dismiss();
                ShowAlert(t.getMessage().toString());
            }
        });
    }

    /**
     * Same paging flow for the Business tab, gated on TotalPedidosB.
     */
    private void LoadRecyclerBusiness(int offset) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();
        int idPersona = preferences.getidPersona();
        // Code 4, matching cargarDashBoardBussines.
        IdPersonaaPOJO modelorequest = new IdPersonaaPOJO(idPersona, 4, offset);
        Call<Respuesta<List<EHistorialJSON>>> llamada = Cliente.getClient().listaHistorial(modelorequest);
        llamada.enqueue(new Callback<Respuesta<List<EHistorialJSON>>>() {
            @Override
            public void onResponse(Call<Respuesta<List<EHistorialJSON>>> call, Response<Respuesta<List<EHistorialJSON>>> response) {
                if (paginanacionV != 2) {
                    pDialog.dismiss();
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        Respuesta<List<EHistorialJSON>> respuesta = response.body();
                        if (respuesta.respuestaExitosa()) {
                            List<EHistorialJSON> Data = response.body().getData();
                            ArrayList<EHistorialJSON> mensajeArrayList = new ArrayList<>(Data);

                            // Same test, against the Business total.
                            if (TotalPedidosB > TotalesConut) {
                                recargar = true;
                            }

                            if (offset == 0) {
                                adapter = new AHistorial(getContext(), getFragmentManager());
                                rv_pedidos.setAdapter(adapter);
                            }
                            adapter.adicionarPedidos(mensajeArrayList);
                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            ShowAlert(respuesta.getMensaje());
                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        ShowAlert(e.getMessage().toString());
                    }
                } else {
                    pDialog.dismiss();
                    ShowAlert(response.message());
                }
            }

            @Override
            public void onFailure(Call<Respuesta<List<EHistorialJSON>>> call, Throwable t) {
                pDialog.dismiss();
                ShowAlert(t.getMessage().toString());
            }
        });
    }


    /**
     * Shows a one-button notice with the given message; its Aceptar listener does nothing.
     * getActivity() must return the attached host for the builder to work.
     */
    private void ShowAlert(String Mess) {
        new RonaldAlertDialog.Builder(getActivity()).setTitle("Aviso").setMessage(Mess).setPositiveBtnText("Aceptar").isCancellable(true).setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible).OnPositiveClicked(new RonaldAlertDialogListener() {
            @Override
            public void OnClick() {

            }
        }).build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered each time the fragment resumes, so new-order notices only appear while this
        // screen is resumed.
        context.registerReceiver(mMessageReceiver, new IntentFilter("modal_nuevo_pedido"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the registration in onResume, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(mMessageReceiver);
    }

    /**
     * Any broadcast with the action "modal_nuevo_pedido" shows the new-order dialog; the intent's
     * extras are not read.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mostrarModalHayPedido();
        }
    };

    /**
     * Shows a two-button notice. Aceptar asks MenuActivity.goFragment to show a
     * TablaPedidosFragment built with cabeceraInterfaz, and the Cerrar listener does nothing.
     */
    private void mostrarModalHayPedido() {

        // Both casts need the host to be a MenuActivity; any other host throws ClassCastException.
        new RonaldAlertDialog.Builder((Activity) getContext()).setTitle("Aviso").setMessage("Tienes un nuevo pedido pendiente").setNegativeBtnText("Cerrar").setPositiveBtnText("Aceptar").isCancellable(true).setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible).OnPositiveClicked(new RonaldAlertDialogListener() {
            @Override
            public void OnClick() {
                ((MenuActivity) getActivity()).goFragment(new TablaPedidosFragment(cabeceraInterfaz));
            }
        }).OnNegativeClicked(new RonaldAlertDialogListener() {
            @Override
            public void OnClick() {
            }
        }).build();
    }


}
