/*
 * Lists the products of an order in card_detalle_pedido rows, each with a check box, quantity,
 * line total, name and a text of extras and notes. The check box state lives in each product's
 * checked flag: binding reads it and a tap writes it back, so ticks stay on the product objects in
 * the caller's list. The name string does double work. The text before '>' plus the presentation
 * forms the title, and the part inside parentheses becomes the note.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrarel.yaigoconductor.JSON.EDetallePedidoJSON;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.UTILS.FormatNumber;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;

import java.util.List;

public class ADetalleDelPedido extends RecyclerView.Adapter<ADetalleDelPedido.CustomViewHolder> {

    Context context;
    private List<EDetallePedidoJSON.Producto> productos;

    public ADetalleDelPedido(Context context, List<EDetallePedidoJSON.Producto> productos) {
        this.context = context;
        this.productos = productos;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_detalle_pedido, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
        // These flags decide further down whether extras and notes need a newline between them.
        boolean verificarExtras = false;
        boolean verificarNotas = false;
        String extrasAcumulado = "";
        String notasAcumulado = "";

        final EDetallePedidoJSON.Producto productoActual = productos.get(position);
        // The check box shows the product's own flag, so a recycled row does not keep another
        // product's tick.
        holder.chk_verificar.setChecked(productoActual.isChecked());
        holder.cantidad.setText("X"+productoActual.getCantidad());
        // Shows the line total, price times quantity, so quantity 3 at price 12.5 passes 37.5 to
        // FormatNumberMiles, after the DenominacionMonetaria prefix.
        holder.precio.setText(PasoDeParametros.DenominacionMonetaria+" "+ FormatNumber.FormatNumberMiles(productoActual.getPrecio()*productoActual.getCantidad()));


        String nombre = productoActual.getNombre();
        // The tokens only detect a '>'. split drops trailing empty parts, so "Pizza>" gives one
        // token and is shown unchanged.
        String[] tokens = nombre.split(">");


        // Without a '>' separator the name is shown as it is
        if(tokens.length <= 1){
            holder.nombrePresentacion.setText(nombre);
        }else{
            // Cuts one character before '>', so "Pizza > Grande" loses its space and leaves
            // "Pizza"; appending presentation Familiar gives "Pizza(Familiar)". A name starting
            // with '>' makes the end index -1 and throws StringIndexOutOfBoundsException.
            String nombreModificado = nombre.substring(0, productoActual.getNombre().indexOf('>')-1);
            nombreModificado += "("+productoActual.getPresentacion()+")";
            holder.nombrePresentacion.setText(nombreModificado);
        }

        if(productoActual.getExtras()!=null && !productoActual.getExtras().isEmpty()){
            // Each extra then adds "name, ", or "name(price), " when its price is above zero.
            extrasAcumulado += "Extras: ";
            for (EDetallePedidoJSON.Extra extra: productoActual.getExtras()) {
                if(extra.getPrecio() > 0){
                    extrasAcumulado += extra.getNombre()+"("+extra.getPrecio()+"), ";
                }else{
                    extrasAcumulado += extra.getNombre()+", ";
                }
            }
            // The extras list is non-empty here, so there is always a trailing ", " to trim before
            // the final '.'.
            extrasAcumulado = extrasAcumulado.substring(0, extrasAcumulado.length()-2);
            extrasAcumulado += ".";
            verificarExtras = true;
        }

        // The note runs from the first '(' up to, but not including, the last character. This
        // assumes the name ends with ')', so "Pizza (sin cebolla)" gives "Notas: sin cebolla". A
        // '(' as the last character leaves no note.
        int posicionNota = nombre.indexOf('(');
        if(posicionNota != -1 && posicionNota < nombre.length()-1){
            notasAcumulado += "Notas: "+nombre.substring(posicionNota+1, nombre.length()-1);
            verificarNotas = true;
        }

        String texto = "";

        if(verificarExtras && verificarNotas){
            texto = extrasAcumulado + "\n" + notasAcumulado;
        }else{
            // With only one part present this is that part alone. With neither it is empty, which
            // also clears text left from a recycled row.
            texto = extrasAcumulado + notasAcumulado;
        }
        holder.extraObservacion.setText(texto);

        // The captured product is the one bound now. Each rebind attaches a new listener for the
        // new product, so a recycled row never writes into the previous one.
        holder.chk_verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productoActual.setChecked(holder.chk_verificar.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        CheckBox chk_verificar;
        TextView cantidad, nombrePresentacion, extraObservacion, precio;

        public CustomViewHolder(View itemView) {
            super(itemView);
            chk_verificar = itemView.findViewById(R.id.chk_verificar);
            cantidad = itemView.findViewById(R.id.card_detalle_pedido_tv_cantidad);
            nombrePresentacion = itemView.findViewById(R.id.card_detalle_pedido_tv_nombre_presentacion);
            extraObservacion = itemView.findViewById(R.id.card_detalle_pedido_tv_extras_obs);
            precio = itemView.findViewById(R.id.card_detalle_pedido_tv_precio);
        }
    }
}
