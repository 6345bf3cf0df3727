/*
 * Shows a driver's accepted delivery orders as cards in a RecyclerView. Each bound card sets its
 * button label from the invoice-confirmation flags or state 15, shows a subtype badge, and wires
 * its call and WhatsApp buttons to the client's mobile number. Tapping the main button copies the
 * order, coupon and payment method into static PasoDeParametros fields and a preference, then asks
 * the hosting MenuActivity to show the deliver or pickup fragment. The displayed list starts as
 * the same object as the source list, and only a published filter result replaces it.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.FRAGMENTS.LlevarPedidoFragment;
import com.renrarel.yaigoconductor.FRAGMENTS.RecogerPedidoFragment;
import com.renrarel.yaigoconductor.JSON.EPedidoConDetalleJSON;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;
import com.renrarel.yaigoconductor.YaigoConductor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class APedidosAceptados extends RecyclerView.Adapter<APedidosAceptados.CustomViewHolder> implements Filterable {

    /**
     * Source list as handed in by the caller; the filter rebuilds the displayed list from it.
     */
    private List<EPedidoConDetalleJSON> publicacionesList;
    /**
     * List actually displayed and counted; until a filter result is published it is the same
     * object as the source list.
     */
    private List<EPedidoConDetalleJSON> publicacionesFilterList;
    Context context;
    FragmentManager manager;
    private Paint p = new Paint();
    private SweetAlertDialog pDialog;
    RecyclerView recyclerView;
    int Idsolicitudpedidonotificacion = 0;
    int Idsolicitudpedido = 0;
    private boolean aceptada;
    CabeceraInterfaz cabeceraInterfaz;
    /**
     * Built from the context in the constructor; a click stores whether the business pays the
     * delivery cost in it.
     */
    Preferences preferences;


    /**
     * The context must be a MenuActivity for the main button, and an Activity for permission
     * requests and the alert dialogs, or the casts below throw ClassCastException.
     */
    public APedidosAceptados(Context context, List<EPedidoConDetalleJSON> publicacionesList, FragmentManager manager, RecyclerView recyclerView,CabeceraInterfaz cabeceraInterfaz) {
        this.context = context;
        this.publicacionesList = publicacionesList;
        this.publicacionesFilterList = publicacionesList;
        this.manager = manager;
        this.recyclerView = recyclerView;
        this.aceptada = false;
        this.cabeceraInterfaz = cabeceraInterfaz;
        this.preferences = new Preferences(context);
    }
    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pedido_aceptados, null);
        CustomViewHolder customViewHolder = new CustomViewHolder(view);
        return customViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {

        // Positions index the displayed list, which is also what getItemCount reports, so the two
        // stay consistent.
        final EPedidoConDetalleJSON ePedidoJSON = publicacionesFilterList.get(position);

        // Runs on every bind, so it repeats each time a card scrolls into view.
        YaigoConductor.cancelarRepeticionNotificacion(context);
        // When invoice confirmation is required, the label follows only the confirmation flag:
        // required and not yet confirmed gives "Recoger pedido" even if the state is 15. Without
        // that requirement, state 15 alone gives "Llevar pedido".
        if(ePedidoJSON.getDetallePedido().isbConfirmarFactura()){
            if(ePedidoJSON.getDetallePedido().isbFacturaConfirmada())
                holder.btn_pedido_aceptado.setText("Llevar pedido");
            else
                holder.btn_pedido_aceptado.setText("Recoger pedido");
        }else{
            if (ePedidoJSON.getEstado() == 15) {
                holder.btn_pedido_aceptado.setText("Llevar pedido");
            } else {
                holder.btn_pedido_aceptado.setText("Recoger pedido");
            }
        }

        // A null or empty subtype hides the badge. Setting GONE here matters because holders are
        // recycled, so a badge left over from an earlier card would otherwise stay visible.
        if(ePedidoJSON.getDetallePedido().getsSubTipo() == null
                || ePedidoJSON.getDetallePedido().getsSubTipo().equals("")){
            holder.txt_multipunto.setVisibility(View.GONE);
        }else{
            holder.txt_multipunto.setVisibility(View.VISIBLE);
            holder.txt_multipunto.setText(ePedidoJSON.getDetallePedido().getsSubTipo());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one missing the leading '#', and nothing here catches it.
            holder.txt_multipunto.setBackgroundColor(Color.parseColor(ePedidoJSON.getDetallePedido().getsSubTipoColor()));
        }

        holder.tvTiposPedidos.setText(ePedidoJSON.getDetallePedido().getTipoSolicitud());
        holder.tvOrden.setText("Pedido #"+ePedidoJSON.getNumeroPedido());
        SimpleDateFormat dateFormatSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormatDestination = new SimpleDateFormat("dd/MM/yyyy");
        String FechaOcurrencia = ePedidoJSON.getFechaocurrencia().replace('T', ' ');
        // Orders with no errand detail show the business name, and orders with one show the
        // client's name instead.
        if (ePedidoJSON.getDetallePedido().getDetalleencargo()==null) {
            holder.tvNombreComercio.setText(ePedidoJSON.getNombreempresa());

        } else {
            holder.tvNombreComercio.setText(ePedidoJSON.getNombreCliente());
        }
        holder.tvDireccionComercio.setText(ePedidoJSON.getDetallePedido().getDireccionEmpresa());
        holder.tvDireccionCliente.setText(ePedidoJSON.getDetallePedido().getDireccionDestino());

        // Listeners are set again on each bind and capture this order, so a recycled holder always
        // acts on the card it currently shows.
        holder.btnLlamar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llamar(ePedidoJSON.getDetallePedido().getCliente().getMovil());
            }
        });
        holder.btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mensajeWhatssap(ePedidoJSON.getDetallePedido().getCliente().getMovil());
            }
        });
        holder.btn_pedido_aceptado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap overwrites these shared static fields with the tapped order, so they
                // hold only the last order opened.
                PasoDeParametros.pedidoActual = ePedidoJSON;
                PasoDeParametros.bConfirmarFactura=PasoDeParametros.pedidoActual.getDetallePedido().isbConfirmarFactura();
                PasoDeParametros.isbFacturaConfirmada=PasoDeParametros.pedidoActual.getDetallePedido().isbFacturaConfirmada();
                PasoDeParametros.SubTipo=PasoDeParametros.pedidoActual.getDetallePedido().getsSubTipo();
                PasoDeParametros.COLORMULTIPUNTO=PasoDeParametros.pedidoActual.getDetallePedido().getsSubTipoColor();

                // A zero discount resets both coupon fields, so a coupon from an earlier tapped
                // order does not carry over. For example, an order with 5.0 off followed by one
                // with 0.0 leaves CUPON_DESCUENTO at 0.0.
                if(ePedidoJSON.getDetallePedido().getCuponDescuento() != 0.0) {
                    PasoDeParametros.CUPON_APLICA_A = ePedidoJSON.getDetallePedido().getCuponAplica();
                    PasoDeParametros.CUPON_DESCUENTO = ePedidoJSON.getDetallePedido().getCuponDescuento();
                }
                else{
                    PasoDeParametros.CUPON_APLICA_A = 0;
                    PasoDeParametros.CUPON_DESCUENTO = 0.0;
                }

                PasoDeParametros.METODO_PAGO = ePedidoJSON.getMetodoPagoNombre();
                preferences.setbEntregaPagadaPorComercio(ePedidoJSON.isbCostoEnvioAsumeComercio());

                // Which screen opens depends only on state 15, not on the invoice flags that chose
                // the label above.
                if (ePedidoJSON.getEstado() == 15) {
                    ((MenuActivity)context).goFragment(new LlevarPedidoFragment(cabeceraInterfaz));
                } else {
                    ((MenuActivity)context).goFragment(new RecogerPedidoFragment(cabeceraInterfaz));
                }
            }
        });
    }


    private void mensajeWhatssap(String phone) {
        try {
            // The phone string is appended to the query without encoding. Any exception from
            // startActivity, such as having no app to handle the link, ends in the toast below.
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + phone);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toast.makeText(context, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    private void llamar(String phone) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Log.i("Mensaje", "No se tiene permiso para realizar llamadas telefónicas.");
            // The request is asynchronous and answers to request code 225 in the Activity, so the
            // call itself is not placed now.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE}, 225);
        } else {
            Log.i("Mensaje", "Se tiene permiso!");
        }
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            // On a first tap without permission this check still fails right after the request, so
            // the method returns silently. The user has to tap again after granting it.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(context, "Iniciando llamada...", Toast.LENGTH_LONG).show();
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Función no disponible version de Android incompatible", Toast.LENGTH_LONG).show();
        }
    }

    private void ShowAlert(String mensaje)
    {
        // Builds a warning dialog whose Aceptar listener does nothing.
        RonaldAlertDialog.Builder builder = new RonaldAlertDialog.Builder((Activity) context);
        builder.setTitle("Aviso")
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

    private void ShowAlertActualizar(String mensaje)
    {
        RonaldAlertDialog.Builder builder = new RonaldAlertDialog.Builder((Activity) context);
        builder.setTitle("Aviso")
                .setMessage(mensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        // On Aceptar, sends a broadcast with the "menu_activity_pendiente" action
                        // for any registered receiver.
                        context.sendBroadcast(new Intent("menu_activity_pendiente"));
                    }
                })
                .build();
    }

    /**
     * Clears the displayed list in place. While it is still the source list object, this empties
     * the source as well. When the list is already empty, nothing is notified.
     */
    public void Clear() {
        if (publicacionesFilterList.size() > 0) {
            publicacionesFilterList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return publicacionesFilterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query keeps the source list object itself, while any other text yields
                // a new ArrayList copy of it in the same order.
                String charString = charSequence.toString();
                List<EPedidoConDetalleJSON> resultado;
                if (charString.isEmpty()) {
                    resultado = publicacionesList;
                } else {
                    // No criterion is applied: every order is kept.
                    ArrayList<EPedidoConDetalleJSON> listaFiltrada = new ArrayList<>();
                    for (EPedidoConDetalleJSON pedido : publicacionesList) {
                        listaFiltrada.add(pedido);
                    }
                    resultado = listaFiltrada;
                }
                FilterResults filterResults = new FilterResults();
                // This runs on the filter's worker thread, so the field is assigned only in
                // publishResults on the UI thread.
                filterResults.values = resultado;

                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs the result to be an ArrayList. On an empty query the result is
                // the source list, so the caller must have passed an ArrayList.
                publicacionesFilterList = (ArrayList<EPedidoConDetalleJSON>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private void ubicacionComercion() {
    }

    /**
     * The field initializers run after super(itemView) has set itemView, so each view lookup
     * happens once per holder and not on every bind.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tvTiposPedidos = itemView.findViewById(R.id.tv_tipo_pedido);
        TextView tvOrden = itemView.findViewById(R.id.tu_pedido_tv_orden);
        TextView tvNombreComercio = itemView.findViewById(R.id.tu_pedido_tv_comercio);
        TextView tvDireccionComercio = itemView.findViewById(R.id.tu_pedido_tv_direccion_comercio);
        TextView tvDireccionCliente = itemView.findViewById(R.id.tu_pedido_tv_direccion_cliente);
        Button btn_pedido_aceptado = itemView.findViewById(R.id.btn_pedido_aceptado);
        ImageView btnLlamar = itemView.findViewById(R.id.tu_pedido_btn_llamar);
        ImageView btnWhatsapp = itemView.findViewById(R.id.tu_pedido_btn_whatsapp);
        TextView txt_multipunto = itemView.findViewById(R.id.txt_multipunto);

        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
