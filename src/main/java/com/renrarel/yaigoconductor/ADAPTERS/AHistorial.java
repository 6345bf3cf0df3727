/*
 * Shows an order history as a RecyclerView list of cards, one per EHistorialJSON entry, with order
 * number, date, time, amounts, payment method and an optional coupon line. Rows arrive through
 * adicionarPedidos, which appends to a full list and to a shown list. getItemCount and
 * onBindViewHolder read only the shown list. getFilter can replace the shown list with a new copy
 * of the full list, and Clear empties both. Which total rows and whether the business row appear
 * come from static PasoDeParametros flags read once per holder, while the currency prefix is read
 * at every bind.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EHistorialJSON;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AHistorial  extends RecyclerView.Adapter<AHistorial.CustomViewHolder> implements Filterable {

    Context context;
    SweetAlertDialog pDialog;
    RecyclerView recyclerView;
    Preferences preferences;
    /**
     * Every row received since the last Clear; filtering reads this list and never changes it.
     */
    private List<EHistorialJSON> publicacionesList;
    /**
     * Rows on screen: getItemCount and onBindViewHolder index into this list, and publishResults
     * may swap it for a new list object.
     */
    private List<EHistorialJSON> publicacionesFilterList;
    FragmentManager manager;

    /**
     * Both lists start empty and are two separate objects, so rows only enter through
     * adicionarPedidos.
     */
    public AHistorial(Context c, FragmentManager manager) {
        context = c;
        publicacionesList = new ArrayList<>();
        publicacionesFilterList = new ArrayList<>();
        this.manager = manager;
    }

    /**
     * Appends to both lists without checking for duplicates. A filter always shows a list of its
     * own, so each row is added once to each.
     */
    public void adicionarPedidos(List<EHistorialJSON> PedidosList) {
        this.publicacionesList.addAll(PedidosList);
        this.publicacionesFilterList.addAll(PedidosList);
        // Redraws every row, since the range that was added is not passed on.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View v = null;
        // With a null root, the layout_* attributes on the card's root element are not applied to
        // the inflated view.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_historial_pedido, null);
        AHistorial.CustomViewHolder viewholder = new AHistorial.CustomViewHolder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(AHistorial.CustomViewHolder holder, int position) {
        // The position indexes the shown list, so it has to be below getItemCount.
        final EHistorialJSON publicaciones = publicacionesFilterList.get(position);
        holder.orden.setText(publicaciones.getNroOrden());
        // The business name is written only under flag 1; under any other value the holder has
        // already hidden its row.
        if(PasoDeParametros.VistaBussines == 1)
        {
            holder.tv_comercio.setText(publicaciones.getSucursalNombre());
        }
        String fechaEntrada = publicaciones.getFecha() ;
        // The formats use the default locale and are built again on every bind. parse(String) does
        // not need to reach the end of the text, so anything after the seconds, such as a
        // fraction, is ignored.
        SimpleDateFormat formatoDeEntrada = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatoDeSalida = new SimpleDateFormat("dd/MM/yyyy");
        // An ISO-style value with a 'T' between date and time becomes "yyyy-MM-dd HH:mm:ss" and so
        // matches formatoDeEntrada.
        String cadena = fechaEntrada.replace('T',' ');
        String fv = "";
        Date Fecha = null;
        try {
            Fecha = formatoDeEntrada.parse(cadena);
            fv = formatoDeSalida.format(Fecha);
            holder.fecha.setText(fv);
        } catch (ParseException e) {
            // On a parse failure, the first ten raw characters are shown as they are. A string
            // shorter than ten characters makes substring throw.
            fv = publicaciones.getFecha().substring(0,10);
            holder.fecha.setText(fv);
        }

        // Time example: an input time of 14:05:00 is shown as "2:05" followed by the locale's PM
        // marker.
        SimpleDateFormat formatoHoras = new SimpleDateFormat("h:mm a");
        String hora = "";
        Date horas = null;
        try {
            horas = formatoDeEntrada.parse(cadena);
            hora = formatoHoras.format(horas);
            holder.hora.setText(hora);
        } catch (ParseException e) {
            // The fallback is characters 11 to 15, the "HH:mm" part of the raw text. It needs at
            // least 16 characters.
            hora = publicaciones.getFecha().substring(11,16);
            holder.hora.setText(hora);
        }
        // Each amount is shown as the currency prefix, a space and the getter's value.
        holder.costo.setText(PasoDeParametros.DenominacionMonetaria+" "+publicaciones.getCosto());
        holder.totalyaigo.setText(PasoDeParametros.DenominacionMonetaria+" "+publicaciones.getTotalyaigo());
        holder.totalconductor.setText(PasoDeParametros.DenominacionMonetaria+" "+publicaciones.getTotalconductor());
        holder.historial_pedido_tv_metodoPago.setText(publicaciones.getMetodoPagoNombre());
        // A coupon id of 0 means no coupon. Both branches set visibility because a recycled holder
        // may still show the coupon row of an earlier order.
        if (publicaciones.getCuponId() != 0) {
            holder.llcupon_historial_pedido.setVisibility(View.VISIBLE);
            // A value other than 1, 2 or 3 leaves the label text unchanged, so a recycled holder
            // keeps the label of an earlier row.
            switch (publicaciones.getCuponAplica())
            {
                case 1:
                    holder.txt_cupon_historial.setText("Cupón(Carrito)");
                    break;
                case 2:
                    holder.txt_cupon_historial.setText("Cupón(Envío)");
                    break;
                case 3:
                    holder.txt_cupon_historial.setText("Cupón(Monto total)");
                    break;
            }
            // Unlike the totals, there is no space here: with a prefix X and a discount of 5.0
            // this reads "X-5.0".
            holder.historial_pedido_tv_cupon.setText(PasoDeParametros.DenominacionMonetaria+"-"+publicaciones.getCuponDescuento());
        }
        else
        {
            holder.llcupon_historial_pedido.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires context to be an Activity, or it throws ClassCastException. The
     * positive-button listener adds no action of its own.
     */
    private void ShowAlert(String s) {
        new RonaldAlertDialog.Builder((Activity)context)
                .setTitle("Aviso")
                .setMessage(s)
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
     * Both lists are emptied, so a later filter does not bring back rows from before the reload.
     * Nothing is notified when the list is already empty.
     */
    public void Clear(){
        // Only the shown list's size is checked.
        if(publicacionesFilterList.size()>0) {
            this.publicacionesFilterList.clear();
            this.publicacionesList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return publicacionesFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter object.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null query would throw here on toString.
                String charString = charSequence.toString();
                List<EHistorialJSON> resultado;
                if(charString.isEmpty()){
                    // This runs on the Filter's worker thread, so the shown list is left to
                    // publishResults. An empty query gives a copy of publicacionesList.
                    resultado = new ArrayList<>(publicacionesList);

                }
                else{
                    List<EHistorialJSON> filteredList = new ArrayList<>();
                    // Every row is kept whatever the query is
                    for(EHistorialJSON row:publicacionesList){
                        filteredList.add(row);
                    }
                    resultado = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both branches of performFiltering produce an ArrayList, so the cast holds.
                // Because the new list is a separate copy, publicacionesList stays untouched, and
                // a later adicionarPedidos adds each row once to each list.
                publicacionesFilterList = (ArrayList<EHistorialJSON>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Looks up the card's views once per holder. The visibility chosen here is based on the flags
     * at creation time, so a later change to those flags affects only holders created afterwards.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder{
        TextView fecha,orden,hora,costo,totalyaigo,totalconductor,tv_comercio;
        LinearLayout total,total_yaigo,total_conductor,llcomercio,llcupon_historial_pedido;
        TextView txt_cupon_historial,historial_pedido_tv_cupon,historial_pedido_tv_metodoPago;
        public CustomViewHolder(View itemView) {
            super(itemView);
            this.fecha = (TextView)itemView.findViewById(R.id.historial_pedido_tv_fecha);
            this.orden = (TextView)itemView.findViewById(R.id.historial_pedido_tv_orden);
            this.hora = (TextView)itemView.findViewById(R.id.historial_pedido_tv_hora);
            this.costo = (TextView)itemView.findViewById(R.id.historial_pedido_tv_total);
            this.total = (LinearLayout) itemView.findViewById(R.id.ll_total);
            this.totalyaigo = (TextView)itemView.findViewById(R.id.tv_total_yaigo);
            this.totalconductor = (TextView)itemView.findViewById(R.id.tv_total_conductor);
            this.tv_comercio = (TextView)itemView.findViewById(R.id.tv_comercio);
            this.llcomercio = (LinearLayout) itemView.findViewById(R.id.ll_comercio);
            this.total_yaigo = (LinearLayout) itemView.findViewById(R.id.ll_total_yaigo);
            this.total_conductor = (LinearLayout) itemView.findViewById(R.id.ll_total_conductor);

            this.llcupon_historial_pedido = (LinearLayout) itemView.findViewById(R.id.llcupon_historial_pedido);
            this.txt_cupon_historial = (TextView) itemView.findViewById(R.id.txt_cupon_historial);
            this.historial_pedido_tv_cupon = (TextView) itemView.findViewById(R.id.historial_pedido_tv_cupon);
            this.historial_pedido_tv_metodoPago = (TextView) itemView.findViewById(R.id.historial_pedido_tv_metodoPago);

            // When VistaTotales is 0, only the single total row shows. Any other value shows the
            // two split totals and hides the single one.
            if(PasoDeParametros.VistaTotales == 0)
            {
                total.setVisibility(View.VISIBLE);
                total_yaigo.setVisibility(View.GONE);
                total_conductor.setVisibility(View.GONE);
            }
            else
            {
                total_yaigo.setVisibility(View.VISIBLE);
                total_conductor.setVisibility(View.VISIBLE);
                total.setVisibility(View.GONE);
            }
            // Only a VistaBussines value of 1 shows the business row. This matches the check in
            // onBindViewHolder that fills its text.
            if(PasoDeParametros.VistaBussines == 1)
            {
                llcomercio.setVisibility(View.VISIBLE);
            }
            else
            {
                llcomercio.setVisibility(View.GONE);
            }
        }
    }
}
