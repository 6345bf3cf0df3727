/*
 * Feeds a RecyclerView with order actions, one card_estado_orden row per action showing its name.
 * Two list fields share the work: publicacionesList is the source that filtering reads, and
 * publicacionesFilterList is the shown list that getItemCount, onBindViewHolder and Clear use,
 * replaced only by publishResults. Until a filter publishes, both fields hold the caller's list
 * object. diferenciaFechas turns two timestamps into a signed hours-and-minutes text; they use the
 * yyyy-MM-dd HH:mm:ss pattern that getDateTime also produces.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AAcciones extends RecyclerView.Adapter<AAcciones.CustomViewHolder> implements Filterable {

    Context context;

    private List<EDetallePedidoJSON.Accion> publicacionesList;

    /**
     * Rows currently shown; starts as the constructor's list and is swapped only by
     * publishResults.
     */
    private List<EDetallePedidoJSON.Accion> publicacionesFilterList;

    SweetAlertDialog pDialog;

    FragmentManager manager;
    Preferences preferences;

    /**
     * Both list fields start as the same list object the caller passed in. The logging below prints
     * the name of every action.
     */
    public AAcciones(Context context, List<EDetallePedidoJSON.Accion> publicacionesList) {
        this.context = context;
        this.publicacionesList = publicacionesList;
        this.publicacionesFilterList = publicacionesList;
        System.out.println(this.publicacionesFilterList.size() + "*****************************");
        for (EDetallePedidoJSON.Accion accion : this.publicacionesFilterList) {
            System.out.println(accion.getNAccion() + "*****************************");
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_estado_orden, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
        public void onBindViewHolder(final CustomViewHolder holder, int position) {
        // The position indexes this same shown list, so it stays within the size getItemCount
        // reports from it.
        final EDetallePedidoJSON.Accion item = publicacionesFilterList.get(position);
        holder.estado.setText(item.getNAccion());
        System.out.println(item.getNAccion()+"//////////////////////////////");

        holder.estado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The cast requires context to be an Activity; any other Context throws ClassCastException
     * here.
     */
    private void ShowAlert(String msg){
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
     * Looks up the card_pedido_accion TextView once per inflated card; onBindViewHolder writes the
     * action name into it.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView estado;
        TextView empresa;
        public CustomViewHolder(View itemView) {
            super(itemView);
            estado = itemView.findViewById(R.id.card_pedido_accion);
        }
    }

    /**
     * Empties the shown list in place and notifies only when it held rows. Before any filter has
     * published, that object is also publicacionesList and the caller's list, so those become
     * empty too and a later empty-constraint filter has nothing to restore.
     */
    public void Clear(){
        if (publicacionesFilterList.size()>0){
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

                // A null constraint throws NullPointerException at toString. This runs on the
                // worker thread; only publishResults replaces the shown list.
                List<EDetallePedidoJSON.Accion> resultado;
                // An empty constraint hands back the source list object itself, not a copy, so
                // after publishing, the shown and source fields point to the same list again.
                if(charSequence.toString().isEmpty())
                    resultado = publicacionesList;
                else {
                    List<EDetallePedidoJSON.Accion> filteredList = new ArrayList<>();
                    for(EDetallePedidoJSON.Accion item: publicacionesList){
                        filteredList.add(item);
                    }
                    resultado = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs values to be an ArrayList. For an empty constraint, values is the
                // constructor's list, so any other List type there ends in ClassCastException.
                publicacionesFilterList = (ArrayList<EDetallePedidoJSON.Accion>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private String getDateTime() {
        // Uses the same pattern diferenciaFechas parses, in the device's default time zone, so its
        // result can be passed there as fecha_actual.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return df.format(date);
    }

    /**
     * Returns fecha_pedido minus fecha_actual as hours and minutes. A pedido 3h 25m after actual
     * gives trans 12,300,000 ms and "3H 25m ". Hours are not reduced modulo 24, and an earlier
     * pedido gets a leading '-', so 90 minutes earlier gives "-1H 30m " and 30 earlier "-0H 30m ".
     */
    public String diferenciaFechas(String fecha_actual, String fecha_pedido){

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date x = null, y = null;
        try {

            // If either string fails to parse, the stack trace is printed and that Date stays
            // null, so the Calendar.setTime call below throws NullPointerException.
            y = f.parse(fecha_actual);
            x = f.parse(fecha_pedido);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cx = Calendar.getInstance();
        Calendar cy = Calendar.getInstance();

        cx.setTime(x);
        cy.setTime(y);

        long atime = cx.getTimeInMillis();
        long btime = cy.getTimeInMillis();
        // Positive when fecha_pedido is later than fecha_actual, negative when it is earlier.
        long trans = atime - btime;
        long secconds = Math.abs(trans / 1000);
        // Division truncates toward zero before Math.abs. A trans of -5,430,000 ms (-90.5 min)
        // gives -90, then 90 % 60 = 30 minutes.
        long minutes = Math.abs(trans/60000)%60;
        long hours  = Math.abs(trans/3600000);
        long days = Math.abs(trans/86400000);

        // Seconds are dropped, not rounded, so 3h 25m 59s prints "3H 25m ". A trans between
        // -59,999 and -1 ms still gets the sign and prints "-0H 0m ".
        return String.valueOf((trans < 0 ? "-" : "")+hours+"H "+minutes+"m ");
    }


    private void mostrarDetallePedido(final Integer idorden){

    }
}
