/*
 * Loads the orders in progress for the stored person and lists them. iniciar shows the host
 * header, wires the list and the swipe view, and starts pedidosAceptados, which swipe-to-refresh
 * runs again. Each run shows a blocking progress dialog and posts the person id through Cliente.
 * On reply it sets a count label and a fresh APedidosAceptados adapter, or else shows an alert
 * with the server's message or a connection notice. cabeceraInterfaz comes from the constructor or
 * from the host activity and is handed on to the adapter.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.ADAPTERS.APedidosAceptados;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EPedidoConDetalleJSON;
import com.renrarel.yaigoconductor.POJO.IdPedidosPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuPedidoFragment  extends Fragment {

    private Context context;

    RecyclerView rv_pedidos;
    LinearLayoutManager layoutManager;
    APedidosAceptados adapter;
    Preferences preferences;
    SweetAlertDialog pDialog;
    private SwipeRefreshLayout swpTuPedidos;
    TextView tv_en_curso;
    int offset;
    ProgressBar progressBar;
    Boolean recargar;
    CabeceraInterfaz cabeceraInterfaz;

    /**
     * iniciar calls cabeceraInterfaz every time the view is created; without one, as after the
     * system re-creates the fragment, it is taken from the host activity.
     */
    public TuPedidoFragment(CabeceraInterfaz cabeceraInterfaz) {
        this.cabeceraInterfaz = cabeceraInterfaz;
    }

    public TuPedidoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_tu_pedido,container,false);
        iniciar(vista);
        return vista;
    }

    private void iniciar(View vista) {
        // Preferences must exist before pedidosAceptados, which reads the person id from it.
        preferences = new Preferences(getContext());
        // The host activity is cast here, so it must implement CabeceraInterfaz or a
        // ClassCastException is thrown.
        if (cabeceraInterfaz == null) cabeceraInterfaz = (CabeceraInterfaz) getActivity();
        cabeceraInterfaz.ShowCabecera(true);
        rv_pedidos = (RecyclerView) vista.findViewById(R.id.rv_pedidos_aceptados);
        swpTuPedidos = (SwipeRefreshLayout) vista.findViewById(R.id.tu_pedidos_swp);
        rv_pedidos.setLayoutManager(new LinearLayoutManager(vista.getContext(), LinearLayoutManager.VERTICAL, false));
        tv_en_curso = (TextView) vista.findViewById(R.id.tv_en_curso);
        // The list, refresh view and label are bound first because the reply callbacks write to
        // them.
        pedidosAceptados();
        swpTuPedidos.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pedidosAceptados();
            }
        });
    }

    private void pedidosAceptados() {
        // A new dialog is made on every load and the user cannot cancel it, so each branch of
        // onResponse and onFailure dismisses it.
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(false);
        pDialog.show();
        IdPedidosPOJO paquete_en_curso = new IdPedidosPOJO(preferences.getidPersona());
        // enqueue returns at once, and Retrofit delivers the reply on the main thread, where the
        // views below may be changed.
        Cliente.getClient().verificarPedidoPendiente(paquete_en_curso).enqueue(new Callback<Respuesta<List<EPedidoConDetalleJSON>>>() {
            @Override
            public void onResponse(Call<Respuesta<List<EPedidoConDetalleJSON>>> call, Response<Respuesta<List<EPedidoConDetalleJSON>>> response) {
                // The spinner stops on any reply; an HTTP error only dismisses the dialog, with no
                // alert.
                swpTuPedidos.setRefreshing(false);
                recargar = true;
                if (response.isSuccessful()) {
                    pDialog.dismiss();
                    // Any exception here, such as a null body or data list, is caught and only
                    // dismisses the dialog, so no alert appears and the list keeps its previous
                    // adapter.
                    try {
                        Respuesta<List<EPedidoConDetalleJSON>> respuesta = response.body();
                        if (respuesta.respuestaExitosa()) {
                            List<EPedidoConDetalleJSON> pedidosList = respuesta.getData();
                            if (pedidosList.size() > 0) {
                                // For three orders the label reads "3 Pedido(s) en curso".
                                tv_en_curso.setText(pedidosList.size()+" Pedido(s) en curso");
                                pDialog.dismiss();
                            } else {
                                tv_en_curso.setText("No se encontraron pedidos en curso");
                            }
                            // The adapter is replaced even when the list is empty, so a reload
                            // with no orders clears the rows shown before.
                            ArrayList<EPedidoConDetalleJSON> pedidos = new ArrayList<EPedidoConDetalleJSON>(pedidosList);
                            adapter = new APedidosAceptados(getContext(), pedidos, getFragmentManager(),rv_pedidos, cabeceraInterfaz);

                            rv_pedidos.setAdapter(adapter);
                            pDialog.dismiss();

                        } else {
                            pDialog.dismiss();
                            // A reply flagged unsuccessful shows the server's own message.
                            ShowAlert(respuesta.getMensaje());
                        }
                    }catch (Exception e){
                        pDialog.dismiss();
                    }
                }else{
                    pDialog.dismiss();
                }
            }
             @Override
            public void onFailure(Call<Respuesta<List<EPedidoConDetalleJSON>>> call, Throwable t) {
                // On a network or conversion failure the refresh ends and a fixed connection
                // notice is shown.
                swpTuPedidos.setRefreshing(false);
                pDialog.dismiss();
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }

        });
    }

    /**
     * Nothing reloads here: the list refreshes only on view creation and on swipe.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds on getActivity(); the positive listener is empty, so Aceptar runs no code of this
     * fragment.
     */
    public void ShowAlert(String message) {
        new RonaldAlertDialog.Builder(getActivity())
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
}
