/*
 * Fills card_historial_pedido views with an order's number, date, time and cost, parsing dates the
 * same way as AHistorial. The class does not extend RecyclerView.Adapter: onCreateViewHolder,
 * onBindViewHolder and getItemCount are plain methods for a caller to invoke, and nothing here
 * notifies a view. The full list and the shown list start as the caller's own list object. Clear
 * and an empty-query filter work on that shared list, while a non-empty query swaps in a separate
 * copy.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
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

public class AHistorialEncargos {
    Context context;
    SweetAlertDialog pDialog;
    RecyclerView recyclerView;
    Preferences preferences;
    private List<EHistorialJSON> publicacionesList;
    private List<EHistorialJSON> publicacionesFilterList;
    FragmentManager manager;

    /**
     * No copy is made, so the caller's list is both the full list and the shown list.
     */
    public AHistorialEncargos(Context c, List<EHistorialJSON> publicacionesList, FragmentManager manager) {
        context = c;
        this.publicacionesList = publicacionesList;
        this.publicacionesFilterList = publicacionesList;
        this.manager = manager;
    }


    @NonNull
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = null;
        // With a null root, the layout_* attributes on the card's root element are ignored.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_historial_pedido, null);
        AHistorialEncargos.CustomViewHolder viewholder = new AHistorialEncargos.CustomViewHolder(v);
        return viewholder;
    }

    public void onBindViewHolder(AHistorialEncargos.CustomViewHolder holder, int position) {
        // The position indexes the shown list and has to be below getItemCount.
        final EHistorialJSON publicaciones = publicacionesFilterList.get(position);
        holder.orden.setText(publicaciones.getNroOrden());

        String fechaEntrada = publicaciones.getFecha() ;
        SimpleDateFormat formatoDeEntrada = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatoDeSalida = new SimpleDateFormat("dd/MM/yyyy");
        // With 'T' turned into a space, an ISO-style value matches formatoDeEntrada. Text after
        // the seconds is ignored by parse(String).
        String cadena = fechaEntrada.replace('T',' ');
        String fv = "";
        Date Fecha = null;
        try {
            Fecha = formatoDeEntrada.parse(cadena);
            fv = formatoDeSalida.format(Fecha);
            holder.fecha.setText(fv);
        } catch (ParseException e) {
            // When parsing fails, the first ten raw characters are shown. Fewer than ten
            // characters makes substring throw.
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
            // This takes the raw "HH:mm" slice, characters 11 to 15, which needs at least 16
            // characters.
            hora = publicaciones.getFecha().substring(11,16);
            holder.hora.setText(hora);
        }
        holder.costo.setText(PasoDeParametros.DenominacionMonetaria+" "+publicaciones.getCosto());
    }

    private void ShowAlert(String s) {
        // The cast requires context to be an Activity. The positive-button listener adds no
        // action.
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

    public void Clear(){
        // If the shown list is still the shared one, this empties the caller's list too. After a
        // non-empty query, only the copy is emptied.
        if(publicacionesFilterList.size()>0) {
            this.publicacionesFilterList.clear();

        }
    }


    public int getItemCount() {
        return publicacionesFilterList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null query would throw here on toString.
                String charString = charSequence.toString();
                // This runs on the worker thread; only publishResults replaces the shown list.
                List<EHistorialJSON> resultado;
                if(charString.isEmpty()){
                    // The full list object itself is returned, so publishing it makes both fields
                    // share one list again.
                    resultado = publicacionesList;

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
                // Only the reference is replaced, and nothing is notified.
                publicacionesFilterList = (ArrayList<EHistorialJSON>)filterResults.values;

            }
        };
    }


    /**
     * Holds the four text views written by onBindViewHolder. The card's other views keep their
     * layout values.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder{
        TextView fecha,orden,hora,costo;
        public CustomViewHolder(View itemView) {
            super(itemView);
            this.fecha = (TextView)itemView.findViewById(R.id.historial_pedido_tv_fecha);
            this.orden = (TextView)itemView.findViewById(R.id.historial_pedido_tv_orden);
            this.hora = (TextView)itemView.findViewById(R.id.historial_pedido_tv_hora);
            this.costo = (TextView)itemView.findViewById(R.id.historial_pedido_tv_total);
        }
    }
}
