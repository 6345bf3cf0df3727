/*
 * Shows a driver's pending delivery orders as cards in a RecyclerView and lets the driver take
 * one. Orders come in through adicionarPedidos, which appends them to a full list and to a shown
 * list. Binding, item count and Clear use only the shown list, and the filter rebuilds the shown
 * list from the full list. Each card formats the order's timestamp, amounts and addresses, and
 * offers a take button only at positions below the shared PasoDeParametros.Disponible count.
 * Tapping it posts an acceptance request through Retrofit behind a blocking progress dialog, then
 * either swaps in TuPedidoFragment or shows an alert.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.FRAGMENTS.TuPedidoFragment;
import com.renrarel.yaigoconductor.JSON.EPedidoJSON.Pendientes;
import com.renrarel.yaigoconductor.POJO.AceptarPedidoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.CabeceraInterfaz;
import com.renrarel.yaigoconductor.UTILS.FormatNumber;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APedidos extends RecyclerView.Adapter<APedidos.CustomViewHolder> implements Filterable {
    /**
     * Every order added since construction. Clear leaves it untouched, so the filter can bring
     * cleared orders back.
     */
    private List<Pendientes> publicacionesList;
    /**
     * The list on screen: adapter positions index into it, and it is replaced wholesale in
     * publishResults.
     */
    private List<Pendientes> publicacionesFilterList;
    Context context;
    private Paint p = new Paint();
    CabeceraInterfaz cabeceraInterfaz;
    Activity contxtos;
    /**
     * Progress dialog for the acceptance request in flight. Each tap creates a new one, and every
     * callback branch dismisses it.
     */
    SweetAlertDialog pDialog;
    /**
     * Overwritten on every bind with the ids of the card bound last. aceptarPedido reads the ids
     * from the tapped order, not from these fields.
     */
    int Idsolicitudpedidonotificacion = 0;
    int Idsolicitudpedido = 0;
    RecyclerView recyclerView;
    private boolean aceptada;
    FragmentActivity contexto;
    Preferences preferences;
    /**
     * Appends to both lists so they stay in step until a filter pass or Clear runs. The whole list
     * is redrawn, not just the inserted range.
     */
    public void adicionarPedidos(List<Pendientes> list) {
        publicacionesList.addAll(list);
        publicacionesFilterList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The context is later cast to Activity for alerts and to FragmentActivity for the fragment
     * swap, so it has to be a FragmentActivity.
     */
    public APedidos(Context context,CabeceraInterfaz cabeceraInterfaz) {
        this.context = context;
        this.publicacionesList = new ArrayList<>();
        this.publicacionesFilterList = new ArrayList<>();
        this.cabeceraInterfaz = cabeceraInterfaz;
        this.aceptada = false;
        preferences = new Preferences(context);
    }

    @Override
    public APedidos.CustomViewHolder onCreateViewHolder(ViewGroup v, int viewType) {
        // Inflating with a null parent means the card root's layout_* attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.card_pedido_pendiente, null);
        APedidos.CustomViewHolder customViewHolder = new APedidos.CustomViewHolder(view);
        return customViewHolder;
    }

    @Override
    public void onBindViewHolder(APedidos.CustomViewHolder customViewHolder, final int position) {
        final Pendientes ePedidoJSON = publicacionesFilterList.get(position);


        // The server timestamp is read as "yyyy-MM-ddTHH:mm:ss". Replacing the T with a space on
        // the next line makes it match dt.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dt1 = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dt2=new SimpleDateFormat("h:mm a");
        String fecha=ePedidoJSON.getFechaocurrencia().replace('T',' ');
        try {
            Date date = dt.parse(fecha);
            customViewHolder.fecha.setText(dt1.format(date));
        } catch (ParseException e) {
            // Fallback when parsing fails: the raw characters 0 to 9, the date part. substring
            // throws if the string is shorter than 10 characters.
            String fechas=ePedidoJSON.getFechaocurrencia().substring(0,10);
            customViewHolder.fecha.setText(fechas);
        }

        try {
            Date date2 = dt.parse(fecha);
            // dt2 gives 12-hour time with a marker, so 14:05:00 becomes "2:05 PM", with the marker
            // text depending on the locale.
            customViewHolder.hora.setText(dt2.format(date2));
        } catch (ParseException e) {
            // Fallback raw time: characters 11 to 18, the eight characters HH:mm:ss, which needs a
            // string of at least 19 characters.
            String horas=ePedidoJSON.getFechaocurrencia().substring(11,19);
            customViewHolder.hora.setText(horas);
        }

        Idsolicitudpedidonotificacion = ePedidoJSON.getIdsolicitudpedidonotificacion();
        Idsolicitudpedido = ePedidoJSON.getIdsolicitudpedido();
        customViewHolder.carrito.setText("Carrito ("+ePedidoJSON.getCantidadDetalle()+" "+"Items)");
        // The order amount goes through FormatNumberMiles as a double. Shipping and total below
        // are printed with their values' own string form.
        customViewHolder.totalCarrito.setText(ePedidoJSON.getDenominacionmonetaria()+" "+FormatNumber.FormatNumberMiles(ePedidoJSON.getMontoPedido().doubleValue()));
        customViewHolder.envio.setText(ePedidoJSON.getDenominacionmonetaria()+" "+ePedidoJSON.getMontoEnvio());
        // A non-empty subtype shows the badge, coloured by getsSubTipoColor, which
        // Color.parseColor must accept (for example "#RRGGBB"). INVISIBLE keeps the badge's space
        // in the layout.
        if(!ePedidoJSON.getsSubTipo().equals("") && !ePedidoJSON.getsSubTipo().equals(null)){
            customViewHolder.txt_multipunto.setVisibility(View.VISIBLE);
            customViewHolder.txt_multipunto.setText(ePedidoJSON.getsSubTipo());
            customViewHolder.txt_multipunto.setBackgroundColor(Color.parseColor(ePedidoJSON.getsSubTipoColor()));
        }else{
            customViewHolder.txt_multipunto.setVisibility(View.INVISIBLE);
        }
        // Both branches set visibility because holders are recycled and can carry the previous
        // order's state. The merchant texts below are filled either way.
        if(ePedidoJSON.isbMostrarInfoComercio() == false){
            customViewHolder.layout_info_comercio.setVisibility(View.GONE);
            customViewHolder.tv_pendiente_comercio.setVisibility(View.GONE);
            customViewHolder.tv_pendiente_comercio_direccion.setVisibility(View.GONE);
        }else{
            customViewHolder.layout_info_comercio.setVisibility(View.VISIBLE);
            customViewHolder.tv_pendiente_comercio.setVisibility(View.VISIBLE);
            customViewHolder.tv_pendiente_comercio_direccion.setVisibility(View.VISIBLE);
        }
        customViewHolder.tv_pendiente_comercio.setText(ePedidoJSON.getNombreempresa());
        customViewHolder.tv_pendiente_comercio_direccion.setText(ePedidoJSON.getDireccionComercio());
        customViewHolder.tv_pendiente_entrega.setText(ePedidoJSON.getDireccionDestino());
        customViewHolder.total.setText(ePedidoJSON.getDenominacionmonetaria()+" "+ePedidoJSON.getMontoTotal());
        // Writes into shared static state, so after a binding pass it holds the currency of the
        // card bound last.
        PasoDeParametros.DenominacionMonetaria = ePedidoJSON.getDenominacionmonetaria();
        customViewHolder.comercio.setText(ePedidoJSON.getNombreempresa());
        customViewHolder.direccion.setText(ePedidoJSON.getDireccionComercio());
        customViewHolder.orden.setText("Pedido #"+ePedidoJSON.getNumeroPedido());

        // Only the first Disponible positions can be taken. For example, with Disponible 2,
        // positions 0 and 1 show the button and position 2 onward hides it; 0 or less hides it
        // everywhere.
        if(position < PasoDeParametros.Disponible){
            customViewHolder.btnTomar.setVisibility(View.VISIBLE);
        }else{
            customViewHolder.btnTomar.setVisibility(View.GONE);
        }

        // A new listener on every bind captures this order, so a recycled holder never acts on its
        // old order.
        customViewHolder.btnTomar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking an order is refused unless the stored GPS-sent flag is true.
                if (preferences.getEnviadoGPS() == true){
                    aceptarPedido(ePedidoJSON,position);
                }else{
                    ShowAlert("No puede aceptar un pedido si no está activado");
                }
            }
        });
    }

    /**
     * Builds the acceptance request from the order ids, the driver id in preferences and the app
     * version, then sends it asynchronously. The progress dialog stays up until one of the
     * callbacks dismisses it.
     */
    private void aceptarPedido(Pendientes ePedidoJSON, int position) {

        // Stays empty if the package lookup fails, and the request is still sent with it.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("versionAppMal" +e.getMessage());
        }

        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Tomando Pedido...");
        // Not cancelable, so the dialog cannot be dismissed while the request is pending.
        pDialog.setCancelable(false);
        pDialog.show();

        AceptarPedidoPOJO aceptarPedidoPOJO = new AceptarPedidoPOJO();
        // Ids are turned into strings by concatenating them with an empty string.
        aceptarPedidoPOJO.setIdsolicitudpedidonotificacion(ePedidoJSON.getIdsolicitudpedidonotificacion()+"");
        aceptarPedidoPOJO.setIdsolicitudpedido(ePedidoJSON.getIdsolicitudpedido()+"");
        aceptarPedidoPOJO.setIdConductor(preferences.getidPersona()+"");
        aceptarPedidoPOJO.setCodigoVersion("CODIGO_VERSION_PLACEHOLDER");
        aceptarPedidoPOJO.setAppversion(versionName);

        Call<Respuesta<String>> call = Cliente.getClient().aceptarPedido(aceptarPedidoPOJO);
        // enqueue does not block, and Retrofit on Android runs these callbacks on the main thread,
        // which lets them touch dialogs and fragments.
        call.enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()){
                    Respuesta<String> respuesta = response.body();
                    // An HTTP success can still be a rejection. Then the server's message is
                    // shown, and confirming it sends the pending-menu broadcast.
                    if(respuesta.respuestaExitosa()){
                        pDialog.dismiss();
                        ((FragmentActivity)context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_menu, new TuPedidoFragment(cabeceraInterfaz))
                                .commit();
                    }else{
                        pDialog.dismiss();
                        ShowAlertActualizar(respuesta.getMensaje());
                    }
                }else{
                    pDialog.dismiss();
                    // A non-2xx status shows the HTTP reason phrase.
                    ShowAlert(response.message());
                }
            }
            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                pDialog.dismiss();
                // Reached on transport or conversion errors, where no response was produced.
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }
        });

    }

    /**
     * Error alert whose Aceptar button runs no extra action.
     */
    private void ShowAlert(String sMensaje) {
        new RonaldAlertDialog.Builder((Activity)context).setTitle("Aviso")
                .setMessage(sMensaje)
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
     * Same alert as ShowAlert, except Aceptar sends a broadcast with action
     * "menu_activity_pendiente" for any receiver registered for it.
     */
    private void ShowAlertActualizar(String sMensaje) {
        new RonaldAlertDialog.Builder((Activity)context).setTitle("Aviso")
                .setMessage(sMensaje)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        context.sendBroadcast(new Intent("menu_activity_pendiente"));
                    }
                }).build();
    }

    /**
     * Empties only the shown list, so a later filter pass restores every order. When the list is
     * already empty there is no redraw.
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

    /**
     * Views are looked up once in field initializers. These run after super(view) has set
     * itemView, so the lookups see the inflated card.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tv_tipo = itemView.findViewById(R.id.tv_tipo);
        TextView fecha = itemView.findViewById(R.id.pedido_pendiente_tv_fecha);
        TextView orden = itemView.findViewById(R.id.pedido_pendiente_tv_orden);
        TextView hora = itemView.findViewById(R.id.pedido_pendiente_tv_hora);
        TextView tv_pendiente_comercio = itemView.findViewById(R.id.tv_pendiente_comercio);
        TextView tv_pendiente_entrega = itemView.findViewById(R.id.tv_pendiente_entrega);
        TextView tv_pendiente_comercio_direccion = itemView.findViewById(R.id.tv_pendiente_comercio_direccion);
        TextView comercio = itemView.findViewById(R.id.pedido_pendiente_tv_comercio);
        TextView direccion = itemView.findViewById(R.id.pedido_pendiente_tv_direccion);
        Button btnTomar = itemView.findViewById(R.id.pedido_pendient_btn_tomar);
        TextView carrito =itemView.findViewById(R.id.pedido_pendiente_tv_carrito);
        TextView totalCarrito = itemView.findViewById(R.id.pedido_pendiente_tv_total_carrito);
        TextView envio = itemView.findViewById(R.id.pedido_pendiente_tv_envio);
        TextView total = itemView.findViewById(R.id.pedido_pendiente_tv_total);
        TextView txt_multipunto = itemView.findViewById(R.id.txt_multipunto);
        LinearLayout layout_info_comercio = itemView.findViewById(R.id.layout_info_comercio);


        public CustomViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint makes toString throw here.
                String charString = constraint.toString();
                List<Pendientes> resultado;
                if (charString.isEmpty()) {
                    // A copy, so the shown list and the full list stay separate objects. The
                    // shown list itself is only replaced in publishResults, on the UI thread.
                    resultado = new ArrayList<>(publicacionesList);
                } else {
                    // Every item is kept; the constraint does not narrow the list
                    List<Pendientes> filteredList = new ArrayList<>();
                    for (Pendientes e : publicacionesList) {
                        filteredList.add(e);
                    }
                    resultado = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering build an ArrayList.
                publicacionesFilterList = (ArrayList<Pendientes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    FragmentManager manager;

    /**
     * Replaces the menu container with the given fragment under tag "fragmento" and adds the
     * change to the back stack as "perfil", with a fade transition.
     */
    private void goFragment(Fragment fragment) {
        contexto.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_menu, fragment, "fragmento")
                .addToBackStack("perfil")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

}
