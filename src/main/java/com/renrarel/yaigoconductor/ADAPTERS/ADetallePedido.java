/*
 * Lists order products in card_detalle_orden rows with quantity, name, unit price and subtotal,
 * each price prefixed "Bs ". Rows whose product has extras also show an extras section with the
 * extras' names and their summed cost; otherwise that section is hidden. The shown list starts as
 * the constructor's list object, and Clear empties it in place.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.DetalleProducto;

import java.util.List;

public class ADetallePedido extends RecyclerView.Adapter<ADetallePedido.CustomViewHolder>{

    Context context;

    private List<DetalleProducto> publicacionesList;

    /**
     * Same object as publicacionesList; getItemCount, binding and Clear all use this field.
     */
    private List<DetalleProducto> publicacionesFilterList;

    SweetAlertDialog pDialog;

    public ADetallePedido(Context context, List<DetalleProducto> publicacionesList) {
        this.context = context;
        this.publicacionesList = publicacionesList;
        this.publicacionesFilterList = publicacionesList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_detalle_orden, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ADetallePedido.CustomViewHolder holder, int position) {
        // The position indexes this list, matching the count getItemCount reports from it.
        final DetalleProducto item = publicacionesFilterList.get(position);
        System.out.println(" PRODUCTOSSSSSSSSSSSSS "+item.getNombre());
        holder.card_carrito_info_cantidad.setText(String.valueOf(item.getCantidad()));
        holder.card_carrito_info_nombre.setText(item.getNombre());
        holder.card_carrito_info_precio.setText("Bs "+String.valueOf(item.getPrecio()));
        // The subtotal is quantity times unit price, so quantity 2 at price 15 yields 30, printed
        // by String.valueOf in the form of the result's numeric type.
        holder.card_carrito_info_subtotal.setText("Bs "+String.valueOf(item.getCantidad()*item.getPrecio()));
        // A null or empty extras list takes the outer else branch and hides the section.
        if(item.getExtras() != null && !item.getExtras().isEmpty() ) {
            if (item.getExtras().size() > 0) {
                // Names are appended after a space each, so Queso and Salsa give "Extra: Queso
                // Salsa".
                String nombreextra = "Extra:";
                double subtotal = 0;
                for (int i = 0; i < item.getExtras().size(); i++) {
                    nombreextra += ' ' + item.getExtras().get(i).getNombre();
                    // Sums quantity times price per extra: 2 × 3 plus 1 × 4 gives 10, shown as "Bs
                    // 10.0" because subtotal is a double. This amount is not added to the row
                    // subtotal above.
                    subtotal += item.getExtras().get(i).getCantidad() * item.getExtras().get(i).getPrecio();
                }
                System.out.println("TODO BIEN");
                // Recycled rows may have had the extras section hidden
                holder.ll_extra.setVisibility(LinearLayout.VISIBLE);
                holder.card_carrito_info_nombreextra.setText(nombreextra);
                holder.card_carrito_info_subtotalextra.setText("Bs "+String.valueOf(subtotal));
            } else {
                System.out.println("NO ES MAYOR A 0");
                holder.ll_extra.setVisibility(LinearLayout.GONE);
            }
        }else{
            System.out.println("ES VACIO");
            // GONE takes the section out of the layout, so rows without extras take less height.
            holder.ll_extra.setVisibility(LinearLayout.GONE);
        }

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
     * Looks up the row's views once per inflated card_detalle_orden view.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_extra;
        TextView card_carrito_info_cantidad;
        TextView card_carrito_info_nombre;
        TextView card_carrito_info_precio;
        TextView card_carrito_info_subtotal;
        TextView card_carrito_info_cantidadextra;
        TextView card_carrito_info_nombreextra;
        TextView card_carrito_info_precioextra;
        TextView card_carrito_info_subtotalextra;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ll_extra = itemView.findViewById(R.id.ll_extra);
            card_carrito_info_cantidad= itemView.findViewById(R.id.card_carrito_info_cantidad);
            card_carrito_info_nombre= itemView.findViewById(R.id.card_carrito_info_nombre);
            card_carrito_info_precio= itemView.findViewById(R.id.card_carrito_info_precio);
            card_carrito_info_subtotal= itemView.findViewById(R.id.card_carrito_info_subtotal);
            card_carrito_info_cantidadextra= itemView.findViewById(R.id.card_carrito_info_cantidadextra);
            card_carrito_info_nombreextra= itemView.findViewById(R.id.card_carrito_info_nombreextra);
            card_carrito_info_precioextra= itemView.findViewById(R.id.card_carrito_info_precioextra);
            card_carrito_info_subtotalextra= itemView.findViewById(R.id.card_carrito_info_subtotalextra);
        }
    }

    /**
     * Empties the shown list in place; since it is also the caller's list object, the caller sees
     * it empty. Notifies only when rows were removed.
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

}
