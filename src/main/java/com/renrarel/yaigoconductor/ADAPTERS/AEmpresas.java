/*
 * A RecyclerView adapter that shows pickup-place cards for orders, each labelled with the company
 * name passed to the constructor and carrying a detail link. Tapping the link shows a progress
 * dialog and asks the Retrofit client for the order whose id is in
 * PasoDeParametros.IDSOLICITUDPEDIDO. The callback turns the first returned order's products and
 * extras into DetalleProducto objects in the shared detallePedidos list, then opens a dialog that
 * lists them through ADetallePedido with a goods total and a total with delivery. A Filter swaps
 * which list is shown, and two helpers format the current time and the gap between two timestamps.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.JSON.EDetalleIdPedidoJSON;
import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.POJO.DetallePedidoPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.DetalleProducto;
import com.renrarel.yaigoconductor.UTILS.ImageResizer;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Item count and row binding read publicacionesFilterList, while filtering always starts again
 * from publicacionesList.
 */
public class AEmpresas extends RecyclerView.Adapter<AEmpresas.CustomViewHolder> implements Filterable {

    /**
     * Source list for filtering; both constructors store the caller's list object here and in
     * publicacionesFilterList, so the two fields start as one shared object.
     */
    private List<EDetallePedidoJSON.Pedido> publicacionesList;
    private List<EDetallePedidoJSON.Pedido> publicacionesFilterList;
    Context context;
    /**
     * Progress dialog kept in a field so the asynchronous Retrofit callbacks can dismiss the one
     * that detallePedido showed.
     */
    SweetAlertDialog pDialog;
    Double total;
    FragmentManager manager;
    String nombreempresa;
    Preferences preferences;
    /**
     * Filled by the network callback and read by mostrardetalle, which then replaces it with a new
     * empty list so the next tap does not add to the old items.
     */
    List<DetalleProducto> detallePedidos = new ArrayList<>();
    /**
     * Currency denomination taken from the last successful response; it prefixes both totals in
     * the detail dialog.
     */
    String ObtMonenda = "";
    Double precioDelivery = 0.0;

    /**
     * Leaves precioDelivery at 0.0, so the "with delivery" total equals the goods total.
     */
    public AEmpresas(Context context, List<EDetallePedidoJSON.Pedido> pedidoJSONS, Double total, String nombreempresa) {
        this.context = context;
        this.publicacionesList = pedidoJSONS;
        this.publicacionesFilterList = pedidoJSONS;
        this.total = total;
        this.nombreempresa = nombreempresa;
    }

    /**
     * Same as the four-argument constructor, plus the delivery price added to the total in
     * mostrardetalle.
     */
    public AEmpresas(Context context, List<EDetallePedidoJSON.Pedido> pedidoJSONS, Double total, String nombreempresa, Double precioDelivery) {
        this.context = context;
        this.publicacionesList = pedidoJSONS;
        this.publicacionesFilterList = pedidoJSONS;
        this.total = total;
        this.nombreempresa = nombreempresa;
        this.precioDelivery = precioDelivery;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflamos la vista pasando el layout para reutilizarlo en cada item
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_empresa, null);
        return new CustomViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {
        // Every row shows the same company name and fixed label, and the tap handler does not use
        // the row's order: the id comes from PasoDeParametros.
        final EDetallePedidoJSON.Pedido pedidoJSON = publicacionesFilterList.get(position);
        holder.empresa.setText(nombreempresa);
        holder.total.setText("Lugar de Recojo");
        holder.detalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detallePedido();
            }
        });
    }

    /**
     * Shows a plain-text summary in a non-focusable PopupWindow, using the total field rather than
     * summing the products.
     */
    private void mostrarDetallePedido(List<EDetallePedidoJSON.Producto> productos, CustomViewHolder holder) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.alert_productos_pedido, null);

        int localWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        int localHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The item's coordinates are used as offsets from the centre, since showAtLocation is
        // called with Gravity.CENTER below.
        int localX = Math.round(holder.itemView.getX());
        int localY = Math.round(holder.itemView.getY());
        boolean focus = false;
        final PopupWindow popupWindow = new PopupWindow(popupView, localWidth, localHeight, focus);
        ImageView img_detalle = popupView.findViewById(R.id.img_product_pedido);
        Button bt_pedido_aceptar = popupView.findViewById(R.id.bt_pedido_aceptar);
        TextView bt_pedido_productos = popupView.findViewById(R.id.bt_pedido_productos);
        img_detalle.setImageBitmap(ImageResizer.decodeSampledBitmapFromResource(context.getResources(),
                R.drawable.y_yaigo, 150, 50));
        String cadenaProductos = "";
        for (int i = 0; i < productos.size(); i++) {
            // Numbering starts at 1; a product with quantity 2 named Agua gives "1.- Cantidad: 2"
            // followed by the name in black and a line break. Each extra is then appended in grey
            // on the same line.
            cadenaProductos += i + 1 + ".- Cantidad: " + productos.get(i).getCantidad() + "   <font color=\"#000000\"> "+ productos.get(i).getNombre() + "</font><br>";
            for (int x = 0; x < productos.get(i).getExtras().size(); x++) {
                cadenaProductos += "Extra: <font color=\"#929497\">"+ "" + productos.get(i).getExtras().get(x).getNombre()+ "</font> ";
            }
        }
        // The total is appended via Double's string form, so 12.5 prints as "12.5" with no
        // currency.
        cadenaProductos += "Total: <font color=\"#929497\">"+"" + total +""+ "</font> ";
        bt_pedido_productos.setText(Html.fromHtml(cadenaProductos));


        bt_pedido_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(popupView, Gravity.CENTER, localX, localY);
    }

    /**
     * The progress dialog is cancelable, but cancelling it does not cancel the enqueued call,
     * which can still open the detail dialog.
     */
    private void detallePedido() {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();
        DetallePedidoPOJO detallePedidoPOJO = new DetallePedidoPOJO(Integer.valueOf(PasoDeParametros.IDSOLICITUDPEDIDO));
        Call<Respuesta<EDetalleIdPedidoJSON>> call = Cliente.getClient().detallePedidoID(detallePedidoPOJO);
        call.enqueue(new Callback<Respuesta<EDetalleIdPedidoJSON>>() {
            @Override
            public void onResponse(Call<Respuesta<EDetalleIdPedidoJSON>> call, Response<Respuesta<EDetalleIdPedidoJSON>> response) {
                // The body is read before the success check; only the successful branch uses it.
                Respuesta<EDetalleIdPedidoJSON> body = response.body();
                if (response.isSuccessful()) {
                    pDialog.dismissWithAnimation();
                    // Only the first order in the response is read; any later orders are ignored.
                    ObtMonenda = body.getData().getDenominacionmonetaria();
                    for (int j = 0; j < body.getData().getPedidos().get(0).getProductos().size(); j++) {
                        DetalleProducto productoPedido = new DetalleProducto(
                                body.getData().getPedidos().get(0).getProductos().get(j).getNombre(),
                                body.getData().getPedidos().get(0).getProductos().get(j).getPresentacion(),
                                body.getData().getPedidos().get(0).getProductos().get(j).getPrecio(),
                                body.getData().getPedidos().get(0).getProductos().get(j).getCantidad());
                        // Extra quantities are converted with intValue, so a fractional quantity
                        // is truncated, e.g. 1.5 becomes 1.
                        if (body.getData().getPedidos().get(0).getProductos().get(j).getExtras().size()>0){
                            List<DetalleProducto.extra> extras = new ArrayList<>();
                            for (int e = 0; e < body.getData().getPedidos().get(0).getProductos().get(j).getExtras().size(); e++) {
                                extras.add(new DetalleProducto.extra(
                                        body.getData().getPedidos().get(0).getProductos().get(j).getExtras().get(e).getNombre(),
                                        body.getData().getPedidos().get(0).getProductos().get(j).getExtras().get(e).getPrecio(),
                                        body.getData().getPedidos().get(0).getProductos().get(j).getExtras().get(e).getCantidad().intValue()
                                ));
                            }
                            productoPedido.setExtras(extras);
                        }else {
                            // Products without extras get an empty list, so every item built here
                            // has non-null extras when mostrardetalle walks them.
                            productoPedido.setExtras(new ArrayList<DetalleProducto.extra>());
                        }
                        detallePedidos.add(productoPedido);
                    }

                    // Called only after the loop finishes, so the dialog sees every product of
                    // this response.
                    mostrardetalle();
                    System.out.println("biensisisisimo ");
                } else {
                    // On an HTTP error or a network failure, the only effects are closing the
                    // progress dialog and a console line; detallePedidos is left unchanged.
                    pDialog.dismissWithAnimation();
                    System.out.println("isSuccessful mal ");
                }
            }

            @Override
            public void onFailure(Call<Respuesta<EDetalleIdPedidoJSON>> call, Throwable t) {
                pDialog.dismissWithAnimation();
                System.out.println("onFailure mal ");
            }
        });
    }

    /**
     * Builds the order dialog from detallePedidos and must run after detallePedido has filled that
     * list.
     */
    private void mostrardetalle() {
        final Dialog ventana_emergente = new Dialog(context);
        ventana_emergente.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ventana_emergente.setContentView(R.layout.detalle_de_pedido);
        // A transparent window background lets only the layout's own background show.
        ventana_emergente.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ventana_emergente.setCancelable(true);
        ventana_emergente.setCanceledOnTouchOutside(true);
        TextView tv_detalle_orden_total = (TextView) ventana_emergente.findViewById(R.id.tv_detalle_orden_total);
        Button bt_detalle_orden_ok = (Button) ventana_emergente.findViewById(R.id.bt_detalle_orden_ok);
        TextView cost_total_con_envio = (TextView) ventana_emergente.findViewById(R.id.tv_costo_total_con_envio);

        RecyclerView rv_detalle_orden = (RecyclerView) ventana_emergente.findViewById(R.id.rv_detalle_orden);
        ImageView img_detalle = ventana_emergente.findViewById(R.id.img_detalle);
        img_detalle.setImageBitmap(ImageResizer.decodeSampledBitmapFromResource(context.getResources(),
                R.drawable.y_yaigo, 150, 50));
        //configuramos los componentes del RecyclerView
        rv_detalle_orden.setLayoutManager(new LinearLayoutManager(context));
        rv_detalle_orden.setHasFixedSize(true);

        List<DetalleProducto> listpedidos = detallePedidos;

        // Sums quantity times price for each product and each extra; 2 items at 5.0 plus one extra
        // of 1 at 1.5 gives 11.5, and with precioDelivery 3.0 the second total is 14.5.
        Double cost_total = 0.0;
        for (int i = 0; i < listpedidos.size(); i++) {
            Double subtotal = listpedidos.get(i).getCantidad() * listpedidos.get(i).getPrecio();
            cost_total = cost_total + subtotal;
            if (listpedidos.get(i).getExtras() != null || !listpedidos.get(i).getExtras().isEmpty()) {
                if (listpedidos.get(i).getExtras().size() > 0) {
                    for (int e = 0; e < listpedidos.get(i).getExtras().size(); e++) {
                        Double subtotalExtra = listpedidos.get(i).getExtras().get(e).getCantidad() * listpedidos.get(i).getExtras().get(e).getPrecio();
                        cost_total = cost_total + subtotalExtra;
                    }
                }
            }
        }
        // String.valueOf on a Double always shows a decimal part, so 11 becomes "11.0".
        tv_detalle_orden_total.setText(ObtMonenda + " " + String.valueOf(cost_total));
        ADetallePedido aDetallePedido = new ADetallePedido(context, listpedidos);
        rv_detalle_orden.setAdapter(aDetallePedido);

        // precioDelivery is only passed to the five-argument constructor, and is 0.0 otherwise.
        // This line adds it to the goods total to get the amount with delivery.
        Double cost_total_2 = cost_total + precioDelivery;

        cost_total_con_envio.setText("" + ObtMonenda + " " + cost_total_2);
        final int lwidth = context.getResources().getDisplayMetrics().widthPixels;
        // Assigning a new list instead of calling clear leaves the list object already passed to
        // ADetallePedido untouched while resetting the field for the next fetch.
        detallePedidos = new ArrayList<>();
        bt_detalle_orden_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ventana_emergente.dismiss();
            }
        });
        // Forces the dialog to the full screen width in pixels while keeping its current height
        // setting.
        ventana_emergente.getWindow().setLayout(lwidth, ventana_emergente.getWindow().getAttributes().height);
        ventana_emergente.show();
    }

    /**
     * The context must be an Activity, because the builder receives it through a cast that
     * otherwise throws ClassCastException.
     */
    private void ShowAlert(String mensaje) {
        new RonaldAlertDialog.Builder((Activity) context)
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

    /**
     * Because both fields can hold one list object, clearing here can also empty publicacionesList
     * and the caller's list; nothing is notified when the list is already empty.
     */
    public void Clear() {
        if (publicacionesFilterList.size() > 0) {
            publicacionesFilterList.clear();
            notifyDataSetChanged();
        }
    }


    //basic java inner class to define our layout
    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView total;
        TextView empresa, detalle;

        /**
         * Looks up the three TextViews of card_empresa once per holder, so binding does not repeat
         * findViewById.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            total = (TextView) itemView.findViewById(R.id.card_empresa_total);
            empresa = (TextView) itemView.findViewById(R.id.card_empresa_nombre);
            detalle = (TextView) itemView.findViewById(R.id.card_empresa_ver_detalle);
        }
    }

    @Override
    public int getItemCount() {
        return publicacionesFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, so it holds no state between calls.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                //realizamos la busqueda
                String charString = charSequence.toString();
                // This runs on the worker thread; only publishResults replaces the shown list.
                List<EDetallePedidoJSON.Pedido> resultado;
                // An empty query returns publicacionesList itself, not a copy, so after
                // publishing, both fields point to one object again.
                if (charString.isEmpty()) {
                    resultado = publicacionesList;
                } else {
                    List<EDetallePedidoJSON.Pedido> mFilteredList = new ArrayList<>();
                    for (EDetallePedidoJSON.Pedido publicacion : publicacionesList) {
                        mFilteredList.add(publicacion);
                    }

                    resultado = mFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread and replaces the shown list by reference before asking the
                // RecyclerView to rebind every row.
                publicacionesFilterList = (ArrayList<EDetallePedidoJSON.Pedido>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Formats the current moment in the device's default time zone with the same pattern that
     * diferenciaFechas parses.
     */
    private String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Both arguments must match "yyyy-MM-dd HH:mm:ss"; the result is the end time minus the start
     * time, in hours and minutes.
     */
    public String diferenciaFechas(String fechaInicial, String fechaFinal) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date fechaInicio = null;
        Date fechaFin = null;

        // If either string fails to parse, its Date stays null and the following setTime call
        // throws NullPointerException.
        try {
            fechaInicio = format.parse(fechaInicial);
            fechaFin = format.parse(fechaFinal);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        endCalendar.setTime(fechaFin);
        startCalendar.setTime(fechaInicio);

        long startTime = startCalendar.getTimeInMillis();
        long endTime = endCalendar.getTimeInMillis();

        long diferenciaMils = endTime - startTime;

        // Integer division truncates toward zero. A 90-minute gap is 5,400,000 ms, which returns
        // "1H 30m ". A reversed gap gets a leading '-': "-1H 30m ", or "-0H 30m " for 30 minutes.
        long segundos = Math.abs(diferenciaMils / 1000);
        long minutos = Math.abs(diferenciaMils / (60 * 1000) % 60);
        long horas = Math.abs(diferenciaMils / (60 * 60 * 1000));
        long dias = Math.abs(diferenciaMils / (24 * 60 * 60 * 1000));

        // Hours are not wrapped into days, so a gap of 26 hours 5 minutes (93,900,000 ms) gives
        // "26H 5m ".
        return String.valueOf((diferenciaMils < 0 ? "-" : "") + horas + "H " + minutos + "m ");
    }

}
